/*
 * Signs a user in with a phone number and an SMS code, optionally behind an image captcha and a
 * privacy-agreement checkbox. init picks a layout from the skin config's login style, binds views,
 * wires listeners and dialogs, then asks BaseSettingUtils for the base settings.
 * onBaseSettingReceived then sets up the country and prefix views and fetches the captcha state,
 * which fills imageVerifyState and sessKey. Tapping the get-code label validates the number and
 * captcha, posts a send-code request, and on success starts a 90-second countdown that locks the
 * label. Tapping login validates again and calls loginWithVerifyCode, which after a one-second
 * delay stores the returned user, logs out any earlier session first, notifies listeners and
 * closes the screen. loginStyle, imageVerifyState, sessKey and the two privacy flags are shared by
 * all these steps, so their values at click time decide which checks and colors apply.
 */
package com.pelmevex.app73284.activity.login;

import app.api.LoginApi;

import callback.HttpCallback;

import stat.ForumStatService;

import network.RetrofitManager;

import dialog.LoadingDialogUtil;

import user.UserManager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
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

import com.pelmevex.app73284.MainTabActivity;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.entity.login.CountryDetailEntity;
import com.pelmevex.app73284.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app73284.util.AgreementLinkHelper;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.pelmevex.app73284.util.EventBusHelper;
import com.pelmevex.app73284.util.ImageUtils;
import com.pelmevex.app73284.util.LogoutHelper;
import com.pelmevex.app73284.util.PhoneNumberUtils;
import com.pelmevex.app73284.util.ShareLoginHelper;
import com.pelmevex.app73284.wedgit.WarningView;
import com.pelmevex.app73284.wedgit.dialog.ConfirmDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.AdReportUtils;
import com.cyrofen.base.util.ContentFormatUtil;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.PhoneCheckUtil;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

/**
 * 类描述：短信登陆
 */
