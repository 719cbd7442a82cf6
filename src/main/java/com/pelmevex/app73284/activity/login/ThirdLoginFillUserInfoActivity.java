/*
 * Collects a username and gender for a user arriving from a third-party login and registers them
 * with the server. initView reads the third-party data from the launching intent, prefills the
 * form and picks a starting gender. choseGender and the username watcher keep the next button
 * clickable only while both are set. Pressing next disables the form, may ask for agreement
 * consent, validates in submitForm and sends the request in registerUser, whose ThirdLoginCallback
 * dismisses the progress dialog and re-enables the form. The static getters let ThirdLoginCallback
 * and AccountBindListener reach this activity's progress dialog and context.
 */
package com.pelmevex.app73284.activity.login;

import network.RetrofitManager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.api.LoginApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.pelmevex.app73284.util.EventBusHelper;
import com.pelmevex.app73284.wedgit.ClearableEditText;
import com.pelmevex.app73284.wedgit.dialog.ConfirmDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.wangjing.utilslibrary.StringUtils;

import security.BlackBoxUtil;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import dialog.LoadingDialogUtil;

/**
 * @Description 三方登录用户信息填写页面
 */
public class ThirdLoginFillUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {
    @BindView(R.id.et_username)
    ClearableEditText mUsernameEditText;
    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;
    @BindView(R.id.v_username_divider)
    View v_username_divider;
    @BindView(R.id.iv_privacy_userinfo)
    ImageView iv_isselect_privacy;
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    /**
     * Created in initView and shown by registerUser. ThirdLoginCallback reads it through
     * getProgressDialog and dismisses it, so it must exist before any request is sent.
     */
    public ProgressDialog progressDialog;
    /**
     * Sent as the "gender" parameter, and choseGender keeps it in step with the three selection
     * flags below.
     */
    public int gender = 2; //0:保密;1:男;2:女
    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;
    @BindView(R.id.tv_baomi_label)
    TextView tv_baomi_label;
    @BindView(R.id.icon_regist_baomi)
    ImageView icon_regist_baomi;

    /**
     * After choseGender at most one of these is true. Both updateNextButtonState and submitForm
     * require one of them.
     */
    public boolean maleSelected = false;
    public boolean femaleSelected = false;
    public boolean secretSelected = false;
    /**
     * Username from the launching intent. It is also sent as "nickname" and forwarded to the bind
     * screen, even if the user edits the username field.
     */
    public String thirdLoginUsername;
    /**
     * Toggled by the privacy checkbox and consulted only when the service row is visible, which
     * happens when no phone was passed in.
     */
    public boolean privacySelected = false;

    @BindView(R.id.tv_service)
    TextView tvService;


    /**
     * These getters expose members to the callback classes in this package, and the context
     * getters all return the same mContext.
     */
    public static ProgressDialog getProgressDialog(ThirdLoginFillUserInfoActivity activity) {
        return activity.progressDialog;
    }

