package com.pelmevex.app73284.activity;

import static com.pelmevex.app73284.activity.login.LoginTestSupport.agree;
import static com.pelmevex.app73284.activity.login.LoginTestSupport.showsWord;
import static com.pelmevex.app73284.activity.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.login.LoginTestSupport;
import com.pelmevex.app73284.util.LogoutHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;
import user.UserManager;

/** Jobs D1 (password login) and D2 (WeChat-first login page) on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * A new server is assigned in setUp and stopped in tearDown, so no test sees another test's
     * accounts.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = LoginTestSupport.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void d1_passwordLoginAsksForTheAgreementThenLogsIn() throws Exception {
        // The account must exist on the server before the activity starts, and its uid is kept to
        // compare with both the logged-in user and the stored account.
        int uid = LoginTestSupport.register(server, "alice", "secret1", null).getUser_id();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.btn_login) != null);
        // This first click is expected to bring the username field into view, as the next wait
        // requires.
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(() -> activity.findViewById(R.id.username) != null && activity.findViewById(R.id.username).isShown());
        ((EditText) activity.findViewById(R.id.username)).setText("alice");
        ((EditText) activity.findViewById(R.id.password)).setText("secret1");
        activity.findViewById(R.id.btn_login).performClick();
        // With the agreement not yet accepted, the filled-in form must not log in.
        assertFalse(UserManager.getInstance().isLogin());
        agree();
        // Login completes asynchronously, so the test waits for the activity to finish before
        // checking the user.
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(uid, UserManager.getInstance().getUid());
        // The saved account must decode back to the exact password that was typed.
        assertEquals("secret1", LogoutHelper.getAccount(uid).getDecodeUserPassword());
    }

    @Test
    public void d2_weChatLoginIsReportedUnavailableAndMoreWaysLeadToThePasswordPage() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering this package name with the shadow package manager changes which login the
        // page offers first.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.tv_login_more) != null);
        TextView button = activity.findViewById(R.id.btn_login);
        assertEquals(activity.getString(R.string.login_wx), button.getText().toString());
        assertTrue(showsWord(activity, R.id.rl_finish, "返回"));
        button.performClick();
        agree();
        // The toast appears asynchronously, so the test waits for it before reading its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("不可用"));
        assertFalse(UserManager.getInstance().isLogin());
        activity.findViewById(R.id.tv_login_more).performClick();
        waitFor(() -> activity.findViewById(R.id.username) != null);
        assertTrue(activity.findViewById(R.id.username) != null);
        // The password page keeps the same back control and shows its own password hint.
        assertTrue(showsWord(activity, R.id.rl_finish, "返回") && "请输入密码".contentEquals(((EditText) activity.findViewById(R.id.password)).getHint()));
    }
}
