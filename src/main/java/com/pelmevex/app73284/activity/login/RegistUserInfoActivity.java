/*
 * Runs the registration form that collects a username, password, gender, an optional image captcha
 * code and an optional privacy-consent tick, and posts them to the register endpoint. Setup waits
 * until the base settings are loaded, because the register type read from them decides whether the
 * captcha row and terms row are shown and whether a captcha is fetched. The captcha session key
 * returned by each captcha request is shared state: the register call sends it, and both a captcha
 * refresh and a failed registration request a new one with it. After a successful registration the
 * returned user is stored as logged in, any earlier session having been logged out first, and the
 * avatar upload screen opens with the chosen gender.
 */
package com.pelmevex.app73284.activity.login;

import network.RetrofitManager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app73284.util.AgreementLinkHelper;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.pelmevex.app73284.util.EventBusHelper;
import com.pelmevex.app73284.util.LogoutHelper;
import com.pelmevex.app73284.wedgit.WarningView;
import com.pelmevex.app73284.wedgit.dialog.ConfirmDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.AdReportUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.StringUtils;

import callback.HttpCallback;

import security.BlackBoxUtil;

import debug.DebugFunction;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.api.LoginApi;

import retrofit2.Call;

import event.RefreshEvent;

import dialog.CommonDialog;
import dialog.LoadingDialogUtil;

import user.UserManager;

public class RegistUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {

