/*
 * Runs the account-and-password login screen and hands off to third-party, one-click and SMS
 * login. init waits until base settings are loaded, then initView registers on the app bus, reads
 * the arguments and calls setupViews. setupViews builds the progress dialogs, shows the enabled
 * third-party buttons, wires the listeners and prefills the form from saved accounts. A password
 * login goes login → optional privacy confirmation → startLogin → requestLogin; on success the
 * account is stored and closeLoginPage finishes the page. A third-party login arrives as a bus
 * event in onEvent and goes through thirdLogin to requestThirdLogin, which either completes the
 * login or, on ret 1008, opens a bind-phone or fill-info screen.
 */
package com.pelmevex.app73284.fragment;

import network.RetrofitManager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app73284.MainTabActivity;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.adapter.LoginDropDownAdapter;
import com.pelmevex.app73284.activity.login.LoginSmsActivity;
import com.pelmevex.app73284.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app73284.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app73284.js.system.SystemCookieUtil;
import com.pelmevex.app73284.util.AgreementLinkHelper;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.pelmevex.app73284.util.ImageUtils;
import com.pelmevex.app73284.util.LogoutHelper;
import com.pelmevex.app73284.util.ThirdPartyLogin;
import com.pelmevex.app73284.wedgit.ClearableEditText;
import com.pelmevex.app73284.wedgit.WarningView;
import com.pelmevex.app73284.wedgit.BindPhoneDialog;
import com.pelmevex.app73284.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app73284.wedgit.dialog.MessageDialog;
import com.google.android.material.snackbar.Snackbar;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.cyrofen.base.util.AdReportUtils;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.PhoneCheckUtil;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ResourceUtils;
import com.wangjing.utilslibrary.StringUtils;

import callback.HttpCallback;
import stat.ForumStatService;
import storage.SpHelper;
import security.BlackBoxUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.LoginApi;

import db.ViewHistoryManager;

import user.UserManager;

import event.DeleteAccountEvent;

import com.pelmevex.app73284.wedgit.dialog.LoadingDialog;
import dialog.LoadingDialogUtil;

