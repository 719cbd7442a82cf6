/*
 * Shows the account settings screen: the phone number, payment password, QQ, WeChat and Weibo
 * binding, shipping address and authentication entries. init looks up the views and sets row
 * visibility from BaseSettingUtils and string-resource flags. It then starts two requests:
 * loadBindPhone updates the phone row, and getData reads the third-party bind flags and then calls
 * loadInstitutionAuth, which fills authList. The three int bind-state fields hold 1 for bound and
 * 0 for unbound. onClick, the async bind and unbind callbacks and the event-bus handlers all write
 * them, and setBindButton draws the matching button. userData is read from UserManager in onResume
 * and gates the pay, phone and unbind actions.
 */
package com.pelmevex.app73284.activity.Setting;

import network.RetrofitManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.My.AuthApplyListActivity;
import com.pelmevex.app73284.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app73284.activity.My.wallet.ManageShippingAddressActivity;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.util.ShareLoginHelper;
import com.pelmevex.app73284.util.ThirdPartyLogin;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.cyrofen.base.entity.my.AuthListEntity;
import com.cyrofen.base.entity.wallet.BindThirdEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.PhoneCheckUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.FastClickUtil;
import com.wangjing.utilslibrary.StringUtils;

import callback.HttpCallback;

import binder.ThirdPartyBinder;

import app.api.WalletApi;

import retrofit2.Call;

import event.BindEvent;
import event.BindRefreshEvent;

import dialog.ConfirmDialog;

import user.UserManager;

/**
 * One screen handles clicks for every row through its own onClick, switching on the view id, and
 * receives bus events through the onEvent overloads once init has registered it.
 */
public class SettingAccountActivity extends BaseActivity implements View.OnClickListener {
    public Toolbar toolbar;

    public LinearLayout changePasswordLayout, bindMobileLayout, bindQqLayout, bindWxLayout, bindWeiboLayout, settingPayLayout, findPayLayout;
    public LinearLayout manageAddressLayout, personAuthCenterLayout, companyAuthCenterLayout;
    public LinearLayout payLayout;

    public TextView mobileText, settingPayText, bindMobileText, bindQqText, bindWxText, bindWeiboText;
    /**
     * Per-provider bind flags: 0 means unbound and 1 means bound. onClick compares them with
     * STATE_UNBOUND and adds them up to count how many accounts are still linked.
     */
    public int qqBindState, wxBindState, weiboBindState;

    /**
     * Display states passed to setBindButton. The bind-state fields store 1 for bound rather than
     * STATE_BOUND, so these constants only choose how a button is drawn.
     */
    public static final int STATE_UNBOUND = 0;
    public static final int STATE_BINDING = 1;
    public static final int STATE_BOUND = 2;
    public static final int STATE_UNBINDING = 3;

    /**
     * Null until onResume copies it from UserManager. Every click path that reads the phone first
     * shows "数据获取失败" and returns when it is still null.
     */
    public UserDataEntity userData;
    public BindThirdEntity.BindThirdData bindThirdData;

    public View qqLine, weiboLine;
    public LinearLayout addressLayout;

    public LinearLayout authLayout;

    public LinearLayout companyAuthLayout;
    public LinearLayout institutionAuthLayout;

    public View authLine;
    public View authLine1;
    public TextView changeMobileText;
    public TextView bindPhoneText;

    /**
     * Created on the first tap of a pay row without a phone and reused later; its button listeners
     * are set again on each show.
     */
    public Custom2btnDialog payDialog;

    /**
     * Filled only by a successful loadInstitutionAuth. While it is null, tapping the institution
     * row does nothing.
     */
    public AuthListEntity authList;
    /**
     * One dialog is shared by the QQ, WeChat and Weibo unbind flows. Each show replaces both
     * button listeners, so only the provider tapped last is acted on.
     */
    public ConfirmDialog bindDialog;

