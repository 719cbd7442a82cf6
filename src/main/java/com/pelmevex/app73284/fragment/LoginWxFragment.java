package com.pelmevex.app73284.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.util.AgreementLinkHelper;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.pelmevex.app73284.util.ImageUtils;
import com.pelmevex.app73284.util.ShareLoginHelper;
import com.pelmevex.app73284.wedgit.dialog.ConfirmDialog;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.utilslibrary.AppInstallUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Login screen that offers WeChat login when WeChat is installed and otherwise falls back to
 * account-password login. Layout and icon tint depend on loginStyle.
 */
public class LoginWxFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_login_more)
    TextView tvLoginMore;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.iv_select_privacy_loginwx)
    ImageView iv_privacy;

    public ShareLoginHelper shareLoginHelper;
    /**
     * Changed only by tapping the privacy checkbox. It decides whether WeChat login must first be
     * confirmed in a dialog.
     */
    public boolean privacyChecked = false;//隐私是否选中
    /**
     * "1" selects the layout without background and untinted privacy icons. Any other value
     * selects the background layout with icons tinted white.
     */
    public String  loginStyle = "1";

    public static LoginWxFragment newInstance(Bundle bundle) {
        LoginWxFragment fragment = new LoginWxFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        // Side effect: loginStyle is refreshed here, before initViews and onClick read it.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if("1".equals(loginStyle)){
            return R.layout.fragment_login_wx_nobg;
        }else{
            return R.layout.fragment_login_wx;
        }
    }

    @Override
    public void initViews() {
        String wxPackageName = getString(R.string.wechat_package_name);
        // The button text set below also serves as the mode flag that onClick compares against.
        boolean isWXAppInstalledAndSupported = AppInstallUtil.isAppInstalled(mContext, wxPackageName);
        if (!isWXAppInstalledAndSupported) {
            btnLogin.setText(getString(R.string.login_account_password));
            tvLoginMore.setVisibility(View.GONE);//微信未安装，隐藏更多登录方式按钮
            iv_privacy.setVisibility(View.GONE);//隐藏勾选协议按钮
        } else {
            btnLogin.setText(getString(R.string.login_wx));
            tvLoginMore.setVisibility(View.VISIBLE);
            iv_privacy.setVisibility(View.VISIBLE);
            if("1".equals(loginStyle)){
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            }else{
                iv_privacy.setImageDrawable(
                        DrawableTintUtil.tintDrawable(
                                ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected),
                                ContextCompat.getColor(mContext, R.color.white)
                        )
                );
            }
        }

        //设置隐私，协议，服务文本
        AgreementLinkHelper.INSTANCE.bindAgreementText(tvRead, tvPrivacy, tvService);

        ImageUtils.loadBackground(givBg);

        btnLogin.setOnClickListener(this);
        tvLoginMore.setOnClickListener(this);
        tvService.setOnClickListener(this);
    }

    @Override
    @OnClick({R.id.tv_privacy, R.id.rl_finish, R.id.iv_select_privacy_loginwx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login://微信登录 or 账号登录
                // The branch is chosen by comparing the button's current text with the string
                // resource. Any other text on the button leads to WeChat login.
                if (btnLogin.getText().equals(getString(R.string.login_account_password))) {//账号登录
                  goToLoginFragment();
                } else {
                    // If the agreement box is not ticked, WeChat login starts only after the user
                    // confirms the dialog.
                    if(!privacyChecked){
                        //未勾选隐私协议时弹框提示
                        new ConfirmDialog(mContext)
                                .showConfirm(new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        String isSupportWeixin = getString(R.string.support_sso_weixin);
                                        // Boolean.valueOf is true only for "true" in any case. So
                                        // "true" passes false, and any other value, such as
                                        // "false" or "yes", passes true.
                                        shareLoginHelper = new ShareLoginHelper(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(isSupportWeixin),getActivity());
                                        shareLoginHelper.login();//微信登录
                                        return null;
                                    }
                                });
                    }else{
                        String isSupportWeixin = getString(R.string.support_sso_weixin);
                        shareLoginHelper = new ShareLoginHelper(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(isSupportWeixin),getActivity());
                        shareLoginHelper.login();//微信登录
                    }
                }
                break;
            case R.id.tv_login_more://显示更多登录方式
                goToLoginFragment();
                break;
            case R.id.tv_service://跳转用户协议
                AgreementNavigator.openServiceAgreement(mContext);
                break;
            case R.id.tv_privacy://跳转隐私协议
                AgreementNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.iv_select_privacy_loginwx:
                // Flips the flag and swaps the icon. The style branch mirrors initViews so the
                // tint matches the chosen layout.
                if(privacyChecked){
                    privacyChecked = false;
                    if("1".equals(loginStyle)){
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    }else{
                        iv_privacy.setImageDrawable(
                                DrawableTintUtil.tintDrawable(
                                        ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected),
                                        ContextCompat.getColor(mContext, R.color.white)
                                )
                        );
                    }
                }else{
                    privacyChecked = true;
                    if("1".equals(loginStyle)){
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    }else{
                        iv_privacy.setImageDrawable(
                                DrawableTintUtil.tintDrawable(
                                        ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected),
                                        ContextCompat.getColor(mContext, R.color.white)
                                )
                        );
                    }
                }
                break;
            case R.id.rl_finish:
                // Null once the fragment is detached, and the click is then ignored.
                if(getActivity()!=null){
                    getActivity().onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Null until the first WeChat login attempt. It is released before super.onDestroy runs.
        if (null != shareLoginHelper) {
            shareLoginHelper.release();
        }
        super.onDestroy();
    }

    public final void goToLoginFragment(){
        // Passes the same arguments on to the account login screen, both for the fallback button
        // and for "more login methods".
        showFragment(LoginFragment.newInstance(getArguments()));
    }
}
