/*
 * Runs a login screen where the user signs in with a phone number and an SMS code, with an
 * optional image code check and optional social-login buttons. onCreateContent binds the views,
 * wires the clicks, decides which social buttons and dividers show, then asks the server whether
 * the image check is on. The answer sets imageVerifyState, which both the phone watcher and
 * sendSmsCode read. Sending a code goes through setSmsButtonState, whose state 3 starts a
 * 90-second countdown; while countDownTimer is non-null, every other state change is ignored.
 * Submitting locks the form and calls the quick-login API; on a zero ret code it replaces the
 * stored user, posts a UserStateEvent and closes the screen.
 */
package com.pelmevex.app73284.activity.login;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.api.ApiClient;
import com.pelmevex.app73284.base.BaseActivity;
import image.ImageLoader;
import com.pelmevex.app73284.net.ResultCallback;
import com.pelmevex.app73284.net.url.ImageUrls;
import com.pelmevex.app73284.event.UserStateEvent;
import com.pelmevex.app73284.entity.SimpleReplyEntity;
import com.pelmevex.app73284.entity.UsersEntity;
import com.pelmevex.app73284.entity.login.VerifyCodeEntiry;
import com.pelmevex.app73284.js.system.SystemCookieUtil;
import com.wangjing.utilslibrary.AppInstallUtil;
import com.pelmevex.app73284.util.EventBusHelper;
import com.wangjing.utilslibrary.StringUtils;
import com.pelmevex.app73284.util.ThirdPartyLogin;
import com.pelmevex.app73284.util.UrlOpenUtil;
import user.UserManager;
import com.dd.processbutton.iml.ActionProcessButton;
import okhttp3.Request;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.dao.LoginUserDao;
import com.wangjing.dbhelper.model.UserDataEntity;

