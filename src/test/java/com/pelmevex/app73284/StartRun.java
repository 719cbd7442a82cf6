package com.pelmevex.app73284;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.pelmevex.app73284.activity.StartActivity;
import com.pelmevex.app73284.wedgit.dialog.PolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.StandInServer;

/**
 * Starts the program the way a user does: the backend stand-in, then MyApplication -> StartActivity (the
 * privacy dialog is accepted) -> MainTabActivity, printing what each screen shows. Run with
 * {@code mvn -Dtest=StartRun test}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class) // the program as it starts, not the tests' TestMyApplication
public class StartRun {
    @Test
    public void run() throws Exception {
        StandInServer server = CycleTestSupport.startServer();
        try {
            System.out.println("== backend stand-in at " + server.url());
            System.out.println("== application: " + CycleTestSupport.app().getClass().getName());
            ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("== StartActivity shows: " + CycleTestSupport.visibleTexts(start.get()));
            if (dialog instanceof PolicyDialog) {
                java.util.List<String> texts = new java.util.ArrayList<>();
                CycleTestSupport.collect(dialog.getWindow().getDecorView(), texts);
                System.out.println("== privacy dialog shows: " + texts);
                ((PolicyDialog) dialog).getPositiveButton().performClick();
                System.out.println("== accepted");
            }
            final Intent[] main = new Intent[1];
            // The splash waits on timers (start ad countdown): let the main looper's clock run while waiting.
            CycleTestSupport.waitFor(() -> {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Intent next = CycleTestSupport.nextStarted();
                while (next != null && !MainTabActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
                    next = CycleTestSupport.nextStarted();
                }
                main[0] = next;
                return next != null;
            });
            if (main[0] == null) {
                System.out.println("== MainTabActivity was not started");
                return;
            }
            MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class, main[0]).setup().get();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                tabs.selectTab(i);
                // each tab's page loads from the stand-in: print it once what it shows stops changing
                java.util.List<String> shown = new java.util.ArrayList<>();
                CycleTestSupport.waitFor(() -> {
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
                    java.util.List<String> now = CycleTestSupport.visibleTexts(tabs);
                    boolean settled = now.equals(shown);
                    shown.clear();
                    shown.addAll(now);
                    return settled;
                });
                System.out.println("== MainTabActivity, tab " + tabs.modules.get(i).getTab_name() + ", shows: " + shown);
            }
        } finally {
            server.stop();
        }
    }
}
