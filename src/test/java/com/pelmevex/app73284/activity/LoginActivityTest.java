package com.pelmevex.app73284.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.util.LogoutHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import api.ApiUrls;
import app.api.LoginApi;
import backend.StandInServer;
import db.DbHelper;
import network.RetrofitManager;
import user.UserManager;

/** The login screen checks the password with the server: a wrong one keeps the user out, the right one logs in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StandInServer server;
    private String oldBaseUrl;

    @Before
    public void startServer() {
        server = StandInServer.start(0);
        oldBaseUrl = System.getProperty(ApiUrls.BASE_URL_PROPERTY);
        System.setProperty(ApiUrls.BASE_URL_PROPERTY, server.url());
        DbHelper.init(RuntimeEnvironment.getApplication());
        UserManager.getInstance().clearUser();
    }

    @After
    public void stopServer() {
        server.stop();
        if (oldBaseUrl == null) {
            System.clearProperty(ApiUrls.BASE_URL_PROPERTY);
        } else {
            System.setProperty(ApiUrls.BASE_URL_PROPERTY, oldBaseUrl);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void wrongPasswordKeepsTheUserOutAndTheRightOneLogsIn() throws Exception {
        Map<String, Object> account = new HashMap<>();
        account.put("username", "alice");
        account.put("password", "secret1");
        int uid = RetrofitManager.getInstance().create(LoginApi.class).register(account).execute().body().getData().getUser_id();

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.et_username);
        EditText password = activity.findViewById(R.id.et_password);
        Button login = activity.findViewById(R.id.btn_login);

        name.setText("alice");
        password.setText("wrong");
        login.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(activity.isFinishing());

        password.setText("secret1");
        waitFor(login::isEnabled);
        login.performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals(uid, UserManager.getInstance().getUid());
        assertEquals("alice", LogoutHelper.getAccounts().get(0).getUserName());
    }
}
