/*
 * Robolectric tests of StartActivity's launch path: the privacy consent dialogs, basic-function
 * mode, start config and skin download, start ads, the guide, grey mode, and the handler message
 * that moves on to MainTabActivity. Consent is held in two places, SpHelper's
 * checkIsAgreePrivacyPolicy and the static BaseSettingUtils.agreePrivacyPolicy; startWithConsent
 * sets both before building, so the consent dialog is not shown. started(...) drains the
 * started-Intent queue until it reaches the wanted class. tearDown resets the static basic-mode
 * flag, because statics outlive a single test.
 */
package com.pelmevex.app73284;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.cyrofen.base.entity.Dispatch;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app73284.activity.StartActivity;
import com.pelmevex.app73284.activity.basefunction.BaseFunctionActivity;
import com.pelmevex.app73284.activity.basefunction.BaseFunctionSettingActivity;
import com.pelmevex.app73284.wedgit.dialog.PolicyDialog;
import com.pelmevex.app73284.wedgit.dialog.PrivacyDialog;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.SiteSeed;
import backend.StandInServer;
import config.AppState;
import storage.SpHelper;

/** Jobs B1-B8 of the launcher StartActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * A new server for each test, stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = CycleTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // A static flag that b2 sets; left true, it would send later tests' starts to the basic
        // screen.
        AppState.isBaseFunctionMode = false;
        server.stop();
    }

    private StartActivity startWithConsent() {
        // Both consent stores are set, the same two that b1 shows accepting the dialog sets.
        SpHelper.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
        BaseSettingUtils.agreePrivacyPolicy = true;
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * Takes Intents off the queue until one of the wanted class turns up, dropping those before
     * it. Stores the match in into[0] for extra checks, and returns false once the queue is empty.
     */
    private static boolean started(Class<?> screen, Intent[] into) {
        for (Intent next = CycleTestSupport.nextStarted(); next != null; next = CycleTestSupport.nextStarted()) {
            if (screen.getName().equals(next.getComponent().getClassName())) {
                into[0] = next;
                return true;
            }
        }
        return false;
    }

    @Test
    public void b1_consentIsAskedAndStored() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Without stored consent, the fresh StartActivity shows the PolicyDialog, which is the
        // latest dialog.
        PolicyDialog dialog = (PolicyDialog) ShadowDialog.getLatestDialog();
        // Consent is still false while the dialog is open.
        assertFalse(BaseSettingUtils.agreePrivacyPolicy);
        dialog.getPositiveButton().performClick();
        // The dialog tells its dismiss listener (which goes on with the start) through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BaseSettingUtils.agreePrivacyPolicy);
        assertTrue(SpHelper.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false));
        // Accepting also clears policyShown, the activity's record that the policy dialog is up.
        assertFalse(activity.policyShown);
    }

    @Test
    public void b2_basicModeOpensTheBasicScreen() {
        AppState.isBaseFunctionMode = true;
        Robolectric.buildActivity(StartActivity.class).setup();
        // In basic mode, setup alone starts BaseFunctionActivity.
        assertTrue(started(BaseFunctionActivity.class, new Intent[1]));
    }

    @Test
    public void b3_startConfigIsLoaded() throws Exception {
        startWithConsent();
        // The start config loads in the background; once the start_ad key is written, its value is
        // "" here and the first-config flag has been cleared.
        CycleTestSupport.waitFor(() -> SpHelper.getInstance().getString("start_ad", null) != null);
        assertEquals("", SpHelper.getInstance().getString("start_ad", null));
        assertFalse(MyApplication.mIsConfigFirstConfig);
    }

    @Test
    public void b3_aDownloadedSkinIsNotNewAgain() throws Exception {
        StartActivity activity = startWithConsent();
        Dispatch skin = new Dispatch();
        // The skin is identified by time "20", and its URL points at the server's
        // site/base-setting path.
        skin.setTime("20");
        skin.setUrl(server.url() + "site/base-setting");
        activity.downloadSkinApk(skin, "");
        // The download runs in the background, so the test polls until the same Dispatch is no
        // longer reported as new.
        CycleTestSupport.waitFor(() -> !activity.isNewSkinAvailable(skin));
        assertFalse(activity.isNewSkinAvailable(skin));
    }

    @Test
    public void b4_aValidSelfAdIsShown() {
        StartActivity activity = startWithConsent();
        // The ad's start_at and expire_at are compared in seconds: start_at 0 has already passed
        // and now + 600 keeps the ad valid for ten minutes.
        long now = System.currentTimeMillis() / 1000;
        // A type 500 item with show_ad 1 and ad_id 9 becomes currentAd, and the "广告" tag is shown.
        activity.handleStartAdList("[{\"type\":500,\"data\":{\"ad_id\":9,\"show_ad\":1,\"time\":3000,\"start_at\":0,\"expire_at\":" + (now + 600)
                + ",\"attach\":[{\"type\":1,\"url\":\"http://localhost/ad.png\"}]}}]");
        assertEquals(9, activity.currentAd.getAd_id());
        assertEquals(View.VISIBLE, activity.tvAdTag.getVisibility());
        assertEquals("广告", activity.tvAdTag.getText().toString());
    }

    @Test
    public void b4_aCloudAdSlotWithoutAPlaceStillEntersTheMainScreen() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // Type 510 with position_type 0 seeds a cloud slot with no place; the launch must still
        // reach the tabs.
        SiteSeed.startAd(server, "{\"type\":510,\"data\":{\"position_type\":0,\"start_at\":0,\"expire_at\":" + (now + 600) + "}}");
        startWithConsent();
        boolean[] main = new boolean[1];
        // the logo shows for its second, then the tabs open
        CycleTestSupport.waitFor(() -> {
            // Each poll moves the main looper's clock on by 200 ms, so the timed posts of the
            // splash run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // The assignment inside return keeps the last result, which is checked after waitFor.
            return main[0] = started(MainTabActivity.class, new Intent[1]);
        });
        assertTrue(main[0]);
    }

    @Test
    public void b5_noGuideWithoutGuidePictures() {
        // The server has no guide pictures, so shouldShowGuide is false.
        assertFalse(startWithConsent().shouldShowGuide());
    }

    @Test
    public void b6_enterMainScreenOpensTheTabs() {
        StartActivity activity = startWithConsent();
        // Set before enterMainScreen, the flag is passed on as the account_removed extra.
        activity.accountRemoved = true;
        activity.enterMainScreen();
        Intent[] main = new Intent[1];
        assertTrue(started(MainTabActivity.class, main));
        assertTrue(main[0].getBooleanExtra("account_removed", false));
    }

    @Test
    public void b7_greyModeGreysTheScreen() {
        // is_grey is read while the activity is created, then set back to 0 at once so later tests
        // are not grey.
        MMKV.defaultMMKV().putInt("is_grey", 1);
        StartActivity activity = startWithConsent();
        MMKV.defaultMMKV().putInt("is_grey", 0);
        // Grey mode shows as a layer on the decor view, so its layer type is no longer
        // LAYER_TYPE_NONE.
        assertTrue(activity.getWindow().getDecorView().getLayerType() != View.LAYER_TYPE_NONE);
    }

    @Test
    public void b8_skipMessageEntersTheMainScreen() {
        StartActivity activity = startWithConsent();
        // dispatchMessage handles message 1 synchronously: it starts the tabs and finishes the
        // start screen.
        activity.handler.dispatchMessage(Message.obtain(activity.handler, 1));
        assertTrue(started(MainTabActivity.class, new Intent[1]));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void r7_decliningConsentOffersTheBasicModeDialog() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((PolicyDialog) ShadowDialog.getLatestDialog()).getNegativeButton().performClick();
        // Declining hands over through the main looper, which must run before the PrivacyDialog
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyDialog privacy = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // Back does not dismiss this dialog; only its buttons close it.
        privacy.onBackPressed();
        assertTrue(privacy.isShowing());
        // Declining again keeps consent false and opens BaseFunctionSettingActivity, with no promo
        // dialog left showing.
        privacy.getNegativeButton().performClick();
        assertFalse(BaseSettingUtils.agreePrivacyPolicy);
        assertTrue(started(BaseFunctionSettingActivity.class, new Intent[1]));
        assertFalse(activity.promoDialog.isShowing());
    }
}
