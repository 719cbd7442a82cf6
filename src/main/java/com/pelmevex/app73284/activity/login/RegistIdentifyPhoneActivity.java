/*
 * Runs the phone-entry step of registration: it collects a phone number, an optional image captcha
 * code and agreement consent, then asks the server to send an SMS code and opens
 * RegistFillCodeActivity on success. The init method picks a layout from the configured login
 * style. It builds the page only once base settings are loaded, because the phone region mode and
 * default country come from them. A captcha request stores a session key that later captcha
 * refreshes and the SMS request send back. The imageVerifyOpen flag from that response decides
 * whether the captcha row is shown, whether a code is required and when the Next button becomes
 * clickable.
 */
package com.pelmevex.app73284.activity.login;

import network.RetrofitManager;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.entity.login.CountryDetailEntity;
import com.pelmevex.app73284.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app73284.util.AgreementLinkHelper;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.pelmevex.app73284.util.EventBusHelper;
import com.pelmevex.app73284.util.ImageUtils;
import com.pelmevex.app73284.util.PhoneNumberUtils;
import com.pelmevex.app73284.wedgit.BindPhoneDialog;
import com.pelmevex.app73284.wedgit.WarningView;
import com.pelmevex.app73284.wedgit.dialog.ConfirmDialog;
import com.cyrofen.base.apiservice.InitService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.user.FindPwdEntity;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.ContentFormatUtil;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.StringUtils;

import app.api.LoginApi;

import callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

import event.ImageVerifyCodeRefreshEvent;

import dialog.LoadingDialogUtil;

/**
 * 输入手机号界面
 */
