/*
 * Runs the screen that links a third-party login to a phone number: the user enters a phone, an
 * optional image captcha and an SMS code. On start it reads the third-party identity from intent
 * extras and fetches captcha settings, which set the shared state flag and sessKey. The get-code
 * link sends the phone plus a code through postBindPhone, and a successful send starts a 90-second
 * countdown that locks the link. The next button checks the SMS code with verifyPhoneBind, then
 * logs in through ThirdPartyLoginHelper or opens the fill-user-info screen.
 */
package com.pelmevex.app73284.activity.login;

import network.RetrofitManager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import bus.LoginSuccessEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.entity.login.CountryDetailEntity;
import com.pelmevex.app73284.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app73284.util.AgreementLinkHelper;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.pelmevex.app73284.util.EventBusHelper;
import com.pelmevex.app73284.util.PhoneNumberUtils;
import com.pelmevex.app73284.util.ThirdPartyLoginHelper;
import com.pelmevex.app73284.wedgit.WarningView;
import com.pelmevex.app73284.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app73284.wedgit.BindPhoneDialog;
import com.cyrofen.base.apiservice.InitService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.user.FindPwdEntity;
import com.cyrofen.base.util.ContentFormatUtil;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ResourceUtils;
import com.wangjing.utilslibrary.StringUtils;

import callback.HttpCallback;

import app.api.LoginApi;

import storage.SpHelper;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import event.UserChangedEvent;

import dialog.LoadingDialogUtil;

import retrofit2.Call;

/**
 * Implements View.OnClickListener so the same onClick handles the ButterKnife-bound clicks and the
 * listeners set by hand on rlFinish and tvCountryName.
 */
public class ThirdLoginBindPhoneActivity extends BaseActivity implements View.OnClickListener {

    public static final String KEY_PHONE = "phone";
    /**
     * Length of the get-code lock in seconds; startCountDown multiplies it by 1000, so the timer
     * runs 90000 ms.
     */
    public static final int COUNTDOWN_SECONDS = 90;
    /**
     * The value 1 is both the idle get-code look for updateGetCodeButton and the server flag value
     * that, stored in state, shows the image captcha row and makes the image code required.
     */
    public static final int STATE_DEFAULT = 1;
    public static final int STATE_RESEND = 2;
    public static final int STATE_COUNTDOWN = 3;
    public static final int PHONE_MAX_LENGTH = 11;
    // 图形验证码开关，1 为开启
    public int state = 0;
    /**
     * Set by the privacy checkbox toggle and by confirming the ConfirmDialog; both the get-code
     * and next paths stop to ask for consent while it is false.
     */
    public boolean privacyAgreed = false;
    /**
     * Taken from each captcha response in getAllowOpenImageVerify_v5 and sent back with every code
     * request and captcha refresh, so it ties a typed image code to the captcha it answers.
     */
    public String sessKey;
    /**
     * Non-null only while a countdown runs; updateGetCodeButton returns at once while it is set,
     * so text watchers cannot relabel or re-enable the link mid-countdown.
     */
    public CountDownTimer countDownTimer;
    public String unionId;

    public String username;
    public String loginType;
    public String openId;
    public String nickname;
    public String gender;
    public String userIcon;

    /**
     * One-button dialog shown by BindPhoneCallback when the server reports result 705 for a code
     * request.
     */
    public BindPhoneDialog tipDialog;

    /**
     * Shown by bindByImageCode and bindBySmsCode before the request is sent, and dismissed in
     * BindPhoneCallback.onAfter.
     */
    public ProgressDialog sendingDialog;
    /**
     * Shown at the start of verifyPhoneBind and dismissed in that request's onAfter.
     */
    public ProgressDialog requestDialog;

