/*
 * Drives the quick-login screen end to end against the StandInServer: an account with a verified
 * phone is registered, the phone is typed, the SMS button is tapped, and the code the server
 * recorded for that phone is typed before login is tapped. The test then checks that the phone
 * field is disabled while the login runs, that the screen finishes, and that UserManager holds the
 * registered account's user id.
 */
package com.pelmevex.app73284.activity.login;

import static com.pelmevex.app73284.activity.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.pelmevex.app73284.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;
import user.UserManager;

/** Job D4: the older quick login, phone + SMS code through ApiClient. */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginActivityTest {
    private static final String PHONE = "13800000004";
    private StandInServer server;

    @Before
    public void setUp() {
        server = LoginTestSupport.start();
    }

    @After
    public void tearDown() {
        // Clearing the user here as well as in start() keeps this test's login out of the next
        // test, since both use the same UserManager instance.
        UserManager.getInstance().clearUser();
        server.stop();
    }

    @Test
    public void d4_phoneAndSmsCodeLogIn() throws Exception {
        int uid = LoginTestSupport.register(server, "quick", "secret4", PHONE).getUser_id();
        QuickLoginActivity activity = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(PHONE);
        assertTrue(activity.findViewById(R.id.btn_sms).isClickable());
        activity.findViewById(R.id.btn_sms).performClick();
        // Polls for up to 10 s until the tapped button stops being clickable. The server's code
        // for the phone is read only after this wait.
        waitFor(() -> !activity.findViewById(R.id.btn_sms).isClickable());
        String code = server.sentCode(PHONE);
        ((EditText) activity.findViewById(R.id.et_verify_code)).setText(code);
        activity.findViewById(R.id.btn_login).performClick();
        assertFalse(activity.findViewById(R.id.et_phone).isEnabled());
        waitFor(activity::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals(uid, UserManager.getInstance().getUid());
    }
}