public class QuickLoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.btn_sms)
    Button btn_sms;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.icon_phone)
    ImageView icon_phone;
    @BindView(R.id.icon_code)
    ImageView icon_code;
    @BindView(R.id.btn_login)
    ActionProcessButton btn_login;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.view_left)
    View view_left;
    @BindView(R.id.view_right)
    View view_right;
    /**
     * Bound to the view with id con, not to an id matching the field name.
     */
    @BindView(R.id.con) // 第三方登录的提示控件
            RelativeLayout rl_thirdlogin_tip;
    @BindView(R.id.ll_third) // 第三方登录控件
            LinearLayout ll_third;
    @BindView(R.id.rl_check) // 图片验证码控件
            RelativeLayout rl_check;
    @BindView(R.id.view_check)
            View view_check;
    @BindView(R.id.imv_check)
            ImageView imv_check;
    @BindView(R.id.et_check)
            EditText et_check;
    @BindView(R.id.icon_check)
            ImageView icon_check;
    @BindView(R.id.toolbar)
            Toolbar toolbar;
    /**
     * Non-null only while the resend countdown runs; setSmsButtonState treats it as a lock, and
     * onFinish resets it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Holds the most recently started social login so onDestroy can release it; each tap on a
     * social button replaces it.
     */
    private ThirdPartyLogin thirdPartyLogin;
    private ApiClient<SimpleReplyEntity> smsApi;
    private ApiClient<VerifyCodeEntiry> verifyCodeApi;
    /**
     * Stays 0 until isAllowOpenImageVerify gets an answer. While it is 0, a full phone number
     * alone enables the SMS button and sendSmsCode sends no image code.
     */
    private int imageVerifyState = 0; // 0=图片验证码关闭 1=图片验证码打开

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_quick_login);
        ButterKnife.bind(this);
        setSlidrCanBack();
        EventBusHelper.getInstance().register(this);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //设置标题栏
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0, 0);

        // Endless mode makes the setProgress(1) call in setFormEnabled show an ongoing animation
        // rather than a percentage.
        btn_login.setMode(ActionProcessButton.Mode.ENDLESS);

        bindClickListeners();
        // Besides laying out the social buttons, this puts the SMS button in its unclickable state
        // before any text is typed.
        setupLoginViews();

        // 是否打开了图片验证
        isAllowOpenImageVerify();

    }

    /**
     * 是否打开了图片验证
     */
    public void isAllowOpenImageVerify() {
        // The client is kept in a field, and each call replaces it.
        verifyCodeApi = new ApiClient<>();
        verifyCodeApi.checkImageVerifyOpen(new ResultCallback<VerifyCodeEntiry>() {
            @Override
            public void onSuccess(VerifyCodeEntiry o) {
                handleVerifyCode(o);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            // Reads data.open. A value of 1 shows the image code row, loads its picture and makes
            // each tap on the picture load a fresh one; any other value hides the row. An
            // exception such as a null data object is only printed, which leaves imageVerifyState
            // at 0 and the row as the layout set it.
            public void handleVerifyCode(VerifyCodeEntiry rets) {
                super.onSuccess(rets);
                try {
                    imageVerifyState = rets.getData().getOpen();
                    if (imageVerifyState == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        view_check.setVisibility(View.VISIBLE);
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                refreshImageVerify();
                            }
                        });
                        refreshImageVerify();
                    } else {
                        rl_check.setVisibility(View.GONE);
                        view_check.setVisibility(View.GONE);
                    }
                    // Hides the base activity's loading view once the answer has been applied.
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void refreshImageVerify() {
        // Loads the picture from the VERIFY_IMAGE address into imv_check on first show and on each
        // tap.
        ImageLoader.getInstance().loadImage(imv_check, ImageUrls.getUrl(ImageUrls.VERIFY_IMAGE));
    }

    private void setupLoginViews() {

        // Each flag is read from a string resource. When all three are false, the tip and the
        // whole button row are hidden.
        boolean hasQq = AppInstallUtil.readBoolean(R.string.has_qq);
        boolean hasWeixin = AppInstallUtil.readBoolean(R.string.has_weixin);
        boolean hasWeibo = AppInstallUtil.readBoolean(R.string.has_weibo);
        if (!hasQq && !hasWeixin && !hasWeibo) {
            rl_thirdlogin_tip.setVisibility(View.GONE);
            ll_third.setVisibility(View.GONE);
        } else {
            rl_thirdlogin_tip.setVisibility(View.VISIBLE);
            ll_third.setVisibility(View.VISIBLE);
            if (!hasQq) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }
            // The divider view_right follows the WeChat button and view_left follows the Weibo
            // button.
            if (!hasWeixin) {
                btnWeixin.setVisibility(View.GONE);
                view_right.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
                view_right.setVisibility(View.VISIBLE);
            }
            if (!hasWeibo) {
                btnWeibo.setVisibility(View.GONE);
                view_left.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
                view_left.setVisibility(View.VISIBLE);
            }
            // Without QQ, a lone remaining button loses its divider too. For example, hasQq false,
            // hasWeibo true and hasWeixin false first shows view_left, and this block then hides
            // it.
            if (btnQq.getVisibility() == View.GONE) {
                if (btnWeibo.getVisibility() == View.VISIBLE && btnWeixin.getVisibility() == View.GONE) {
                    view_left.setVisibility(View.GONE);
                } else if (btnWeibo.getVisibility() == View.GONE && btnWeixin.getVisibility() == View.VISIBLE) {
                    view_right.setVisibility(View.GONE);
                }
            }
        }
        // Created once here and reused by every sendSmsCode call.
        smsApi = new ApiClient<>();

        setSmsButtonState(1);


        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (imageVerifyState == 0) {
                    // Only the trimmed phone length is tested. With the image check off, any
                    // 11-character entry enables the button; with it on, the image code field must
                    // also hold exactly 4 characters. Any other length returns the button to state
                    // 1, unless a countdown is running.
                    if (s.toString().trim().length() == 11) {
                        setSmsButtonState(2);
                    } else {
                        setSmsButtonState(1);
                    }
                } else {
                    if (s.toString().trim().length() == 11 && et_check.getText().toString().length() == 4) {
                        setSmsButtonState(2);
                    } else {
                        setSmsButtonState(1);
                    }
                }
                // The icon swaps to its active picture as soon as the field is non-empty.
                if (StringUtils.isEmpty(s.toString())) {
                    icon_phone.setBackgroundResource(R.mipmap.ic_quick_phone_normal);
                } else {
                    icon_phone.setBackgroundResource(R.mipmap.ic_quick_phone_enable);
                }
            }
        });
        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes only the icon; the login button does not depend on this field.
                if (StringUtils.isEmpty(s.toString())) {
                    icon_code.setBackgroundResource(R.mipmap.ic_quick_code_normal);
                } else {
                    icon_code.setBackgroundResource(R.mipmap.ic_quick_code_enable);
                }
            }
        });

        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    icon_check.setBackgroundResource(R.mipmap.ic_quick_pic_normal);
                } else {
                    icon_check.setBackgroundResource(R.mipmap.ic_quick_pic_enable);
                }
                // Same rule as the phone watcher seen from the other field, except that here the
                // phone text is measured untrimmed and the image code text is trimmed.
                if (s.toString().trim().length() == 4 && et_phone.getText().toString().length() == 11) {
                    setSmsButtonState(2);
                } else {
                    setSmsButtonState(1);
                }
            }
        });
    }

    /**
     * Every listed view is routed to onClick. imv_check is left out because it gets its own
     * listener only when the image check is on.
     */
    private void bindClickListeners() {
        tv_password_login.setOnClickListener(this);
        tv_regist.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        btn_sms.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Falls through, so switching to password login and the close area both just finish
            // this screen.
            case R.id.tv_password_login:
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_regist:
                startActivity(new Intent(this, RegistIdentifyPhoneActivity.class));
                break;
            case R.id.tv_forget:
                Bundle bundle = new Bundle();
                // The flag goes in a bundle to UrlOpenUtil along with the find-password address
                // from resources.
                bundle.putBoolean("type_find_password", true);
                UrlOpenUtil.openUrl(this, getResources().getString(R.string.find_password_url), bundle);
                break;
            case R.id.btn_sms:
                sendSmsCode();
                break;
            case R.id.btn_login:
                submitLogin();
                break;
            case R.id.btn_qq:
                // The resource must equal "true" exactly. When it does, a web page opens in place
                // of the SDK login and the method returns.
                if (getString(R.string.qq_web).equals("true")) {
                    String qqWeb = mContext.getString(R.string.qq_web_url);
                    UrlOpenUtil.openUrl(mContext, qqWeb, null);
                    return;
                }
                // Boolean.valueOf yields true only for a case-insensitive "true", so any other
                // resource value gives false; the negated value is passed to ThirdPartyLogin.
                boolean isSso = Boolean.valueOf(getString(R.string.support_sso_qq));
                thirdPartyLogin = new ThirdPartyLogin(QQ.NAME, mContext, !isSso, this);
                thirdPartyLogin.login();
                break;
            case R.id.btn_weibo:
                if (getString(R.string.weibo_web).equals("true")) {
                    String sinaWeb = mContext.getString(R.string.weibo_web_url);
                    UrlOpenUtil.openUrl(mContext, sinaWeb, null);
                    return;
                }
                boolean isSsoSina = Boolean.valueOf(getString(R.string.support_sso_weibo));
                thirdPartyLogin = new ThirdPartyLogin(SinaWeibo.NAME, mContext, !isSsoSina, this);
                thirdPartyLogin.login();
                break;
            case R.id.btn_weixin:
                if (getString(R.string.weixin_web).equals("true")) {
                    String weixinWeb = mContext.getString(R.string.weixin_web_url);
                    UrlOpenUtil.openUrl(mContext, weixinWeb, null);
                    return;
                }
                // Only WeChat checks that its app is installed, showing a reminder toast and
                // stopping if it is not.
                if (!AppInstallUtil.isAppInstalled(mContext, mContext.getString(R.string.wechat_package_name))) {
                    Toast.makeText(mContext, "" + mContext.getString(R.string.remind_install_wechat), Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean isSsoWeixin = Boolean.valueOf(getString(R.string.support_sso_weixin));
                thirdPartyLogin = new ThirdPartyLogin(Wechat.NAME, mContext, !isSsoWeixin, this);
                thirdPartyLogin.login();
                break;
            default:
                break;
        }
    }

    /**
     * 提交登录
     */
    private void submitLogin() {
        // Both inputs are trimmed before the empty checks, so text made only of spaces counts as
        // empty.
        String mobile = et_phone.getText().toString().trim();
        String code = et_verify_code.getText().toString().trim();

        if (StringUtils.isEmpty(mobile)) {
            Toast.makeText(mContext, "手机号不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(code)) {
            Toast.makeText(mContext, "验证码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Locks the inputs and starts the button animation. Only onError or a non-zero ret code
        // unlocks them again.
        setFormEnabled(false);
        loginByPhone(mobile, code);
    }

    /**
     * 登录请求
     *
     * @param mobile 手机号
     * @param code   验证码
     */
    private void loginByPhone(String mobile, String code) {
        ApiClient<UsersEntity> client = new ApiClient<>();
        client.quickLogin(mobile, code, new ResultCallback<UsersEntity>() {
            @Override
            public void onSuccess(UsersEntity o) {
                handleLoginResult(o);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e, int id) {
                // Unlocks the form so the user can retry after a network failure.
                setFormEnabled(true);
            }

            public void handleLoginResult(final UsersEntity usersEntity) {
                super.onSuccess(usersEntity);
                // Waits one second on btn_login's message queue before acting on the result, so
                // the progress animation stays visible for that long.
                btn_login.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (usersEntity != null) {
                            if (usersEntity.getRet() == 0) {
                                // The old user, cookies, cached parent forum list and stored login
                                // rows are all cleared before the new user is saved, so only the
                                // new account remains stored.
                                UserManager.getInstance().clearUser();
                                SystemCookieUtil.removeCookie();
                                MyApplication.getParentForumsList().clear();

                                // 先清除数据库之前的登录用户信息，再插入当前用户信息到数据库
                                LoginUserDao.getInstance().deleteAll();
                                UserDataEntity userDataEntity = usersEntity.getData();
                                UserDataManager.getInstance().saveUser(userDataEntity);
                                // 注册状态的活动传递
                                UserStateEvent userStateEvent = new UserStateEvent();
                                // Subscribers on the application bus learn whether the new user
                                // has_received.
                                userStateEvent.setHasReceived(usersEntity.getData().getHas_received());
                                MyApplication.getBus().post(userStateEvent);
                                QuickLoginActivity.this.finish();
                            } else {
                                // A non-zero ret code only unlocks the form; no message is shown
                                // here.
                                setFormEnabled(true);
                            }
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        // Unlike in submitLogin, the text is not trimmed here. Any number whose length is not
        // 11 is rejected, an empty one included, since the button can become clickable again
        // when the countdown ends.
        String mobile = et_phone.getText().toString();
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            Toast.makeText(mContext, getResources().getString(R.string.mobile_num_no_full), Toast.LENGTH_SHORT).show();
            return;
        }

        // Stays null when the image check is off, so no image code is sent.
        String checkVerifyCode = null;
        if (imageVerifyState == 1) {
            checkVerifyCode = et_check.getText().toString();
            if (StringUtils.isEmpty(checkVerifyCode)) {
                Toast.makeText(mContext, getResources().getString(R.string.check_verify_code), Toast.LENGTH_LONG).show();
                return;
            }
        }

        smsApi.requestSmsCode(mobile, checkVerifyCode, new ResultCallback<SimpleReplyEntity>() {
            @Override
            public void onSuccess(SimpleReplyEntity o) {
                handleSmsResult(o);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            public void handleSmsResult(SimpleReplyEntity rets) {
                super.onSuccess(rets);
                try {
                    // Only ret 0 starts the countdown; any other result leaves the button as it
                    // was, so the user can tap again.
                    if (rets.getRet() == 0) {
                        setSmsButtonState(3);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置验证码按钮状态
     *
     * @param state 1 不可点击，2 可点击，3 开始倒计时
     */
    private void setSmsButtonState(int state) {
        // Every state is ignored while a countdown runs. For example, editing the phone
        // mid-countdown calls state 1, but the button keeps counting.
        if (countDownTimer == null) {
            switch (state) {
                case 1:
                    btn_sms.setClickable(false);
                    btn_sms.setBackgroundResource(R.drawable.selector_btn_send_sms);
                    btn_sms.setText(R.string.get_sms_code);
                    break;
                case 2:
                    btn_sms.setClickable(true);
                    btn_sms.setBackgroundResource(R.drawable.selector_btn_send_sms);
                    btn_sms.setText(R.string.get_sms_code);
                    break;
                case 3:
                    btn_sms.setClickable(false);
                    btn_sms.setBackgroundResource(R.drawable.shape_btn_sending_sms);
                    // Placeholder text until the first tick replaces it.
                    btn_sms.setText("(90)重新发送");
                    startCountDown();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // Runs 90000 ms with a tick every 1000 ms. Each tick shows whole seconds left by integer
        // division, so 45300 ms displays "(45)".
        countDownTimer = new CountDownTimer(90 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_sms.setText("(" + millisUntilFinished / 1000 + ")重新发送");
            }

            @Override
            public void onFinish() {
                // Must be cleared before the call below, or setSmsButtonState would ignore it.
                // State 2 re-enables the button whatever the phone field now holds.
                countDownTimer = null;
                setSmsButtonState(2);
            }
        };
        countDownTimer.start();
    }

    /**
     * btn_login and btn_sms are not touched here. Progress 1 switches the login button to its
     * progress display, and 0 restores the normal one. Any exception from the view calls is
     * printed and swallowed.
     */
    private void setFormEnabled(boolean isEnable) {
        try {
            if (isEnable) {
                btn_login.setProgress(0);
                toolbar.setEnabled(true);
                et_phone.setEnabled(true);
                et_check.setEnabled(true);
                et_verify_code.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                btn_login.setProgress(1);
                toolbar.setEnabled(false);
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                et_verify_code.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly rather than taking the default back handling.
        finish();
    }

    @Override
    protected void onLoadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBusHelper.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick from writing to btn_sms after destruction, and
        // releasing the social login frees the session the last button tap started.
        EventBusHelper.getInstance().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (thirdPartyLogin != null) {
            thirdPartyLogin.release();
        }
    }

}
