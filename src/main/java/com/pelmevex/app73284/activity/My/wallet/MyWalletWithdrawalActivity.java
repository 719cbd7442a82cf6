/*
 * Lets a logged-in user withdraw wallet balance to WeChat or Alipay. On start it loads the
 * withdrawal settings from the server: balance, limits, fee rules, which channels are enabled, and
 * whether a pay password and a phone number exist. Every edit to the amount, account or name
 * fields recalculates the net amount and the button state. The withdraw button runs a chain of
 * checks and then asks for the pay password, whose completion calls submitWithdraw. WeChat binding
 * flows from loginWithWechat through ThirdLoginHandler to checkThirdAccountBind and then
 * bindAccountWithType, while a BindEvent from the bus also marks WeChat as bound.
 */
package com.pelmevex.app73284.activity.My.wallet;

import network.RetrofitManager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.VerifySetPayPwdActivity;
import com.pelmevex.app73284.activity.login.BindExceptionActivity;
import com.pelmevex.app73284.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app73284.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app73284.entity.my.ThirdLoginType;
import com.pelmevex.app73284.util.LogoutHelper;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.util.ShareLoginHelper;
import com.pelmevex.app73284.wedgit.PayPwdEditText;
import com.pelmevex.app73284.wedgit.dialog.PayPwdDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.wallet.MyWithdrawalEntity;
import com.cyrofen.base.util.PhoneCheckUtil;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.utilslibrary.AppInstallUtil;

import callback.HttpCallback;

import app.api.LoginApi;
import app.api.WalletApi;

import app.state.WithdrawSuccessEvent;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import binder.ThirdPartyBinder;

import retrofit2.Call;

import event.BindEvent;

import user.UserManager;

import dialog.ConfirmDialog;
import dialog.LoadingDialogUtil;

/**
 * Implements View.OnClickListener so that a single onClick, switching on view id, serves every
 * view registered in bindListeners.
 */
public class MyWalletWithdrawalActivity extends BaseActivity implements View.OnClickListener {
    public Toolbar toolbar;
    public TextView btnPurchase;
    public EditText etMoney;
    public TextView tvWithdrawalTips;
    public TextView tvAccountWx;
    public TextView tvAccountBind;
    public RelativeLayout llMain;

    /**
     * Raw balance string from the server; it is shown in the amount hint and compared against the
     * entered amount in onClick, and it stays null until getData succeeds.
     */
    public String balance;
    public TextView tvFee;
    // 检查是否需要激活
    public boolean needsActivation = true;
    public LinearLayout llName;
    public ImageView ivWx;
    public ImageView ivAlipay;
    public LinearLayout llWx;
    public LinearLayout llAlipay;
    public EditText etName;
    public LinearLayout llWxAccount;
    public LinearLayout llAlipayAccount;
    public EditText etAlipayAccount;
    public LinearLayout llChooseWay;
    public TextView tvTitle;
    public TextView tvDes;

    @Override
    public void setAppTheme() {


    }

