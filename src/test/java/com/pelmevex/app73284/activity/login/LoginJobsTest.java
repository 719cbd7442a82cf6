/*
 * Walks the sign-in and registration screens under Robolectric against a local server from
 * LoginTestSupport. Each test builds a screen with open, types into fields by id, taps buttons and
 * waits on the server round trip. The LoginTestSupport helpers accept the agreement dialog
 * (agree), fetch the intent of the next started screen (started) and poll for a condition
 * (waitFor). Multi-step flows are followed by handing each started intent to the next screen, as
 * in code entry → user info → avatar. server.sentCode reads back the SMS code the server recorded
 * for a phone, so tests can type it as a user would.
 */
package com.pelmevex.app73284.activity.login;

import static com.pelmevex.app73284.activity.login.LoginTestSupport.agree;
import static com.pelmevex.app73284.activity.login.LoginTestSupport.showsHint;
import static com.pelmevex.app73284.activity.login.LoginTestSupport.showsWord;
import static com.pelmevex.app73284.activity.login.LoginTestSupport.started;
import static com.pelmevex.app73284.activity.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app73284.CycleTestSupport;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.Setting.ManagerAccountActivity;
import com.pelmevex.app73284.activity.Setting.SettingActivity;
import com.pelmevex.app73284.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app73284.util.LogoutHelper;
import com.pelmevex.app73284.wedgit.dialog.ConfirmDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;

import app.router.DeepLinkRouter;
import backend.StandInServer;
import dialog.TipDialog;
import network.RetrofitManager;
import user.UserManager;