public class LoginSmsActivity extends BaseActivity implements View.OnClickListener, BaseSettingObserver {
    /**
     * Both are assigned this in init, so they stay null until init runs; the anonymous callbacks,
     * toasts and finishActivity use them instead of LoginSmsActivity.this.
     */
    public Activity activity;
    public Context context;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.tv_regist_login)
    TextView registTv;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.btn_login)
    VariableStateButton btn_login;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.tv_get_message)
    TextView tv_get_message;
    @BindView(R.id.et_check_sms)
    EditText et_check_sms;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.rl_country)
    RelativeLayout rl_country;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //手机号为空
    public static final int STATE_INITIAL = 1;
    //可以获取验证码
    public static final int STATE_READY = 2;
    //验证码获取倒计时中
    public static final int STATE_COUNTING_DOWN = 3;
    /**
     * Non-null only from startCountDown until onFinish or onDestroy clears it; setGetMessageState
     * ignores every call while it is set, so typing can't reset the label mid-countdown.
     */
    public CountDownTimer countDownTimer;
    /**
     * startCountDown multiplies this by 1000, so the timer runs 90000 ms with a tick every 1000
     * ms, and the label first shows 90 before any tick.
     */
    public static final int COUNTDOWN_SECONDS = 90;

    public ProgressDialog sendingDialog; //获取验证码过程
    public ProgressDialog loginDialog; //登录过程

    /**
     * These are looked up only when loginStyle is "1" (the no-background layout) and stay null
     * otherwise; the focus listeners that recolor them are installed only in that same style.
     */
    public View phoneDivider, codeImageDivider, smsCodeDivider;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    //下面是登录flag
    public int imageVerifyState = 0;
    /**
     * Session key from the latest captcha reply, empty until the first one arrives; it is sent
     * back with each captcha refresh and each send-code request.
     */
    public String sessKey = "";
    /**
     * Defaults to "2" and is replaced in init by the config's login style when that is non-null;
     * "1" selects the no-background layout, its own label colors, the untinted privacy icons and
     * the focus-colored dividers.
     */
    public String loginStyle = "2";
    @BindView(R.id.giv_bg)
    ImageView givBg;

    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.rl_check_sms)
    RelativeLayout rlCheckSms;

    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;


    /**
     * needsPrivacy comes from the intent extra canStPrivacy and defaults to true when the extra is
     * absent; privacyAgreed is flipped by the checkbox. When the first is true and the second
     * false, both login and send-code go through ConfirmDialog first.
     */
    public boolean needsPrivacy = false;
    public boolean privacyAgreed = false;

    public ShareLoginHelper lifecycleHelper;



    //按钮状态更新
    private void updateLoginButtonState() {
        String account = "" + et_phone.getText().toString();
        String captcha = "" + et_check.getText().toString();
        String password = "" + et_check_sms.getText().toString();

        // Here password holds the SMS code field and captcha the image-code field. With
        // imageVerifyState 0 the button needs phone and SMS code; any other value also needs the
        // captcha, so phone and code filled but captcha empty under state 1 leaves login
        // unclickable.
        if (imageVerifyState == 0) {
            if (StringUtils.isEmpty(account) || StringUtils.isEmpty(password)) {
                btn_login.setClickable(false);
            } else {
                btn_login.setClickable(true);
            }
        } else {
            if (StringUtils.isEmpty(account) || StringUtils.isEmpty(password) || StringUtils.isEmpty(captcha)) {
                btn_login.setClickable(false);
            } else {
                btn_login.setClickable(true);
            }
        }


    }

    /**
     * Runs once the base settings arrive. With the international-code switch on it shows the
     * country row with the default country and prefix, makes it clickable, pushes the login button
     * and title down, and caps the phone length at the prefix's maximum; otherwise it hides the
     * row and caps input at 11 characters.
     */
    private void configureCountryView() {
        if (BaseSettingUtils.getInstance().getIntelCodeSwitch() == 1) {
            rl_country.setVisibility(View.VISIBLE);
            tv_country.setText(BaseSettingUtils.getInstance().getDefaultCountry());
            tv_phone.setText(BaseSettingUtils.getInstance().getDefaultIntelCode());
            rl_country.setOnClickListener(this);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn_login.getLayoutParams();
            layoutParams.setMargins(0, DensityUtil.dp2px(this, 25.0f), 0, 0);
            btn_login.setLayoutParams(layoutParams);
            // setFilters replaces every earlier filter on the phone field; onEvent swaps this
            // filter again when another country is picked, so the cap always follows the shown
            // prefix.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberUtils.getMaxLength(BaseSettingUtils.getInstance().getDefaultIntelCode()))};
            et_phone.setFilters(filters);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            params.setMargins(0, DensityUtil.dp2px(this, 35.0f), 0, 0);
            tvTitle.setLayoutParams(params);
        } else {
            rl_country.setVisibility(View.GONE);
            // Without the country row, style "1" shows a fixed label in the prefix slot and other
            // styles hide it.
            if (loginStyle.equals("1")) {
                tv_phone.setVisibility(View.VISIBLE);
                tv_phone.setText("手机号");
            } else {
                tv_phone.setVisibility(View.GONE);
            }
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            et_phone.setFilters(filters);
        }
    }

    //启动计时
    private void startCountDown() {
        // CountDownTimer takes total and interval in milliseconds, and onTick receives the
        // milliseconds left, so l / 1000 truncates: 89500 ms left shows 89 seconds.
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long l) {
                tv_get_message.setText(l / 1000 + "秒后重获");
            }

            @Override
            public void onFinish() {
                // Cleared before setGetMessageState because that method does nothing while the
                // field is non-null; in the other order the label would stay on the last count and
                // remain unclickable.
                countDownTimer = null;
                setGetMessageState(STATE_READY);
            }
        };
        countDownTimer.start();
    }

    //获取验证码
    private void sendSmsCodeRequest(String phone, String code) {
        // type is fixed at 2 and code stays null when no captcha is shown; sessKey ties the typed
        // captcha to the image the server last sent.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("type", 2);
        map.put("sessKey", sessKey);
        RetrofitManager.getInstance().create(LoginApi.class).sendVerifyCode(
                map
        ).enqueue(new HttpCallback<BaseEntity<String>>() {
            // A network failure changes nothing here, so the label keeps its ready state and can
            // be tapped again.
            @Override
            public void onFail(retrofit2.Call<BaseEntity<String>> call, Throwable t, int errorType) {
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                try {
                    // Only ret 0 starts the countdown; the catch only covers a missing resource
                    // while updating the label.
                    if (data.getRet() == 0) {
                        setGetMessageState(STATE_COUNTING_DOWN);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                // ret 709 opens registration carrying the typed phone. Any other non-success code
                // fetches a fresh captcha image with the current sessKey when one is shown, and
                // always clears the captcha field, which through its watcher also disables login.
                if (ret == 709) { //如果没有注册过，则跳转到注册
                    gotoRegister(true);
                } else {
                    if (imageVerifyState == 1) { //如果输入错误则重新请求图形验证码
                        isAllowOpenImageVerify_v5(sessKey);
                    }
                    et_check.setText("");
                }
            }

            @Override
            public void onAfter() {
                // Dismissed only if it is showing, so this is harmless when the dialog was already
                // closed.
                if (sendingDialog != null && sendingDialog.isShowing()) {
                    sendingDialog.dismiss();
                }
            }
        });
    }

    //点击“获取验证码”
    private void requestSmsCode() {
        String phone;
        if (BaseSettingUtils.getInstance().getIntelCodeSwitch() == 1) {
            // With international codes on the number is sent as prefix, a space, then the digits:
            // prefix P and digits D give "P D". Validation uses the prefix and the untrimmed
            // digits.
            phone = tv_phone.getText().toString().trim() + " " + et_phone.getText().toString().trim();

            if (!PhoneNumberUtils.isValid(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            phone = et_phone.getText().toString().trim();
            // Without the country row, the digits are checked against
            // PhoneNumberUtils.DEFAULT_PREFIX and sent without any prefix.
            if (!PhoneNumberUtils.isValid(PhoneNumberUtils.DEFAULT_PREFIX, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        String code = null;
        // A captcha is required only when the last captcha reply turned it on; otherwise code
        // stays null and is still put into the request.
        if (imageVerifyState == 1) {
            code = et_check.getText().toString();
            if (StringUtils.isEmpty(code)) {
                warningView.showWarning(getResources().getString(R.string.check_verify_code));
                return;
            }
        }
        // sendingDialog is built in initDialogs, which init runs. Clearing the SMS field keeps an
        // old code from being submitted with the new one and, through its watcher, disables login
        // until a code is typed.
        sendingDialog.show();
        et_check_sms.setText("");

        sendSmsCodeRequest(phone, code);
    }




    /**
     * Shows the inline validation messages used by requestSmsCode and submitLogin.
     */
    @BindView(R.id.warningview)
    WarningView warningView;

    //对话框
    private void initDialogs() {
        // Login starts unclickable; only updateLoginButtonState, called from the three text
        // watchers, turns it on.
        btn_login.setClickable(false);

        sendingDialog = LoadingDialogUtil.create(this);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 设置风格
        sendingDialog.setMessage(getString(R.string.sending));
        loginDialog = LoadingDialogUtil.create(this);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 设置风格
        loginDialog.setMessage("正在登录");
        // Puts the get-code label into its initial look. This runs before any countdown exists, so
        // the call is never ignored.
        setGetMessageState(STATE_INITIAL);
    }

    /**
     * Locks the phone, captcha, register and forgot fields while a login request is in flight; the
     * SMS code field and login button are not touched. Any exception is printed and swallowed.
     */
    private void setInputsEnabled(boolean enabled) {
        try {
            if (enabled) {
                et_phone.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                et_check.setEnabled(true);
            } else {
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取验证码的状态
    private void setGetMessageState(int state) {
        // Every call is ignored while a countdown runs. COUNTING_DOWN locks the label, shows the
        // full 90 seconds at once and starts the timer; INITIAL and READY make it clickable again
        // with the get-code text. READY uses one color in every style, and any other state value
        // does nothing.
        if (countDownTimer == null) {
            switch (state) {
                case STATE_COUNTING_DOWN:
                    tv_get_message.setClickable(false);
                    if (loginStyle.equals("1")) {
                        tv_get_message.setTextColor(Color.parseColor("#554c9ee8"));
                    } else {
                        tv_get_message.setTextColor(Color.WHITE);
                    }
                    tv_get_message.setText(COUNTDOWN_SECONDS + "秒后重获");
                    startCountDown();
                    break;
                case STATE_INITIAL:
                    tv_get_message.setClickable(true);
                    if (loginStyle.equals("1")) {
                        tv_get_message.setTextColor(Color.parseColor("#4c9ee8"));
                    } else {
                        tv_get_message.setTextColor(Color.parseColor("#99FFFFFF"));
                    }
                    tv_get_message.setText(R.string.get_sms_code);
                    break;
                case STATE_READY:
                    tv_get_message.setClickable(true);
                    tv_get_message.setTextColor(Color.parseColor("#507daf"));
                    tv_get_message.setText(R.string.get_sms_code);
                    break;
            }
        }
    }

    /**
     * Opens MainTabActivity only when ActivityUtil.shouldStartMain asks for it, then reports
     * result 1001 to the caller before closing; only the login paths go through here, not back or
     * close.
     */
    private void finishActivity() {
        if (ActivityUtil.shouldStartMain()) {
            this.startActivity(new Intent(this, MainTabActivity.class));
        }
        setResult(1001);
        activity.finish();
    }

    private void setListener() {
        tv_regist.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);
        registTv.setOnClickListener(this);
        tv_get_message.setOnClickListener(this);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The toast fires on every change whose text is not numeric, including each
                // further keystroke.
                if (!ContentFormatUtil.isNumeric(s.toString())) {
                    Toast.makeText(context, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text makes the label ready and empty text resets it; both calls are ignored
                // during a countdown.
                if (!StringUtils.isEmpty(editable.toString())) {
                    setGetMessageState(STATE_READY);
                } else {
                    setGetMessageState(STATE_INITIAL);
                }

                updateLoginButtonState();
            }
        });
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A captcha edit re-derives the label from the phone field, since readiness
                // depends only on whether a phone is typed.
                if (!StringUtils.isEmpty(et_phone.getText().toString())) {
                    setGetMessageState(STATE_READY);
                } else {
                    setGetMessageState(STATE_INITIAL);
                }

                updateLoginButtonState();
            }
        });
        et_check_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateLoginButtonState();
            }
        });

        //下边框颜色随焦点变化
        if (loginStyle.equals("1")) {
            et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        phoneDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        phoneDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });

            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        codeImageDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        codeImageDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });

            et_check_sms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        smsCodeDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        smsCodeDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * 用手机号码和短信验证码登录
     *
     * @param phone
     * @param verifyCode
     * @param intelCode
     * @param country
     */
    public final void loginWithVerifyCode(final String phone, final String verifyCode, final String intelCode, final String
            country) {
        // The request body carries only phone and verifyCode; intelCode and country are kept by
        // the callback and written onto the returned user instead.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);
        RetrofitManager.getInstance().create(LoginApi.class)
                .loginByVerifyCode(
                        map
                )
                .enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<UserDataEntity>> call, Throwable t, int errorType) {
                        // A network failure unlocks the fields and closes the login dialog so the
                        // user can retry.
                        setInputsEnabled(true);
                        loginDialog.dismiss();
                    }

                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> data) {
                        if (data.getRet() == 0) {
                            // On ret 0 the work is posted to btn_login with a 1000 ms delay, so it
                            // runs on the main thread while the login dialog stays up.
                            btn_login.postDelayed(new Runnable() {
                                public void run() {
                                    UserDataEntity mUserDataEntity = data.getData();
                                    // Country and prefix are stored on the user only when the
                                    // international-code switch is on; otherwise both are blanked,
                                    // so no stale values come from the server reply.
                                    if (BaseSettingUtils.getInstance().getIntelCodeSwitch() == 1) {//开关打开才存入地区参数，否则置空
                                        mUserDataEntity.setCountry("" + country);
                                        mUserDataEntity.setIntelcode("" + intelCode);
                                    } else {
                                        mUserDataEntity.setCountry("");
                                        mUserDataEntity.setIntelcode("");
                                    }
                                    // Ad and statistics reporting run before any session switch,
                                    // using the new user's id.
                                    AdReportUtils.reportLogin(context, mUserDataEntity, "phone");
                                    ForumStatService.getInstance().appLoginV2("" + mUserDataEntity.getUser_id());
                                    //已登录时先退出，退出失败也继续走登录逻辑
                                    if (UserManager.getInstance().isLogin()) {
                                        LogoutHelper.logout(new LogoutHelper.LogoutCallback() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onSuccess() {
                                                LogoutHelper.saveLoginType("SMS", mUserDataEntity.getUser_id());
                                                LogoutHelper.saveLoginUser(mUserDataEntity, phone);
                                                LogoutHelper.updateUserInfo(mUserDataEntity);
                                                LoginActivity.getImAccount(false, mUserDataEntity.getUser_id());
                                                EventBusHelper.getInstance().notifyLoginSuccess();
                                                finishActivity();
                                                loginDialog.dismiss();
                                            }

                                            @Override
                                            public void onFailure(String message) {
                                                LogoutHelper.saveLoginUser(mUserDataEntity, phone);
                                                LogoutHelper.saveLoginType("SMS", mUserDataEntity.getUser_id());
                                                LogoutHelper.updateUserInfo(mUserDataEntity);
                                                LoginActivity.getImAccount(false, mUserDataEntity.getUser_id());
                                                EventBusHelper.getInstance().notifyLoginSuccess();
                                                finishActivity();
                                                loginDialog.dismiss();
                                            }
                                        });
                                    } else {
                                        LogoutHelper.saveLoginUser(mUserDataEntity, phone);
                                        LogoutHelper.saveLoginType("SMS", mUserDataEntity.getUser_id());
                                        LogoutHelper.updateUserInfo(mUserDataEntity);
                                        LoginActivity.getImAccount(false, mUserDataEntity.getUser_id());
                                        EventBusHelper.getInstance().notifyLoginSuccess();
                                        finishActivity();
                                        loginDialog.dismiss();
                                    }
                                }
                            }, 1000);
                        }
                    }

                    // Other return codes close the dialog and unlock the fields; this callback
                    // shows no message of its own.
                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {
                        loginDialog.dismiss();
                        setInputsEnabled(true);
                    }

                    @Override
                    public void onAfter() {

                    }

                });
    }

    public final void submitLogin() {
        String phone;
        String intelCode = "";
        if (BaseSettingUtils.getInstance().getIntelCodeSwitch() == 1) {
            intelCode = tv_phone.getText().toString().trim();
            // The number is built the same way as in requestSmsCode, so the login uses the same
            // "prefix digits" form that the code was sent to.
            phone = intelCode + " " + et_phone.getText().toString().trim();
        } else {
            phone = et_phone.getText().toString().trim();
        }

        if (BaseSettingUtils.getInstance().getIntelCodeSwitch() == 1) {
            if (!PhoneNumberUtils.isValid(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneNumberUtils.isValid(PhoneNumberUtils.DEFAULT_PREFIX, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        String smsCode = et_check_sms.getText().toString();
        // Runs after the format check; a phone that passed validation but trims to empty still
        // stops here.
        if (StringUtils.isEmpty(phone)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }
        if (StringUtils.isEmpty(smsCode)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }

        // When LogoutHelper.interceptLogin returns true for this phone, the login stops here and
        // that helper takes over.
        if (LogoutHelper.interceptLogin(context, phone)) {
            return;
        }
        // Final copies let the dialog's anonymous callback capture the values built above.
        String finalPhone = phone;
        String finalIntelCode = intelCode;
        // With the agreement unconfirmed, login starts only when the user confirms the dialog; the
        // else branch starts it at once. Both lock the fields, show the dialog and read the
        // country name at that moment.
        if (needsPrivacy && !privacyAgreed) {
            String finalIntelCode1 = intelCode;
            new ConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    setInputsEnabled(false);
                    loginDialog.show();
                    String country = tv_country.getText().toString();
                    loginWithVerifyCode(finalPhone, smsCode, finalIntelCode1, country);
                    return null;
                }
            });
        } else {
            setInputsEnabled(false);
            loginDialog.show();
            String country = tv_country.getText().toString();
            loginWithVerifyCode(finalPhone, smsCode, finalIntelCode, country);
        }
    }

    //跳转到注册界面
    public final void gotoRegister(boolean isPhoneEdit) {
        // Register types 1 and 2 open one-click registration when PhoneCheckUtil reports it
        // available, and phone-verified registration otherwise; other types go straight to the
        // user-info page with canStPrivacy set to true.
        if (BaseSettingUtils.getInstance().getRegisterType() == 1 || BaseSettingUtils.getInstance().getRegisterType() == 2) {
            Intent intent;
            if (PhoneCheckUtil.isOneClickAvailable(activity)) {
                //支持一键登录时先进一键注册页面
                intent = new Intent(activity, OneClickRegisterActivity.class);
            } else {
                //不支持一键登录时进手机号验证注册页面
                intent = new Intent(activity, RegistIdentifyPhoneActivity.class);
            }
            // The typed phone is passed only when asked for, as in the unregistered-number reply
            // from sendSmsCodeRequest.
            if (isPhoneEdit) {
                intent.putExtra("phone", et_phone.getText().toString());
            }
            startActivity(intent);
        } else {
            startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy",true));
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {

        try {
            // Any exception along this config chain falls back to the default layout, so
            // setContentView always runs once before ButterKnife binds.
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                // A null style keeps the current value, so loginStyle is never null here.
                loginStyle = login.getStyle() != null ? login.getStyle() : loginStyle;
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_sms_login_nobg);
                    phoneDivider = findViewById(R.id.v_edit_num);
                    codeImageDivider = findViewById(R.id.v_edit_codeIv);
                    smsCodeDivider = findViewById(R.id.v_edit_codeSms);
                } else {
                    setContentView(R.layout.activity_sms_login);
                }

            } else {
                setContentView(R.layout.activity_sms_login);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_sms_login);
        }

        // Binds the @BindView fields against whichever layout was set above, so it has to follow
        // setContentView.
        ButterKnife.bind(this);
        // Registered on the app bus here and unregistered in onDestroy.
        MyApplication.getBus().register(this);
        setSlideBack();
        this.activity = this;
        this.context = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The privacy icon starts unchecked, untinted in style "1" and tinted white in the others,
        // matching what setPrivacyChecked(false) draws.
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
        }
        if (getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            if (!StringUtils.isEmpty(phone)) {
                // The phone is prefilled before setListener runs, so this setText triggers none of
                // the watchers.
                et_phone.setText(phone);
            }

            // Without the extra the agreement step is on by default; when off, the checkbox is
            // hidden and login never asks for confirmation.
            needsPrivacy = getIntent().getBooleanExtra("canStPrivacy", true);
            if (needsPrivacy) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
        }


        AgreementLinkHelper.INSTANCE.bindAgreementText(tvDescPrivacy, tvPrivacy, tvService);
        // Listeners come before initDialogs and the settings request, so the dialogs exist before
        // any reply can show them.
        setListener();
        initDialogs();
        // The loading view stays up until the captcha request's onAfter dismisses it, or until a
        // failed settings reply turns it into the retry view.
        mLoadingView.showLoading(false);
        ImageUtils.loadBackground(givBg);
        // The reply arrives through onBaseSettingReceived, which drives configureCountryView and
        // the first captcha request.
        BaseSettingUtils.getInstance().requestBaseSetting(this);
    }

    @Override
    public void setAppTheme() {
        // Changes the status bar only when the config asks for a white login status bar: dark
        // icons for style "1", light otherwise.
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back just closes the screen, without result 1001 and without opening the main screen as
        // finishActivity would.
        finish();
    }

    @Override
    public void onDestroy() {
        // The countdown is cancelled here so its ticks stop updating the label once the screen is
        // gone.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (lifecycleHelper != null) {
            lifecycleHelper.release();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBusHelper.getInstance().register(this);


    }

    //选择了新地区之后走到这
    public void onEvent(CountryDetailEntity countryDetailEntity) {
        // The country picker reports its choice here. The shown country name and prefix change,
        // and the phone length filter follows the prefix.
        if (countryDetailEntity != null) {
            tv_country.setText(countryDetailEntity.getCountry());
            String phone = countryDetailEntity.getMobile_prefix();
            tv_phone.setText(phone);
            // The new filter replaces the old one; text already longer than the new cap is not
            // trimmed by setting the filter.
            et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneNumberUtils.getMaxLength(phone))});

        }

    }

    @Override
    @OnClick({R.id.tv_service, R.id.tv_privacy, R.id.rl_finish, R.id.iv_select_privacy_login})
    public void onClick(View view) {
        // Both @OnClick and setListener route clicks here; rl_country is only given this listener
        // when the international-code switch is on.
        switch (view.getId()) {
            case R.id.tv_privacy:
                AgreementNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.iv_select_privacy_login:
                // Tapping the icon toggles agreement and redraws it through setPrivacyChecked.
                if (privacyAgreed) {
                    setPrivacyChecked(false);
                } else {
                    setPrivacyChecked(true);
                }
                break;
            case R.id.tv_regist:
                //注册按钮
                gotoRegister(false);
                break;
            case R.id.tv_service:
                AgreementNavigator.openServiceAgreement(mContext);
                break;
            case R.id.rl_country:
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_regist_login:
                gotoRegister(false);
                break;
            case R.id.btn_login:
                submitLogin();
                break;
            case R.id.tv_password_login:
                //密码登录自动填充
                Intent intent = new Intent(this, LoginActivity.class);
                if (getIntent() != null) {
                    intent.putExtra("fill_account", getIntent().getBooleanExtra("fill_account", true));
                }
                intent.putExtra("check_login", false);
                intent.putExtra("isPwd", true);
                this.startActivity(intent);
                finish();
                break;
            case R.id.tv_get_message://获取验证码
                // These toasts cover empty input only; the number format is checked later inside
                // requestSmsCode.
                if (StringUtils.isEmpty(et_phone.getText().toString())) {
                    Toast.makeText(activity, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (imageVerifyState == 1 && StringUtils.isEmpty((et_check.getText().toString()))) {
                    Toast.makeText(activity, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Confirming the dialog ticks the checkbox before sending, so a later login won't
                // ask again.
                if (needsPrivacy && !privacyAgreed) {
                    new ConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            setPrivacyChecked(true);
                            requestSmsCode();
                            return null;
                        }
                    });
                } else {
                    requestSmsCode();
                }
                break;
            case R.id.tv_forget:
                PhoneCheckUtil.openFindPassword(this);
                break;
        }
    }

    //获取是否开启图形验证码接口
    public void isAllowOpenImageVerify_v5(String sessKey) {
        // The first call passes an empty key from onBaseSettingReceived. Each reply stores the new
        // sessKey and open flag; open 1 shows the captcha row, and tapping the image asks for
        // another image with the stored key.
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", sessKey);
        RetrofitManager.getInstance().create(LoginApi.class).getImageVerifyCode(
                map
        ).enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int errorType) {
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                try {
                    // sessKey is saved before the open flag is read, so the next send-code request
                    // carries the key that matches this image.
                    LoginSmsActivity.this.sessKey = data.getData().getSessKey();
                    imageVerifyState = data.getData().getOpen();
                    if (imageVerifyState == 1) { //图片验证码
                        rl_check.setVisibility(View.VISIBLE);
                        // The JPEG data-URI header is stripped before Base64 decoding, so
                        // "data:image/jpeg;base64,XYZ" decodes just "XYZ".
                        String base64String = data.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                        byte[] imgByte = Base64.decode(base64String, Base64.DEFAULT);
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length));
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isAllowOpenImageVerify_v5(LoginSmsActivity.this.sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // A missing field in the reply throws; the exception is printed and the row
                    // keeps its previous visibility.
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {
            }

            @Override
            public void onAfter() {
                // Closes the loading view that init showed.
                mLoadingView.dismissLoadingView();
            }

        });
    }

    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        // On success the country views are set up and the captcha state is fetched; on failure the
        // loading view shows an error whose tap requests the settings again, which calls back
        // here.
        if (isSuccess) {
            configureCountryView();
            isAllowOpenImageVerify_v5("");
        } else {
            mLoadingView.showFailed(false,"数据请求失败");
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseSettingUtils.getInstance().requestBaseSetting(LoginSmsActivity.this);
                }
            });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Releases the helper whenever the screen returns to the foreground, if one exists;
        // onDestroy does the same.
        if (lifecycleHelper != null) {
            lifecycleHelper.release();
        }
    }


    /**
     * Stores the choice and swaps the icon, untinted for style "1" and tinted white otherwise. The
     * Boolean is unboxed in the if, so passing null would throw.
     */
    public final void setPrivacyChecked(Boolean checked) {
        privacyAgreed = checked;
        if (checked) {
            privacyAgreed = true;
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
            } else {
                iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
            }
        } else {
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
            }

        }
    }
}
