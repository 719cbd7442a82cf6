/*
 * Shows the signed-in user's wallet: balance, gold, reward coin, optional rebate income and
 * account tips, with entry points to recharge, withdraw, buy gold, detail lists and web pages.
 * init binds views and asks BaseSettingUtils for base settings with this activity as observer;
 * onBaseSettingReceived then calls getData, whose success callback fills every view and stores the
 * URLs and values that onClick reads later. Pull-to-refresh, the two bus events, result code 109
 * and a retry from the failed loading view all reload through getData. The application bus
 * registration made in init is undone in onDestroy.
 */
package com.pelmevex.app73284.activity.My.wallet;

import network.RetrofitManager;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.My.BindPhoneActivity;
import com.pelmevex.app73284.activity.My.RedPacketListActivity;
import com.pelmevex.app73284.activity.VerifySetPayPwdActivity;
import com.pelmevex.app73284.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.BaseSettingDataEntity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.wallet.MyWalletDetailEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.PhoneCheckUtil;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.FastClickUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;

import callback.HttpCallback;

import app.api.WalletApi;

import app.state.WithdrawSuccessEvent;

import user.UserManager;

import retrofit2.Call;

/**
 * Acts as its own click listener for all wallet controls and as the observer that receives the
 * base-settings result requested in init and onResume.
 */