    public static Context getUserInfoContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getSuccessContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getFailureContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getRegistContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getDialogContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_user_info);
        // Binding must come before initView, which uses the bound views; calling it later would
        // leave them null.
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    private void initView() {
        thirdLoginUsername = getIntent().getStringExtra("third_login_username");
        mUsernameEditText.setText(thirdLoginUsername);
        progressDialog = LoadingDialogUtil.createLoadingDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        // Only the exact string "男" yields 1 (male); null, empty or any other value, for example
        // "女", falls back to 2 (female). The secret option 0 is never chosen here.
        String gender = getIntent().getStringExtra("third_login_gender");
        if (StringUtils.isEmpty(gender) || !gender.equals("男")) {
            this.gender = 2;
        } else if (gender.equals("男")) {
            this.gender = 1;
        }
        // Runs before initListener attaches the text watcher, so its updateNextButtonState call
        // sets the button's first state from the prefilled username.
        choseGender(this.gender);

        String phone = getIntent().getStringExtra("phone");
        // An empty phone shows both the bind-account link and the agreement row. The row's
        // visibility later decides whether onClick requires privacy consent.
        if (StringUtils.isEmpty(phone)) {
            // 手机号码为空则显示绑定账号
            tvBindAccount.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
        } else {
            tvBindAccount.setVisibility(View.GONE);
            llService.setVisibility(View.GONE);
        }
        // Attached last, so the watcher does not fire for the setText above.
        initListener();
    }

    private void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);
        icon_regist_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        icon_regist_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });
        tv_male_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        tv_female_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });
        icon_regist_baomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });

        tv_baomi_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });
    }

    private void updateNextButtonState() {
        // Works on clickability rather than enabled state, so it is separate from
        // setViewEnableStatus. For example, "abc" with no gender chosen gives false, while "abc"
        // with female chosen gives true.
        if ((maleSelected || femaleSelected || secretSelected) && !StringUtils.isEmpty(mUsernameEditText.getText().toString())) {
            btn_next.setClickable(true);
        } else {
            btn_next.setClickable(false);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Colors the divider under the username field by focus and ignores any other view.
        if (v.getId() == R.id.et_username) {
            if (hasFocus) {
                v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
            } else {
                v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 填写表单
     */
    private void submitForm() {
        // Trimmed here, so a username of only spaces counts as empty even though
        // updateNextButtonState, which does not trim, allowed the click.
        String username = mUsernameEditText.getText().toString().trim();

        if (StringUtils.isEmpty(username)) {
            // Each early return re-enables the form, because onClick disabled it before calling
            // here.
            setViewEnableStatus(true);
            Toast.makeText(mContext, getResources().getString(R.string.input_username),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (!(femaleSelected || maleSelected || secretSelected)) {
            setViewEnableStatus(true);
            Toast.makeText(mContext, getString(R.string.warn_regist_select_gender),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // This phone decides, in registerUser, whether a phone parameter is sent at all.
        String phone = getIntent().getExtras().getString("phone");
        String blackBox = BlackBoxUtil.getBlackBox(getApplicationContext());
        String thirdPartyType = getIntent().getStringExtra("third_login_type");
        String openId = getIntent().getStringExtra("third_login_open_id");
        String unionId = getIntent().getStringExtra("third_login_unionId");
        String icon = getIntent().getStringExtra("third_login_usericon");
        // needBindThird is always 1 from here, and the icon becomes the avatar that the callback
        // passes to the upload screen.
        registerUser(username, gender, phone, 1, thirdPartyType, openId, unionId, icon, blackBox);
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes the activity, with no confirmation.
        finish();
    }

    /**
     * 选择性别
     *
     * @param gender
     */
    public void choseGender(int gender) {
        // The field is set before the switch, so a value other than 0, 1 or 2 changes it without
        // touching the flags or views.
        this.gender = gender;
        // Each case sets exactly one selection flag, highlights the matching icon and label,
        // resets the other two, then rechecks the next button.
        switch (gender) {
            case 0:
                maleSelected = false;
                femaleSelected = false;
                secretSelected = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                updateNextButtonState();
                break;
            case 1:
                maleSelected = true;
                femaleSelected = false;
                secretSelected = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButtonState();

                break;
            case 2:
                femaleSelected = true;
                maleSelected = false;
                secretSelected = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButtonState();

                break;


        }


    }

    @OnClick({R.id.btn_next, R.id.rl_finish, R.id.iv_privacy_userinfo, R.id.tv_service, R.id.tv_bind_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next: {
                // The agreement row is visible only when no phone was supplied. In that case an
                // unchecked privacy box goes through ConfirmDialog, whose confirm action disables
                // the form and submits just like the checked path.
                if (llService.getVisibility() == View.VISIBLE) {
                    if (privacySelected) {
                        setViewEnableStatus(false);
                        submitForm();
                    } else {
                        new ConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                setViewEnableStatus(false);
                                submitForm();
                                return null;
                            }
                        });
                    }

                } else {
                    setViewEnableStatus(false);
                    submitForm();
                }
            }
            break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.iv_privacy_userinfo: {
                // Flips the consent flag and swaps the checkbox image to match.
                if (privacySelected) {
                    privacySelected = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacySelected = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
            }
            break;
            case R.id.tv_service: {
                AgreementNavigator.openServiceAgreement(mContext);
            }
            break;
            case R.id.tv_bind_account: {
                // Forwards the third-party identity from this screen's intent to
                // BindAccountActivity, using the stored thirdLoginUsername rather than the edited
                // field.
                String thirdLoginType = getIntent().getStringExtra("third_login_type");
                String openId = getIntent().getStringExtra("third_login_open_id");
                String unionId = getIntent().getStringExtra("third_login_unionId");
                String thirdNickName = getIntent().getStringExtra("third_login_nickname");
                String thirdGender = getIntent().getStringExtra("third_login_gender");
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", thirdLoginUsername);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", thirdLoginType);
                intent.putExtra("third_login_nickname", thirdNickName);
                intent.putExtra("third_login_gender", thirdGender);
                mContext.startActivity(intent);
            } break;
            default:
                break;
        }
    }

    /**
     * Toggles only the username field, the male and female icons and the next button; the secret
     * option and the labels stay enabled.
     */
    public void setViewEnableStatus(boolean enable) {
        mUsernameEditText.setEnabled(enable);
        icon_regist_female.setEnabled(enable);
        icon_regist_male.setEnabled(enable);
        btn_next.setEnabled(enable);
    }

    public final void registerUser(String username, int gender, String phone, int needBindThird, String thirdPartyType, String openId, String unionId, String avatar, String blackBox) {
        // isUmeng is true only when the comeType extra equals "umeng", and it then sends
        // umeng_record_id in place of any phone.
        boolean isUmeng = "umeng".equals("" + getIntent().getStringExtra("comeType"));

        // Shown before the request is queued. ThirdLoginCallback dismisses it on success or a
        // non-zero return, and on failure if it is still showing.
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("gender", gender);

        if (isUmeng) {
            params.put("umeng_record_id", "" + getIntent().getStringExtra("umeng_record_id"));
        } else {
            // A phone that is empty or the literal text "null" is left out of the request
            // entirely.
            if (!TextUtils.isEmpty(phone) && !"null".equals(phone)) {
                params.put("phone", "" + phone);
            }
        }
        // 默认为1
        params.put("needBindThird", needBindThird);
        params.put("thirdPartyType", thirdPartyType);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("black_box", blackBox);
        params.put("nickname", thirdLoginUsername);
        // The callback gets the same type, ids and gender as the request, so after registration it
        // can save them and pass the avatar and gender on.
        RetrofitManager.getInstance().create(LoginApi.class).register(params).enqueue(new ThirdLoginCallback(this, thirdPartyType, openId, unionId, avatar, gender));
    }


}