    /**
     * Views and listeners are set up before the login check, but the network load only starts once
     * the user is confirmed logged in. Otherwise the login screen opens and this activity
     * finishes.
     */
    @Override
    public void init(Bundle mSavedInstanceState) {
        setContentView(R.layout.activity_my_wallet_withdrawal);
        setSlideBack();
        findViews();
        // Registering on the application bus is what lets onEvent(BindEvent) update the WeChat
        // account label; onDestroy unregisters.
        MyApplication.getBus().register(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        bindListeners();
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // When opened through a VIEW intent as the root of its task, for example from a link with
        // no screen beneath it, back navigation calls finishAndGoToMain instead of plain finish.
        if (null != getIntent() && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            finishToMainOnBack = isTaskRoot();
        }
        getData();
    }

    private void findViews() {
        toolbar = findViewById(R.id.tool_bar);
        btnPurchase = findViewById(R.id.btn_purchase);
        etMoney = findViewById(R.id.et_money);
        tvWithdrawalTips = findViewById(R.id.tv_withdrawal_tips);
        tvAccountWx = findViewById(R.id.tv_account_wx);
        tvAccountBind = findViewById(R.id.tv_account_bind);
        llMain = findViewById(R.id.ll_main);
        tvFee = findViewById(R.id.tv_fee);
        llName = findViewById(R.id.ll_name);
        ivWx = findViewById(R.id.iv_wx);
        ivAlipay = findViewById(R.id.iv_alipay);
        llWx = findViewById(R.id.ll_wx);
        llAlipay = findViewById(R.id.ll_alipay);
        etName = findViewById(R.id.et_name);
        llWxAccount = findViewById(R.id.ll_wx_account);
        llAlipayAccount = findViewById(R.id.ll_alipay_account);
        etAlipayAccount = findViewById(R.id.et_alipay_account);
        llChooseWay = findViewById(R.id.ll_choose_way);
        tvTitle = findViewById(R.id.tv_title);
        tvDes = findViewById(R.id.tv_des);
        setUniversalTitle(tvTitle);
    }

    private void bindListeners() {
        btnPurchase.setOnClickListener(this);
        tvAccountBind.setOnClickListener(this);
        ivWx.setOnClickListener(this);
        ivWx.setOnClickListener(this);
        llWx.setOnClickListener(this);
        llAlipay.setOnClickListener(this);
        // All three fields share one watcher, so editing any of them re-runs updateWithdrawButton.
        etMoney.addTextChangedListener(amountTextWatcher);
        etAlipayAccount.addTextChangedListener(amountTextWatcher);
        etName.addTextChangedListener(amountTextWatcher);
        // Touching the toolbar or the main layout hides the soft keyboard.
        toolbar.setOnTouchListener(hideKeyboardListener);
        llMain.setOnTouchListener(hideKeyboardListener);
        etMoney.setInputType(8194);
        // Limits the amount text as it is typed. A "." typed into an empty field becomes "0.".
        // Once the text holds a dot followed by two digits, e.g. "12.34" (the substring from the
        // dot is ".34", length 3), every further insertion is rejected. So is any input once the
        // text is 10 characters long. Returning null keeps the typed input unchanged.
        etMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }
                // Caps the field at 10 characters of existing text, whatever is being inserted.
                if (dest.toString().length() >= 10) {
                    return "";
                }
                return null;
            }

        }});
    }

    public ProgressDialog progressDialog;

    /**
     * 提现化数据
     */
    private void getData() {
        // Shows the loading view, then fetches the withdrawal settings. Both failure callbacks
        // install a retry click that calls getData again, and onResume also reloads while the
        // failed view is showing.
        if (null != mLoadingView) {
            mLoadingView.showLoading(false);
        }
        RetrofitManager.getInstance().create(WalletApi.class).getWithdrawalInfo().enqueue(new HttpCallback<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<MyWithdrawalEntity.MyWithdrawalData> data, int code) {
                // A non-success server code shows the server's ret value in the loading view's
                // failure state.
                if (null != mLoadingView) {
                    mLoadingView.showRetFailed(false, data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<MyWithdrawalEntity.MyWithdrawalData> data) {
                if (null != mLoadingView) {
                    mLoadingView.dismissLoading();
                }
                // Applies the settings only when the payload is present. WeChat takes priority
                // when both channels are enabled. If neither flag is 1, withdrawType keeps its
                // previous value, which starts as TYPE_WECHAT.
                if (null != data.getData()) {
                    withdrawalData = data.getData();
                    balance = withdrawalData.getBalance();
                    etMoney.setHint(String.format("可提现余额%s元", balance));
                    // A pwd value of 0 means no pay password is set yet. The withdraw button then
                    // opens the activation dialog instead of proceeding.
                    needsActivation = withdrawalData.getPwd() == 0;
                    if (data.getData().getIs_wx() == 1) {
                        withdrawType = TYPE_WECHAT;
                        // With no WeChat nickname on file, the tips line is prefixed with a
                        // request to enter WeChat withdrawal details.
                        if (TextUtils.isEmpty(withdrawalData.getNickname())) {
                            tvWithdrawalTips.setText("请输入您的微信提现资料\n" + withdrawalData.getTips());
                        } else {
                            tvWithdrawalTips.setText(withdrawalData.getTips());
                        }
                    } else if (data.getData().getIs_ali() == 1) {
                        withdrawType = TYPE_ALIPAY;
                        tvWithdrawalTips.setText("请输入您的支付宝提现资料\n" + withdrawalData.getTips());
                    }
                    // The channel chooser appears only when both channels are enabled. Otherwise
                    // the single available channel is used without a choice.
                    if (data.getData().getIs_wx() == 1 && data.getData().getIs_ali() == 1) {
                        llChooseWay.setVisibility(View.VISIBLE);
                    } else {
                        llChooseWay.setVisibility(View.GONE);
                    }
                    // setText fires amountTextWatcher, so prefilling the saved Alipay account and
                    // name also recalculates the button state now that withdrawalData is set.
                    etAlipayAccount.setText(data.getData().getAccount());
                    etName.setText(data.getData().getAli_nickname());
                    // refreshAccountChoice reads withdrawalData, so it is called only after that
                    // field has been assigned.
                    refreshAccountChoice();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>> call, Throwable t, int code) {
                if (null != mLoadingView) {
                    mLoadingView.showFailed(code);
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
     * Null until the first successful load. updateWithdrawButton treats null as "disable the
     * button".
     */
    public MyWithdrawalEntity.MyWithdrawalData withdrawalData;
    public ThirdPartyBinder thirdPartyBinder;

    /**
     * Aborts with a toast when the WeChat package is not installed. Otherwise it builds a new
     * ShareLoginHelper for each attempt, and its result arrives as a Message on messageHandler.
     * onDestroy releases only the most recent helper.
     */
    public final void loginWithWechat() {
        if (!AppInstallUtil.isInstalled(mContext, getString(R.string.wechat_package_name))) {
            Toast.makeText(mContext, "" + getString(R.string.remind_install_wechat), Toast.LENGTH_SHORT).show();
            return;
        }
        shareHelper = new ShareLoginHelper(SHARE_MEDIA.WEIXIN, mContext, false, MyWalletWithdrawalActivity.this);
        shareHelper.setHandler(messageHandler);
        shareHelper.login();
    }

    /**
     * Switches the selected-channel icons and shows the matching input rows. On the WeChat side it
     * also recomputes wxBound from whether the server nickname is empty, which changes the label
     * between a bind prompt and a rebind prompt.
     */
    public final void refreshAccountChoice() {
        if (withdrawType == TYPE_WECHAT) {
            ivWx.setImageResource(R.mipmap.icon_address_choose);
            ivAlipay.setImageResource(R.mipmap.icon_address_unchoose);
            llWxAccount.setVisibility(View.VISIBLE);
            llAlipayAccount.setVisibility(View.GONE);
            llName.setVisibility(View.GONE);
            if (TextUtils.isEmpty(withdrawalData.getNickname())) {
                tvAccountWx.setText(("还没有绑定微信"));
                tvAccountBind.setText("前去绑定");
                wxBound = false;
            } else {
                wxBound = true;
                tvAccountWx.setText(withdrawalData.getNickname());
                tvAccountBind.setText("换绑账号");
            }
        } else {
            ivWx.setImageResource(R.mipmap.icon_address_unchoose);
            ivAlipay.setImageResource(R.mipmap.icon_address_choose);
            llAlipayAccount.setVisibility(View.VISIBLE);
            llName.setVisibility(View.VISIBLE);
            llWxAccount.setVisibility(View.GONE);
        }
    }

    /**
     * Routes through onBackPressed so this path also respects finishToMainOnBack.
     */
    public void finish(View v) {
        onBackPressed();
    }

    public TextWatcher amountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateWithdrawButton();
        }

    };
    /**
     * Created during field initialization with a weak reference to this activity. onDestroy clears
     * the field after super.onDestroy.
     */
    public ThirdLoginHandler messageHandler = new ThirdLoginHandler(MyWalletWithdrawalActivity.this);
    public ShareLoginHelper shareHelper;
    /**
     * Hides the keyboard only on ACTION_DOWN and only when a focused view has a window token. It
     * returns false so the touch still reaches the view's normal handling.
     */
    public View.OnTouchListener hideKeyboardListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {// 点击隐藏键盘
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    if (inputMethodManager == null) {
                        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };
    /**
     * Fetched lazily the first time hideKeyboardListener needs it, then reused.
     */
    public InputMethodManager inputMethodManager;

    /**
     * Asks the server whether the WeChat identity from the login callback already belongs to some
     * user. A user_id of 0 means it is free, so the account is bound with bindType 2 when WeChat
     * is already bound (a rebind) or 0 otherwise. Any other user_id shows a dialog that can open
     * BindExceptionActivity with the details.
     */
    public final void checkThirdAccountBind(final Context context, final String thirdPartyType, final String openId, final String unionId, final String nickname) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("thirdPartyType", thirdPartyType);
        objectMap.put("openId", openId);
        objectMap.put("unionId", unionId);
        // One progressDialog is shared by checkThirdAccountBind, bindAccountWithType and
        // submitWithdraw. It is created once, the first time any of them needs it.
        if (null == progressDialog) {
            progressDialog = LoadingDialogUtil.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中。。。");
        }
        progressDialog.show();
        RetrofitManager.getInstance().create(LoginApi.class).getChangePlatformInfo(objectMap).enqueue(new HttpCallback<BaseEntity<BindInfoEntity>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<BindInfoEntity> data, int code) {
                progressDialog.dismiss();
            }

            @Override
            public void onSuc(final BaseEntity<BindInfoEntity> data) {
                // On this bind path the progress dialog is left showing; bindAccountWithType
                // dismisses it in its onAfter callback.
                if (data.getData().getUser_id().intValue() == 0) {
                    // 去绑定
                    if (wxBound) {
                        bindAccountWithType("wechat", 2, openId, unionId, nickname);
                    } else {
                        bindAccountWithType("wechat", 0, openId, unionId, nickname);
                    }
                } else {
                    progressDialog.dismiss();
                    Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.showInfo("该三方账号已绑定了其他用户",
                            "查看绑定", "取消");
                    dialog.setOperationListener(new Custom2btnDialog.OperationLisenter() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            BindInfoEntity bindInfoEntity = data.getData();
                            bindInfoEntity.setThirdPartyType(thirdPartyType);
                            // Carries the same 2-or-0 choice used on the direct bind path, so the
                            // next screen knows whether this is a rebind.
                            bindInfoEntity.setThirdBindType(wxBound ? 2 : 0);
                            bindInfoEntity.setOpenId(openId);
                            bindInfoEntity.setUnionId(unionId);
                            bindInfoEntity.setNickname(nickname);
                            Intent intent = new Intent(context, BindExceptionActivity.class);
                            intent.putExtra("beanData", bindInfoEntity);
                            context.startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<BindInfoEntity>> call, Throwable t, int code) {
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Channel codes that drive the UI branches and are sent as the withdraw type in
     * WalletApi.withdraw.
     */
    public static final int TYPE_ALIPAY = 8;
    public static final int TYPE_WECHAT = 4;
    public int withdrawType = TYPE_WECHAT;
    public ConfirmDialog confirmDialog;
    public Custom2btnDialog bindDialog;
    /**
     * Set by refreshAccountChoice from the server nickname, and to true after a successful bind or
     * a BindEvent. The withdraw button refuses the WeChat channel while it is false.
     */
    public boolean wxBound;
    /**
     * Set in init for VIEW-intent launches at the task root; read only by onBackPressed.
     */
    public boolean finishToMainOnBack = false;
    public PayPwdDialog payPwdDialog;
    /**
     * Delegates the bind to ThirdPartyBinder, creating it on first use. On success it updates the
     * WeChat label and wxBound locally rather than reloading the settings.
     */
    public final void bindAccountWithType(@ThirdLoginType String type, int bindType, String openId, String unionId, final String nickname) {
        if (null == thirdPartyBinder) {
            thirdPartyBinder = new ThirdPartyBinder();
        }
        if (null == progressDialog) {
            progressDialog = LoadingDialogUtil.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中。。。");
        }
        thirdPartyBinder.bind(type, bindType, openId, unionId, nickname, new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int code) {

            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                tvAccountWx.setText("" + nickname);
                tvAccountBind.setText("换绑账号");
                wxBound = true;
                LogoutHelper.refreshAfterBind();
            }

            @Override
            public void onAfter() {
                // onAfter dismisses the progress dialog whatever the outcome, which closes the one
                // left open by checkThirdAccountBind.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 账户激活弹窗
     **/
    public final void showActivateDialog() {
        // confirmDialog is shared with the WeChat-binding and phone-binding prompts. Its button
        // listeners are replaced on every show, so they always belong to the prompt currently
        // displayed.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(mContext);
        }
        confirmDialog.showInfo("提示", "钱包尚未激活", "去设置", "取消");
        confirmDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                // Uses one-click phone verification when it is available, otherwise the
                // verify-and-set-password screen. Both use request code 100, but onActivityResult
                // checks only the result code.
                if (PhoneCheckUtil.canOneClickVerify(mContext)) {
                    Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                    intent.putExtra("comeType", "verify_phone_setpaypwd");
                    startActivityForResult(intent, 100);
                } else {
                    startActivityForResult(new Intent(mContext, VerifySetPayPwdActivity.class), 100);
                }
            }
        });
        confirmDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
    }

    /**
     * The button can be enabled only when an amount is entered and, for Alipay, the account and
     * name are non-blank. It also needs loaded settings and an amount within min..max. Example
     * with a 0.6 fee rate: 100 gives a fee of 0.60, so the button shows 99.40 to arrive. If the
     * computed fee falls below fee_min or rises above fee_max, it is clamped to that bound before
     * being subtracted.
     */
    private void updateWithdrawButton() {
        if ((withdrawType == TYPE_WECHAT && !TextUtils.isEmpty(etMoney.getText())) || (withdrawType == TYPE_ALIPAY && !TextUtils.isEmpty(etMoney.getText())
                    && !TextUtils.isEmpty(etAlipayAccount.getText().toString().trim())
                    && !TextUtils.isEmpty(etName.getText().toString().trim()))) {

            Double input = 0.0;
            Double max = 0.0;
            // If the amount or the server max fails to parse, input becomes 0 and max 10000000.
            // The button is then disabled whenever the server minimum is above zero.
            try {
                input = Double.parseDouble(etMoney.getText().toString());
                if (null != withdrawalData) {
                    max = Double.parseDouble(withdrawalData.getMax());
                }
            } catch (NumberFormatException ex) {
                input = 0.0;
                max = 10000000.0;
            }
            if (null == withdrawalData || input < withdrawalData.getMin() || input > max) {
                btnPurchase.setBackgroundResource(R.drawable.corner_wallet_gray);
                btnPurchase.setEnabled(false);
                btnPurchase.setText("提现");
                tvFee.setText("");
                return;
            }
            // getFee is a percentage. The result is rounded half-up to two decimals before
            // clamping, so, for example, 33.33 at 0.6 gives 0.19998, which rounds to 0.20.
            Double fee = (input * withdrawalData.getFee() / 100.0);// 手续费
            fee = new BigDecimal(fee).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
            if (fee < withdrawalData.getFee_min()) {
                fee = withdrawalData.getFee_min();
            } else if (fee > withdrawalData.getFee_max()) {
                fee = withdrawalData.getFee_max();
            }
            // The net amount shown on the button is the input minus the clamped fee, rounded
            // half-up to cents.
            Double balance = new BigDecimal(input - fee).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            btnPurchase.setText("确认可到账" + String.format("%.2f", balance) + "元");
            btnPurchase.setBackgroundResource(R.drawable.corner_ff6633);
            btnPurchase.setEnabled(true);
            tvFee.setText("已扣除手续费" + String.format("%.2f", fee) + "元");
        } else {
            btnPurchase.setBackgroundResource(R.drawable.corner_wallet_gray);
            btnPurchase.setEnabled(false);
            btnPurchase.setText("提现");
            tvFee.setText("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 108) {
            needsActivation = false;
        }
    }

    @Override
    public void onBackPressed() {
        if (finishToMainOnBack) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wx:
                // Reacts only to an actual channel change. It rebuilds the tips, rows and button
                // state for the new channel.
                if (withdrawType != TYPE_WECHAT) {
                    withdrawType = TYPE_WECHAT;
                    if (TextUtils.isEmpty(withdrawalData.getNickname())) {
                        tvWithdrawalTips.setText("请输入您的微信提现资料\n" + withdrawalData.getTips());
                    } else {
                        tvWithdrawalTips.setText(withdrawalData.getTips());
                    }
                    refreshAccountChoice();
                    updateWithdrawButton();
                }
                break;
            case R.id.ll_alipay:
                if (withdrawType != TYPE_ALIPAY) {
                    withdrawType = TYPE_ALIPAY;
                    tvWithdrawalTips.setText("请输入您的支付宝提现资料\n" + withdrawalData.getTips());
                    refreshAccountChoice();
                    updateWithdrawButton();
                    // Moves focus to the first empty Alipay field, or to the amount when both are
                    // filled.
                    if (TextUtils.isEmpty(etAlipayAccount.getText())) {
                        etAlipayAccount.requestFocus();
                    } else if (TextUtils.isEmpty(etName.getText())) {
                        etName.requestFocus();
                    } else {
                        etMoney.requestFocus();
                    }
                }
                break;
            case R.id.tv_account_bind:
                // When WeChat is already bound, a confirmation about replacing the login WeChat
                // account is shown before the WeChat login starts.
                if (wxBound) {
                    if (null == bindDialog) {
                        bindDialog = new Custom2btnDialog(mContext);
                    }
                    bindDialog.showInfo("换绑后，您绑定的微信号切换为新微信号，您只能使用新微信号登录", "换绑", "取消");
                    bindDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindDialog.dismiss();
                            loginWithWechat();
                        }
                    });
                    bindDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindDialog.dismiss();
                        }
                    });
                } else {
                    loginWithWechat();
                }

                break;
            case R.id.btn_purchase:
                // Checks run in a fixed order and the first failure returns: WeChat binding,
                // Alipay fields, phone binding, activation, then amount presence, format,
                // positivity, balance, minimum and maximum. Only then is the password dialog
                // shown.
                if (withdrawType == TYPE_WECHAT && !wxBound) {
                    if (confirmDialog == null) {
                        confirmDialog = new ConfirmDialog(mContext);
                    }
                    confirmDialog.showInfo("提示", "微信尚未绑定", "去绑定", "取消");
                    confirmDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            loginWithWechat();
                        }

                    });
                    confirmDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    return;
                }
                final String account = etAlipayAccount.getText().toString().trim();
                final String name = etName.getText().toString().trim();
                if (withdrawType == TYPE_ALIPAY) {
                    if (TextUtils.isEmpty(account)) {
                        Toast.makeText(mContext, "请输入支付宝提现账号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(name)) {
                        Toast.makeText(mContext, "请输入支付宝提现姓名", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // A phone value of 0 from the settings blocks withdrawal and offers phone binding
                // through PhoneCheckUtil.
                if (null != withdrawalData && withdrawalData.getPhone() == 0) {
                    if (confirmDialog == null) {
                        confirmDialog = new ConfirmDialog(mContext);
                    }
                    confirmDialog.showInfo("提示", "尚未绑定手机号", "去设置", "取消");
                    confirmDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            PhoneCheckUtil.bindPhone(mContext);
                        }

                    });
                    confirmDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    return;
                }
                if (needsActivation) {   //激活提示弹窗
                    showActivateDialog();
                    return;
                }
                if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    Toast.makeText(mContext, "请输入提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Parsed as a float for validation and submission; for example, "0." parses to 0.0
                // and is rejected by the check that follows.
                final float amount;
                try {
                    amount = Float.parseFloat(etMoney.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, "请输入正确的提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (amount <= 0) {
                    Toast.makeText(mContext, "请输入正确的提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (amount > Float.parseFloat(balance)) {
                    Toast.makeText(mContext, "余额不足哦~", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (null != withdrawalData) {
                    if (amount < withdrawalData.getMin()) {
                        Toast.makeText(mContext, "提现金额过低哦~", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // If the server max cannot be parsed, the maximum check is skipped and the
                        // withdrawal continues.
                        try {
                            if (null != withdrawalData && amount > Float.parseFloat(withdrawalData.getMax())) {
                                Toast.makeText(mContext, "提现金额超过单次限制哦~", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (NumberFormatException ex) {

                        }
                    }
                }

                // 弹出密码输入
                if (null == payPwdDialog) {
                    // The dialog is reused, but its finish listener is replaced on each press.
                    // That way the captured amount, account and name are always those of the
                    // current attempt.
                    payPwdDialog = new PayPwdDialog(mContext);
                }
                payPwdDialog.setAmount(amount);
                payPwdDialog.getPayPwdEditText().setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
                    @Override
                    public void onFinish(String payPwd) {
                        payPwdDialog.dismiss();
                        submitWithdraw(amount, payPwd, account, name);
                    }
                });
                payPwdDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 提交提现信息
     *
     * @param amount   提现额度
     * @param paypwd   支付密码
     * @param account  帐号
     * @param nickname 昵称
     */
    public void submitWithdraw(float amount, String paypwd, String account, String nickname) {
        if (null == progressDialog) {
            progressDialog = LoadingDialogUtil.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中。。。");
        }
        progressDialog.show();
        // The pay password is replaced by its salted encoding from NavigationUtils before the
        // request is built, and only the encoded value is passed to withdraw.
        paypwd = NavigationUtils.encodeWithSalt(paypwd);
        RetrofitManager.getInstance().create(WalletApi.class).withdraw(amount, paypwd, withdrawType, account, nickname)
                .enqueue(new HttpCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int code) {
                        // A non-success code shows the server message under the form and disables
                        // the button. The next edit to any watched field re-evaluates the button
                        // through the watcher.
                        progressDialog.dismiss();
                        tvDes.setText("提示：" + data.getText());
                        tvDes.setVisibility(View.VISIBLE);
                        btnPurchase.setBackgroundResource(R.drawable.corner_wallet_gray);
                        btnPurchase.setEnabled(false);
                    }

                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        progressDialog.dismiss();
                        Toast.makeText(mContext, "操作成功", Toast.LENGTH_SHORT).show();
                        // Posts WithdrawSuccessEvent on the application bus before closing, so
                        // other subscribers can react to the completed withdrawal.
                        MyApplication.getBus().post(new WithdrawSuccessEvent());
                        finish();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                        // Transport failures only dismiss the progress dialog and leave the form
                        // as it was, so the user can retry.
                        progressDialog.dismiss();
                    }

                });
    }

    @Override
    public void onDestroy() {
        // Releases the current ShareLoginHelper before the activity is torn down.
        if (shareHelper != null) {
            shareHelper.release();
        }
        MyApplication.getBus().unregister(mContext);
        super.onDestroy();
        messageHandler = null;
    }

    /**
     * Static handler that holds the activity only through a WeakReference, so queued login results
     * do not keep a destroyed activity reachable. If the activity is gone or finishing, it drops
     * all pending messages.
     */
    public static class ThirdLoginHandler extends Handler {

        public WeakReference<MyWalletWithdrawalActivity> activityRef;

        public ThirdLoginHandler(MyWalletWithdrawalActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MyWalletWithdrawalActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // Reads the login result bundle. Only the WeChat type leads to
                // checkThirdAccountBind; the QQ and Sina branches do nothing.
                Bundle bundle = (Bundle) msg.obj;
                if (bundle != null) {

                    String openId = bundle.getString("third_login_open_id");
                    String unionId = bundle.getString("third_login_unionId");
                    String type = bundle.getString("third_login_type");
                    String nickname = bundle.getString("third_login_nickname");
                    if (SHARE_MEDIA.QQ.getName().equals(type)) {
                    } else if (SHARE_MEDIA.WEIXIN.getName().equals(type)) {
                        activity.checkThirdAccountBind(activity, "wechat", openId, unionId, nickname);
                    } else if (SHARE_MEDIA.SINA.getName().equals(type)) {
                    }
                }
            } else {
                removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Bus callback for a completed bind. It updates the label and wxBound the same way a
     * successful bindAccountWithType does.
     */
    public void onEvent(BindEvent event) {
        tvAccountWx.setText("" + event.getNickname());
        tvAccountBind.setText("换绑账号");
        wxBound = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the failure view is showing and the user is logged in, for example
        // after returning from a screen where the load had failed.
        if (null != mLoadingView && mLoadingView.isShowingFailed() && UserManager.getInstance().isLogin()) {
            getData();
        }
    }
}
