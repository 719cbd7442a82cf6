/*
 * Drives the live-streaming start screen end to end under Robolectric, against a local HTTP server
 * whose address is passed in through a system property. The single test first taps start while
 * logged out and expects the request to fail and the start button to come back. It then registers
 * a host, starts a stream, has a second registered user fetch the live, and switches music off and
 * ends the live through confirmation dialogs. Finally it builds the summary screen from the intent
 * the start screen launched and checks its counts and labels.
 */
package com.pelmevex.app73284.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.pelmevex.app73284.CycleTestSupport;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import api.ApiUrls;
import app.api.LiveApi;
import app.api.LoginApi;
import backend.StandInServer;
import db.DbHelper;
import network.RetrofitManager;
import user.UserManager;

/** Jobs K3 (start-live helpers: open, music off, end on the server) and K1 (the host's summary). */
@RunWith(RobolectricTestRunner.class)
public class StartLiveTest {
    /**
     * A new server is started on a free port (0) before each test and stopped after it.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        // Points the API base URL property at this server before any screen is built; tearDown
        // clears it so it does not leak into later tests.
        System.setProperty(ApiUrls.BASE_URL_PROPERTY, server.url());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        DbHelper.init(RuntimeEnvironment.getApplication());
        // Each test starts logged out, which the first tap in the test depends on.
        UserManager.getInstance().clearUser();
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiUrls.BASE_URL_PROPERTY);
        server.stop();
    }

    /**
     * Polls at most 100 times, sleeping 30 ms and draining the main looper each round, so it gives
     * up after about 3 seconds. It returns quietly on timeout and leaves the failure to the next
     * assertion.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The word before a value in its row, if it is shown with a width. */
    private static String label(View value) {
        // Assumes the value's parent is a ViewGroup whose first child is a TextView. The result is
        // empty if the value is itself that child, or if the word is hidden or has zero width.
        android.widget.TextView word = (android.widget.TextView) ((android.view.ViewGroup) value.getParent()).getChildAt(0);
        return word != value && word.isShown() && word.getWidth() > 0 ? word.getText().toString() : "";
    }

    @Test
    public void liveOpensEndsAndShowsSummary() throws Exception {
        StartLiveActivity screen = Robolectric.buildActivity(StartLiveActivity.class).setup().get();
        // Waits for layout, so the blanks scan below sees measured views; "[]" means it found
        // none.
        CycleTestSupport.waitFor(() -> screen.binding.preparePanel.startButton.getWidth() > 0);
        assertEquals("[]", CycleTestSupport.blanks(screen.getWindow().getDecorView()).toString());
        // logged out: the server refuses, the buttons come back
        screen.binding.preparePanel.startButton.performClick();
        // The alternate panel's start button stays disabled while the refused request is in
        // flight.
        assertFalse(screen.binding.preparePanelAlt.startButton.isEnabled());
        await(() -> screen.binding.preparePanel.startButton.isEnabled());
        assertNull(screen.streamSession);

        Map<String, Object> m = new HashMap<>();
        m.put("username", "anchor");
        m.put("password", "secret1");
        // The register call returns the new account, which is saved as the current user so the
        // next start request goes out as the host.
        UserDataEntity anchor = RetrofitManager.getInstance().create(LoginApi.class).register(m).execute().body().getData();
        UserDataManager.getInstance().saveUser(anchor);
        screen.binding.preparePanel.startButton.performClick();
        await(() -> screen.streamSession != null && screen.streamSession.isStreaming());
        // a second user joins the live, as its live?live_id= link does
        m.put("username", "viewer");
        // The viewer becomes the current user only while fetching the live by its id, which gives
        // the single viewer counted on the summary. The host is then saved back before the
        // host-side checks and the close.
        UserDataManager.getInstance().saveUser(RetrofitManager.getInstance().create(LoginApi.class).register(m).execute().body().getData());
        RetrofitManager.getInstance().create(LiveApi.class).getLive(String.valueOf(screen.liveBean.getData().getId())).execute();
        UserDataManager.getInstance().saveUser(anchor);
        assertEquals(View.VISIBLE, screen.binding.liveLayout.root.getVisibility());
        assertEquals(View.GONE, screen.binding.preparePanel.root.getVisibility());
        assertTrue(label(screen.binding.liveLayout.hostInfo.tvHot).equals("热度"));

        screen.binding.musicButton.performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        assertTrue(screen.musicClosed);

        screen.binding.liveLayout.closeButton.performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        assertTrue(screen.isClosing);
        // Ending waits on the server's reply, after which the screen finishes and starts the
        // summary.
        await(screen::isFinishing);
        Intent summary = shadowOf(screen).getNextStartedActivity();
        assertEquals(LiveFinishActivity.class.getName(), summary.getComponent().getClassName());
        // No gifts were sent, so the gift extra is the string "0".
        assertEquals("0", summary.getStringExtra("gift"));
        assertFalse(screen.streamSession.isStreaming());

        LiveFinishActivity finish = Robolectric.buildActivity(LiveFinishActivity.class, summary).setup().get();
        assertEquals("这是您的第1次直播", finish.getBinding().tvCountLivefinish.getText().toString());
        // The stream lasted only moments, so the duration reads 00:00.
        assertEquals("00:00", finish.getBinding().tvDurationLivefinish.getText().toString());
        // The one viewer is the second user's fetch above.
        assertEquals("1", finish.getBinding().tvLookLivefinish.getText().toString());
        // The four labels are joined, so each must be shown with a width; a hidden one drops out
        // and the joined string no longer matches.
        assertEquals("直播时长热度观看人数礼物", label(finish.getBinding().tvDurationLivefinish) + label(finish.getBinding().tvHotLivefinish)
                + label(finish.getBinding().tvLookLivefinish) + label(finish.getBinding().tvGiftLivefinish));
        // the close control shows a filled picture, not an empty frame
        assertNotNull(((android.graphics.drawable.GradientDrawable) finish.getBinding().ivBackLivefinish.getDrawable()).getColor());
        finish.getBinding().btnBackLivefinish.performClick();
        assertTrue(finish.isFinishing());
    }
}
