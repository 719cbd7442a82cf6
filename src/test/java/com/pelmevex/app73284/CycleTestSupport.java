package com.pelmevex.app73284;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrofen.base.wedgit.LoadingView;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import api.ApiUrls;
import backend.StandInServer;

/** Starts the backend stand-in for the start-cycle tests and reads what a screen shows. */
public final class CycleTestSupport {
    private CycleTestSupport() {
    }

    public static StandInServer startServer() {
        StandInServer server = StandInServer.start(0);
        System.setProperty(ApiUrls.BASE_URL_PROPERTY, server.url());
        return server;
    }

    public static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** Points the app at a stand-in that has stopped (the site unreachable); returns the address it had, to point it back. */
    public static String siteDown() {
        StandInServer down = StandInServer.start(0);
        down.stop();
        String site = System.getProperty(ApiUrls.BASE_URL_PROPERTY);
        System.setProperty(ApiUrls.BASE_URL_PROPERTY, down.url());
        return site;
    }

    /** Taps the failure view (加载失败，点击重试) shown under root. */
    public static void tapFailed(View root) {
        ArrayList<View> shown = new ArrayList<>();
        root.findViewsWithText(shown, "加载失败，点击重试", View.FIND_VIEWS_WITH_TEXT);
        View failed = shown.get(0);
        if (!failed.isShown()) {
            throw new AssertionError("the failure is not shown");
        }
        while (!(failed instanceof LoadingView)) {
            failed = (View) failed.getParent();
        }
        failed.performClick();
    }

    /** Runs the main looper until done (or 10 s). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** What a shown view [root] shows blank, once laid out: a text, field or button with no words nor hint, a tappable view of no size. */
    public static List<String> blanks(View root) {
        List<String> found = new ArrayList<>();
        if (root.isShown() && (root instanceof TextView && ((TextView) root).length() == 0 && TextUtils.isEmpty(((TextView) root).getHint())
                || root.isClickable() && (root.getWidth() == 0 || root.getHeight() == 0))) {
            found.add(root.toString());
        }
        for (int i = 0; root.isShown() && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(blanks(((ViewGroup) root).getChildAt(i)));
        }
        return found;
    }

    /** An 8 x 8 PNG image of one colour. */
    public static byte[] png(int color) {
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The next screen the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Texts of the visible TextViews (buttons included) of a screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    public static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