/** Jobs D3, D5-D11: SMS login, registration (to its avatar), third-party binding (refused by the stand-ins), re-login prompt, register link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080 x 1920 phone: the sign-in forms fill its height
public class LoginJobsTest {
    /**
     * Every test uses the same number; the server is started before each test and stopped after
     * it.
     */
    private static final String PHONE = "13800000001";
    private StandInServer server;

    @Before
    public void setUp() {
        server = LoginTestSupport.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds and fully sets up the screen and waits for base settings to load. The never-true
     * waitFor then serves as a fixed pause so background work settles before the blank-view check.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        waitFor(() -> BaseSettingUtils.getInstance().isBaseSettingLoaded());
        waitFor(() -> false);
        // nothing shown blank: each text, field and button has words or a hint, each tappable view a size
        assertEquals(Collections.emptyList(), CycleTestSupport.blanks(activity.getWindow().getDecorView()));
        return activity;
    }

    /**
     * setText fires the field's text watchers as typing would, but sends no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Carries the extras of a qq sign-in: type, open id, union id, username and nickname. Later
     * tests reuse it with setClass to target other screens.
     */
    private static Intent third() {
        return new Intent(RuntimeEnvironment.getApplication(), ThirdLoginBindPhoneActivity.class)
                .putExtra("third_login_type", "qq").putExtra("third_login_open_id", "open1").putExtra("third_login_unionId", "union1")
                .putExtra("third_login_username", "qq user").putExtra("third_login_nickname", "qq user");
    }

    @Test
    public void d3_smsCodeLogsAnExistingPhoneIn() throws Exception {
        // a new install: no accounts saved by an earlier test's sign-ins
        LogoutHelper.getAccounts().forEach(db.ViewHistoryManager.getInstance()::delete);
        // Bob is registered with the phone, so the SMS login below signs in an existing account.
        int uid = LoginTestSupport.register(server, "bob", "secret2", PHONE).getUser_id();
        LoginSmsActivity activity = open(LoginSmsActivity.class, new Intent());
        assertTrue(showsWord(activity, R.id.rl_finish, "返回") && showsWord(activity, R.id.tv_title, "短信登录") && showsWord(activity, R.id.tv_regist_login, "还没有账号？注册"));
        assertTrue(showsHint(activity, R.id.et_phone, "请输入手机号") && showsHint(activity, R.id.et_check_sms, "请输入短信验证码"));
        type(activity, R.id.et_phone, PHONE);
        // Requesting a code raises the agreement dialog, which agree accepts; the code the server
        // recorded is then typed back.
        activity.findViewById(R.id.tv_get_message).performClick();
        agree();
        waitFor(() -> server.sentCode(PHONE) != null);
        type(activity, R.id.et_check_sms, server.sentCode(PHONE));
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(() -> UserManager.getInstance().isLogin());
        assertEquals(uid, UserManager.getInstance().getUid());
        // The SMS login also saved bob locally, which makes him a row on the account-switch list.
        assertNotNull(LogoutHelper.getAccount(uid));
        // 设置 → 切换账号 → 添加账号: alice signs in with her password; then a tap on bob (no password kept) asks him to sign in again
        int alice = LoginTestSupport.register(server, "alice", "secret1", null).getUser_id();
        // Tapping the manage-account row in settings starts ManagerAccountActivity, which is then
        // built from that started intent.
        View row = Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.tv_manager_account);
        waitFor(() -> row.getWidth() > 0);
        assertTrue(row.isShown());
        row.performClick();
        RecyclerView rows = Robolectric.buildActivity(ManagerAccountActivity.class, started(ManagerAccountActivity.class)).setup().get().findViewById(R.id.recyclerView);
        // Two rows at first: the add-account row, then bob. Once alice signs in there are three
        // and bob is last.
        waitFor(() -> rows.getChildCount() == 2 && rows.getChildAt(0).getWidth() > 0);
        assertTrue(rows.getChildAt(0).findViewById(R.id.ll_add_account).isShown());
        rows.getChildAt(0).findViewById(R.id.ll_add_account).performClick();
        // Adding an account logs the current user out before the login screen opens.
        waitFor(() -> !UserManager.getInstance().isLogin());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class)).setup().get();
        waitFor(() -> login.findViewById(R.id.btn_login) != null && login.findViewById(R.id.btn_login).isShown());
        // The first page's login button only swaps in the account form. The wait requires
        // tv_login_more to be gone, so the next tap lands on the form's own button.
        login.findViewById(R.id.btn_login).performClick();
        // the account page has replaced the first page (whose own 登录 button would take the next tap)
        waitFor(() -> login.findViewById(R.id.username) != null && login.findViewById(R.id.username).isShown() && login.findViewById(R.id.tv_login_more) == null);
        type(login, R.id.username, "alice");
        type(login, R.id.password, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        agree();
        waitFor(() -> UserManager.getInstance().getUid() == alice && rows.getChildCount() == 3);
        View bob = rows.getChildAt(2).findViewById(R.id.rl_choose_account);
        assertTrue(bob.isShown() && "bob".contentEquals(((TextView) bob.findViewById(R.id.tv_username)).getText()));
        // Bob has no stored password, so switching to him must prompt a fresh sign-in rather than
        // report a wrong password, and alice stays signed in.
        bob.performClick();
        waitFor(() -> ShadowToast.showedToast("该账号需要重新登录"));
        assertTrue(ShadowToast.showedToast("该账号需要重新登录") && !ShadowToast.showedToast("密码错误"));
        assertEquals(alice, UserManager.getInstance().getUid());
    }

    @Test
    public void d3_aWrongSmsCodeIsRefusedWithTheServersText() throws Exception {
        LoginTestSupport.register(server, "bob", "secret2", PHONE);
        LoginSmsActivity activity = open(LoginSmsActivity.class, new Intent());
        type(activity, R.id.et_phone, PHONE);
        // the agreement box ticked first: the code goes out with no dialog asking
        View box = activity.findViewById(R.id.iv_select_privacy_login);
        assertTrue(box.isShown());
        box.performClick();
        activity.findViewById(R.id.tv_get_message).performClick();
        waitFor(() -> server.sentCode(PHONE) != null);
        String code = server.sentCode(PHONE);
        // Changes only the first character, 1 to 2 or anything else to 1, so the code keeps its
        // length but no longer matches.
        type(activity, R.id.et_check_sms, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        activity.findViewById(R.id.btn_login).performClick();
        // Waits for any toast containing the text, then asserts the whole toast is exactly the
        // server's message.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("验证码错误"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());
        // The register link opens the user-info step directly.
        activity.findViewById(R.id.tv_regist_login).performClick();
        assertNotNull(started(RegistUserInfoActivity.class));
        // 密码登录 opens the account and password form
        activity.findViewById(R.id.tv_password_login).performClick();
        // Opened from the password-login link, the login screen shows the account form at once; a
        // missing tv_login_more shows the first page was skipped.
        LoginActivity login = open(LoginActivity.class, started(LoginActivity.class));
        waitFor(() -> login.findViewById(R.id.username) != null && login.findViewById(R.id.username).isShown());
        assertNull(login.findViewById(R.id.tv_login_more));
    }

    @Test
    public void d5_registrationSendsTheCodeThenAsksForIt() throws Exception {
        RegistIdentifyPhoneActivity activity = open(RegistIdentifyPhoneActivity.class, new Intent());
        assertTrue(showsWord(activity, R.id.rl_finish, "返回"));
        type(activity, R.id.et_phone, PHONE);
        type(activity, R.id.et_national_phone, PHONE);
        activity.findViewById(R.id.next).performClick();
        agree();
        // A one-slot array lets the lambda hand back the captured intent.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started(RegistFillCodeActivity.class)) != null);
        String phone = next[0].getStringExtra("regist_phone");
        // Only the end of the passed phone is checked, since the screen may put more before the
        // number. The server's code is looked up under that full string.
        assertTrue(phone.endsWith(PHONE));
        assertNotNull(server.sentCode(phone));
    }

    @Test
    public void d6_checkedCodeAndUserInfoRegisterAndLogIn() throws Exception {
        // The code is sent before the fill-code screen opens, because that screen only receives
        // the phone as an extra.
        LoginTestSupport.sendCode(PHONE);
        RegistFillCodeActivity fill = open(RegistFillCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegistFillCodeActivity.class).putExtra("regist_phone", PHONE));
        assertTrue(CycleTestSupport.visibleTexts(fill).containsAll(Arrays.asList("填写验证码", "验证码已发送至 " + PHONE)) && showsWord(fill, R.id.rl_finish, "返回"));
        type(fill, R.id.et_code, server.sentCode(PHONE));
        fill.findViewById(R.id.btn_next).performClick();
        Intent[] info = new Intent[1];
        waitFor(() -> (info[0] = started(RegistUserInfoActivity.class)) != null);
        RegistUserInfoActivity activity = open(RegistUserInfoActivity.class, info[0]);
        assertTrue(showsWord(activity, R.id.rl_finish, "返回") && showsWord(activity, R.id.tv_male_label, "男") && showsWord(activity, R.id.tv_female_label, "女") && showsWord(activity, R.id.tv_baomi_label_userinfo, "保密"));
        assertEquals("请输入用户名", ((EditText) activity.findViewById(R.id.username)).getHint().toString());
        ImageView tick = activity.findViewById(R.id.iv_select_privacy_register);
        assertTrue(tick.isShown() && tick.getDrawable() != null);
        activity.findViewById(R.id.tv_male_label).performClick();
        // Tapping the male label sets gender to 1.
        assertEquals(1, activity.gender);
        type(activity, R.id.username, "carol");
        type(activity, R.id.password, "abc123");
        activity.findViewById(R.id.btn_next).performClick();
        agree();
        waitFor(() -> UserManager.getInstance().isLogin());
        assertEquals("carol", UserManager.getInstance().getUserName());
        assertEquals(PHONE, UserManager.getInstance().getPhone());
        Intent[] avatarStep = new Intent[1];
        waitFor(() -> (avatarStep[0] = started(RegistUploadAvatarActivity.class)) != null);
        // A successful registration finishes this screen and starts the avatar step.
        assertTrue(activity.isFinishing());

        // the last step: a tap on the avatar picks a picture in the album; it is uploaded and becomes the account's avatar
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "me.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        RegistUploadAvatarActivity avatarScreen = open(RegistUploadAvatarActivity.class, avatarStep[0]);
        View shown = avatarScreen.findViewById(R.id.iv_avatar);
        assertTrue(CycleTestSupport.visibleTexts(avatarScreen).containsAll(Arrays.asList("设置头像", "点击上传头像"))
                && shown.getLeft() + shown.getRight() == ((View) shown.getParent()).getWidth());
        avatarScreen.findViewById(R.id.iv_avatar).performClick();
        // The album is built from the intent the avatar tap started; its first picture is picked
        // and committed.
        NewPhotoActivity album = Robolectric.buildActivity(NewPhotoActivity.class, started(NewPhotoActivity.class)).setup().get();
        RecyclerView pictures = album.findViewById(R.id.recyclerView);
        waitFor(() -> pictures.getChildCount() > 0);
        pictures.getChildAt(0).performClick();
        album.findViewById(R.id.btn_commit).performClick();
        assertTrue(album.isFinishing());
        waitFor(() -> !TextUtils.isEmpty(UserManager.getInstance().getAvatar()));
        // The avatar URL returned by the server's user info must match the stored one. Downloading
        // it and decoding a width of 8 shows the uploaded file is the picture written above.
        String url = RetrofitManager.getInstance().create(UserService.class).userinfo(String.valueOf(UserManager.getInstance().getUid()))
                .execute().body().getData().getExt().getUser().getAvatar();
        assertEquals(url, UserManager.getInstance().getAvatar());
        try (InputStream in = new URL(url).openStream()) {
            assertEquals(8, BitmapFactory.decodeStream(in).getWidth());
        }
        assertTrue(avatarScreen.findViewById(R.id.iv_avatar).isShown());
    }

    @Test
    public void d7_thirdPartyBindPhoneChecksTheCodeThenAsksForUserInfo() throws Exception {
        ThirdLoginBindPhoneActivity activity = open(ThirdLoginBindPhoneActivity.class, third());
        assertTrue(showsWord(activity, R.id.rl_finish, "返回"));
        type(activity, R.id.et_phone, PHONE);
        activity.findViewById(R.id.tv_get_message).performClick();
        agree();
        waitFor(() -> server.sentCode(PHONE) != null);
        type(activity, R.id.et_check_sms, server.sentCode(PHONE));
        activity.findViewById(R.id.btn_next).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started(ThirdLoginFillUserInfoActivity.class)) != null);
        assertEquals(PHONE, next[0].getStringExtra("phone"));
        assertEquals("open1", next[0].getStringExtra("third_login_open_id"));
    }

    @Test
    public void d8_thirdPartyRegistrationIsRefusedByTheStandIn() throws Exception {
        Intent intent = third().setClass(RuntimeEnvironment.getApplication(), ThirdLoginFillUserInfoActivity.class)
                .putExtra("comeType", "phone").putExtra("phone", PHONE);
        ThirdLoginFillUserInfoActivity activity = open(ThirdLoginFillUserInfoActivity.class, intent);
        assertTrue(showsWord(activity, R.id.rl_finish, "返回") && showsWord(activity, R.id.tv_male_label, "男") && showsWord(activity, R.id.tv_female_label, "女") && showsWord(activity, R.id.tv_baomi_label, "保密")
                && showsHint(activity, R.id.et_username, "请输入用户名"));
        type(activity, R.id.et_username, "dave");
        activity.findViewById(R.id.btn_next).performClick();
        // With a phone the screen asks no agreement; the dialog up now is the registering one.
        if (ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing()) {
            agree();
        }
        // The next button turns back on once the refused request returns; the pause after it lets
        // any late result land.
        waitFor(() -> activity.findViewById(R.id.btn_next).isEnabled());
        waitFor(() -> false);
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void d9_bindingAThirdPartyIdToAnAccountIsRefusedByTheStandIn() throws Exception {
        // Erin is registered first so her name and password are valid; any refusal comes from the
        // binding itself.
        LoginTestSupport.register(server, "erin", "secret5", null);
        Intent intent = third().setClass(RuntimeEnvironment.getApplication(), BindAccountActivity.class);
        BindAccountActivity activity = open(BindAccountActivity.class, intent);
        assertTrue(showsWord(activity, R.id.btn_finish, "返回") && showsHint(activity, R.id.edit_password, "请输入密码"));
        type(activity, R.id.edit_username, "erin");
        type(activity, R.id.edit_password, "secret5");
        activity.findViewById(R.id.btn_login).performClick();
        // Fixed pause for the refused bind request to return before checking that nothing signed
        // in or closed.
        waitFor(() -> false);
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void d10_expiredCodePromptClosesTheScreen() throws Exception {
        Intent intent = third().setClass(RuntimeEnvironment.getApplication(), ThirdLoginFillUserInfoActivity.class);
        ThirdLoginFillUserInfoActivity activity = open(ThirdLoginFillUserInfoActivity.class, intent);
        BaseEntity<UserDataEntity> expired = new BaseEntity<>();
        expired.setRet(10004);
        // Calls the callback's other-ret handler directly with ret 10004, both in the entity and
        // as the argument, instead of getting it from the server; it shows a TipDialog.
        new ThirdLoginCallback(activity, "qq", "open1", "union1", "", 1).onOtherRet(expired, 10004);
        TipDialog dialog = (TipDialog) ShadowDialog.getLatestDialog();
        // Confirming dismisses the dialog and finishes the screen the callback was given.
        dialog.getConfirmButton().performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void d11_registerLinkOpensRegistration() {
        String scheme = RuntimeEnvironment.getApplication().getString(R.string.app_name_pinyin);
        DeepLinkRouter.INSTANCE.route(RuntimeEnvironment.getApplication(), scheme + "://register", null);
        assertNotNull(started(RegistIdentifyPhoneActivity.class));
    }
}