public class RegistIdentifyPhoneActivity extends BaseActivity {
    /**
     * Starting value of countryCode, used when the settings give no default mobile prefix.
     */
    public static final String CN_CODE = "86";
    public static final int COUNTDOWN_SECONDS = 60;
    public static final String KEY_NAME = "name";
    public static final String KEY_ID = "id";
    public static final String KEY_TYPE = "type";
    public static final String KEY_UNIONID = "unionid";
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.next)
    VariableStateButton next;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_select_country)
    RelativeLayout rl_select_country;
    @BindView(R.id.et_national_phone)
    EditText mPhoneEditText;

    /**
     * These views exist only in the style "1" layout and are looked up by hand in init, so they
     * stay null for any other style; every use of them is guarded by a loginStyle check.
     */
    public TextView tvPhone;
    public View viewEditNum;
    public View lineEditCode;
    @BindView(R.id.rl_national_phone)
    RelativeLayout rl_national_phone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip)//登录提示
            TextView tv_tip;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_des_privacy)
    TextView tv_des_privacy;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_country_code)
    TextView tv_country_code;

    /**
     * Also style-"1"-only views found by hand in init; they are null in the default layout.
     */
    public LinearLayout llPhone;
    public View viewEditNnum;
    public View viewEditCode;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;//图形验证码布局
    @BindView(R.id.et_check)
    EditText et_check;//图形验证码编辑框
    @BindView(R.id.imv_check)
    ImageView imv_check;//图形验证码显示框
    @BindView(R.id.iv_isselect_privacy_register)
    ImageView iv_isselect_privacy;//同意注册和隐私协议图片判断
    public BindPhoneDialog warningDialog;
    /**
     * Region mode read from base settings in initView; VERIFICATION_MODE routes input through the
     * country selector and mPhoneEditText, any other value through etPhone.
     */
    public int phoneMode;
    /**
     * Holds the trimmed number read in validateAndRequestCode, without any country prefix.
     */
    public String phone;
    public static final int PHONE_LENGTH = 11;
    public static final int CODE_LENGTH = 6;
    public AlertDialog alertDialog;
    public ProgressDialog progressDialog;
    /**
     * Set from each captcha response: 1 shows the captcha row and makes a code mandatory, any
     * other value hides it.
     */
    public int imageVerifyOpen = 0;//图形验证码是否开启
    public boolean privacyChecked = false;//隐私是否同意
    /**
     * Prefix digits without "+", passed to PhoneNumberUtils for validation and, on a country
     * event, for the length limit; "+852" becomes "852".
     */
    public String countryCode = CN_CODE;
    /**
     * Replaced in init by the configured style when the config has one; only "1" selects the plain
     * layout and its extra views.
     */
    public String loginStyle = "2";
    private static final int VERIFICATION_MODE = 1;
    /**
     * Empty until the first captcha response, then replaced by each response's key and sent back
     * with later captcha and SMS requests.
     */
    public String sessKey = "";
    /**
     * The layout must be set before ButterKnife.bind, and it depends on the config login style:
     * "1" uses the plain layout and finds the extra views, any other value, a missing login config
     * or any exception while reading it falls back to the default layout.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        try {
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                loginStyle = login.getStyle() != null ? login.getStyle() : loginStyle;
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_regist_nobg);
                    llPhone = findViewById(R.id.ll_phone);
                    tvPhone = findViewById(R.id.tv_phone);
                    viewEditNum = findViewById(R.id.v_edit_num);
                    lineEditCode = findViewById(R.id.line_edit_code);
                    viewEditNnum = findViewById(R.id.v_edit_nnum);
                    viewEditCode = findViewById(R.id.v_edit_code);
                } else {
                    setContentView(R.layout.activity_regist);
                }
            } else {
                setContentView(R.layout.activity_regist);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_regist);
        }
        setSlideBack();
        ButterKnife.bind(this);
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // initPage reads region mode and the default country from base settings, so it is delayed
        // behind a loading view and an observer until they arrive; the observer runs initPage
        // whatever isSuc reports.
        if (BaseSettingUtils.getInstance().isBaseSettingLoaded()) {
            initPage();
        } else {
            mLoadingView.setOnBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            mLoadingView.showLoading(false);
            BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSuc) {
                    mLoadingView.dismissLoadingView();

                    mLoadingView.resetView();

                    /**
                     * 会走到页面初始化
                     */
                    initPage();
                }
            });
        }
        // The tip request runs on both paths, whether or not settings are loaded yet.
        getTip(this);
    }

    /**
     * Page setup order: views and listeners first, then the loading view stays up until the first
     * captcha response dismisses it or turns it into a retry screen.
     */
    private void initPage() {
        initView();
        //设置监听
        setListener();
        //设置页面的加载
        mLoadingView.showLoading(false);
        //加载图形验证码数据
        getAllowOpenImageVerify_v5("");
        updateHints();
    }

    /**
     * Opens the login screen with check_login set to false; the 705 dialog calls this and then
     * finishes this activity.
     */
    private void goToLogin() {
        Intent intent =new Intent(mContext, LoginActivity.class);
        intent.putExtra("check_login",false);
        startActivity(intent);
    }

    /**
     * Reads the number from whichever field the region mode shows and stops at the first problem
     * with a warning: empty number, a number invalid for countryCode, or, when the captcha is on,
     * an empty code.
     */
    private void validateAndRequestCode() {
        if (phoneMode == VERIFICATION_MODE) {
            phone = mPhoneEditText.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        if (StringUtils.isEmpty(phone)) {
            mWarningView.showWarning(getResources().getString(R.string.input_phone));
            return;
        }

        if (!PhoneNumberUtils.isValid(countryCode, phone)) {
            mWarningView.showWarning(getString(R.string.mobile_num_no_full));
            return;
        }
        if (imageVerifyOpen == 1 && StringUtils.isEmpty(et_check.getText().toString())) {
            mWarningView.showWarning(getResources().getString(R.string.input_image_code));
            return;
        }

        // When the country code label has text, the number is sent with it: "+86" and
        // "13800000000" become "+86 13800000000"; an empty label sends the bare number.
        sendSmsCode(StringUtils.isEmpty(tv_country_code.getText().toString()) ? phone : tv_country_code.getText().toString() + " " + phone);
    }
    /**
     * Sets the title, the Next text and the phone hint; the etPhone hint depends on the style, and
     * the phone input type brings up the numeric keypad.
     */
    private void updateHints() {
        tvTitle.setText(String.format("输入%s", getString(R.string.verify_phone)));
        if (loginStyle.equals("1")) {
            etPhone.setHint(getString(R.string.input_phone));
        } else {
            etPhone.setHint(getString(R.string.verify_phone));
        }
        next.setText(String.format("获取%s验证码", getString(R.string.sms)));
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Fetches captcha state for the given session key; initPage sends an empty key, and the retry,
     * image tap, event and error paths resend the stored one so the server can link the new image
     * to the same session.
     */
    private void getAllowOpenImageVerify_v5(String sessKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", sessKey);
        RetrofitManager.getInstance().create(LoginApi.class).getImageVerifyCode(params).enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int code) {
                // On network failure the loading view turns into a retry screen whose click
                // repeats the request with the stored session key.
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(false, code);
                        /**
                         * 失败重试
                         */
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(RegistIdentifyPhoneActivity.this.sessKey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> baseEntity) {
                try {
                    // The returned key replaces the stored one before anything else, so a later
                    // refresh or SMS request uses the latest session.
                    RegistIdentifyPhoneActivity.this.sessKey = baseEntity.getData().getSessKey();
                    imageVerifyOpen = baseEntity.getData().getOpen();
                    if (imageVerifyOpen == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // The captcha comes as a JPEG data URI; the prefix is stripped so only the
                        // Base64 body is decoded into a bitmap.
                        byte[] bytes = Base64.decode(baseEntity.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        // Tapping the image asks for a new captcha under the same session.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(RegistIdentifyPhoneActivity.this.sessKey);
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

            // A non-success return code still removes the loading view, leaving the form usable
            // with the captcha hidden unless an earlier response showed it.
            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> baseEntity, int ret) {
                //其他error code
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Sets the initial state of the form: Next not clickable, the region-mode field layout, a
     * length filter for both phone fields, the unchecked consent icon and an optional number taken
     * from the intent.
     */
    private void initView() {
        tv_des_privacy.setText("我已阅读并同意");
        //背景图片
        ImageUtils.loadBackground(givBg);

        //下一步按钮初始不可点
        next.setClickable(false);
        warningDialog = new BindPhoneDialog(mContext);
        // In region mode the country selector and mPhoneEditText are shown, labelled with the
        // settings' default country and prefix; otherwise only etPhone is shown.
        phoneMode = BaseSettingUtils.getInstance().getPhoneRegionMode();
        if (phoneMode == VERIFICATION_MODE) {
            etPhone.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                llPhone.setVisibility(View.GONE);
                viewEditNum.setVisibility(View.GONE);
            }
            rl_select_country.setVisibility(View.VISIBLE);
            rl_national_phone.setVisibility(View.VISIBLE);
            tv_country.setText(BaseSettingUtils.getInstance().getDefaultCountry());
            tv_country_code.setText(BaseSettingUtils.getInstance().getDefaultMobilePrefix());
            if (!StringUtils.isEmpty(BaseSettingUtils.getInstance().getDefaultMobilePrefix())) {
                // A "+86" prefix leaves countryCode "86"; an empty prefix keeps the previous
                // value.
                countryCode = BaseSettingUtils.getInstance().getDefaultMobilePrefix().replace("+", "");
            }
            // Both fields get the same filter so hidden and visible fields share one limit; the
            // length comes from PhoneNumberUtils for the default prefix.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberUtils.getMaxLength(BaseSettingUtils.getInstance().getDefaultMobilePrefix()))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        } else {
            etPhone.setVisibility(View.VISIBLE);
            rl_select_country.setVisibility(View.GONE);
            rl_national_phone.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                tvPhone.setVisibility(View.VISIBLE);
                lineEditCode.setVisibility(View.GONE);
                viewEditNnum.setVisibility(View.GONE);
            }
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberUtils.getMaxLength(PhoneNumberUtils.DEFAULT_PREFIX))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        }
        // The plain style uses the icon as drawn, while other styles tint it white; the click
        // handler repeats this choice for each toggle.
        if ("1".equals(loginStyle)) {
            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
        }
        if (getIntent() != null) {
            String phoneJump = getIntent().getStringExtra("phone");
            // A phone number passed in the intent is pre-filled into the visible phone field and
            // enables Next straight away.
            if (!TextUtils.isEmpty(phoneJump)) {
                if (phoneMode == VERIFICATION_MODE) {
                    mPhoneEditText.setText(phoneJump);
                } else {
                    etPhone.setText(phoneJump);
                }
                next.setClickable(true);
            }
        }
        // Hands the consent label and both agreement links to the helper for their text setup.
        AgreementLinkHelper.INSTANCE.bindAgreementText(tv_des_privacy, tvPrivacy, tv_service);
    }

    /**
     * Adds a watcher to each input that turns the Next button's clickability on or off. In style
     * "1" it also colours the underline of the focused field.
     */
    private void setListener() {
        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the whole text on each change, so a toast appears after every edit while
                // any character is not a digit.
                if (!ContentFormatUtil.isNumeric(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is clickable when the phone has non-blank text and either the captcha is
                // off or the code field is not empty; clearing the phone always disables it.
                if (s.toString().trim().length() > 0) {
                    if (imageVerifyOpen == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled by any non-blank code while either phone field has text, or
                // whenever the captcha is off; a code "a1b2" with an empty phone leaves it
                // disabled when the captcha is on.
                int k = s.toString().trim().length();
                int phoneLength = mPhoneEditText.getText().toString().length();
                int phoneLength2 = etPhone.getText().toString().length();
                if ((k > 0 && phoneLength > 0) || (k > 0 && phoneLength2 > 0) || imageVerifyOpen == 0) {
                    next.setClickable(true);
                } else {
                    next.setClickable(false);
                }
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ContentFormatUtil.isNumeric(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    if (imageVerifyOpen == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });
        // Only the style "1" layout has the underline views, so focus colouring is attached just
        // there: the highlight colour on focus and the divider colour when focus is lost.
        if (loginStyle.equals("1")) {
            mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        viewEditNnum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        viewEditNnum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        viewEditCode.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        viewEditCode.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        viewEditNum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        viewEditNum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }
    
    /**
     * Message 1 closes the error alert; sendSmsCode posts it 2 seconds after showing the alert, so
     * the alert closes itself.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        }
    };

    /**
     * The phone parameter already carries the country prefix and shadows the field, so the
     * prefixed value is what gets sent and passed on.
     */
    public final void sendSmsCode(String phone) {
        String strCodeInput = et_check.getText().toString();
        // The progress dialog is created on first use and reused for each later send.
        if (progressDialog == null) {
            progressDialog = LoadingDialogUtil.createProgressDialog(mContext);
            progressDialog.setMessage(getString(R.string.sending));
        }
        progressDialog.show();

        // The captcha code and the stored session key go with the number, so the server can check
        // the code against the captcha it issued.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", strCodeInput);
        params.put("type", 0);
        params.put("sessKey", sessKey);
        RetrofitManager.getInstance().create(LoginApi.class).sendVerifyCode(params).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                Toast.makeText(mContext, "验证码发送失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<String> baseEntity) {
                try {
                    // Only ret 0 moves on: the next screen gets the number with its prefix and
                    // this activity finishes.
                    if (baseEntity.getRet() == 0) {
                        Intent intent = new Intent(RegistIdentifyPhoneActivity.this, RegistFillCodeActivity.class);
                        intent.putExtra("regist_phone", phone);
                        startActivity(intent);
                        finish();
                    }

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int ret) {
                String text =baseEntity.getText();
                String message = "" + text;
                // Code 705 shows a two-button dialog with the server text, or a fixed message when
                // that text is empty. OK opens login and finishes this screen, and Cancel only
                // closes the dialog.
                if (ret == 705) {
                    if (StringUtils.isEmpty(message)) {
                        message = "该手机已被注册";
                    }
                    warningDialog.showWithTwoButtons(message, "前去登录", "取消");
                    warningDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            warningDialog.dismiss();
                        }
                    });
                    warningDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToLogin();
                            finish();
                            warningDialog.dismiss();
                        }
                    });
                    // Any close of the 705 dialog gets a fresh captcha and clears the number and
                    // code fields so the user starts over.
                    warningDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            getAllowOpenImageVerify_v5(RegistIdentifyPhoneActivity.this.sessKey);
                            mPhoneEditText.setText("");
                            et_check.setText("");
                        }
                    });
                } else if (ret != 1009) {
                    //信息显示
                    AlertDialog.Builder builder = new AlertDialog.Builder(RegistIdentifyPhoneActivity.this);
                    // For return codes other than 705 and 1009 the server text is shown in a plain
                    // alert; code 1009 shows nothing.
                    builder.setMessage(message);
                    alertDialog = builder.create();
                    alertDialog.show();
                    // After the alert is shown, the 2-second close is scheduled, a new captcha is
                    // fetched and the old code is cleared, so the next attempt needs the new
                    // image.
                    handler.sendEmptyMessageDelayed(1, 2 * 1000);
                    getAllowOpenImageVerify_v5(sessKey);
                    et_check.setText("");
                }
            }

            @Override
            public void onAfter() {
                // The progress dialog opened at the start of this method is dismissed here.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Loads the tip text shown above the form; the Context parameter is not read, and failures or
     * other return codes leave the tip view as it is.
     */
    public void getTip(Context mContext) {
        RetrofitManager.getInstance().create(InitService.class).findPwd().enqueue(new HttpCallback<BaseEntity<FindPwdEntity>>() {


            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int code) {

            }

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> result) {
                // The tip is HTML in which plain newlines are turned into line breaks before
                // parsing.
                if (!TextUtils.isEmpty(result.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // Only one movement method applies to a TextView at a time, so the link method
                    // set last is the one left active and links in the tip can be tapped.
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText(Html.fromHtml(result.getData().getLogin_tip().replace("\n", "<br />")));
                } else {
                    // INVISIBLE keeps the tip's space in the layout when there is no text.
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> entity, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Changes status bar icons only when the login status bar is configured white: dark icons for
     * style "1", light icons otherwise.
     */
    @Override
    public void setAppTheme() {
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }
    /**
     * Back simply finishes this screen, like the rl_finish button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * Registers with EventBusHelper; init separately registers with the application bus, and
     * onDestroy removes both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
    }
    /**
     * Handles every tap on the form: consent toggling, Next, closing the screen, country selection
     * and the two agreement pages.
     */
    @OnClick({R.id.iv_isselect_privacy_register, R.id.next, R.id.rl_finish, R.id.rl_select_country, R.id.tv_privacy, R.id.tv_service})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_isselect_privacy_register:
                // Flips privacyChecked and swaps the icon to match, using the same style rule as
                // initView.
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;

            case R.id.next:
                // Without consent, Next first shows a confirm dialog whose callback runs the same
                // validation, so confirming counts as consent for this one request while
                // privacyChecked stays false.
                if (privacyChecked) {
                    validateAndRequestCode();
                } else {
                    ConfirmDialog dialog = new ConfirmDialog(mContext);
                    dialog.showConfirm(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            validateAndRequestCode();

                            return null;
                        }
                    });
                }

                break;
            case R.id.rl_finish:
                finish();//返回按键
                break;
            case R.id.rl_select_country:
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.tv_privacy:
                AgreementNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AgreementNavigator.openServiceAgreement(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Unregisters from both buses so neither keeps sending events to a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Handles a CountryDetailEntity event by updating the country label, the prefix label and
     * countryCode, then resetting both phone length filters for that country.
     */
    public void onEvent(CountryDetailEntity entity) {
        if (entity != null) {
            tv_country.setText(entity.getCountry());
            String iddCode = entity.getMobile_prefix();
            tv_country_code.setText(iddCode);
            if (!StringUtils.isEmpty(iddCode)) {
                countryCode = iddCode.replace("+", "");
            }
            // The filter uses the stripped countryCode, e.g. "852" from "+852", and an empty
            // prefix keeps the old code for the limit.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberUtils.getMaxLength(countryCode))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        }
    }

    /**
     * Besides the refresh, the typed code is cleared because it belongs to the old image.
     */
    public void onEvent(ImageVerifyCodeRefreshEvent event) {//接收对应的event，刷新验证码图
        getAllowOpenImageVerify_v5(sessKey);
        et_check.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