import retrofit2.Call;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.username)
    ClearableEditText etUserName;
    @BindView(R.id.image_dropdown)
    ImageView imageDropdown;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    @BindView(R.id.password)
    ClearableEditText etPassword;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.forget)
    TextView tvForget;
    @BindView(R.id.regist)
    TextView tvRegister;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.con)
    RelativeLayout rlThirdloginTip;
    /**
     * Both dialogs are created in setupViews and stay null until then. startLogin calls
     * loginProgressDialog.show() without a null check, so setupViews must have run first.
     */
    public ProgressDialog authProgressDialog, loginProgressDialog;
    /**
     * Created in initDropDownWindow only when at least one saved account remains to list.
     * Otherwise it stays null, and the rl_drop click checks for that.
     */
    public PopupWindow dropdownWindow;
    @BindView(R.id.rl_drop)
    RelativeLayout rlDrop;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    /**
     * Created once, on the first handled onEvent, and reused for later events. The onAfter
     * callback of requestThirdLogin cancels it when the request ends.
     */
    public Toast toast;
    /**
     * Created on the first non-special login failure after the first, then reused. Its button
     * listeners are set again on each showLoginFailDialog call.
     */
    public BindPhoneDialog failDialog;
    /**
     * 登录页样式
     */
    public String flag;
    /**
     * Set by the first non-special failure in requestLogin, which shows a Snackbar. Every later
     * failure in this fragment instance shows the SMS-login dialog instead. It is never reset.
     */
    public boolean snackbarShown = false;
    @BindView(R.id.ll_input_password)
    LinearLayout llInputPassword;
    /**
     * Looked up only when the login style is "1"; for any other style both stay null. initListener
     * adds the focus listeners that use them only under the same style check.
     */
    public View usernameUnderline, passwordUnderline;

    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;  // 验证码登录
    public LoadingDialog loadingDialog;
    /**
     * Keys passed to showPrivacyDialog. TYPE_TEXT has no case of its own there, so it reaches the
     * default branch, which starts the account/password login.
     */
    private final String TYPE_TEXT = "account";
    private final String TYPE_QQ = "qq";
    private final String TYPE_WECHAT = "wechat";
    private final String TYPE_WEIBO = "weibo";


    /**
     * 是否显示隐私协议
     */
    public boolean canStPrivacy = false;
    /**
     * 是否勾选隐私协议
     */
    public boolean isCheckPrivacy = false;
    /**
     * 默认填充账号
     */
    public boolean isFillAccount = true;

    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.tv_privacy)
    VariableStateButton tvPrivacy;
    @BindView(R.id.tv_service)
    VariableStateButton tvService;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;

    /**
     * The bundle becomes the fragment arguments. initView does its setup only when the arguments
     * are non-null, and the tv_sms_login branch writes into this same bundle.
     */
    public static LoginFragment newInstance(Bundle args) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Stores the login style in flag as a side effect. Later icon choices in onClick and the
        // dropdown dismiss listener compare flag against "1", which here selects the no-background
        // layout.
        flag = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(flag)) {
            return R.layout.fragment_login_nobg;
        } else {
            return R.layout.fragment_login;
        }

    }

    @Override
    public void init() {
        // When base settings are not loaded yet, the view setup is deferred to the observer
        // callback below while a loading view is shown.
        if (BaseSettingUtils.getInstance().isBaseSettingLoaded()) {
            initView();
        } else {
            // If loading the settings fails, tapping the failed view leaves the login page through
            // closeLoginPage.
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeLoginPage();
                }
            });
            mLoadingView.showLoading(false);
            BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    // The callback can arrive after the fragment is detached or its view is
                    // destroyed. Returning here keeps initView from touching views that no longer
                    // exist.
                    if (!isAdded() || getView() == null) {
                        return;
                    }
                    mLoadingView.dismissLoadingView();
                    mLoadingView.dismissFailedView();
                    initView();
                }
            });

        }
    }


    private void initView() {
        // Builds the screen once base settings are available. It is called either directly from
        // init or later from the settings observer.
        String loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            usernameUnderline = mRootView.findViewById(R.id.v_edit_username);
            passwordUnderline = mRootView.findViewById(R.id.v_edit_pwd);
        }
        // Registration happens only when initView runs. From then on, onEvent can receive
        // third-party login results; onDestroy unregisters.
        MyApplication.getBus().register(this);
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);

        } else {
            iv_privacy.setImageDrawable(DrawableTintUtil.tint(
                    ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected),
                    ContextCompat.getColor(mContext, R.color.white)));
        }
        // Everything below, including setupViews and the listener wiring, runs only when an
        // arguments bundle was supplied.
        if (getArguments() != null) {
            // Missing keys default to true for fill_account and canStPrivacy, so the saved-account
            // prefill and the privacy checkbox are on unless the caller turns them off.
            isFillAccount = getArguments().getBoolean("fill_account", true);

            String username = getArguments().getString("username", "");//账号
            canStPrivacy = getArguments().getBoolean("canStPrivacy", true);//隐私
            if (PhoneCheckUtil.isOneClickAvailable(mContext)) {
                tvSmsLogin.setText("通过手机号码登录");
            } else {
                tvSmsLogin.setText("短信验证码登录");
            }
            // setupViews runs before the username argument is applied. An explicit username
            // therefore overrides the saved-account prefill and blanks any prefilled password.
            setupViews();
            ImageUtils.loadBackground(givBg);
            // Example: a username argument of "alice" replaces the prefilled name, puts the cursor
            // after the 5 characters and clears the password field.
            if (!StringUtils.isEmpty(username)) {
                etUserName.setText(username);
                etUserName.setSelection(username.length());
                etPassword.setText("");
            }
            // When the checkbox is hidden, canStPrivacy is false, so the privacy gates in login
            // and onClick never trigger.
            if (canStPrivacy) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
            initAccountHint();
            // Runs after initAccountHint so the agreement texts and both link buttons are bound
            // once the privacy row is configured.
            AgreementLinkHelper.INSTANCE.bindAgreementText(tvDescPrivacy, tvPrivacy, tvService);
        }

    }

    /**
     * Prepares the dialogs, the third-party row, the listeners and the account prefill. This
     * method is only called from initView.
     */
    private void setupViews() {
        authProgressDialog = LoadingDialogUtil.create(mContext);
        authProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        authProgressDialog.setMessage("授权成功，正在登录...");
        loginProgressDialog = LoadingDialogUtil.create(mContext);
        loginProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginProgressDialog.setMessage("登录中...");
        if (getActivity() != null) {
            // Keeps the soft keyboard from opening on its own when the login page appears.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        if (PhoneCheckUtil.isFindPasswordEnabled(mContext)) {
            tvForget.setVisibility(View.VISIBLE);
        } else {
            tvForget.setVisibility(View.GONE);
        }
        // Each flag is read as a boolean from a string resource. Example: has_qq true and the
        // other two false → the tip row and container are shown, btnWeixin and btnWeibo are GONE,
        // and only btnQq is visible.
        boolean hasQq = ResourceUtils.getBoolean(R.string.has_qq);
        boolean hasWeixin = ResourceUtils.getBoolean(R.string.has_weixin);
        boolean hasWeibo = ResourceUtils.getBoolean(R.string.has_weibo);


        if (hasQq || hasWeixin || hasWeibo) {
            rlThirdloginTip.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            if (!hasWeixin) {
                btnWeixin.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
            }
            if (!hasQq) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }
            if (!hasWeibo) {
                btnWeibo.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
            }

        } else {
            rlThirdloginTip.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);
        }
        btnLogin.setBgColor(ConfigHelper.getColorMainInt(mContext));

        // Listeners are set before checkLoginButton because Android's setOnClickListener makes a
        // view clickable again. Calling the check afterwards makes the empty-field state stick.
        initListener();
        checkLoginButton();

        // The signed-in account is removed from the list, so the dropdown offers only other
        // accounts. If several entries share the uid, only the last matching index is removed.
        List<UserLoginEntity> users = LogoutHelper.getAccounts();

        if (UserManager.getInstance().isLogin()) {
            int deleteIndex = -1;
            for (int i = 0; i < users.size(); i++) {
                if (users.get(i).getUid() == UserManager.getInstance().getUid()) {
                    deleteIndex = i;
                }
            }
            if (deleteIndex >= 0) {
                users.remove(deleteIndex);
            }
        }


        // The first remaining entry is prefilled only when isFillAccount is set, and its password
        // only when the account is not marked invalid. The dropdown is built either way.
        if (null != users && users.size() > 0) {
            if (isFillAccount) {
                etUserName.setText(users.get(0).getUserName());
                etUserName.setSelection(users.get(0).getUserName().length());
                if (LogoutHelper.isAccountInvalid(users.get(0).getUid())) {
                    etPassword.setText("");
                } else {
                    etPassword.setText(users.get(0).getDecodeUserPassword());
                    if (users.get(0).getDecodeUserPassword() != null) {
                        etPassword.setSelection(users.get(0).getDecodeUserPassword().length());
                    }
                }
            }
            initDropDownWindow(users);
        } else {
            rlDrop.setVisibility(View.GONE);
        }

    }


    /**
     * Builds the saved-accounts popup over the given list. The select and delete callbacks read
     * and modify that same list, so positions stay aligned with the adapter after
     * notifyDataSetChanged.
     */
    public final void initDropDownWindow(final List<UserLoginEntity> entities) {
        final LoginDropDownAdapter adapter = new LoginDropDownAdapter(mContext, entities);
        View dropDown = LayoutInflater.from(mContext).inflate(R.layout.pop_loginlist, null, false);
        ListView listview = dropDown.findViewById(R.id.id_list_dir);
        listview.setAdapter(adapter);

        adapter.setPhoneClickListener(new LoginDropDownAdapter.PhoneClickListener() {
            @Override
            public void onClick(int position) {
                UserLoginEntity loginEntity = entities.get(position);
                etUserName.setText(loginEntity.getUserName());
                etUserName.setSelection(loginEntity.getUserName().length());
                // For an invalid account the name is filled but the password is cleared, and a
                // dialog asks the user to log in again.
                if (LogoutHelper.isAccountInvalid(loginEntity.getUid())) {
                    etPassword.setText("");
                    MessageDialog messageDialog = MessageDialog.create(mContext);
                    messageDialog.setTitle("安全提示");
                    messageDialog.setContent("账号信息已失效，请重新登录").setMessageColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content)).setButtonText("确定").setConfirmColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                    messageDialog.show();
                    messageDialog.setButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            messageDialog.dismiss();
                        }
                    });
                } else {
                    etPassword.setText(loginEntity.getDecodeUserPassword());
                    if (loginEntity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(loginEntity.getDecodeUserPassword().length());
                    }
                }
                // The popup closes after any selection; its dismiss listener restores the
                // collapsed arrow icon.
                dropdownWindow.dismiss();
            }
        });
        adapter.setDeleteListener(new LoginDropDownAdapter.DeleteClickListener() {
            @Override
            public void onClick(final int position) {
                // The name is captured when delete is tapped. The confirm handler compares it with
                // the current input to decide whether to clear the form.
                final String userName = entities.get(position).getUserName();
                final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                dialog.showInfo("确定删除账号" + userName + "?", "确定", "取消");
                dialog.getContentTextView().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                dialog.getNegativeButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.getPositiveButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userName.equals(etUserName.getText().toString())) {
                            etUserName.setText("");
                            etPassword.setText("");
                        }
                        // The uid is read from entities before entities.remove(position);
                        // reversing the order would post and delete the wrong account. Subscribers
                        // get DeleteAccountEvent before the stored record is removed.
                        DeleteAccountEvent rel = new DeleteAccountEvent();
                        rel.setUid(entities.get(position).getUid());
                        MyApplication.getBus().post(rel);
                        LogoutHelper.deleteLoginUser(entities.get(position).getUid());
                        entities.remove(position);
                        adapter.notifyDataSetChanged();
                        dropdownWindow.dismiss();
                        // Once the last account is deleted, the dropdown toggle is hidden.
                        // dropdownWindow itself stays non-null.
                        if (entities.size() == 0) {
                            rlDrop.setVisibility(View.GONE);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });
        // More than 4 accounts gives a fixed 200dp popup that scrolls; 4 or fewer wrap to their
        // content height.
        if (entities.size() > 4) {
            dropdownWindow = new PopupWindow(dropDown, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 200), true);
        } else {
            dropdownWindow = new PopupWindow(dropDown, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        dropdownWindow.setTouchable(true);
        dropdownWindow.setOutsideTouchable(true);
        //设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        dropdownWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(0xc6c2c2);
        dropdownWindow.setBackgroundDrawable(dw);

        // Runs on every dismissal, whether from a selection, a delete or an outside tap. The
        // toggle icon therefore always returns to its collapsed image for the current style.
        dropdownWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if ("1".equals(flag)) {
                    imageDropdown.setImageResource(R.mipmap.icon_topic_expand);
                } else {
                    imageDropdown.setImageResource(R.mipmap.icon_login_arrow_down);
                }

            }
        });
    }

    /**
     * Registers this fragment as the click listener for the form controls, plus editor, clear,
     * text-change and, for style "1", focus listeners.
     */
    private void initListener() {
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        rlDrop.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvSmsLogin.setOnClickListener(this);
        //密码输入框 软键盘登录
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME action buttons pass a null event, and a hardware Enter sends down and up
                // events. This check fires login once per key press. Returning false leaves the
                // default action handling in place.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    login();
                }
                return false;
            }
        });
        // Clearing the username also clears the password, so a prefilled saved password never
        // stays attached to a different name.
        etUserName.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                etUserName.setText("");
                etPassword.setText("");
            }
        });

        etPassword.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                etPassword.setText("");
            }
        });

        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the username clears the password too. That triggers the password
                // watcher, which runs checkLoginButton again.
                if (StringUtils.isEmpty(editable.toString())) {
                    etPassword.setText("");
                }
                checkLoginButton();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkLoginButton();
            }
        });

        // Same style condition as in initView, so the underline views used here are the ones
        // looked up there and are never null.
        if ("1".equals(LoginActivity.getLoginStyle(getActivity()))) {
            etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        usernameUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        usernameUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });

            etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        passwordUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        passwordUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * Only toggles clickability. login repeats the emptiness check on trimmed text, so a password
     * of only spaces makes the button clickable, yet login trims it to "" and shows the
     * empty-password warning.
     */
    private void checkLoginButton() {
        String username = etUserName.getText().toString();
        String password = etPassword.getText().toString();
        if (!StringUtils.isEmpty(username) && !StringUtils.isEmpty(password)) { // 账号和密码都不为空才可点击
            btnLogin.setClickable(true);
        } else {
            btnLogin.setClickable(false);
        }
    }


    /**
     * Locks or unlocks the inputs, the register and forget links and the three third-party buttons
     * while a request runs. btnLogin and tvSmsLogin are not touched.
     */
    private void setViewsEnabled(boolean enabled) {
        try {
            if (enabled) {
                etUserName.setEnabled(true);
                etPassword.setEnabled(true);
                tvRegister.setEnabled(true);
                tvForget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                etUserName.setEnabled(false);
                etPassword.setEnabled(false);
                tvRegister.setEnabled(false);
                tvForget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_privacy, R.id.tv_service, R.id.iv_select_privacy_login, R.id.rl_finish})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_drop:
                LogUtil.e("linear_dropdown", "linear_dropdown");
                // dropdownWindow is null when no saved accounts were listed, so the toggle does
                // nothing then. Otherwise each tap shows or dismisses the popup.
                if (dropdownWindow != null) {
                    if (!dropdownWindow.isShowing()) {
                        // Shown 15dp below the username field. The arrow switches to the expanded
                        // icon here; the dismiss listener switches it back.
                        dropdownWindow.showAsDropDown(etUserName, 0, DensityUtil.dp2px(mContext, 15));
                        if ("1".equals(flag)) {
                            imageDropdown.setImageResource(R.mipmap.icon_topic_collapse);
                        } else {
                            imageDropdown.setImageResource(R.mipmap.icon_login_arrow_up);
                        }

                    } else {
                        dropdownWindow.dismiss();
                    }
                }
                break;
            case R.id.btn_login:        //点击登录
                login();
                break;
            case R.id.forget:           //忘记密码
                PhoneCheckUtil.openFindPassword(mContext);
                break;
            case R.id.regist:           //注册账号
                // interceptRegister returning true means it has handled the tap itself, and
                // registration navigation is skipped.
                if (!LogoutHelper.interceptRegister(mContext)) {
                    AgreementNavigator.navToRegister(mContext);
                }
                break;
            case R.id.btn_qq:           //点击qq登录
                // With the privacy checkbox shown but unticked, the third-party login waits for a
                // confirmation dialog. Otherwise it starts immediately.
                if (canStPrivacy && !isCheckPrivacy) {
                    showPrivacyDialog(TYPE_QQ);
                } else {
                    ThirdPartyLogin.qqLogin(mContext, getActivity(), true);
                }
                break;
            case R.id.btn_weibo:        //点击微博登录
                if (canStPrivacy && !isCheckPrivacy) {
                    showPrivacyDialog(TYPE_WEIBO);
                } else {
                    ThirdPartyLogin.weiboLogin(mContext, getActivity(), true);
                }
                break;
            case R.id.btn_weixin:       //点击微信登录
                if (canStPrivacy && !isCheckPrivacy) {
                    showPrivacyDialog(TYPE_WECHAT);
                } else {
                    ThirdPartyLogin.weixinLogin(mContext, getActivity(), true);
                }
                break;
            case R.id.tv_privacy:
                AgreementNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AgreementNavigator.openServiceAgreement(mContext);
                break;
            case R.id.tv_sms_login:
                if (PhoneCheckUtil.isOneClickAvailable(mContext)) {
                    // The key is written into this fragment's own arguments bundle, which is then
                    // passed on. The one-click fragment receives the same bundle with comeType
                    // "pwd".
                    getArguments().putString("comeType", "pwd");
                    replaceFragment(OneClickLoginFragment.newInstance(getArguments()));
                } else {
                    startActivity(new Intent(mContext, LoginSmsActivity.class));
                    // A LoginActivity host is closed through its finishActivity; any other host is
                    // finished directly.
                    if (getActivity() != null && getActivity() instanceof LoginActivity) {
                        ((LoginActivity) getActivity()).finishActivity();
                    } else {
                        getActivity().finish();
                    }
                }
                break;
            case R.id.iv_select_privacy_login:
                // Flips isCheckPrivacy and swaps the icon. Style "1" uses the plain image; other
                // styles tint it white, matching initView.
                if (isCheckPrivacy) {
                    isCheckPrivacy = false;
                    if ("1".equals(flag)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(
                                DrawableTintUtil.tint(
                                        ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected),
                                        ContextCompat.getColor(mContext, R.color.white)));
                    }

                } else {
                    isCheckPrivacy = true;
                    if ("1".equals(flag)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(
                                DrawableTintUtil.tint(
                                        ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected),
                                        ContextCompat.getColor(mContext, R.color.white)));
                    }


                }
                break;
            case R.id.rl_finish:
                if (getActivity() != null) {
                    // The close control behaves like the system back button of the host activity.
                    getActivity().onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Centers the Snackbar message text by finding its text view and setting the given gravity.
     */
    public final void setSnackbarGravity(Snackbar sn, int x) {
        TextView textView = sn.getView().findViewById(R.id.snackbar_text);
        textView.setGravity(x);
    }

    /**
     * Confirming opens LoginSmsActivity without closing this page, so going back returns here.
     */
    public final void showLoginFailDialog(String errorMsg) {
        if (failDialog == null) {
            failDialog = new BindPhoneDialog(mContext);
        }
        failDialog.showWithTwoButtons("登录失败，尝试短信快捷登录\n" + errorMsg, "确定", "取消");
        failDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failDialog.dismiss();
            }
        });
        failDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent smsintent = new Intent(mContext, LoginSmsActivity.class);
                startActivity(smsintent);
                failDialog.dismiss();
            }
        });
    }

    /**
     * The confirm callback re-runs the action chosen by type. Confirming does not set
     * isCheckPrivacy, so the next attempt shows the dialog again unless the checkbox is ticked.
     */
    public final void showPrivacyDialog(String type) {
        new ConfirmDialog(mContext).showConfirm(() -> {
            switch (type) {
                case TYPE_QQ:
                    ThirdPartyLogin.qqLogin(mContext, getActivity(), true);
                    break;
                case TYPE_WEIBO:
                    ThirdPartyLogin.weiboLogin(mContext, getActivity(), true);
                    break;
                case TYPE_WECHAT:
                    ThirdPartyLogin.weixinLogin(mContext, getActivity(), true);
                    break;
                default:
                    // Mirrors the last branch of login: interceptLogin gets the trimmed username,
                    // while startLogin gets the untrimmed field values.
                    if (!LogoutHelper.interceptLogin(mContext, etUserName.getText().toString().trim())) {
                        setViewsEnabled(false);
                        startLogin(etUserName.getText().toString(), etPassword.getText().toString());
                    }
                    break;
            }

            return null;
        });
    }

    /**
     * 普通登录的方法
     */
    public final void login() {
        // Checks run in order: username, password, privacy, intercept. Trimmed values are used
        // only for these checks; startLogin receives the raw field text, spaces included.
        String username = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (StringUtils.isEmpty(username)) {
            warningView.showWarning("用户名不能为空！");
        } else if (StringUtils.isEmpty(password)) {
            warningView.showWarning("密码不能为空！");
        } else if (canStPrivacy && !isCheckPrivacy) {
            showPrivacyDialog(TYPE_TEXT);
        } else if (!LogoutHelper.interceptLogin(mContext, username)) {
            setViewsEnabled(false);
            startLogin(etUserName.getText().toString(), etPassword.getText().toString());
        }
    }


    private void startLogin(String username, String password) {
        // The black box value is fetched right before the request. Showing the progress dialog
        // needs setupViews to have created it.
        String blackBox = BlackBoxUtil.getBlackBox(getContext());
        LogUtil.e("LoginFragment", blackBox);
        loginProgressDialog.show();
        requestLogin(username, password, blackBox);
    }


    /**
     * If this is the last activity, MainTabActivity is started first so finishing the login page
     * leaves a screen behind. It is used after a successful login and when loading settings fails.
     */
    private void closeLoginPage() {
        try {
            if (ActivityUtil.isLastActivity()) {
                Intent intent = new Intent(mContext, MainTabActivity.class);
                startActivity(intent);
            }
            if (isAdded()) {
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).finishActivity();
                } else {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the password Base64-encoded together with encode set to 1. Base64.DEFAULT appends a
     * line break, so "abc" is sent as "YWJj" followed by a newline.
     */
    public final void requestLogin(String username, String password, final String black_box) {
        Map<String, Object> d = new HashMap<>();
        d.put("username", username);
        d.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        d.put("black_box", black_box);
        d.put("encode", 1);
        RetrofitManager.getInstance().create(LoginApi.class).login(d).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {

            @Override
            public void onSuc(final BaseEntity<UserDataEntity> entity) {
                // The logged-in flag is stored right away. The rest runs 1000 ms later on the main
                // thread through btnLogin's handler, and the progress dialog stays up until then.
                SpHelper.getInstance().putBoolean("is_logined", true);
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final UserDataEntity data = entity.getData();
                            AdReportUtils.reportLogin(mContext, data, "password");
                            ForumStatService.getInstance().appLoginV2(data.getUser_id() + "");
                            BaseSettingUtils.getInstance().requestBaseSetting(null);
                            /*删除保存的cookie*/
                            SystemCookieUtil.removeCookie();

                            // If another user is still signed in, a logout runs first. Both its
                            // success and failure paths then save and apply the new user and close
                            // the page, so a failed logout does not block this login.
                            if (UserManager.getInstance().isLogin()) {
                                LogoutHelper.logout(new LogoutHelper.LogoutCallback() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onFailure(String errorMsg) {


                                        LogoutHelper.saveLoginUser(data, password);
                                        LogoutHelper.saveLoginType(null, data.getUser_id());
                                        LogoutHelper.updateUserInfo(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        loginProgressDialog.dismiss();
                                        closeLoginPage();

                                    }

                                    @Override
                                    public void onSuccess() {
                                        LogoutHelper.saveLoginType(null, data.getUser_id());
                                        LogoutHelper.saveLoginUser(data, password);
                                        LogoutHelper.updateUserInfo(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        loginProgressDialog.dismiss();
                                        closeLoginPage();
                                    }
                                });

                            } else {
                                // Saving the account with its password feeds the saved-accounts
                                // dropdown on later visits. updateUserInfo runs before the page is
                                // closed.
                                LogoutHelper.saveLoginUser(data, password);
                                LogoutHelper.saveLoginType(null, data.getUser_id());
                                LogoutHelper.updateUserInfo(data);
                                LoginActivity.getImAccount(false, data.getUser_id());
                                loginProgressDialog.dismiss();
                                closeLoginPage();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);

            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errorType) {
                // On a failed request the form is unlocked and the spinner removed at once,
                // without the delay used for the other outcomes.
                setViewsEnabled(true);
                loginProgressDialog.dismiss();
            }

            @Override
            public void onOtherRet(final BaseEntity<UserDataEntity> data, int ret) {
                // Also delayed by 1000 ms. ret 4 and 5 only unlock the form and hide the spinner;
                // any other code also shows the server text, first as a Snackbar and then as the
                // fail dialog.
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (data.getRet() == 4) {
                                setViewsEnabled(true);
                                loginProgressDialog.dismiss();
                            } else if (data.getRet() == 5) {
                                setViewsEnabled(true);
                                loginProgressDialog.dismiss();
                            } else {
                                if (snackbarShown) {
                                    showLoginFailDialog(data.getText());
                                } else {
                                    Snackbar sb = Snackbar.make(btnLogin, "" + data.getText(), Snackbar.LENGTH_LONG);
                                    setSnackbarGravity(sb, Gravity.CENTER);
                                    sb.show();
                                    snackbarShown = true;
                                }
                                setViewsEnabled(true);
                                loginProgressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);

            }

            @Override
            public void onAfter() {

            }
        });
    }


    /**
     * Logs in with the third-party identifiers. The form is locked and the auth spinner shown
     * until onAfter, which runs after each outcome's handler.
     */
    public final void requestThirdLogin(final String type, String uid, final String unionId, final String username) {
        setViewsEnabled(false);
        // The isShowing check keeps a second event from calling show on a dialog that is already
        // visible.
        if (authProgressDialog != null && !authProgressDialog.isShowing()) {
            authProgressDialog.show();
        }
        Map<String, Object> d = new HashMap<>();
        d.put("thirdPartyType", type);
        d.put("openId", uid);
        d.put("unionId", unionId);
        d.put("nickname", username);
        RetrofitManager.getInstance().create(LoginApi.class).thirdLogin(d).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {

            @Override
            public void onSuc(final BaseEntity<UserDataEntity> entity) {
                try {
                    // Only ret 0 counts as success here. The cached forum list and the current
                    // user are cleared before the new user's data is saved, then the page closes
                    // and LoginEvent is posted.
                    if (entity.getRet() == 0) {
                        BaseSettingUtils.getInstance().requestBaseSetting(null);
                        /*删除保存的cookie*/
                        SystemCookieUtil.removeCookie();
                        MyApplication.getParentForumsList().clear();
                        UserManager.getInstance().clearUser();
                        UserDataEntity data = entity.getData();
                        LogoutHelper.saveLoginType(type, data.getUser_id());
                        LogoutHelper.updateUserInfo(data);
                        closeLoginPage();
                        // 登录成功事件
                        LoginEvent loginEvent = new LoginEvent();
                        MyApplication.getBus().post(loginEvent);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Nothing is done here; unlocking the form and dismissing the spinner happen in
            // onAfter.
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errorType) {
            }

            @Override
            public void onOtherRet(final BaseEntity<UserDataEntity> data, int ret) {
                // 1008 sends the user to finish the account setup: bind type 1 opens the
                // phone-binding screen, any other value opens the fill-info screen. The
                // third-party identifiers are passed along, and this page stays open.
                if (data.getRet() == 1008) {
                    String username = data.getData().getNickname();
                    Intent intent;
                    if (BaseSettingUtils.getInstance().getThirdLoginBindType() == 1) {
                        intent = new Intent(mContext, ThirdLoginBindPhoneActivity.class);
                    } else {
                        intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                        intent.putExtra("comeType", "phone");
                    }
                    intent.putExtra("third_login_open_id", uid);
                    intent.putExtra("third_login_type", type);
                    intent.putExtra("third_login_username", username);
                    intent.putExtra("third_login_unionId", unionId);
                    Toast.makeText(mContext, "" + data.getText(), Toast.LENGTH_SHORT).show();
                    mContext.startActivity(intent);
                }
            }

            // Always unlocks the form and hides the auth spinner after the request, then cancels
            // the authorization toast shown by onEvent.
            @Override
            public void onAfter() {
                try {
                    setViewsEnabled(true);
                    if (authProgressDialog != null && authProgressDialog.isShowing()) {
                        authProgressDialog.dismiss();
                    }
                    toast.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Public entry point used by onEvent; it forwards straight to requestThirdLogin.
     */
    public final void thirdLogin(final String type, final String uid, final String unionId, final String username) {
        requestThirdLogin(type, uid, unionId, username);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the fragment stops receiving login events once
        // it is destroyed.
        MyApplication.getBus().unregister(this);
    }

    /**
     * 接收第三方登录回调的消息
     *
     * @param webview_thirdWebLoginEvent
     */
    public void onEvent(Webview_ThirdWebLoginEvent webview_thirdWebLoginEvent) {
        // Only events whose fromType is "from_login" are handled; events with any other source are
        // ignored here.
        if ("from_login".equals(webview_thirdWebLoginEvent.getFromType())) {
            String thirdLoginPlatType = webview_thirdWebLoginEvent.getThirdLoginPlatType();
            String thirdLoginOpenId = webview_thirdWebLoginEvent.getThirdLoginOpenId();
            String thirdLoginUnionId = webview_thirdWebLoginEvent.getThirdLoginUnionId();
            String username = webview_thirdWebLoginEvent.getUsername();
            LogUtil.e("Webview_ThirdWebLoginEvent", "type: " + thirdLoginPlatType + "; openid: " + thirdLoginOpenId + "; unionId: " + thirdLoginUnionId + "; etUserName: " + username);
            // The toast is built once and reused, so repeated authorizations reuse one toast
            // instance.
            if (toast == null) {
                toast = Toast.makeText(mContext, "授权成功", Toast.LENGTH_SHORT);
            }
            toast.show();
            thirdLogin(thirdLoginPlatType, thirdLoginOpenId, thirdLoginUnionId, username);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A login input type of 0 shows the account hint; any other value shows the no-phone hint. The
     * SMS login entry is made visible in every case.
     */
    private void initAccountHint() {
        if (BaseSettingUtils.getInstance().getLoginInputType() == 0) {
            etUserName.setHint(R.string.login_account_hint);
        } else {
            etUserName.setHint(R.string.login_account_no_phone_hint);
        }
        tvSmsLogin.setVisibility(View.VISIBLE);
    }
}