public class MyWalletDetailActivity extends BaseActivity implements View.OnClickListener, BaseSettingObserver {
    public static final String TAG = "MyWalletDetailActivity";
    public Toolbar toolbar;
    public TextView titleText;
    public SwipeRefreshLayout refreshLayout;
    public Button withdrawalButton;
    public Button rechargeButton;
    public Button purchaseButton;
    public LinearLayout goldCenterLayout;
    public LinearLayout goldMallLayout;
    public RelativeLayout walletLayout;
    public RelativeLayout balanceLayout;
    public RelativeLayout goldLayout;
    public TextView goldTitleText;
    public LinearLayout tipsLayout;
    public TextView consumptionDetailText;
    public TextView rewardDetailText;
    public TextView assetDetailText;
    public TextView goldCenterText;
    public TextView goldMallText;
    public TextView balanceText;
    public TextView goldText;
    public TextView balanceText1;
    public TextView goldText1;
    public TextView goldTitleText1;
    public TextView tipsText;
    public LinearLayout bottomLayout;
    public ConstraintLayout rebateLayout;
    public TextView rebateText;
    public TextView rebateDescText;
    public ConstraintLayout redPacketRecordLayout;
    public BaseSettingDataEntity baseSettingData;
    /**
     * Last successful wallet payload; the asset-detail branches of onClick read its gold name from
     * here.
     */
    public MyWalletDetailEntity.MyWalletDetailData walletData;
    /**
     * Balance text from the last load, handed to the withdrawal screen as the "withdrawal_number"
     * extra.
     */
    public String withdrawalNumber;
    public String goldMallUrl;
    public String goldCenterUrl;
    public RelativeLayout encourageLayout;
    public TextView encourageText;
    public Button withdrawButton;
    /**
     * Reward-coin explanation text; the question icon opens a dialog only when this is non-empty.
     */
    public String encourageDesc;
    public String withdrawUrl;
    public int tipsType;
    public String extraText;
    public String extraUrl;
    public String pendingText;
    public String consumptionDetailUrl;
    /**
     * Created once on the first showTips call and reused for every later tips text.
     */
    public ForegroundColorSpan tipsColorSpan;
    /**
     * Decides in onBackPressed whether leaving goes to the main screen or just finishes.
     */
    public boolean isRootTask = false;
    public ImageView encourageQuestionIcon;
    public String rebateUrl;

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be inflated before bindViews looks up ids, and bindViews must run before
        // initView and bindClickListeners, which use the bound fields.
        setContentView(R.layout.activity_my_wallet_detail);
        setSlideBack();
        // Registration happens before the login check, so an early return still leaves a
        // registration that onDestroy removes.
        MyApplication.getBus().register(this);
        bindViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        bindClickListeners();
        // When a loading view exists, it shows the loading state, and a logged-out user is sent to
        // login; the activity then finishes without requesting settings or data.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (!UserManager.getInstance().isLogin()) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                finish();
                return;//未登录就直接返回
            }
        }
        // Only a launch by an ACTION_VIEW intent records whether this activity is its task's root;
        // other launches keep false.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            //根Task
            isRootTask = isTaskRoot();
        }
        // Data is not loaded here; the wallet request starts from onBaseSettingReceived once
        // settings succeed.
        BaseSettingUtils.getInstance().requestBaseSetting(MyWalletDetailActivity.this);
    }

    /**
     * Balance, gold and reward-coin texts are not wired here; getData adds their listeners only
     * after a successful load.
     */
    private void bindClickListeners() {
        withdrawalButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);
        goldCenterLayout.setOnClickListener(this);
        goldMallLayout.setOnClickListener(this);
        assetDetailText.setOnClickListener(this);
        consumptionDetailText.setOnClickListener(this);
        rewardDetailText.setOnClickListener(this);
        redPacketRecordLayout.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        encourageQuestionIcon.setOnClickListener(this);
        rebateLayout.setOnClickListener(this);
    }

    /**
     * Fields are filled by resource id; a missing id leaves a null field that later setters would
     * fail on.
     */
    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        refreshLayout = findViewById(R.id.swiperefreshlayout);
        withdrawalButton = (Button) findViewById(R.id.btn_withdrawal);
        rechargeButton = (Button) findViewById(R.id.btn_recharge);
        purchaseButton = (Button) findViewById(R.id.btn_purchase);
        goldCenterLayout = (LinearLayout) findViewById(R.id.ll_gold_center);
        goldMallLayout = (LinearLayout) findViewById(R.id.ll_gold_mall);
        tipsLayout = (LinearLayout) findViewById(R.id.ll_tips);
        balanceLayout = (RelativeLayout) findViewById(R.id.rl_balance);
        goldLayout = (RelativeLayout) findViewById(R.id.rl_gold);
        walletLayout = (RelativeLayout) findViewById(R.id.rl_wallet);
        consumptionDetailText = (TextView) findViewById(R.id.tv_consumption_detail);
        rewardDetailText = (TextView) findViewById(R.id.tv_reward_detail);
        assetDetailText = (TextView) findViewById(R.id.tv_asset_detail);
        goldCenterText = (TextView) findViewById(R.id.tv_gold_center);
        goldMallText = (TextView) findViewById(R.id.tv_gold_mall);
        balanceText = (TextView) findViewById(R.id.tv_balance);
        goldText = (TextView) findViewById(R.id.tv_gold);
        balanceText1 = (TextView) findViewById(R.id.tv_balance1);
        goldText1 = (TextView) findViewById(R.id.tv_gold1);
        tipsText = (TextView) findViewById(R.id.tv_tips);
        goldTitleText = (TextView) findViewById(R.id.tv_gold_title);
        goldTitleText1 = (TextView) findViewById(R.id.tv_gold_title1);
        redPacketRecordLayout = (ConstraintLayout) findViewById(R.id.cl_red_packet_record);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        titleText = (TextView) findViewById(R.id.tv_title);
        encourageLayout = findViewById(R.id.rl_jingli_gold);
        encourageText = findViewById(R.id.tv_jiangli_gold);
        withdrawButton = findViewById(R.id.btn_tixian);
        encourageQuestionIcon = findViewById(R.id.tv_jiangli_question);
        rebateLayout = findViewById(R.id.cl_rebate);
        rebateText = findViewById(R.id.tv_rebate);
        rebateDescText = findViewById(R.id.des_rebate);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Sends the wallet-detail request asynchronously; results arrive in the callbacks below,
        // on whatever thread HttpCallback delivers them.
        RetrofitManager.getInstance()
                .create(WalletApi.class)
                .getWalletDetail()
                .enqueue(new HttpCallback<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>>() {
                    @Override
                    public void onSuc(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> entity) {
                        // The loading overlay is cleared on any success response, even one whose
                        // data is null.
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        // With null data nothing else changes, so views and stored URLs keep their
                        // previous values.
                        if (entity.getData() != null) {
                            MyWalletDetailEntity.MyWalletDetailData data = entity.getData();
                            walletData = entity.getData();
                            encourageDesc = data.getEncourage_desc();
                            encourageText.setText(new SpanUtils().append(data.getEncourage_coin()).append("元").setFontSize(12, true).create());
                            // The reward-coin row shows only when the site sends an amount.
                            encourageLayout.setVisibility(StringUtils.isEmpty(data.getEncourage_coin()) ? View.GONE : View.VISIBLE);
                            //钱包内的提示字符串的显示
                            if (TextUtils.isEmpty(data.getTips())) {
                                tipsLayout.setVisibility(View.GONE);
                            } else {
                                showTips(data);
                            }
                            if (!TextUtils.isEmpty(data.getGold_store_name())) {
                                goldMallText.setText(data.getGold_store_name());
                            }
                            goldCenterUrl = data.getGold_url();
                            goldMallUrl = data.getStore_url();
                            withdrawUrl = data.getEncourage_transfer_url();
                            // Every successful load hides the wallet row and shows the separate
                            // balance and gold rows.
                            walletLayout.setVisibility(View.GONE);
                            balanceLayout.setVisibility(View.VISIBLE);
                            goldLayout.setVisibility(View.VISIBLE);
                            goldTitleText.setText(data.getGold_name());
                            // Each amount is followed by its unit character, and the font-size
                            // call shapes that unit segment, e.g. balance "12.50" renders as
                            // 12.50元.
                            SpannableStringBuilder balanceStr = new SpanUtils().append(data.getBalance()).append("元").setFontSize(12, true).create();
                            balanceText.setText(balanceStr);
                            SpannableStringBuilder goldStr = new SpanUtils().append(data.getGold()).append("个").setFontSize(12, true).create();
                            goldText.setText(goldStr);
                            withdrawalNumber = data.getBalance();
                            // The buy, withdraw and recharge flags hide their buttons when 0; no
                            // branch here makes them visible again.
                            if (data.getBuy_gold() == 0) {
                                purchaseButton.setVisibility(View.GONE);
                            }
                            if (data.getCash() == 0) {
                                withdrawalButton.setVisibility(View.GONE);
                            }
                            if (data.getCharge() == 0) {
                                rechargeButton.setVisibility(View.GONE);
                            }

                            // The reward-coin withdraw button appears only when a transfer URL was
                            // sent, and that URL is what its click opens.
                            if (StringUtils.isEmpty(data.getEncourage_transfer_url())) {
                                withdrawButton.setVisibility(View.GONE);
                            } else {
                                withdrawButton.setVisibility(View.VISIBLE);
                            }
                            // Attached only here, so these three rows stay inert until a load
                            // succeeds and walletData is set.
                            balanceText.setOnClickListener(MyWalletDetailActivity.this);
                            goldText.setOnClickListener(MyWalletDetailActivity.this);
                            encourageText.setOnClickListener(MyWalletDetailActivity.this);
                            // The store entry row is visible only for the value 1; any other value
                            // hides it.
                            if (data.getShow_store_entry() == 1) {
                                bottomLayout.setVisibility(View.VISIBLE);
                            } else {
                                bottomLayout.setVisibility(View.GONE);
                            }
                            // Stored for the consumption-detail link, which opens it through
                            // showErrorMessage.
                            consumptionDetailUrl = data.getRecord();
                            //添加返利效果
                            if (1 == data.getOpen_tbk()) {//为1才显示及设置
                                // With open_tbk not 1 the rebate row keeps its current visibility
                                // and rebateUrl keeps its old value.
                                rebateLayout.setVisibility(View.VISIBLE);

                                rebateText.setText(data.getTbk_name() + "收益");
                                rebateDescText.setText("今日预估收益：" + data.getTbk_today_profit() + "元");
                                rebateUrl = data.getTbk_url();
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> call, Throwable t, int rspCode) {
                        // A transport failure shows the failed state with the response code;
                        // tapping it retries the whole request.
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(rspCode);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> entity, int ret) {
                        // A non-success ret code from the server is shown the same way, using the
                        // entity's ret for the failed view.
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(entity.getRet());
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
                        // Stops the pull-to-refresh spinner after the request ends, so a swipe
                        // that failed does not spin forever.
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });

    }

    private void initView() {
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // A pull gesture reloads wallet data directly, without re-requesting base settings.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // The gold name comes from base settings, which may not have arrived yet, so
        // onBaseSettingReceived (and onResume after a failed load) sets these labels again.
        goldMallText.setText(BaseSettingUtils.getInstance().getGoldName().concat("商城"));
        goldCenterText.setText(BaseSettingUtils.getInstance().getGoldName().concat("中心"));
        // Fixes the first balance label at a fraction of screen width, e.g. a 1080 px wide screen
        // gives 1080 / 2.7 = 400 px.
        balanceText1.setWidth((int) (DensityUtil.getScreenWidth(mContext) / 2.7f));

        setUniversalTitle(titleText);

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each case opens a screen or URL for the tapped view; URL targets go through
        // showErrorMessage, which toasts when the URL is empty.
        switch (view.getId()) {
            case R.id.btn_withdrawal:
                intent = new Intent(this, MyWalletWithdrawalActivity.class);
                // The intent is built first, but a rapid repeat tap returns before anything is
                // started.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                intent.putExtra("withdrawal_number", withdrawalNumber);
                startActivity(intent);
                break;
            case R.id.btn_recharge:
                intent = new Intent(this, MyWalletRechargeActivity.class);
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                startActivity(intent);
                break;
            case R.id.btn_purchase:
                intent = new Intent(this, MyWalletPurchaseActivity.class);
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                startActivity(intent);
                break;
            case R.id.ll_gold_center:
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Gold center and gold mall open the URLs stored by the last successful load.
                showErrorMessage("" + goldCenterUrl);
                break;
            case R.id.ll_gold_mall:
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                showErrorMessage("" + goldMallUrl);
                break;
            case R.id.tv_asset_detail:
                // The second argument selects the detail tab: 0 here and for balance, 2 for gold,
                // 1 for reward coin.
                MyAssetDetailActivity.navToActivity(this, 0, walletData.getGold_name());
                break;
            case R.id.tv_consumption_detail:
                showErrorMessage(consumptionDetailUrl);
                break;
            case R.id.tv_reward_detail:
                Intent intentReward = new Intent(this, MyRewardDetailActivity.class);
                startActivity(intentReward);
                break;
            case R.id.tv_balance:
            case R.id.tv_balance1:
                MyAssetDetailActivity.navToActivity(this, 0, walletData.getGold_name());
                break;
            case R.id.tv_gold:
            case R.id.tv_gold1:
                // Gold taps open the same detail screen at index 2, labeled with the server's gold
                // name.
                MyAssetDetailActivity.navToActivity(this, 2, walletData.getGold_name());
                break;
            case R.id.tv_jiangli_gold:
                MyAssetDetailActivity.navToActivity(this, 1, walletData.getGold_name());
                break;
            case R.id.btn_tixian:
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                showErrorMessage(withdrawUrl);
                break;
            case R.id.cl_red_packet_record:
                // Opens the red-packet list with "type" set to 1.
                startActivity(new Intent(mContext, RedPacketListActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_jiangli_question:
                // Shows the reward-coin explanation left-aligned with a single confirm button that
                // only dismisses the dialog.
                if (!StringUtils.isEmpty(encourageDesc)) {
                    Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.getContentView()
                            .setGravity(Gravity.LEFT);
                    dialog.showInfo(encourageDesc, "确定");
                    dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.cl_rebate:
                //返利入口点击
                showErrorMessage(rebateUrl);
                break;
            default:

        }
    }

    /**
     * Opens a non-empty URL through AgreementNavigator; an empty URL shows a network-error toast
     * instead, so every URL-driven tap in onClick ends in one of these two outcomes.
     */
    public final void showErrorMessage(String url) {
        if (!StringUtils.isEmpty(url)) {
            AgreementNavigator.navigate(mContext, url, null);
        } else {
            Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Routes through onBackPressed so the isRootTask rule applies to this exit too.
     */
    public void finish(View view) {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a logged-in user whose screen is showing the failed state gets a retry on resume:
        // with settings loaded it relabels gold texts and reloads, otherwise it re-requests
        // settings and waits for onBaseSettingReceived.
        if (mLoadingView != null && mLoadingView.isShowFailed()) {
            if (UserManager.getInstance().isLogin()) {
                mLoadingView.showLoading(false);
                if (BaseSettingUtils.getInstance().isBaseSettingLoaded()) {
                    goldMallText.setText(BaseSettingUtils.getInstance().getGoldName().concat("商城"));
                    goldCenterText.setText(BaseSettingUtils.getInstance().getGoldName().concat("中心"));
                    getData();
                } else {
                    BaseSettingUtils.getInstance().requestBaseSetting(MyWalletDetailActivity.this);
                }
            }
        }
    }

    /**
     * A payment result from elsewhere reloads balances so the screen reflects the new amounts.
     */
    public void onEvent(PayResultEvent event) {
        LogUtil.e(TAG, "onEvent---PayResultEvent");
        getData();
    }

    /**
     * A successful withdrawal reloads the wallet the same way.
     */
    public void onEvent(WithdrawSuccessEvent event) {
        LogUtil.e(TAG, "onEvent---PayResultRefreshEvent");
        getData();
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in init, stopping events from reaching a
        // destroyed activity.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Left empty, so this screen applies no theme of its own.
     */
    @Override
    public void setAppTheme() {

    }

    /**
     * Highlights the action phrase inside the server's tips text and makes the whole tips row open
     * the matching setup screen for that tips type.
     */
    public final void showTips(final MyWalletDetailEntity.MyWalletDetailData data) {
        if (null == tipsColorSpan) {
            tipsColorSpan = new ForegroundColorSpan(Color.parseColor("#3d8ec1"));
        }
        tipsType = data.getTips_type();
        String str = data.getTips();
        // The span is applied by position, using the last occurrence of the phrase for its type.
        SpannableString spannableString = new SpannableString(str);
        switch (data.getTips_type()) {
            case 1:
                // Example: for "请先绑定手机号" the phrase starts at index 2, so the span covers 2 to 7,
                // the five characters of the phrase.
                int indexphone = str.lastIndexOf("绑定手机号");
                spannableString.setSpan(tipsColorSpan, indexphone, indexphone + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                // Example: in "未设置支付密码，去设置" the last "去设置" starts at 8, so the span is 8 to 11;
                // taking the last occurrence skips the earlier "设置".
                int indexpsw = str.lastIndexOf("去设置");
                spannableString.setSpan(tipsColorSpan, indexpsw, indexpsw + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3:
                // Type 3 text is shown without a highlight, and its row does nothing when tapped.
                break;
            default:
                // An unknown type still shows the plain text, plus a toast carrying the type
                // number.
                Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                break;
        }
        tipsText.setText(spannableString);
        // The listener closes over this data, so taps follow the tips type from the load that last
        // set it.
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                switch (data.getTips_type()) {
                    // Uses the one-click phone flow with comeType "bind_newphone" when
                    // PhoneCheckUtil allows it, otherwise the bind-phone screen; both use request
                    // code 100.
                    case 1:
                        //绑定手机号
                        if (PhoneCheckUtil.isOneClickAvailable(mContext)) {
                            intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "bind_newphone");
                            startActivityForResult(intent, 100);
                        } else {
                            intent = new Intent(mContext, BindPhoneActivity.class);
                            startActivityForResult(intent, 100);
                        }
                        break;
                    // Same choice for the pay password: one-click flow with comeType
                    // "verify_phone_setpaypwd", or the verify-and-set screen, with request code
                    // 100.
                    case 2:
                        //设置支付密码
                        if (PhoneCheckUtil.isOneClickAvailable(mContext)) {
                            intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "verify_phone_setpaypwd");
                            startActivityForResult(intent, 100);
                        } else {
                            intent = new Intent(mContext, VerifySetPayPwdActivity.class);
                            startActivityForResult(intent, 100);
                        }
                        break;
                    case 3:
                        break;
                    default:
                        Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; result 108 hides the tips row, 109 reloads wallet data,
        // and other codes change nothing.
        if (resultCode == 108) {
            tipsLayout.setVisibility(View.GONE);
        } else if (resultCode == 109) {
            getData();
        }
    }

    @Override
    public void onBackPressed() {
        // For a root-task launch, finishAndGoToMain is used so leaving does not close the app's
        // only screen.
        if (isRootTask) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onBaseSettingReceived(boolean succeed) {
        LogUtil.e("onBaseSettingReceived", "收到onBaseSettingSucceed ==" + succeed);
        // On success both gold labels are set from settings and data loads only for a logged-in
        // user.
        if (succeed) {
            goldMallText.setText(BaseSettingUtils.getInstance().getGoldName().concat("商城"));
            goldCenterText.setText(BaseSettingUtils.getInstance().getGoldName().concat("中心"));
            if (UserManager.getInstance().isLogin()) {
                getData();
            }
        } else {
            // On failure the loading view shows code 9998, and tapping it requests settings again
            // rather than wallet data.
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseSettingUtils.getInstance().requestBaseSetting(MyWalletDetailActivity.this);
                    }
                });
            }
        }
    }
}
