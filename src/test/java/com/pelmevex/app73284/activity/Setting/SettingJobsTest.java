/*
 * Runs the settings jobs end to end under Robolectric against an HTTP test server that is started
 * before each test and stopped after it. Each test registers a user over Retrofit through
 * SettingsTestSupport, then opens SettingActivity and clicks one row. fromSettings checks which
 * screen that click started and builds that screen from the same intent. Network answers are
 * delivered on the main looper, so the tests poll with await or settle before asserting. Dialogs
 * are reached through ShadowDialog, and started screens through the application's queue of started
 * intents. canLogin checks account state at the server directly, without going through any screen.
 */
package com.pelmevex.app73284.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.pelmevex.app73284.CycleTestSupport;
import com.pelmevex.app73284.MainTabActivity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.My.AuthApplyListActivity;
import com.pelmevex.app73284.activity.My.BindPhoneActivity;
import com.pelmevex.app73284.activity.My.PersonHomeActivity;
import com.pelmevex.app73284.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app73284.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app73284.util.LogoutHelper;
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.api.LoginApi;
import backend.StandInServer;
import network.RetrofitManager;
import user.UserManager;

/** Jobs E1–E7, each screen opened from the settings screen as a user opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    /**
     * Server for the current test; SettingsTestSupport.start sets its URL as the API base URL, so
     * every Retrofit call made by the screens goes to it.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // start also initialises MMKV and the database and clears any current user, so each test
        // begins logged out.
        server = SettingsTestSupport.start();
    }

    @After
    public void tearDown() {
        // The base-URL property is cleared before the server stops, so code that runs later does
        // not keep using this server's address.
        SettingsTestSupport.stop(server);
    }

    /**
     * Builds a fresh SettingActivity, clicks the row with the given id and takes the intent that
     * the click started. It asserts the intent targets screen, then builds the screen from that
     * same intent so its extras arrive. If the click started nothing, the intent is null and the
     * assertion line throws NullPointerException.
     */
    private static <T extends Activity> T fromSettings(int row, Class<T> screen) {
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(row).performClick();
        // getNextStartedActivity removes and returns the oldest started intent not yet read, so an
        // earlier intent that nobody consumed would be read here instead.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Each call consumes one started intent, so the calls must follow the order in which the
     * screens were started.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Assumes the latest dialog is a Custom2btnDialog. Another dialog type fails the cast; with no
     * dialog at all, the button lookup throws NullPointerException.
     */
    private static void confirmDialog() {
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
    }

    /**
     * Logs in through LoginApi directly rather than through a screen, and counts ret 0 as success.
     * A non-2xx reply gives a null body and throws instead of returning false.
     */
    private static boolean canLogin(String name, String password) throws Exception {
        Map<String, Object> m = new HashMap<>();
        m.put("username", name);
        m.put("password", password);
        return RetrofitManager.getInstance().create(LoginApi.class).login(m).execute().body().getRet() == 0;
    }

    @Test
    public void e1CancelAccountNeedsTheAgreement() throws Exception {
        // The user id is kept so the account's home page can be opened after the account is
        // cancelled.
        int leaver = SettingsTestSupport.login("leaver", "secret1").getUser_id();
        // A post is published before cancelling, so the home page can later be checked for it.
        RetrofitManager.getInstance().create(PaiService.class).publishPai("临走前的晚霞", null).execute();
        AccountLogoutActivity screen = fromSettings(R.id.tv_account_logout, AccountLogoutActivity.class);
        TextView text = screen.findViewById(R.id.tv_con);
        // The agreement text comes from the server, so the test waits until it has loaded.
        SettingsTestSupport.await(() -> text.getText().toString().contains("注销后"));
        // The apply button stays disabled until iv_check is ticked.
        assertFalse(screen.findViewById(R.id.applyBtn_logout).isEnabled());
        screen.findViewById(R.id.iv_check).performClick();
        screen.findViewById(R.id.applyBtn_logout).performClick();
        SettingsTestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        confirmDialog();
        // Logout happens only after the server has answered the cancellation request.
        SettingsTestSupport.await(() -> !UserManager.getInstance().isLogin());
        // await gives up silently after 100 rounds of 30 ms, so the condition is asserted again to
        // turn a timeout into a failure.
        assertFalse(UserManager.getInstance().isLogin());
        // The server itself refuses the old credentials now, not only the app's session.
        assertFalse(canLogin("leaver", "secret1"));
        // the cancelled account's page still opens with its posts, marked logged off: no follow or chat bar
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class, new Intent().putExtra("uid", "" + leaver)).setup().get();
        // The name and the post load separately, so the test waits for both.
        SettingsTestSupport.await(() -> CycleTestSupport.visibleTexts(page).contains("leaver") && CycleTestSupport.visibleTexts(page).toString().contains("临走前的晚霞"));
        assertTrue(CycleTestSupport.visibleTexts(page).contains("leaver") && !page.findViewById(R.id.view_active_company).isShown());
        // The message argument prints every visible text on failure; the load-failure text must
        // also be absent.
        assertTrue(CycleTestSupport.visibleTexts(page).toString(), CycleTestSupport.visibleTexts(page).toString().contains("临走前的晚霞")
                && !CycleTestSupport.visibleTexts(page).toString().contains("加载失败"));
    }

    @Test
    public void e2ChangePasswordChecksAndChangesIt() throws Exception {
        // Registration also saves the user locally, so the screens see a logged-in user.
        SettingsTestSupport.login("changer", "secret1");
        SettingAccountActivity account = fromSettings(R.id.tv_account_security, SettingAccountActivity.class);
        account.findViewById(R.id.ll_change_password).performClick();
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, next()).setup().get();
        ((EditText) screen.findViewById(R.id.et_password_old)).setText("secret1");
        ((EditText) screen.findViewById(R.id.et_password_new)).setText("123456");
        ((EditText) screen.findViewById(R.id.et_password_again)).setText("123456");
        screen.findViewById(R.id.btn_next).performClick();
        // settle runs the looper a few times so the first submission's answer can arrive.
        SettingsTestSupport.settle();
        // After the first submission the old password still logs in, so that submission changed
        // nothing.
        assertTrue(canLogin("changer", "secret1"));
        ((EditText) screen.findViewById(R.id.et_password_old)).setText("wrong12");
        ((EditText) screen.findViewById(R.id.et_password_new)).setText("abc1234");
        ((EditText) screen.findViewById(R.id.et_password_again)).setText("abc1234");
        // The old password is wrong this time, so the server refuses the change.
        screen.findViewById(R.id.btn_next).performClick();
        // the server's refusal is shown to the user
        SettingsTestSupport.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_password_old)).setText("secret1");
        // Only the old field is retyped; the new and repeat fields still hold abc1234.
        screen.findViewById(R.id.btn_next).performClick();
        // The loading dialog shows first; the confirm dialog follows once the server has answered.
        SettingsTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof Custom2btnDialog);
        confirmDialog();
        // Confirming the dialog starts a screen with should_login set; the false default makes
        // this fail if the extra is missing.
        assertTrue(next().getBooleanExtra("should_login", false));
        assertTrue(canLogin("changer", "abc1234"));
        // The session is dropped, so the user must log in again with the new password.
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void e3AccountCentreShowsWhatIsBound() throws Exception {
        SettingsTestSupport.login("binder", "secret1");
        // A real-name submission is made before the screen opens, so the authentication list has
        // one entry under review.
        RetrofitManager.getInstance().create(UserService.class).submitIdentification("张三", "11010519491231002X").execute();
        SettingAccountActivity screen = fromSettings(R.id.tv_account_security, SettingAccountActivity.class);
        // Gives the account screen's binding request time to return before its rows are checked.
        SettingsTestSupport.settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_bind_mobile).getVisibility());
        // no phone bound: no blank number beside 手机号
        assertFalse(screen.findViewById(R.id.tv_mobile).isShown());
        // The QQ row shows the plain bind label, meaning nothing is bound.
        assertEquals("绑定", ((TextView) screen.findViewById(R.id.tv_bind_qq)).getText().toString());
        // 手机号 opens the bind form under a bar with its back arrow and title, shown once
        assertTrue(screen.findViewById(R.id.ll_bind_mobile).isShown());
        screen.findViewById(R.id.ll_bind_mobile).performClick();
        Activity bind = Robolectric.buildActivity(BindPhoneActivity.class, next()).setup().get();
        Toolbar bar = bind.findViewById(R.id.toolbar);
        // The bar must exist, be shown and have a navigation icon, which is the back arrow.
        assertTrue(bar != null && bar.isShown() && bar.getNavigationIcon() != null);
        assertEquals(1, Collections.frequency(CycleTestSupport.visibleTexts(bind), "绑定手机号"));
        // 个人认证 lists the real-name submission as under review; a tap opens its result
        assertTrue(screen.findViewById(R.id.ll_person_auth_center).isShown());
        screen.findViewById(R.id.ll_person_auth_center).performClick();
        Activity auth = Robolectric.buildActivity(AuthApplyListActivity.class, next()).setup().get();
        ArrayList<View> row = new ArrayList<>();
        SettingsTestSupport.await(() -> CycleTestSupport.visibleTexts(auth).contains("实名认证：审核中"));
        // FIND_VIEWS_WITH_TEXT collects every view that renders the given text, so duplicate rows
        // would also be counted.
        auth.getWindow().getDecorView().findViewsWithText(row, "实名认证：审核中", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one row is shown, and the empty-list text is absent.
        assertTrue(row.size() == 1 && row.get(0).isShown() && !CycleTestSupport.visibleTexts(auth).contains("暂无认证申请"));
        row.get(0).performClick();
        assertEquals(VerifiedResultActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Dispatches a gesture to view through the x positions given: DOWN at the first, MOVEs, UP at the last. */
    private static void touch(View view, float... xs) {
        for (int i = 0; i < xs.length; i++) {
            // With two x values this is DOWN then UP, a tap. With four it is DOWN, two MOVEs, then
            // UP. With one value only DOWN is sent.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times step by 10 ms from a down time of 0, and y is always the view's vertical
            // centre.
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, xs[i], view.getHeight() / 2f, 0));
        }
        // Idling lets any scroll or animation posted by the gesture finish before the caller reads
        // scrollX.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void e4SwipedAccountClosesOnATapAndIsDeleted() throws Exception {
        UserDataEntity bob = SettingsTestSupport.login("bob", "secret2");
        // Both accounts are saved to the local account list with their passwords. alice registers
        // last, so she is the current user.
        LogoutHelper.saveLoginUser(bob, "secret2");
        LogoutHelper.saveLoginUser(SettingsTestSupport.login("alice", "secret1"), "secret1");
        ManagerAccountActivity screen = fromSettings(R.id.tv_manager_account, ManagerAccountActivity.class);
        // Idling lays out the RecyclerView so its children exist.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The test swipes and later deletes the row at index 2, and expects that row to be bob's.
        View other = list.getChildAt(2);
        assertTrue(list.getChildAt(1).isShown() && other.isShown());
        assertTrue(CycleTestSupport.visibleTexts(screen).containsAll(Arrays.asList("alice", "bob")));
        int w = other.getWidth();
        // Dragging from near the right edge to near the left opens the row's menu, which leaves a
        // positive scrollX.
        touch(other, w - 10, w / 2f, 10, 10);
        assertTrue(other.getScrollX() > 0);
        // a tap on the row's content shuts the menu and does not switch to bob
        touch(other, w / 2f, w / 2f);
        assertEquals(0, other.getScrollX());
        // The adapter's progress dialog not showing means no account switch was started.
        assertFalse(screen.adapter.progressDialog.isShowing());
        touch(other, w - 10, w / 2f, 10, 10);
        // After reopening the menu, a tap 10 px from the right edge lands in the revealed menu and
        // deletes the account.
        touch(other, w - 10, w - 10);
        assertFalse(CycleTestSupport.visibleTexts(screen).contains("bob"));
        assertEquals(null, LogoutHelper.getAccount(bob.getUser_id()));
        // Only alice remains in the locally saved accounts.
        assertEquals(1, LogoutHelper.getAccounts().size());
    }

    @Test
    public void e5DarkThemeRestartsWithTheNewMode() {
        DarkThemeActivity screen = fromSettings(R.id.tv_dark_theme, DarkThemeActivity.class);
        screen.findViewById(R.id.tv_night).performClick();
        // The restart only happens after the confirmation dialog is accepted.
        screen.findViewById(R.id.btn_sure).performClick();
        confirmDialog();
        Intent restart = next();
        assertEquals(MainTabActivity.class.getName(), restart.getComponent().getClassName());
        // The default of 0 makes the assertion fail if the extra is missing.
        assertEquals(2, restart.getIntExtra("new_mode", 0));
    }

    @Test
    public void e6AndE7LegalPagesAndLicenceImages() throws Exception {
        // The explain screen reads the base settings, so they are requested and awaited before it
        // opens.
        BaseSettingUtils.getInstance().requestBaseSetting(null);
        SettingsTestSupport.await(() -> BaseSettingUtils.getInstance().isBaseSettingLoaded());
        ExplainActivity screen = fromSettings(R.id.tv_explain, ExplainActivity.class);
        screen.findViewById(R.id.setting_permission_des).performClick();
        Intent page = next();
        assertEquals(SystemWebviewActivity.class.getName(), page.getComponent().getClassName());
        // The permission description is a page bundled with the app's assets, not a server page.
        assertEquals("file:///android_asset/apppermissiondes.html", page.getStringExtra(SystemWebviewActivity.EXTRA_URL));
        // 第三方SDK信息共享清单 opens the site's page, which lists the SDKs (the web screen loads it from the running stand-in)
        screen.findViewById(R.id.setting_sdk_collect_info).performClick();
        String sdkList = next().getStringExtra(SystemWebviewActivity.EXTRA_URL);
        // Only the path of the SDK list URL is kept, and it is resolved against the server's URL,
        // so the fetch always reaches the running server.
        try (InputStream in = new URL(new URL(server.url()), new URL(sdkList).getPath()).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("第三方SDK信息共享清单") && html.contains("七牛云存储 SDK"));
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.explain_credentials).getVisibility());
        screen.findViewById(R.id.explain_credentials).performClick();
        CredentialsImageActivity images = Robolectric.buildActivity(CredentialsImageActivity.class, next()).setup().get();
        // The image screen receives exactly one licence image path.
        assertEquals(1, images.imagePaths.size());
        // Tapping the first image opens the photo viewer.
        images.imageList.getRecycleView().getChildAt(0).findViewById(R.id.iv_image).performClick();
        assertEquals(PhotoSeeAndSaveChatActivity.class.getName(), next().getComponent().getClassName());
    }
}