    /**
     * Released in onDestroy when it has been set.
     */
    public ShareLoginHelper thirdLoginHelper;
    public ThirdPartyBinder accountDialog;

    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_account);
        setSlideBack();
        // Registers with the app-wide bus only once, so a repeated init does not register this
        // screen twice. onDestroy unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        findViews();
        // Zero insets let the toolbar's custom content start at the screen edge instead of after
        // the default indent.
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        bindClickListeners();
        loadBindPhone();
        getData();
        initTexts();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Closes the screen directly instead of using the base back handling; backClick goes through
     * here too.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Routes every tappable row to onClick. The pay rows, the three provider rows, the phone row,
     * the address row and the three authentication rows are all handled there by id.
     */
    private void bindClickListeners() {
        bindMobileLayout.setOnClickListener(SettingAccountActivity.this);
        bindQqLayout.setOnClickListener(SettingAccountActivity.this);
        bindWxLayout.setOnClickListener(SettingAccountActivity.this);
        bindWeiboLayout.setOnClickListener(SettingAccountActivity.this);
        settingPayLayout.setOnClickListener(SettingAccountActivity.this);
        findPayLayout.setOnClickListener(SettingAccountActivity.this);
        manageAddressLayout.setOnClickListener(SettingAccountActivity.this);
        personAuthCenterLayout.setOnClickListener(SettingAccountActivity.this);
        companyAuthCenterLayout.setOnClickListener(SettingAccountActivity.this);
        changePasswordLayout.setOnClickListener(SettingAccountActivity.this);
        institutionAuthLayout.setOnClickListener(SettingAccountActivity.this);
        payLayout.setOnClickListener(SettingAccountActivity.this);
    }

    private void findViews() {
        toolbar = findViewById(R.id.toolbar);
        changePasswordLayout = findViewById(R.id.ll_change_password);
        bindMobileLayout = findViewById(R.id.ll_bind_mobile);
        bindQqLayout = findViewById(R.id.ll_bind_qq);
        bindWxLayout = findViewById(R.id.ll_bind_wx);
        bindWeiboLayout = findViewById(R.id.ll_bind_weibo);
        settingPayLayout = findViewById(R.id.ll_setting_pay);
        findPayLayout = findViewById(R.id.ll_find_pay);
        manageAddressLayout = findViewById(R.id.ll_manage_address);
        personAuthCenterLayout = findViewById(R.id.ll_person_auth_center);
        companyAuthCenterLayout = findViewById(R.id.ll_company_auth_center);
        payLayout = findViewById(R.id.ll_pay);

        mobileText = findViewById(R.id.tv_mobile);
        settingPayText = findViewById(R.id.tv_setting_pay);
        bindMobileText = findViewById(R.id.tv_bind_mobile);
        bindQqText = findViewById(R.id.tv_bind_qq);
        bindWxText = findViewById(R.id.tv_bind_wx);
        bindWeiboText = findViewById(R.id.tv_bind_weibo);
        changeMobileText = findViewById(R.id.tv_change_mobile);
        bindPhoneText = findViewById(R.id.tv_bind_phone);

        qqLine = findViewById(R.id.line_qq);
        weiboLine = findViewById(R.id.line_weibo);
        addressLayout = findViewById(R.id.ll_address);
        authLayout = findViewById(R.id.ll_auth);
        companyAuthLayout = findViewById(R.id.ll_company_auth);
        institutionAuthLayout = findViewById(R.id.ll_institution_auth);
        authLine = findViewById(R.id.line_auth);
        authLine1 = findViewById(R.id.line_auth_1);
    }

    /**
     * Shows the loading view and asks the server for the user's phone with argument 0. On success
     * the returned phone is written into UserManager before the row is redrawn.
     */
    private void loadBindPhone() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        RetrofitManager.getInstance().create(UserService.class).isBindPhone(0).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(final BaseEntity<UserDataEntity> data) {
                String eMail = data.getData().getPhone();
                UserManager.getInstance().updatePhone(eMail);
                // The row is chosen from the userData field, not from the response. A non-empty
                // phone shows the "change" text and the formatted number and hides the bind
                // prompt. A null userData or an empty phone shows the bind prompt and clears the
                // number.
                if (userData != null && !TextUtils.isEmpty(userData.getPhone())) {
                    changeMobileText.setVisibility(View.VISIBLE);
                    bindMobileText.setVisibility(View.GONE);
                    mobileText.setText(StringUtils.formatPhone(userData.getPhone()));
                    mobileText.setVisibility(View.VISIBLE);
                } else {
                    changeMobileText.setVisibility(View.GONE);
                    bindMobileText.setVisibility(View.VISIBLE);
                    mobileText.setText("");
                    mobileText.setVisibility(View.GONE);
                }
            }

            // A failed request leaves the phone row as it was. onAfter still hides the loading
            // view, so the screen does not stay blocked.
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable err, int statusCode) {

            }

            @Override
            public void onAfter() {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {

            }
        });
    }

    /**
     * Sets the phone row captions. The change label puts the app's own verify_phone string into
     * "更换%s".
     */
    private void initTexts() {
        bindPhoneText.setText("绑定手机");
        changeMobileText.setText(String.format("更换%s", getString(R.string.verify_phone)));
    }

    /**
     * 获取绑定详细信息
     */
    private void getData() {
        // Reads which third-party accounts are bound. It is called again from the failure views'
        // retry taps, which repeats the whole chain, including loadInstitutionAuth.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        RetrofitManager.getInstance().create(WalletApi.class).getBindThirdInfo().enqueue(new HttpCallback<BaseEntity<BindThirdEntity.BindThirdData>>() {
            @Override
            public void onSuc(final BaseEntity<BindThirdEntity.BindThirdData> data) {
                // With null data nothing is marked bound and loadInstitutionAuth is not started.
                // The loading view is then hidden only by loadBindPhone's onAfter.
                if (data.getData() != null) {
                    BindThirdEntity.BindThirdData bindThirdData = data.getData();
                    // A server flag of 1 marks the provider bound only when its
                    // has_qq/has_weixin/has_weibo resource is "true". For example, getQq() of 1
                    // with has_qq "false" leaves qqBindState at 0, and initView has already hidden
                    // that row.
                    if (bindThirdData.getQq() == 1) {
                        if (getString(R.string.has_qq).equals("true")) {
                            qqBindState = 1;
                            setBindButton(bindQqText, STATE_BOUND);
                        }
                    }
                    if (bindThirdData.getWechat() == 1) {
                        if (getString(R.string.has_weixin).equals("true")) {
                            wxBindState = 1;
                            setBindButton(bindWxText, STATE_BOUND);
                        }
                    }
                    if (bindThirdData.getWeibo() == 1) {
                        if (getString(R.string.has_weibo).equals("true")) {
                            weiboBindState = 1;
                            setBindButton(bindWeiboText, STATE_BOUND);
                        }
                    }
                    // Chained here so the institution request runs only after bind info has
                    // loaded; its success is what hides the loading view on this path.
                    loadInstitutionAuth();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<BindThirdEntity.BindThirdData>> call, Throwable err, int statusCode) {
                // Replaces the content with a failure view showing the status code. Tapping it
                // calls getData again.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(statusCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<BindThirdEntity.BindThirdData> data, int ret) {
                // A response with a non-success ret gets the same retry view, built from the ret
                // value instead of an HTTP status.
                if (mLoadingView != null) {
                    mLoadingView.showFailedWithRet(false, data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }
        });
    }

    /**
     * Applies visibility from global settings and string flags once, before any request. Rows
     * hidden here are not shown again by later code on this screen.
     */
    private void initView() {
        // The pay row is set twice. The getHidePayEntry check below runs last, so it alone decides
        // the final visibility: 0 shows the row and any other value hides it. For example,
        // getOpenPay 1, getHideAccountItems "1" and getHidePayEntry 0 end with the row visible.
        if (BaseSettingUtils.getInstance().getOpenPay() != 1) {
            payLayout.setVisibility(View.GONE);
        } else {
            if ("1".equals(BaseSettingUtils.getInstance().getHideAccountItems())) {
                payLayout.setVisibility(View.GONE);
            } else {
                payLayout.setVisibility(View.VISIBLE);
            }

        }
        if (BaseSettingUtils.getInstance().getHidePayEntry() == 0) {
            payLayout.setVisibility(View.VISIBLE);
        } else {
            payLayout.setVisibility(View.GONE);
        }

        //has_qq为false时隐藏
        if (getString(R.string.has_qq).equals("false")) {
            bindQqLayout.setVisibility(View.GONE);
            qqLine.setVisibility(View.GONE);
        }

        //has_weixin为false时隐藏
        if (getString(R.string.has_weixin).equals("false")) {
            bindWxLayout.setVisibility(View.GONE);
            weiboLine.setVisibility(View.GONE);
        }

        //has_weibo为false时隐藏
        if (getString(R.string.has_weibo).equals("false")) {
            bindWeiboLayout.setVisibility(View.GONE);
            weiboLine.setVisibility(View.GONE);
        }
        // With the hide flag "1", the address and authentication rows and their lines use
        // INVISIBLE rather than GONE, so they keep their space in the layout and cannot be tapped.
        if ("1".equals(BaseSettingUtils.getInstance().getHideAccountItems())) {
            addressLayout.setVisibility(View.INVISIBLE);//收货地址
            authLayout.setVisibility(View.INVISIBLE);//个人认证
            companyAuthLayout.setVisibility(View.INVISIBLE);//企业认证
            institutionAuthLayout.setVisibility(View.INVISIBLE);//机构认证
            authLine.setVisibility(View.INVISIBLE);
            authLine1.setVisibility(View.INVISIBLE);
        } else {
            addressLayout.setVisibility(View.VISIBLE);//收货地址
            authLayout.setVisibility(View.VISIBLE);//个人认证
            companyAuthLayout.setVisibility(View.VISIBLE);//企业认证
            institutionAuthLayout.setVisibility(View.VISIBLE);//机构认证
            authLine.setVisibility(View.VISIBLE);
            authLine1.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly after the previous one are dropped, so a double tap cannot
        // start two screens or two bind requests.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            //修改密码
            case R.id.ll_change_password:
                startActivity(new Intent(mContext, ChangePasswordActivity.class));
                break;
            // Both pay rows take the same path. With a phone bound, PhoneCheckUtil opens the pay
            // password flow. Without one, a dialog offers to go and bind a phone first.
            case R.id.ll_setting_pay:
            case R.id.ll_find_pay:
                if (userData == null) {
                    Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(userData.getPhone())) {
                    PhoneCheckUtil.toPayPassword(mContext);
                } else {
                    if (payDialog == null) {
                        payDialog = new Custom2btnDialog(mContext);
                    }
                    payDialog.showInfo("还没有绑定手机号，是否立即去绑定？", "去绑定", "取消");
                    // The listeners are set again each time the dialog is shown, because the same
                    // dialog object is reused.
                    payDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            payDialog.dismiss();
                            PhoneCheckUtil.bindPhone(mContext);
                        }
                    });
                    payDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            payDialog.dismiss();
                        }
                    });
                }
                break;
            //更换绑定手机号
            case R.id.ll_bind_mobile:
                if (userData == null) {
                    Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(userData.getPhone())) {
                    PhoneCheckUtil.bindPhone(mContext);
                } else {
                    Intent intent = new Intent(mContext, VerifyBindPhoneActivity.class);
                    startActivity(intent);
                }
                break;
            //绑定QQ
            case R.id.ll_bind_qq:
                // Only state 0 starts a bind. Any other value, including 1 set after a bind, leads
                // to the unbind flow below.
                if (qqBindState == STATE_UNBOUND) {
                    ThirdPartyLogin.bindQq(this, new ThirdPartyLogin.ThirdPartyLoginCallback() {
                        @Override
                        public void onSuccess(String type, String openId, String nickName) {
                            // A successful bind stores 1, the value getData and the bus handlers
                            // use for bound, and redraws the button as bound.
                            qqBindState = 1;
                            setBindButton(bindQqText, STATE_BOUND);
                        }

                        @Override
                        public void onFailure(String reason) {
                            // Shows the failure reason when one is given, or a default QQ message
                            // otherwise.
                            if (!TextUtils.isEmpty(reason)) {
                                Toast.makeText(mContext, reason, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, "qq绑定失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    if (bindDialog == null) {
                        bindDialog = new ConfirmDialog(mContext);
                    }
                    if (userData == null) {
                        Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Unbinding is blocked only when no phone is bound and this is the last linked
                    // account. For example, qq 1, wx 0 and weibo 0 add up to 1, so the dialog
                    // offers phone binding and returns. With qq 1 and wx 1 the sum is 2, so the
                    // normal unbind confirmation is shown.
                    if (TextUtils.isEmpty(userData.getPhone())) {
                        if (qqBindState + weiboBindState + wxBindState == 1) {   // 如果只绑定了这一个，不能解绑
                            bindDialog.showInfo("解绑账号", "解绑后，你将不能再用QQ登录，如要解绑，请先绑定手机号，立即去绑定？", "确定", "取消");
                            bindDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bindDialog.dismiss();
                                    PhoneCheckUtil.bindPhone(mContext);
                                }
                            });
                            bindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bindDialog.dismiss();
                                }
                            });
                            return;
                        }
                    }
                    // Shown when a phone is bound or another provider is still linked. Confirming
                    // starts the unbind request.
                    bindDialog.showInfo("解绑账号", "解绑后，你将不能再用QQ登录这个账号哦~要继续解绑吗？", "确定", "取消");
                    bindDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindDialog.dismiss();
                            // The button is disabled with "解绑中" while the request runs. The state
                            // field changes to unbound only in onSuccess. On failure a toast is
                            // shown and the button returns to bound.
                            setBindButton(bindQqText, STATE_UNBINDING);
                            ThirdPartyLogin.unbindQq(new ThirdPartyLogin.ThirdPartyLoginCallback() {
                                @Override
                                public void onSuccess(String type, String openId, String nickName) {
                                    qqBindState = STATE_UNBOUND;
                                    setBindButton(bindQqText, STATE_UNBOUND);
                                }

                                @Override
                                public void onFailure(String reason) {
                                    Toast.makeText(SettingAccountActivity.this, reason, Toast.LENGTH_SHORT).show();
                                    setBindButton(bindQqText, STATE_BOUND);
                                }
                            });
                        }
                    });
                    bindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.ll_bind_wx:
                // Follows the QQ flow. One difference: a failed bind with an empty reason shows no
                // toast.
                if (wxBindState == STATE_UNBOUND) {
                    ThirdPartyLogin.bindWechat(this, new ThirdPartyLogin.ThirdPartyLoginCallback() {
                        @Override
                        public void onSuccess(String type, String openId, String nickName) {
                            wxBindState = 1;
                            setBindButton(bindWxText, STATE_BOUND);
                        }

                        @Override
                        public void onFailure(String reason) {
                            if (!TextUtils.isEmpty(reason)) {
                                Toast.makeText(mContext, reason, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    if (bindDialog == null) {
                        bindDialog = new ConfirmDialog(mContext);
                    }
                    if (userData == null) {
                        Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(userData.getPhone())) {
                        // Same last-account rule as QQ: with no phone and a bind-state sum of 1,
                        // the WeChat account is not unbound, and the user is sent to phone binding
                        // instead.
                        if (qqBindState + weiboBindState + wxBindState == 1) {   // 如果只绑定了这一个，不能解绑
                            bindDialog.showInfo("解绑账号", "解绑后，你将不能再用微信号登录，如要解绑，请先绑定手机号，立即去绑定？", "确定", "取消");
                            bindDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bindDialog.dismiss();
                                    PhoneCheckUtil.bindPhone(mContext);
                                }
                            });
                            bindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bindDialog.dismiss();
                                }
                            });
                            return;
                        }
                    }
                    bindDialog.showInfo("解绑账号", "解绑后，你将不能再用微信号登录这个账号哦~要继续解绑吗？", "确定", "取消");
                    bindDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindDialog.dismiss();
                            // The button is locked as "解绑中" until the callback redraws it: unbound
                            // on success, bound again on failure.
                            setBindButton(bindWxText, STATE_UNBINDING);
                            ThirdPartyLogin.unbindWechat(new ThirdPartyLogin.ThirdPartyLoginCallback() {
                                @Override
                                public void onSuccess(String type, String openId, String nickName) {
                                    wxBindState = STATE_UNBOUND;
                                    setBindButton(bindWxText, STATE_UNBOUND);
                                }

                                @Override
                                public void onFailure(String reason) {
                                    Toast.makeText(SettingAccountActivity.this, reason, Toast.LENGTH_SHORT).show();
                                    setBindButton(bindWxText, STATE_BOUND);
                                }
                            });
                        }
                    });
                    bindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.ll_bind_weibo:
                // Follows the QQ flow. Here the failure toast shows the reason as given, even when
                // it is empty.
                if (weiboBindState == STATE_UNBOUND) {
                    ThirdPartyLogin.bindWeibo(this, new ThirdPartyLogin.ThirdPartyLoginCallback() {
                        @Override
                        public void onSuccess(String type, String openId, String nickName) {
                            weiboBindState = 1;
                            setBindButton(bindWeiboText, STATE_BOUND);
                        }

                        @Override
                        public void onFailure(String reason) {
                            Toast.makeText(mContext, reason, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    if (bindDialog == null) {
                        bindDialog = new ConfirmDialog(mContext);
                    }
                    if (userData == null) {
                        Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(userData.getPhone())) {
                        // Same last-account check as the other providers, with Weibo wording.
                        if (qqBindState + weiboBindState + wxBindState == 1) {   // 如果只绑定了这一个，不能解绑
                            bindDialog.showInfo("解绑账号", "解绑后，你将不能再用微博登录，如要解绑，请先绑定手机号，立即去绑定？", "确定", "取消");
                            bindDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bindDialog.dismiss();
                                    PhoneCheckUtil.bindPhone(mContext);
                                }
                            });
                            bindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bindDialog.dismiss();
                                }
                            });
                            return;
                        }
                    }
                    bindDialog.showInfo("解绑账号", "解绑后，你将不能再用微博登录这个账号哦~要继续解绑吗？", "确定", "取消");
                    bindDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindDialog.dismiss();
                            // Locks the Weibo button during the request. The state field changes
                            // only when the unbind succeeds.
                            setBindButton(bindWeiboText, STATE_UNBINDING);
                            ThirdPartyLogin.unbindWeibo(new ThirdPartyLogin.ThirdPartyLoginCallback() {
                                @Override
                                public void onSuccess(String type, String openId, String nickName) {
                                    weiboBindState = STATE_UNBOUND;
                                    setBindButton(bindWeiboText, STATE_UNBOUND);
                                }

                                @Override
                                public void onFailure(String reason) {
                                    Toast.makeText(SettingAccountActivity.this, reason, Toast.LENGTH_SHORT).show();
                                    setBindButton(bindWeiboText, STATE_BOUND);
                                }
                            });
                        }
                    });
                    bindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindDialog.dismiss();
                        }
                    });
                }
                break;
            //个人认证管理
            case R.id.ll_person_auth_center:
                // Opens the authentication list without extras. The company row below opens the
                // same screen with TYPE 3.
                startActivity(new Intent(mContext, AuthApplyListActivity.class));
                break;
            case R.id.ll_company_auth_center:
                Intent intent = new Intent(mContext, AuthApplyListActivity.class);
                intent.putExtra("TYPE", 3);
                startActivity(intent);
                break;
            //收货地址管理
            case R.id.ll_manage_address:
                startActivity(new Intent(mContext, ManageShippingAddressActivity.class));
                break;
            case R.id.ll_institution_auth:
                // Opens the server-supplied address from authList, passing true, which requires
                // login. Before loadInstitutionAuth succeeds the tap has no effect.
                if (authList != null) {
                    NavigationUtils.openUrlWithLogin(mContext, authList.getDirect(), true);
                }
                break;
        }
    }

    /**
     * 设置绑定状态
     *
     * @param button 要设置的第三方的按钮
     * @param state  状态
     */
    public void setBindButton(TextView button, int state) {
        if (state == STATE_UNBOUND) {
            button.setEnabled(true);
            button.setBackgroundResource(R.drawable.corner_green_25);
            button.setText("绑定");
        } else if (state == STATE_BINDING) {
            button.setEnabled(false);
            button.setBackgroundResource(R.drawable.corner_green_25);
            button.setText("绑定中");
        } else if (state == STATE_BOUND) {
            button.setEnabled(true);
            button.setBackgroundResource(R.drawable.corner_gray_25);
            button.setText("已绑");
        } else {
            button.setEnabled(false);
            button.setBackgroundResource(R.drawable.corner_gray_25);
            button.setText("解绑中");
        }
    }

    public final void loadInstitutionAuth() {
        // Fetches the institution authentication info. Success stores it in authList and hides the
        // loading view. Failure or a non-success ret leaves authList unchanged, so the institution
        // row stays inactive.
        RetrofitManager.getInstance().create(UserService.class).institutionAuthInfo().enqueue(new HttpCallback<BaseEntity<AuthListEntity>>() {
            @Override
            public void onSuc(final BaseEntity<AuthListEntity> data) {
                authList = data.getData();
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<AuthListEntity>> call, Throwable err, int statusCode) {
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<AuthListEntity> data, int ret) {

            }
        });
    }

    /**
     * 按当前绑定状态刷新已开启的第三方按钮
     */
    public final void refreshBindButtons() {
        if (getString(R.string.has_qq).equals("true")) {
            if (qqBindState == 1) {
                setBindButton(bindQqText, STATE_BOUND);
            } else {
                setBindButton(bindQqText, STATE_UNBOUND);
            }
        }
        if (getString(R.string.has_weixin).equals("true")) {
            if (wxBindState == 1) {
                setBindButton(bindWxText, STATE_BOUND);
            } else {
                setBindButton(bindWxText, STATE_UNBOUND);
            }
        }
        if (getString(R.string.has_weibo).equals("true")) {
            if (weiboBindState == 1) {
                setBindButton(bindWeiboText, STATE_BOUND);
            } else {
                setBindButton(bindWeiboText, STATE_UNBOUND);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (thirdLoginHelper != null) {
            thirdLoginHelper.release();
        }
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (userData == null) {
            userData = UserManager.getInstance().getUserDataEntity();
        }
        if (userData != null && !TextUtils.isEmpty(userData.getPhone())) {
            changeMobileText.setVisibility(View.VISIBLE);
            bindMobileText.setVisibility(View.GONE);
            mobileText.setText(StringUtils.formatPhone(userData.getPhone()));
            mobileText.setVisibility(View.VISIBLE);
        }

    }

    public final void onInitDone() {

    }

    /**
     * Closes this screen whenever a login event arrives, so the account data shown is never
     * carried over to another session.
     */
    public void onEvent(LoginEvent loginEvent) {
        finish();
    }

    /**
     * Another screen reports a binding change, so the phone row is reloaded from the server.
     */
    public void onEvent(BindRefreshEvent bindRefreshEvent) {
        loadBindPhone();
    }

    /**
     * Marks the reported provider as bound. "qq" and "wechat" are matched exactly, and any other
     * type is treated as Weibo.
     */
    public void onEvent(BindEvent event) {
        String type = event.getType();
        if (type.equals("qq")) {
            qqBindState = 1;
            setBindButton(bindQqText, STATE_BOUND);
        } else if (type.equals("wechat")) {
            wxBindState = 1;
            setBindButton(bindWxText, STATE_BOUND);
        } else {
            weiboBindState = 1;
            setBindButton(bindWeiboText, STATE_BOUND);
        }
    }


    /**
     * Hands a login made through a web page to bindByWebLogin. On success the returned type is
     * mapped the same way as in BindEvent, and the matching button is drawn as bound.
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        ThirdPartyLogin.bindByWebLogin(event, new ThirdPartyLogin.ThirdPartyLoginCallback() {
            @Override
            public void onSuccess(String type, String openId, String nickName) {
                if (type.equals("qq")) {
                    qqBindState = 1;
                    setBindButton(bindQqText, STATE_BOUND);
                } else if (type.equals("wechat")) {
                    wxBindState = 1;
                    setBindButton(bindWxText, STATE_BOUND);
                } else {
                    weiboBindState = 1;
                    setBindButton(bindWeiboText, STATE_BOUND);
                }
            }

            @Override
            public void onFailure(String reason) {
                // A failed web bind only shows the reason; the provider's state and button are not
                // changed.
                Toast.makeText(mContext, reason, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