    @BindView(R.id.password)
    EditText mPasswordEditText;
    @BindView(R.id.username)
    EditText mUsernameEditText;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;
    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;
    @BindView(R.id.tv_des_privacy_register)
    TextView tv_des_privacy;
    @BindView(R.id.iv_select_privacy_register)
    ImageView iv_isselect_privacy;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.et_check)
    EditText et_check;
    /****保密图标以及文字*****/
    @BindView(R.id.icon_regist_baomi_userinfo)
    ImageView icon_regist_baomi;
    @BindView(R.id.tv_baomi_label_userinfo)
    TextView tv_baomi_label;
    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;

    /**
     * Toggled only by the consent icon in onClick; validateAndSubmit reads it only when
     * canShowPrivacy is true.
     */
    public boolean isPrivacyChecked = false;
    public boolean isMale = false;
    public boolean isFemale = false;
    public boolean isSecret = false;
    public boolean isAutoSelected = true;
    public String phoneNumber;
    /**
     * Gender value sent to the server and passed to the avatar screen: 1 from the male controls, 2
     * from the female controls, 0 from the baomi controls. choseGender keeps it in step with the
     * isMale, isFemale and isSecret flags, and setupContent starts it at 2.
     */
    public int gender = 2;
    /**
     * Set from the captcha response; only the value 1 shows the captcha image row.
     */
    public int openImageVerify = 0; // 是否开启图片验证码
    /**
     * Starts empty, so the first captcha request sends an empty key. Each successful captcha
     * response replaces it, and later refreshes and the register request send the latest value.
     */
    public String sessKey = "";
    public ProgressDialog progressDialog; // 等待提示框
    /**
     * Read from the base settings in setupContent: 1 or 2 hide the captcha and terms rows and skip
     * the captcha request, and any other value shows them and fetches a captcha.
     */
    public int registerMode; // 注册方式
    /**
     * Trimmed input saved by validateAndSubmit. submitRegister and its success callback read these
     * fields rather than the edit texts, so a submit must always go through validation first.
     */
    public String username;
    public String password;
    /**
     * Read from the launching intent's "canStPrivacy" extra and defaults to false; when true, the
     * consent icon is shown and an unticked box triggers a confirm dialog before registering.
     */
    public boolean canShowPrivacy = false;
    @BindView(R.id.ll_tiaokuan)
    LinearLayout ll_tiaokuan;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Inflates and binds the views first, because setupContent and everything after it use the
     * bound fields.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_info);
        ButterKnife.bind(this);
        setSlideBack();
        // If the base settings are not loaded yet, the loading page covers the form until the
        // observer fires. setupContent then runs whatever the success flag is, so it works with
        // whatever register type the settings report at that point.
        if (BaseSettingUtils.getInstance().isBaseSettingLoaded()) {
            setupContent();
        } else {
            mLoadingView.showLoadingPage(true);
            BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    setupContent();
                }
            });
        }

    }

    private void setupContent() {
        // Sets the consent label text and shows the tick icon only when the caller allowed it;
        // otherwise the icon is hidden and isPrivacyChecked stays false.
        if (null != getIntent()) {
            canShowPrivacy = getIntent().getBooleanExtra("canStPrivacy", false);
            if (canShowPrivacy) {
                tv_des_privacy.setText("我已阅读并同意");
                iv_isselect_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_isselect_privacy.setVisibility(View.GONE);
            }
        }
        // Preselects gender 2 so a gender flag is already set before the user touches anything,
        // which lets the gender check in validateAndSubmit pass by default.
        choseGender(2);
        initView();
        initListener();
        // 调试功能：显示条款UI
        addDebugFunction(new DebugFunction("显示条款") {
            @Override
            public String call() throws Exception {
                ll_tiaokuan.setVisibility(View.VISIBLE);
                return null;
            }
        });
        // 调用接口获取是否需要图形验证码
        registerMode = BaseSettingUtils.getInstance().getRegisterType();
        // Only the register types other than 1 and 2 show the captcha and terms rows. For those
        // types the loading overlay is shown until the captcha response or an error arrives.
        if (registerMode == 1 || registerMode == 2) {
            rl_check.setVisibility(View.GONE);
            ll_tiaokuan.setVisibility(View.GONE);
        } else {
            rl_check.setVisibility(View.VISIBLE);
            ll_tiaokuan.setVisibility(View.VISIBLE);
            mLoadingView.showLoading();
            getAllowOpenImageVerify_v5("");
        }
    }

    /**
     * V5.0  获取是否需要图形验证码,获取图片验证码
     */
    private void getAllowOpenImageVerify_v5(String lastSessKey) {
        // Requests whether a captcha is needed and, if so, its image, sending the previous session
        // key. The first call passes an empty string, and later calls pass sessKey.
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", lastSessKey);
        RetrofitManager.getInstance().create(LoginApi.class).getImageVerifyCode(map).enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onFail(Call<com.cyrofen.base.entity.BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int httpCode) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(httpCode);
                        // On a network failure, tapping the failed page retries with the current
                        // sessKey.
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> BaseEntity) {
                try {
                    // Stores the new session key before anything else, so a later refresh or
                    // registration uses the key this image belongs to.
                    sessKey = BaseEntity.getData().getSessKey();
                    openImageVerify = BaseEntity.getData().getOpen();
                    // When open is 1, the captcha string has its "data:image/jpeg;base64," prefix
                    // removed before Base64 decoding and is shown as a bitmap. Tapping the image
                    // requests a fresh one with the current key.
                    if (openImageVerify == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        byte[] bitmapArray;
                        // If decoding throws, the catch below still dismisses the loading overlay,
                        // so the form does not stay covered.
                        bitmapArray = Base64.decode(BaseEntity.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT); //用Base64将我们的字符串解析成byte数组
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length)); //用decodeByteArray()函数将bitmapArray转换成bitmap
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> baseEntity, int code) {
                // A non-success result only removes the loading overlay; the captcha row keeps the
                // visibility set in setupContent.
                mLoadingView.dismissLoadingView();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the event bus here and unregisters in onDestroy, so subscriptions are
        // tied to the activity's lifetime.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Attaches the focus and text listeners. The anonymous focus listeners set below are the last
     * ones set on each field, so they are the ones that handle focus changes: each one colours its
     * field's divider, and the password one also checks password strength when focus leaves.
     */
    private void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);
        mPasswordEditText.setOnFocusChangeListener(this);
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mUsernameEditText.getText().toString();
            }
        });


        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPasswordEditText.getText().toString();
            }
        });

        mUsernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        // Leaving the password field runs checkPasswordStrength, so a weak password warns before
        // submit is tapped.
        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    checkPasswordStrength();
                }
            }
        });
        et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    @BindView(R.id.v_username_divider)
    View v_username_divider;
    @BindView(R.id.v_password_divider)
    View v_password_divider;
    @BindView(R.id.v_check_divider)
    View v_check_divider;

    /**
     * Warns only when the trimmed password is non-empty and StringUtils.isValidPassword rejects
     * it. An empty field shows nothing here and is reported by validateAndSubmit.
     */
    public final void checkPasswordStrength() {
        String password = mPasswordEditText.getText().toString().trim();
        if (!StringUtils.isEmpty(password) && !StringUtils.isValidPassword(password)) {
            // 展示提示框
            mWarningView.showWarning(getString(R.string.warn_password));
        }
    }

    private void initView() {
        try {
            // getExtras() can be null, and the catch then falls back to an empty phone number,
            // which submitRegister still sends.
            phoneNumber = getIntent().getExtras().getString("regist_key_phone_number", "");
        } catch (Exception e) {
            phoneNumber = "";
        }
        AgreementLinkHelper.INSTANCE.bindAgreementText(tv_des_privacy, tv_privacy, tv_service);
        // Creates the progress dialog once here. submitRegister shows it and its callbacks dismiss
        // it, so initView must have run before any submit.
        progressDialog = LoadingDialogUtil.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //设置风格为圆形进度条
        progressDialog.setMessage(getString(R.string.registering));
        progressDialog.setCanceledOnTouchOutside(false); //设置点击进度对话框外的区域对话框不消失
    }

    /**
     * Every view listed here runs through this one switch. The female, male and baomi icons and
     * their labels map to genders 2, 1 and 0.
     */
    @OnClick({R.id.rl_finish, R.id.btn_next, R.id.icon_regist_female,
            R.id.icon_regist_male, R.id.tv_male_label, R.id.tv_female_label,
            R.id.icon_regist_baomi_userinfo, R.id.tv_baomi_label_userinfo,
            R.id.tv_service, R.id.tv_privacy, R.id.iv_select_privacy_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_next:
                validateAndSubmit();
                break;
            case R.id.icon_regist_female:
            case R.id.tv_female_label:
                choseGender(2);

                break;
            case R.id.icon_regist_male:
            case R.id.tv_male_label:
                choseGender(1);
                break;
            // Flips the consent flag and swaps the icon to match, so the image always shows the
            // current flag.
            case R.id.iv_select_privacy_register:
                if (isPrivacyChecked) {
                    isPrivacyChecked = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    isPrivacyChecked = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.tv_privacy:
                AgreementNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AgreementNavigator.openServiceAgreement(mContext);
                break;
            case R.id.icon_regist_baomi_userinfo:
            case R.id.tv_baomi_label_userinfo:
                choseGender(0);
                break;
        }
    }

    /**
     * 确认相关信息的输入框输入值，并且进行提交注册接口
     */
    public final void validateAndSubmit() {
        // Checks run in order and the first failure shows its warning and returns: empty username,
        // empty password, no gender, length below 6, length above 16, then a password that is all
        // digits or all letters. For example "123456" and "abcdef" are rejected, while "abc123"
        // passes to the consent step. Any exception is printed and nothing is submitted.
        try {
            username = mUsernameEditText.getText().toString().trim();
            password = mPasswordEditText.getText().toString().trim();
            if (StringUtils.isEmpty(username)) {
                mWarningView.showWarning(getResources().getString(R.string.input_username_empty));
                return;
            } else if (StringUtils.isEmpty(password)) {
                mWarningView.showWarning(getResources().getString(R.string.input_password));
                return;
            } else if (!(isFemale || isMale || isSecret)) {
                mWarningView.showWarning(getString(R.string.warn_regist_select_gender));
                return;
            }
            if (password.length() < 6) {
                mWarningView.showWarning(getResources().getString(R.string.password_min));
                return;
            }
            if (password.length() > 16) {
                mWarningView.showWarning(getResources().getString(R.string.password_max));
                return;
            }
            //判断是否为纯数字或纯字母
            if (password.matches("[0-9]*") || password.matches("[a-zA-Z]+")) {
                mWarningView.showWarning(getResources().getString(R.string.password_style_msg));
                return;
            }

            // 根据是否出现条款勾选UI ，进行弹窗处理
            if (canShowPrivacy && !isPrivacyChecked) {
                // If the consent box is visible but unticked, registration runs only from the
                // confirm action of the dialog; otherwise it runs at once.
                new ConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        submitRegister();
                        return null;
                    }
                });
            } else {
                submitRegister();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 执行注册接口
     * */
    public final void submitRegister() {
        // The captcha code is sent as typed, with no trim and no empty check, and it is also sent
        // when the captcha row is hidden.
        String code = et_check.getText().toString();
        String black_box = BlackBoxUtil.getBlackBox(getApplicationContext());
        // Shows the spinner and disables the inputs before the request, so the user cannot submit
        // twice while it is in flight. Each callback path then dismisses the dialog and re-enables
        // the views, or leaves the screen.
        progressDialog.show();
        setViewEnableStatus(false);
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        // The password is sent Base64-encoded from the platform default byte encoding, alongside
        // encode=1; the plain password is still kept in the field for saving the login afterwards.
        map.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        map.put("gender", gender);
        map.put("sessKey", sessKey);
        map.put("phone", phoneNumber);
        map.put("needBindThird", 0);
        map.put("code", code);
        map.put("black_box", black_box);
        map.put("encode", 1);
        RetrofitManager.getInstance().create(LoginApi.class).register(map).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int httpCode) {
                try {
                    // On a network failure the form is unlocked so the user can retry; the captcha
                    // is not refreshed on this path.
                    if (null != progressDialog && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    setViewEnableStatus(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> BaseEntity) {
                if (null != progressDialog && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Only ret 0 is handled here. A ret of 0 with no data shows a failure toast and
                // unlocks the form instead of logging in.
                if (BaseEntity.getRet() == 0) {
                    if (BaseEntity.getData() == null) {
                        Toast.makeText(mContext, "注册失败...", Toast.LENGTH_SHORT).show();
                        setViewEnableStatus(true);
                        return;
                    }
                    // Reports the login with the "phone" label before the session switch. The same
                    // four steps follow on every path: save the user with the password, update the
                    // stored user info, fetch the IM account, then open the avatar upload screen
                    // with the chosen gender and finish.
                    final UserDataEntity userData = BaseEntity.getData();
                    AdReportUtils.reportLogin(mContext, userData, "phone");
                    // 如果已经登录，注销再登
                    if (UserManager.getInstance().isLogin()) {
                        // When a user is already logged in, that session is logged out first. The
                        // new login goes ahead in both onSuccess and onFailure, so a failed logout
                        // does not block registration.
                        LogoutHelper.logout(new LogoutHelper.LogoutCallback() {
                            @Override
                            public void onFailure(String message) {
                                // 登录数据
                                LogoutHelper.saveLoginUser(userData, password);
                                LogoutHelper.updateUserInfo(userData);
                                LoginActivity.getImAccount(false, userData.getUser_id()); // 获取IM账号
                                //进入到上传头像界面
                                Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                intent.putExtra("regist_key_gender", gender);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess() {
                                // 登录数据
                                LogoutHelper.saveLoginUser(userData, password);
                                LogoutHelper.updateUserInfo(userData);
                                LoginActivity.getImAccount(false, userData.getUser_id()); // 获取IM账号
                                //进入到上传头像界面
                                Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                intent.putExtra("regist_key_gender", gender);
                                startActivity(intent);
                                finish();
                            }
                        });
                    } else {// 登录数据
                        // With no current session, the new user is saved and the avatar screen
                        // opens straight away.
                        LogoutHelper.saveLoginUser(userData, password);
                        LogoutHelper.updateUserInfo(userData);
                        LoginActivity.getImAccount(false, userData.getUser_id()); // 获取IM账号
                        //进入到上传头像界面
                        Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                        intent.putExtra("regist_key_gender", gender);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> baseEntity, int code) {
                // Error code 10004 shows a dialog whose confirm button posts a RefreshEvent and
                // closes this screen. The form is not re-enabled on that path, because the only
                // way forward is leaving the screen.
                progressDialog.dismiss();
                if (code == 10004) { // 验证码已失效，请返回重新获取
                    final CommonDialog dialog = new CommonDialog(mContext);
                    dialog.showInfo("", "验证码已失效，请返回重新获取", "返回去获取");
                    dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            MyApplication.getBus().post(new RefreshEvent());
                            finish();
                        }
                    });
                } else {
                    // For any other error code a new captcha is requested with the current key,
                    // the old answer is cleared, and the form is unlocked for another try.
                    getAllowOpenImageVerify_v5(sessKey);
                    et_check.setText("");
                    setViewEnableStatus(true);
                }
            }
        });
    }

    /**
     * 设置控件是否可用
     */
    private void setViewEnableStatus(boolean enable) {
        // Locks or unlocks only these six views: the two text fields, the female and male icons,
        // the service link and the next button.
        mUsernameEditText.setEnabled(enable);
        mPasswordEditText.setEnabled(enable);
        icon_regist_female.setEnabled(enable);
        icon_regist_male.setEnabled(enable);
        tv_service.setEnabled(enable);
        btn_next.setEnabled(enable);
    }

    /**
     * Stores the value and, for 0, 1 or 2, sets exactly one of isMale, isFemale and isSecret,
     * highlights that option's icon and label, and greys the other two. Any other value changes
     * the gender field but leaves the flags and visuals unchanged.
     */
    public void choseGender(int gender) {
        this.gender = gender;
        switch (gender) {
            case 1:
                isMale = true;
                isFemale = false;
                isSecret = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                break;
            case 2:
                isFemale = true;
                isMale = false;
                isSecret = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                break;
            case 0:
                isFemale = false;
                isMale = false;
                isSecret = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Runs the strength check when focus leaves a view with the password id; any other view is
        // ignored.
        switch (view.getId()) {
            case R.id.password:
                if (!b) {
                    checkPasswordStrength();
                }
                break;
            default:
                break;
        }
    }
}
