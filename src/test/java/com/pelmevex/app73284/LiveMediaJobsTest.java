package com.pelmevex.app73284;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelmevex.app73284.activity.Chat.GroupQrCodeActivity;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.My.PersonHomeActivity;
import com.pelmevex.app73284.activity.live.LiveLookFinishActivity;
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

import app.api.LoginApi;
import backend.StandInServer;
import config.AppConfig;
import network.RetrofitManager;
import user.UserManager;

/** Jobs K2 (viewer's live-ended page: follow, host, replay list) and O1 (group QR card: save, share). */
@RunWith(RobolectricTestRunner.class)
public class LiveMediaJobsTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = CycleTestSupport.startServer();
        UserManager.getInstance().clearUser();
    }

    @After
    public void tearDown() {
        System.clearProperty(api.ApiUrls.BASE_URL_PROPERTY);
        server.stop();
    }

    private static UserDataEntity register(String name) throws Exception {
        Map<String, Object> m = new HashMap<>();
        m.put("username", name);
        m.put("password", "secret1");
        return RetrofitManager.getInstance().create(LoginApi.class).register(m).execute().body().getData();
    }

    private static void click(LiveLookFinishActivity page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void viewerFollowsTheHostAfterTheLive() throws Exception {
        UserDataEntity host = register("host");
        Intent intent = new Intent(CycleTestSupport.app(), LiveLookFinishActivity.class).putExtra("username", "host")
                .putExtra("looknum", "12").putExtra("isfollow", 0).putExtra("uid", host.getUser_id());
        LiveLookFinishActivity page = Robolectric.buildActivity(LiveLookFinishActivity.class, intent).setup().get();
        assertEquals("12人看过", page.getBinding().tvNumLivelookfinish.getText().toString());
        assertEquals("host的回放列表", page.getBinding().btnGoReservetlist.getText().toString());

        click(page, R.id.btn_follow_livelookfinish);
        assertEquals(LoginActivity.class.getName(), CycleTestSupport.nextStarted().getComponent().getClassName());
        UserDataManager.getInstance().saveUser(register("viewer"));
        click(page, R.id.btn_follow_livelookfinish);
        CycleTestSupport.waitFor(() -> page.getBinding().btnFollowLivelookfinish.getVisibility() == View.GONE);
        assertEquals(View.GONE, page.getBinding().btnFollowLivelookfinish.getVisibility());

        click(page, R.id.btn_user_livelookfinish);
        Intent profile = CycleTestSupport.nextStarted();
        assertEquals(PersonHomeActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(String.valueOf(host.getUser_id()), profile.getStringExtra("uid"));
        click(page, R.id.btn_go_reservetlist);
        assertTrue(page.isFinishing());
    }

    @Test
    public void qrCardIsSharedAsAnImage() throws Exception {
        AppConfig.SAVE_IMAGE_DIR = Files.createTempDirectory("save").toString() + File.separator;
        AppConfig.TEMP_SHARE_DIR = Files.createTempDirectory("share").toString() + File.separator;
        Intent intent = new Intent(CycleTestSupport.app(), GroupQrCodeActivity.class).putExtra("group_name", "Team")
                .putExtra("group_desc", "about").putExtra("qrcode_url", "http://127.0.0.1:1/qr.png");
        GroupQrCodeActivity card = Robolectric.buildActivity(GroupQrCodeActivity.class, intent).setup().get();
        assertEquals("Team", ((android.widget.TextView) card.findViewById(R.id.tv_group_name)).getText().toString());

        card.findViewById(R.id.tv_share).performClick();
        assertEquals(0, new File(AppConfig.TEMP_SHARE_DIR).list().length);
        card.qrReady = true;
        card.findViewById(R.id.tv_share).performClick();
        CycleTestSupport.waitFor(() -> !card.sharedPath.isEmpty());
        Intent chooser = CycleTestSupport.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertTrue(new File(AppConfig.TEMP_SHARE_DIR).list().length > 0);
        card.finish();
        assertFalse(new File(AppConfig.TEMP_SHARE_DIR).exists());
    }
}
