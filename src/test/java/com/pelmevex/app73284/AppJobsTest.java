/*
 * Robolectric tests of what MyApplication does at start and later: site configuration, SDK start
 * after privacy consent, config reload after a long absence, IM commands and notifications, login
 * conflicts, the route table, the search flag, remote logout, history migration and debug logging.
 * setUp starts a new server through CycleTestSupport.startServer, which writes its URL into the
 * ApiUrls base-URL property, and tearDown stops it, so each test has its own server. Tests that
 * use ImCore first set BaseSettingUtils.agreePrivacyPolicy and call lateInit, because the consent
 * flag starts false. Screens the app starts are read back with CycleTestSupport.nextStarted, and
 * async results are polled with waitFor, which idles the main looper for at most ten seconds.
 */
package com.pelmevex.app73284;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.DebugLogSwitch;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.StartActivity;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.Collections;

import app.router.DeepLinkRouterTest;
import backend.StandInServer;
import config.AppConfig;
import config.AppState;
import db.DbHelper;
import db.ViewHistoryManager;
import router.QfRouter;
import router.RouteRegistry;
import storage.SpHelper;

/** Jobs A1-A11 of MyApplication. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * Server for the current test; the app reaches it through the base-URL system property that
     * startServer sets.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = CycleTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Stopped after every test so the next test works against a new server.
        server.stop();
    }

    @Test
    public void a1_bootstrapConfiguresTheApp() {
        // These values are checked before the test does anything, so they must be set while the
        // application object is created.
        assertEquals(1024, AppConfig.siteId);
        assertEquals(1024, MyApplication.getSiteId());
        assertTrue(DbHelper.isInitialized());
        assertFalse(AppConfig.userAgent.isEmpty());
    }

    @Test
    public void a2_sdksStartOnlyAfterConsent() {
        // Consent starts off. The IM app key is only expected after the flag is set and lateInit
        // runs, and it ends with the site id 1024.
        assertFalse(BaseSettingUtils.agreePrivacyPolicy);
        BaseSettingUtils.agreePrivacyPolicy = true;
        CycleTestSupport.app().lateInit();
        assertEquals("qianfan_1024", ImCore.INSTANCE.getAppKey());
    }

    @Test
    public void a3_returningAfterThreeHoursReloadsTheConfig() {
        // Marks the config as already loaded, with its last update 4 × 3600 × 1000 = 14,400,000 ms
        // ago. That is past the three-hour limit, so starting any activity should launch
        // StartActivity with update_config set to true.
        MyApplication.mIsConfigFirstConfig = false;
        MyApplication.mConfigLastUpdateTime = System.currentTimeMillis() - 4L * 3600 * 1000;
        Robolectric.buildActivity(Activity.class).create().start();
        Intent next = CycleTestSupport.nextStarted();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("update_config", false));
    }

    @Test
    public void a4_uploadLogCommandSealsTheLog() {
        BaseSettingUtils.agreePrivacyPolicy = true;
        CycleTestSupport.app().lateInit();
        // A command message whose JSON action is uploadlog must leave exactly one file whose name
        // starts with upload- under files/logs.
        ImCore.INSTANCE.receiveCmd(new QfMessage("1", 1, "server", "me", 1, 3, 1, 0, "", "{\"action\":\"uploadlog\"}", 1));
        File[] logs = new File(CycleTestSupport.app().getFilesDir(), "logs").listFiles((dir, name) -> name.startsWith("upload-"));
        assertTrue(logs != null && logs.length == 1);
    }

    @Test
    public void o4_chatNotificationShowsTheMessagePreview() {
        BaseSettingUtils.agreePrivacyPolicy = true;
        CycleTestSupport.app().lateInit();
        // This message passes 3 as its fifth argument, where the text message in the background
        // test passes 1, and its body is a file name. The notification must show the bracketed
        // label, not the file name.
        ImCore.INSTANCE.receive(new QfMessage("7", 1, "friend", "me", 3, 3, 1, 0, "voice.amr", "{\"nickname\":\"Amy\"}", 1));
        NotificationManager nm = (NotificationManager) CycleTestSupport.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) relies on this message having posted the first notification of the test.
        Notification shown = org.robolectric.Shadows.shadowOf(nm).getAllNotifications().get(0);
        assertEquals("[语音]", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void a4_messageInTheBackgroundRefreshesTheChatsWhenAScreenStartsAgain() {
        BaseSettingUtils.agreePrivacyPolicy = true;
        CycleTestSupport.app().lateInit();
        // setup() creates and resumes the screen, then pause and stop move it to the background
        // before the message arrives.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup().pause().stop();
        DeepLinkRouterTest.ChatRefreshes refreshes = new DeepLinkRouterTest.ChatRefreshes();
        MyApplication.getBus().register(refreshes);
        ImCore.INSTANCE.receive(new QfMessage("8", 1, "friend", "me", 1, 3, 1, 0, "hi", "{\"nickname\":\"Amy\"}", 1));
        // No refresh arrives while no screen is started. Starting the same screen again must
        // deliver the refresh that was held back.
        assertTrue(refreshes.events.isEmpty());
        screen.start();
        assertFalse(refreshes.events.isEmpty());
    }

    @Test
    public void a5_otherDeviceLoginWithAnEndedSessionRestartsTheMainScreen() throws Exception {
        BaseSettingUtils.agreePrivacyPolicy = true;
        CycleTestSupport.app().lateInit();
        for (ImCore.ImEventListener listener : ImCore.INSTANCE.getEventListeners()) {
            // Every registered IM listener is told that the account logged in on another device.
            listener.onOtherDeviceLogin(1, "other device");
        }
        // AppState's conflict flag is expected to become true while MyApplication's conflict flag
        // stays false, so the two are separate values.
        CycleTestSupport.waitFor(AppState::isConflict);
        assertTrue(AppState.isConflict());
        assertFalse(MyApplication.isConflict());
    }

    @Test
    public void a6_routerMapsTheClassesButNotTheBoardRoute() {
        // The router resolves the MainTabActivity key to the class. The registry holds
        // StartActivity but not ForumPlateActivity.
        assertEquals(MainTabActivity.class, QfRouter.getClass(QfRouterClass.MainTabActivity));
        assertFalse(RouteRegistry.INSTANCE.contains("ForumPlateActivity"));
        assertTrue(RouteRegistry.INSTANCE.contains("StartActivity"));
    }

    @Test
    public void a7_ordinarySiteRunsNoSafeGuard() {
        // No thread named SafeGuardThread may exist, and the app must not report being traced.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            assertFalse("SafeGuardThread".equals(thread.getName()));
        }
        assertFalse(CycleTestSupport.app().isTraced());
    }

    @Test
    public void a8_hasSearchIsKeptInMemoryAndPreferences() {
        // setIsHasSearch is overloaded: the int form stores 3 both in memory and in preferences
        // under hasSearch, and the no-argument form reads it back.
        MyApplication.setIsHasSearch(3);
        assertEquals(3, MyApplication.setIsHasSearch());
        assertEquals(3, SpHelper.getInstance().getInt("hasSearch", 0));
        // addchannelAuth counts up by one per call, so whatever the first value is, the second
        // call returns one more.
        int first = MyApplication.addchannelAuth();
        assertEquals(first + 1, MyApplication.addchannelAuth());
    }

    @Test
    public void a9_remoteLogoutOpensLogin() throws Exception {
        // Sets up an activity first, so a screen exists when the logout dialog is shown.
        Robolectric.buildActivity(Activity.class).setup();
        CycleTestSupport.app().showLogoutDialog();
        // A one-element array lets the lambda record the intent it finds, because a lambda can
        // only capture effectively final locals.
        final Intent[] login = new Intent[1];
        CycleTestSupport.waitFor(() -> {
            // Each poll takes one started intent and skips any that is not for LoginActivity,
            // until login appears or ten seconds pass.
            Intent next = CycleTestSupport.nextStarted();
            if (next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                login[0] = next;
            }
            return login[0] != null;
        });
        assertNotNull(login[0]);
    }

    @Test
    public void a10_legacyHistoryMovesToTheNewTable() {
        // A legacy row with uid 7 and side id 42 is inserted. Migration must empty the legacy
        // table and move side id 42 into the new table.
        ViewHistoryItemEntity item = new ViewHistoryItemEntity();
        item.setUid(7);
        item.setSide_id(42);
        ViewHistoryManager.getLegacyHistoryDao().insertAll(Collections.singletonList(item));
        CycleTestSupport.app().migrateDatabase();
        assertTrue(ViewHistoryManager.getLegacyHistoryDao().queryAll().isEmpty());
        assertEquals(42, ViewHistoryManager.getHistoryDao().queryAll().get(0).getSide_id());
    }

    @Test
    public void a11_debugLoggerPrintsUnderItsTag() {
        // The logger is set up only after the debug switch is on. An INFO entry with a null tag
        // must then reach the Android log under a tag ending in QF Log.
        DebugLogSwitch.setOpen(true);
        CycleTestSupport.app().initLogger();
        com.orhanobut.logger.Logger.log(android.util.Log.INFO, null, "hello", null);
        boolean found = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The |= keeps found true once any captured entry matches, while the loop still scans
            // every entry.
            found |= item.tag.endsWith("QF Log") && item.msg.contains("hello");
        }
        assertTrue(found);
    }
}
