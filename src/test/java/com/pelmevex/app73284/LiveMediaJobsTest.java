/*
 * Robolectric tests of live-stream links and the group QR card. The live tests register users on
 * the server through LoginApi and switch the acting account by saving a user in UserDataManager
 * before each API call. A live link is turned into an intent by DeepLinkRouter. The resulting
 * LookLiveActivity must either finish and hand over to LiveLookFinishActivity, or show its anchor
 * line. The QR test points the save and share directories at temp folders, shares through a
 * chooser once the QR is marked ready, and expects the share folder to be gone after finish.
 */
package com.pelmevex.app73284;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelmevex.app73284.activity.Chat.GroupQrCodeActivity;
import com.pelmevex.app73284.activity.live.LiveLookFinishActivity;
import com.pelmevex.app73284.activity.live.LookLiveActivity;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import app.api.LiveApi;
import app.api.LoginApi;
import app.router.DeepLinkRouter;
import backend.StandInServer;
import config.AppConfig;
import network.RetrofitManager;
import user.UserManager;

/** Jobs K2 (an ended live's link opens the viewer's finish page: follow, host; a running live's shows its anchor) and O1 (group QR card: save, share). */
@RunWith(RobolectricTestRunner.class)
public class LiveMediaJobsTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = CycleTestSupport.startServer();
        // Clears the user so no login carries over from an earlier test.
        UserManager.getInstance().clearUser();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // runs ButterKnife's click re-enabling before the looper is reset
        // Clears the base-URL property so later code does not reach this test's stopped server.
        System.clearProperty(api.ApiUrls.BASE_URL_PROPERTY);
        server.stop();
    }

    private static UserDataEntity register(String name) throws Exception {
        Map<String, Object> m = new HashMap<>();
        m.put("username", name);
        m.put("password", "secret1");
        // Returns the new account, which the tests save to act as that user.
        return RetrofitManager.getInstance().create(LoginApi.class).register(m).execute().body().getData();
    }

    private static void click(LiveLookFinishActivity page, int id) {
        page.findViewById(id).performClick();
        // Idles the looper after each click so work the click posts runs before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void k2_endedLiveOpensTheViewersFinishPage() throws Exception {
        // The order matters: the host creates the live, the viewer fetches it once, the host
        // closes it, and the viewer stays the current user. The finish page must then report one
        // viewer.
        UserDataEntity host = register("host"), viewer = register("viewer");
        UserDataManager.getInstance().saveUser(host);
        LiveApi lives = RetrofitManager.getInstance().create(LiveApi.class);
        int live = lives.createLive().execute().body().getData().getId();
        UserDataManager.getInstance().saveUser(viewer);
        lives.getLive(String.valueOf(live)).execute();
        UserDataManager.getInstance().saveUser(host);
        lives.closeLive(live).execute();
        UserDataManager.getInstance().saveUser(viewer);
        // Uses the app's scheme with id 1 and the id of the live just closed.
        String link = CycleTestSupport.app().getString(R.string.app_name_pinyin) + "://live?id=1&live_id=" + live;
        LookLiveActivity watching = Robolectric.buildActivity(LookLiveActivity.class,
                DeepLinkRouter.INSTANCE.route(CycleTestSupport.app(), link, null)).setup().get();
        // An ended live must make the viewer screen finish itself and start the finish page.
        CycleTestSupport.waitFor(watching::isFinishing);
        LiveLookFinishActivity page = Robolectric.buildActivity(LiveLookFinishActivity.class, CycleTestSupport.nextStarted()).setup().get();
        assertEquals("1人看过", page.getBinding().tvNumLivelookfinish.getText().toString());
        assertEquals("host的回放列表", page.getBinding().btnGoReservetlist.getText().toString());
        // the close control shows a filled picture, not an empty frame
        assertNotNull(((android.graphics.drawable.GradientDrawable) ((android.widget.ImageView) page.findViewById(R.id.iv_back_livelookfinish)).getDrawable()).getColor());
        // Following the host must hide the follow button. After that, the host button must start a
        // screen with the host's uid.
        click(page, R.id.btn_follow_livelookfinish);
        CycleTestSupport.waitFor(() -> page.getBinding().btnFollowLivelookfinish.getVisibility() == View.GONE);
        assertEquals(View.GONE, page.getBinding().btnFollowLivelookfinish.getVisibility());
        click(page, R.id.btn_user_livelookfinish);
        assertEquals(String.valueOf(host.getUser_id()), CycleTestSupport.nextStarted().getStringExtra("uid"));
    }

    @Test
    public void k2_runningLiveShowsItsAnchor() throws Exception {
        UserDataManager.getInstance().saveUser(register("anchor"));
        int live = RetrofitManager.getInstance().create(LiveApi.class).createLive().execute().body().getData().getId();
        UserDataManager.getInstance().saveUser(register("watcher"));
        String link = CycleTestSupport.app().getString(R.string.app_name_pinyin) + "://live?id=1&live_id=" + live;
        LookLiveActivity watching = Robolectric.buildActivity(LookLiveActivity.class,
                DeepLinkRouter.INSTANCE.route(CycleTestSupport.app(), link, null)).setup().get();
        android.widget.TextView content = watching.findViewById(R.id.tv_content);
        // Waits for the text to begin with the anchor's name. The full line also holds the viewer
        // count of one and the not-followed state.
        CycleTestSupport.waitFor(() -> content.getText().toString().startsWith("anchor"));
        assertEquals("anchor 正在直播\n1人在看 · 未关注", content.getText().toString());
        assertTrue(content.isShown());
    }

    @Test
    public void qrCardIsSharedAsAnImage() throws Exception {
        // Points the save and share paths at new temp directories, each ending in the separator,
        // so the test can check what is written there.
        AppConfig.SAVE_IMAGE_DIR = Files.createTempDirectory("save").toString() + File.separator;
        AppConfig.TEMP_SHARE_DIR = Files.createTempDirectory("share").toString() + File.separator;
        Intent intent = new Intent(CycleTestSupport.app(), GroupQrCodeActivity.class).putExtra("group_name", "Team")
                .putExtra("group_desc", "about").putExtra("qrcode_url", "http://127.0.0.1:1/qr.png");
        GroupQrCodeActivity card = Robolectric.buildActivity(GroupQrCodeActivity.class, intent).setup().get();
        assertEquals("Team", ((android.widget.TextView) card.findViewById(R.id.tv_group_name)).getText().toString());

        card.findViewById(R.id.tv_share).performClick();
        // Before qrReady is set, a share tap must write nothing to the share directory.
        assertEquals(0, new File(AppConfig.TEMP_SHARE_DIR).list().length);
        // Setting the field directly lets the second tap share without waiting for the QR image to
        // load.
        card.qrReady = true;
        card.findViewById(R.id.tv_share).performClick();
        CycleTestSupport.waitFor(() -> !card.sharedPath.isEmpty());
        Intent chooser = CycleTestSupport.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertTrue(new File(AppConfig.TEMP_SHARE_DIR).list().length > 0);
        card.finish();
        // Finishing the card must remove the whole share directory, not just the files in it.
        assertFalse(new File(AppConfig.TEMP_SHARE_DIR).exists());
    }
}