    /**
     * These view fields are filled by ButterKnife.bind in init, which is why they are not private
     * and must not be touched before init has run.
     */
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.v_phone_divider)
    View v_phone_divider;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.v_sms_divider)
    View v_sms_divider;
    @BindView(R.id.et_check)
    EditText etCheck;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.et_check_sms)
    EditText etChecksms;

    @BindView(R.id.tv_get_message)
    TextView tvGetMessage;
    @BindView(R.id.btn_next)
    VariableStateButton btnNext;

    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.country_divider)
    View countryDivider;

    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_read)
    TextView tvRead;

    @BindView(R.id.warningview)
    WarningView warningView;

    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The matching unregister is in onDestroy.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and bind must run before initView,
        // because initView uses the bound views.
        setContentView(R.layout.activity_regist_identify_phone);
        setSlideBack();
        ButterKnife.bind(this);
        // The registration check keeps the bus from rejecting or doubling a second register call
        // for this screen; the bus delivers CountryDetailEntity and UserChangedEvent to the
        // onEvent methods.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initView();
        // Identity extras are read after initView, so they are not yet set while initView runs;
        // later they are forwarded to BindAccountActivity, ThirdPartyLoginHelper or
        // ThirdLoginFillUserInfoActivity.
        unionId = getIntent().getStringExtra("third_login_unionId");
        LogUtil.logInfo("ThirdLoginBindPhoneActivity", "init===>>mUnionId: " + unionId);
        username = getIntent().getStringExtra("third_login_username");
        loginType = getIntent().getStringExtra("third_login_type");
        openId = getIntent().getStringExtra("third_login_open_id");
        nickname = getIntent().getStringExtra("third_login_nickname");
        gender = getIntent().getStringExtra("third_login_gender");
        userIcon = getIntent().getStringExtra("third_login_usericon");
        LogUtil.logInfo("ThirdLoginBindPhoneActivity", "init===>mNickname==>" + nickname + "\n" + "third_login_gender===>" + gender);
        // Captcha fetching and phone hints depend on base settings, so when they are not loaded
        // yet the loading view is shown and the work waits for the observer callback.
        if (BaseSettingUtils.getInstance().isBaseSettingLoaded()) {
            resetVerifyStateAfterLoading();
        } else {
            mLoadingView.showLoadingView(true);
            BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isDefaultRet) {
                    mLoadingView.dismissLoadingView();
                    resetVerifyStateAfterLoading();
                }
            });
        }
        // Loads the login tip text in parallel with the captcha request; the two do not depend on
        // each other.
        getTip(this);
    }

    @OnClick({R.id.rl_finish, R.id.btn_next, R.id.tv_bind_account, R.id.tv_get_message, R.id.tv_service, R.id.tv_privacy, R.id.iv_select_privacy_login})
    @Override
    public void onClick(@NonNull View view) {
        // R.id.tv_country_name is not in the OnClick list; it reaches this switch through the
        // listener that resetVerifyState sets in international mode.
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_next:
                onNextClicked();
                break;
            case R.id.iv_select_privacy_login:
                // Toggles consent and swaps the checkbox icon to match, so the icon always mirrors
                // privacyAgreed.
                if (privacyAgreed) {
                    privacyAgreed = false;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyAgreed = true;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.tv_get_message:
                // Requesting a code needs a phone number, and when state is 1 it also needs the
                // typed image code.
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    warningView.showWarning("请填写手机号");
                    return;
                }

                if (state == STATE_DEFAULT && StringUtils.isEmpty(etCheck.getText().toString())) {
                    warningView.showWarning("请填写验证码");
                    return;
                }

                // Without consent a ConfirmDialog is shown; confirming marks consent, ticks the
                // box and continues with the same image-or-SMS choice, while the click itself ends
                // here.
                if (!privacyAgreed) {
                    new ConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            privacyAgreed = true;
                            iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                            if (state == 1) {
                                bindByImageCode();
                            } else {
                                bindBySmsCode();
                            }
                            return null;
                        }
                    });
                    return;
                }

                // When state is 1 the image code goes in the request and the SMS field is cleared;
                // otherwise the current SMS field text is sent as the code.
                if (state == STATE_DEFAULT) {
                    bindByImageCode();
                } else {
                    bindBySmsCode();
                }
                break;
            case R.id.tv_service:
                AgreementNavigator.openServiceAgreement(mContext);
                break;
            case R.id.tv_privacy:
                AgreementNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_country_name:
                Intent intent = new Intent(this, SelectCountryActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_bind_account:
                // Passes the same identity extras this screen received except the user icon, so
                // the account-binding screen can link the third-party login to an existing
                // account.
                Intent bindIntent = new Intent(mContext, BindAccountActivity.class);
                bindIntent.putExtra("third_login_username", username);
                bindIntent.putExtra("third_login_unionId", unionId);
                bindIntent.putExtra("third_login_open_id", openId);
                bindIntent.putExtra("third_login_type", loginType);
                bindIntent.putExtra("third_login_nickname", nickname);
                bindIntent.putExtra("third_login_gender", gender);
                mContext.startActivity(bindIntent);
                break;
        }
    }

    private void initView() {
        // Consent always starts unticked, matching privacyAgreed's initial false.
        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        AgreementLinkHelper.INSTANCE.bindAgreementText(tvRead, tvPrivacy, tvService);
        tipDialog = new BindPhoneDialog(mContext);
        // Starts unclickable; updateNextButton makes it clickable once phone and SMS code are both
        // filled.
        btnNext.setClickable(false);
        if (ThirdPartyLoginHelper.INSTANCE.isAvailable()) {
            btnNext.setText("注册");
        }
        // The captcha row stays hidden until a captcha response returns open equal to 1.
        rl_check.setVisibility(View.GONE);
        sendingDialog = LoadingDialogUtil.create(mContext);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));
        requestDialog = LoadingDialogUtil.create(mContext);
        requestDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        requestDialog.setMessage("请求中...");
        // Called before any countdown exists, so the get-code link starts clickable with the
        // normal label.
        updateGetCodeButton(STATE_DEFAULT);
        // Reads the international-phone switch from base settings at this moment and sets the
        // country row, prefix label and length filter.
        resetVerifyState();
        rlFinish.setOnClickListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, so each edit that leaves non-numeric text shows the toast
                // again.
                if (!ContentFormatUtil.isNumeric(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both branches apply the same rule: a non-empty phone gives the resend look and
                // an empty one the default look, and neither applies during a countdown.
                if (state == 0) {
                    if (!StringUtils.isEmpty(editable.toString())) {
                        updateGetCodeButton(STATE_RESEND);
                    } else {
                        updateGetCodeButton(STATE_DEFAULT);
                    }
                } else {
                    if (!StringUtils.isEmpty(editable.toString())) {
                        updateGetCodeButton(STATE_RESEND);
                    } else {
                        updateGetCodeButton(STATE_DEFAULT);
                    }
                }
                updateNextButton();
            }
        });
        etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The resend look is used when a phone is present or when state is still 0;
                // otherwise the default look is used.
                if (!StringUtils.isEmpty(etPhone.getText().toString()) || state == 0) {
                    updateGetCodeButton(STATE_RESEND);
                } else {
                    updateGetCodeButton(STATE_DEFAULT);
                }
                updateNextButton();
            }
        });
        etChecksms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the next-button state depends on the SMS field.
                updateNextButton();
            }
        });
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // Each input's divider is recoloured on focus gain and loss, so exactly the
                    // focused field's divider shows the selected colour.
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etChecksms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    /**
     * Prefixing "" only builds a fresh String; the image-code field is read but plays no part in
     * the decision.
     */
    private void updateNextButton() {
        String phone = "" + etPhone.getText().toString();
        etCheck.getText().toString();
        String sms = "" + etChecksms.getText().toString();
        // In either state the rule is the same: the next button is clickable only when both the
        // phone and the SMS code are non-empty.
        if (state == 0) {
            if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(sms)) {
                btnNext.setClickable(true);
            } else {
                btnNext.setClickable(false);
            }
        } else {
            if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(sms)) {
                btnNext.setClickable(true);
            } else {
                btnNext.setClickable(false);
            }
        }
    }

    private void onNextClicked() {
        String phone;
        // In international mode the submitted phone is the prefix label, a space, then the digits,
        // for example "+1" and "5551234" give "+1 5551234"; otherwise it is just the trimmed
        // digits.
        if (BaseSettingUtils.getInstance().getInternationalPhoneSwitch() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        String sms_code = etChecksms.getText().toString();

        // Validation uses the untrimmed digits with the shown prefix in international mode, or
        // PhoneNumberUtils.DEFAULT_PREFIX otherwise, and stops with a warning if the number is
        // invalid.
        if (BaseSettingUtils.getInstance().getInternationalPhoneSwitch() == 1) {
            if (!PhoneNumberUtils.isValid(tvPhone.getText().toString().trim(), etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneNumberUtils.isValid(PhoneNumberUtils.DEFAULT_PREFIX, etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        if (StringUtils.isEmpty(phone)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }

        if (StringUtils.isEmpty(sms_code)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }

        // Without consent the check waits for ConfirmDialog; unlike the get-code path, confirming
        // here does not set privacyAgreed or tick the box.
        if (!privacyAgreed) {
            new ConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    verifyPhoneBind(phone, sms_code);
                    return null;
                }
            });
            return;
        }

        verifyPhoneBind(phone, sms_code);
    }

    private void updateGetCodeButton(int target) {
        // While a countdown is running every target is ignored; onFinish clears countDownTimer
        // before asking for the resend look, so that call gets through.
        if (countDownTimer != null) return;
        switch (target) {
            case STATE_DEFAULT:
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_RESEND:
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507DAF"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            // Disables the link, shows the full 90 seconds at once and starts the timer, whose
            // ticks then overwrite the label.
            case STATE_COUNTDOWN:
                tvGetMessage.setClickable(false);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText(COUNTDOWN_SECONDS + "秒后重获");
                startCountDown();
                break;
        }
    }

    private void startCountDown() {
        // Ticks every 1000 ms over 90000 ms; whole seconds come from integer division, so 89500 ms
        // left shows 89.
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetMessage.setText((millisUntilFinished / 1000) + "秒后重获");
            }

            @Override
            public void onFinish() {
                // Must be cleared before updateGetCodeButton, or that call would return early and
                // the link would stay locked.
                countDownTimer = null;
                updateGetCodeButton(STATE_RESEND);
            }
        };
        countDownTimer.start();
    }

    private void setupPhoneInputHint() {
        // In international mode tvPhone keeps the dialling prefix set by resetVerifyState, so only
        // the domestic case replaces it with a label.
        if (BaseSettingUtils.getInstance().getInternationalPhoneSwitch() != 1) {
            tvPhone.setText(getString(R.string.verify_phone));
        }
        etPhone.setHint("输入" + getString(R.string.verify_phone));
        tvSmsCode.setText("短信验证码");
        // The phone input type gives a phone keypad, and the length filter from resetVerifyState
        // still caps the input.
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    private void resetVerifyState() {
        // Each branch replaces all etPhone filters with a single length filter sized for the
        // active prefix, so the maximum digits follow the country or the default prefix.
        if (BaseSettingUtils.getInstance().getInternationalPhoneSwitch() == 1) {
            rlCountry.setVisibility(View.VISIBLE);
            countryDivider.setVisibility(View.VISIBLE);
            tvCountryName.setText(BaseSettingUtils.getInstance().getDefaultCountryName());
            tvPhone.setText(BaseSettingUtils.getInstance().getDefaultPhonePrefix());
            // This listener is what lets the country name open SelectCountryActivity, whose pick
            // comes back as a CountryDetailEntity event.
            tvCountryName.setOnClickListener(this);
            int MAXLENGTH = PhoneNumberUtils.getMaxLength(BaseSettingUtils.getInstance().getDefaultPhonePrefix());
            InputFilter[] filters = {new InputFilter.LengthFilter(MAXLENGTH)};
            etPhone.setFilters(filters);
        } else {
            rlCountry.setVisibility(View.GONE);
            countryDivider.setVisibility(View.GONE);
            tvPhone.setText(ResourceUtils.getString(R.string.login_sms_account));
            int MAXLENGTH_CHINA = PhoneNumberUtils.getMaxLength(PhoneNumberUtils.DEFAULT_PREFIX);
            InputFilter[] filters = {new InputFilter.LengthFilter(MAXLENGTH_CHINA)};
            etPhone.setFilters(filters);
        }
    }

    private void resetVerifyStateAfterLoading() {
        // Loading is dismissed by the captcha callback on success or other result, and replaced by
        // a failed view with retry on failure.
        mLoadingView.showLoading();
        // The first captcha request sends an empty session key; the server's reply supplies the
        // sessKey used afterwards.
        getAllowOpenImageVerify_v5("");

        setupPhoneInputHint();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Receives the country chosen on SelectCountryActivity; it updates the name, the prefix used
     * in submitted phone strings and the digit limit for that prefix.
     */
    public void onEvent(CountryDetailEntity entity) {
        if (entity != null) {
            tvCountryName.setText(entity.getCountry());
            String mobile_prefix = entity.getMobile_prefix();
            tvPhone.setText(mobile_prefix);
            int MAXLENGTH = PhoneNumberUtils.getMaxLength(mobile_prefix);
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAXLENGTH)});
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from both buses registered in onCreate and init and cancels any running
        // countdown, so no tick updates views after destruction.
        MyApplication.getBus().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public final void bindByImageCode() {
        String phone;
        if (BaseSettingUtils.getInstance().getInternationalPhoneSwitch() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        String check_code = etCheck.getText().toString();

        // The SMS field is emptied before sending, so the code request carries only the image
        // code.
        etChecksms.setText("");
        sendingDialog.show();
        postBindPhone(phone, check_code, false);
    }

    public final void bindBySmsCode() {
        String phone;
        if (BaseSettingUtils.getInstance().getInternationalPhoneSwitch() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        String sms_code = etChecksms.getText().toString();
        sendingDialog.show();
        postBindPhone(phone, sms_code, true);
    }

    public final void postBindPhone(String phone, String code, boolean true_sms) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phone", phone);
        paramsMap.put("code", code);
        // Both request paths send type 0; the true_sms flag only reaches BindPhoneCallback, where
        // it decides whether the captcha is refreshed and the fields are cleared after a
        // non-success result.
        paramsMap.put("type", 0);
        paramsMap.put("sessKey", sessKey);
        // The callback is a static nested class holding this activity explicitly, and its onAfter
        // dismisses sendingDialog for each outcome that reaches onAfter.
        RetrofitManager.getInstance().create(LoginApi.class).sendVerifyCode(paramsMap).enqueue(new BindPhoneCallback(this, true_sms));
    }

    /**
     * On a user change a new captcha is fetched with the current sessKey and both code fields are
     * cleared, so no stale code is sent.
     */
    public void onEvent(UserChangedEvent userChangedEvent) {
        getAllowOpenImageVerify_v5(sessKey);
        etCheck.setText("");
        etChecksms.setText("");
    }

    public void getAllowOpenImageVerify_v5(String sessionKey) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessKey", sessionKey);
        RetrofitManager.getInstance().create(LoginApi.class).getImageVerifyCode(paramsMap).enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int id) {
                // The failed view's retry sends the current sessKey field, so a retry after an
                // earlier success continues the same session.
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(id);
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
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int id) {
                // A non-success result only removes the loading view; the captcha row and state
                // keep their earlier values.
                mLoadingView.dismissLoadingView();

            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                try {
                    // sessKey and state are overwritten on every response, so the last response
                    // decides whether the image code is required.
                    sessKey = data.getData().getSessKey();
                    state = data.getData().getOpen();
                    if (state == STATE_DEFAULT) {
                        rl_check.setVisibility(View.VISIBLE);
                        String imgStr = data.getData().getCaptcha();
                        // The data-URI header is stripped so only the Base64 payload reaches the
                        // decoder. Any exception in this block is printed, and the loading
                        // view is then dismissed.
                        imgStr = imgStr.replace("data:image/jpeg;base64,", "");
                        byte[] bitmapArray = Base64.decode(imgStr, Base64.DEFAULT);
                        // decodeByteArray returns a bitmap for the payload bytes, which is then
                        // shown in the captcha image view.
                        Bitmap bmp = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                        imv_check.setImageBitmap(bmp);
                        // Tapping the captcha image fetches a new one in the same session.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {
                        // When open is not 1 the captcha row is hidden and the image code is no
                        // longer checked by the get-code path.
                        rl_check.setVisibility(View.GONE);
                    }
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadingView.dismissLoadingView();
                }
            }
        });
    }

    public final void verifyPhoneBind(String phone, String sms_code) {
        requestDialog.show();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phone", phone);
        paramsMap.put("verifyCode", sms_code);
        // Checks the phone and SMS code pair; requestDialog is dismissed in onAfter for every
        // outcome that reaches it.
        RetrofitManager.getInstance().create(LoginApi.class).checkVerifyCode(paramsMap).enqueue(new HttpCallback<BaseEntity<String>>() {

            @Override
            public void onAfter() {
                requestDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int id) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int id) {
                // On a rejected code a new captcha is fetched and the image-code field cleared,
                // while the SMS field keeps its text.
                getAllowOpenImageVerify_v5(sessKey);
                etCheck.setText("");
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only result 0 continues; any other value reaching onSuc does nothing.
                if (data.getRet() == 0) {
                    ThirdPartyLoginHelper thirdLoginHelper = ThirdPartyLoginHelper.INSTANCE;
                    if (thirdLoginHelper.isAvailable()) {
                        // When the helper is available, login goes through it with the phone, and
                        // this screen closes and posts LoginSuccessEvent only after success; a
                        // failure just toasts the message.
                        thirdLoginHelper.loginWithPhone(mContext,
                                gender,
                                loginType,
                                openId,
                                unionId,
                                "", phone, new ThirdPartyLoginHelper.LoginCallback() {
                                    @Override
                                    public void onFailure(@NonNull String msg) {
                                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onSuccess() {
                                        finish();
                                        DefaultBus.post(new LoginSuccessEvent());
                                    }
                                });
                    } else {
                        // Otherwise the logged-in flag is stored and the fill-user-info screen is
                        // opened with the phone and all identity extras, while this screen stays
                        // open.
                        SpHelper.getInstance().putBoolean("is_logined", true);
                        Intent intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                        intent.putExtra("comeType", "phone");
                        intent.putExtra("phone", phone);
                        intent.putExtra("third_login_unionId", unionId);
                        intent.putExtra("third_login_open_id", openId);
                        intent.putExtra("third_login_type", loginType);
                        intent.putExtra("third_login_username", username);
                        intent.putExtra("third_login_nickname", nickname);
                        intent.putExtra("third_login_gender", gender);
                        intent.putExtra("third_login_usericon", userIcon);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    public void getTip(Context context) {
        RetrofitManager.getInstance().create(InitService.class).findPwd().enqueue(new HttpCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int id) {

            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> data, int id) {

            }

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> data) {
                // Shows the tip only when the server text is non-empty; INVISIBLE keeps its layout
                // space when there is no tip.
                if (!TextUtils.isEmpty(data.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // This replaces the movement method set just before; LinkMovementMethod
                    // extends ScrollingMovementMethod, so the tip still scrolls while links in the
                    // HTML become tappable.
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());//-----使超链接起作用
                    tv_tip.setText(Html.fromHtml(data.getData().getLogin_tip()));
                } else {
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    /**
     * Static so it holds only the activity passed in; fromSms records which code path sent the
     * request and is read by RegisteredDialogListener as well.
     */
    private static class BindPhoneCallback extends HttpCallback<BaseEntity<String>> {

        private final ThirdLoginBindPhoneActivity activity;
        private final boolean fromSms;

        public BindPhoneCallback(ThirdLoginBindPhoneActivity activity, boolean fromSms) {
            this.activity = activity;
            this.fromSms = fromSms;
        }

        @Override
        public void onAfter() {
            // Closes the sending spinner shown by bindByImageCode or bindBySmsCode.
            activity.sendingDialog.dismiss();
        }

        @Override
        public void onFail(Call<BaseEntity<String>> call, Throwable t, int id) {

        }

        @Override
        public void onOtherRet(BaseEntity<String> data, int id) {
            String msg = data.getText();
            // For 705 the server text is shown, or a fallback message when it is empty, and the OK
            // button gets RegisteredDialogListener to reset the form.
            if (id == 705) { //已被注册
                if (StringUtils.isEmpty(msg)) {
                    msg = "该手机已被注册";
                }
                activity.tipDialog.showWithOneButton(msg, "确定");
                activity.tipDialog.getOkButton().setOnClickListener(new RegisteredDialogListener(this));
                // An image code is refreshed after a 705 so the next request can use a new
                // captcha; the SMS path keeps its fields.
                if (!fromSms) {
                    activity.getAllowOpenImageVerify_v5(activity.sessKey);
                }
            } else {
                // For other non-success results the image-code path refreshes the captcha and
                // clears both code fields; the SMS path changes nothing.
                if (!fromSms) {
                    activity.getAllowOpenImageVerify_v5(activity.sessKey);
                    activity.etChecksms.setText("");
                    activity.etCheck.setText("");
                }
            }
        }

        @Override
        public void onSuc(BaseEntity<String> data) {
            if (data.getRet() == 0) {
                // Only result 0 starts the countdown, so a failed send leaves the get-code link
                // free.
                activity.updateGetCodeButton(STATE_COUNTDOWN);
            }
        }
    }

    /**
     * Handles OK on the 705 dialog through the callback's activity and fromSms fields, which the
     * outer class lets it read.
     */
    private static class RegisteredDialogListener implements View.OnClickListener {

        private final BindPhoneCallback callback;

        public RegisteredDialogListener(BindPhoneCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(View view) {
            // The phone field is always cleared, so another number must be entered; code fields
            // are cleared and the captcha refreshed only for the image-code path.
            callback.activity.etPhone.setText("");
            callback.activity.tipDialog.dismiss();
            if (!callback.fromSms) {
                callback.activity.getAllowOpenImageVerify_v5(callback.activity.sessKey);
                callback.activity.etChecksms.setText("");
                callback.activity.etCheck.setText("");
            }
        }
    }

}
