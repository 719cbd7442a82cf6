/*
 * Tests LogoutHelper's saved-account switching and logout under Robolectric, using real users
 * registered through LoginApi against a server whose url replaces the API base url. Accounts saved
 * with LogoutHelper.addAccount are read back through getAccounts and getAccount. switchAccount
 * reports through a SwitchCallback, and the test records the result in outcome. setUp removes the
 * user and any saved accounts left by earlier runs. The single test then performs its switches in
 * order, and each switch depends on the login state that the previous one left.
 */
package com.pelmevex.app73284.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import api.ApiUrls;
import app.api.LoginApi;
import backend.StandInServer;
import db.DbHelper;
import network.RetrofitManager;
import user.UserManager;

/** Job E4: switching between the accounts saved on the device logs in again with the saved password. */
@RunWith(RobolectricTestRunner.class)
public class LogoutHelperTest {
    /**
     * Each test instance starts its own server and stops it in tearDown; setUp publishes its url
     * as a system property before any request is made.
     */
    private final StandInServer server = StandInServer.start(0);
    /**
     * Holds the name of whichever callback fired; switchTo clears it and then polls until it is no
     * longer empty.
     */
    private final StringBuilder outcome = new StringBuilder();

    @Before
    public void setUp() {
        System.setProperty(ApiUrls.BASE_URL_PROPERTY, server.url());
        DbHelper.init(RuntimeEnvironment.getApplication());
        // Saved accounts persist in the database, so each one is deleted to start with an empty
        // list; the deletion goes through ViewHistoryManager.
        UserManager.getInstance().clearUser();
        for (UserLoginEntity e : LogoutHelper.getAccounts()) {
            db.ViewHistoryManager.getInstance().delete(e);
        }
    }

    @After
    public void tearDown() {
        // Cleared so that later tests go back to the default base url.
        System.clearProperty(ApiUrls.BASE_URL_PROPERTY);
        server.stop();
    }

    /**
     * Registers the user on the server synchronously and returns the data from the response body;
     * a failed call throws here and fails the test.
     */
    private static UserDataEntity register(String name, String password) throws Exception {
        Map<String, Object> m = new HashMap<>();
        m.put("username", name);
        m.put("password", password);
        return RetrofitManager.getInstance().create(LoginApi.class).register(m).execute().body().getData();
    }

    /**
     * Saves the account with the given password and returns the stored copy, read back by uid,
     * rather than the entity built here.
     */
    private static UserLoginEntity saved(UserDataEntity user, String password) {
        UserLoginEntity e = new UserLoginEntity();
        e.setUid(user.getUser_id());
        e.setUserName(user.getUsername());
        e.setUserPassword(password);
        LogoutHelper.addAccount(e);
        return LogoutHelper.getAccount(user.getUser_id());
    }

    /**
     * Starts a switch and then waits for up to 100 rounds of 50 ms, about five seconds in all,
     * draining the main looper each round so that callbacks posted to it can run. It returns as
     * soon as any callback has written to outcome; if none does, outcome is still empty when the
     * rounds run out.
     */
    private void switchTo(UserLoginEntity account) throws InterruptedException {
        outcome.setLength(0);
        LogoutHelper.switchAccount(RuntimeEnvironment.getApplication(), account, new LogoutHelper.SwitchCallback() {
            @Override
            public void onFinish() {
                outcome.append("finish");
            }

            @Override
            public void onFailure(String message) {
                outcome.append("failure:").append(message);
            }

            @Override
            public void onSuccess() {
                outcome.append("success");
            }
        });
        for (int i = 0; i < 100 && outcome.length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void switchesToASavedAccountAndRejectsAWrongPassword() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserDataEntity alice = register("alice", "secret1");
        UserDataEntity bob = register("bob", "secret2");
        UserDataManager.getInstance().saveUser(alice);
        saved(alice, "secret1");
        UserLoginEntity bobAccount = saved(bob, "secret2");
        assertEquals(2, LogoutHelper.getAccounts().size());

        // Alice was saved as the current user, so switching to her own account reports onFinish
        // only and not onSuccess.
        switchTo(LogoutHelper.getAccount(alice.getUser_id()));
        assertEquals("finish", outcome.toString());

        switchTo(bobAccount);
        assertEquals("success", outcome.toString());
        assertEquals(bob.getUser_id(), UserManager.getInstance().getUid());
        // After a successful switch bob is the current uid and his saved account is first in the
        // list, so a switch moves the chosen account to the front.
        assertEquals(bob.getUser_id(), LogoutHelper.getAccounts().get(0).getUid());

        // Saving alice again with a different password keeps the count at two (checked later), so
        // it updates her stored entry instead of adding a duplicate; the failed login leaves bob
        // logged in.
        switchTo(saved(alice, "nope"));
        assertEquals("failure:密码错误", outcome.toString());
        assertEquals(bob.getUser_id(), UserManager.getInstance().getUid());

        // A one-element array lets the anonymous callback set a flag that the test can read
        // afterwards.
        final boolean[] done = new boolean[1];
        LogoutHelper.logout(new LogoutHelper.LogoutCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailure(String msg) {
            }
        });
        // A single drain of the main looper is enough for logout to deliver onSuccess.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done[0]);
        assertFalse(UserManager.getInstance().isLogin());
        // Logout keeps both saved accounts, so they remain available for switching later.
        assertEquals(2, LogoutHelper.getAccounts().size());
        assertFalse(LogoutHelper.isProcessing(app));
    }
}
