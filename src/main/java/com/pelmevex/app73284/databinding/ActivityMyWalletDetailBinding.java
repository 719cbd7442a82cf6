/*
 * Holds typed references to the views of the activity_my_wallet_detail layout, so screen code can
 * reach them without repeated lookups. Callers get an instance through inflate, which creates the
 * layout and hands its root to bind, or by calling bind directly on a root that is already
 * inflated. bind finds each of 44 required children by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. On success it passes every view to the
 * constructor, which only stores them in public final fields. The root LinearLayout is stored
 * twice, as rootView and as containerLayout.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app73284.R;

/**
 * View binding for activity_my_wallet_detail.xml.
 */
public final class ActivityMyWalletDetailBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind sets it to the same LinearLayout object it stores in
     * containerLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The four buttons are bound from btn_purchase, btn_recharge, btn_tixian and btn_withdrawal,
     * in that order. cashOutButton maps to btn_tixian, so searching the layout for the field name
     * will not find it.
     */
    @NonNull
    public final Button purchaseButton;
    @NonNull
    public final Button rechargeButton;
    @NonNull
    public final Button cashOutButton;
    @NonNull
    public final Button withdrawalButton;
    /**
     * Both ConstraintLayouts must really be ConstraintLayout in the XML; the generic lookup casts
     * at the assignment and throws ClassCastException for any other class.
     */
    @NonNull
    public final ConstraintLayout rebateLayout;
    @NonNull
    public final ConstraintLayout redPacketRecordLayout;
    /**
     * Bound from des_rebate, the only ID here with that prefix.
     */
    @NonNull
    public final TextView rebateDescText;
    /**
     * Each field prefixed "second" maps to the ID of the same family ending in 1, e.g.
     * secondBalanceIcon to iv_balance1 and secondGoldText to tv_gold1.
     */
    @NonNull
    public final ImageView balanceIcon;
    @NonNull
    public final ImageView secondBalanceIcon;
    @NonNull
    public final ImageView goldIcon;
    @NonNull
    public final ImageView secondGoldIcon;
    /**
     * The reward fields map to the jiangli IDs: iv_jiangli_gold, tv_jiangli_gold,
     * tv_jiangli_gold_title and tv_jiangli_question.
     */
    @NonNull
    public final ImageView rewardGoldIcon;
    /**
     * divider and secondDivider are typed as plain View, so bind accepts any view class under the
     * IDs line and line2.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout goldCenterLayout;
    @NonNull
    public final LinearLayout goldMallLayout;
    @NonNull
    public final LinearLayout tipsLayout;
    /**
     * Not looked up by ID. bind casts the root view itself, so this is the same object as
     * rootView.
     */
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final RelativeLayout balanceLayout;
    @NonNull
    public final RelativeLayout finishLayout;
    @NonNull
    public final RelativeLayout goldLayout;
    /**
     * Bound to rl_jingli_gold. That ID is spelled differently from the jiangli IDs used by the
     * reward fields, so edits to either family must keep the exact spelling.
     */
    @NonNull
    public final RelativeLayout managerGoldLayout;
    @NonNull
    public final RelativeLayout walletLayout;
    /**
     * Bound from the child with ID swiperefreshlayout. It is found among the root's descendants,
     * so the root is not the refresh layout.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView assetDetailText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView secondBalanceText;
    @NonNull
    public final TextView balanceTitleText;
    @NonNull
    public final TextView secondBalanceTitleText;
    @NonNull
    public final TextView consumptionDetailText;
    @NonNull
    public final TextView goldText;
    @NonNull
    public final TextView secondGoldText;
    @NonNull
    public final TextView goldCenterText;
    @NonNull
    public final TextView goldMallText;
    @NonNull
    public final TextView goldTitleText;
    @NonNull
    public final TextView secondGoldTitleText;
    @NonNull
    public final TextView rewardGoldText;
    @NonNull
    public final TextView rewardGoldTitleText;
    /**
     * Typed as ImageView although its ID, tv_jiangli_question, has the prefix every other TextView
     * here uses. Changing that view to a TextView in the XML would make bind throw
     * ClassCastException.
     */
    @NonNull
    public final ImageView rewardQuestionIcon;
    @NonNull
    public final TextView rebateText;
    @NonNull
    public final TextView rewardDetailText;
    @NonNull
    public final TextView tipsText;
    @NonNull
    public final TextView titleText;

    public ActivityMyWalletDetailBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button purchaseButton,
            @NonNull Button rechargeButton,
            @NonNull Button cashOutButton,
            @NonNull Button withdrawalButton,
            @NonNull ConstraintLayout rebateLayout,
            @NonNull ConstraintLayout redPacketRecordLayout,
            @NonNull TextView rebateDescText,
            @NonNull ImageView balanceIcon,
            @NonNull ImageView secondBalanceIcon,
            @NonNull ImageView goldIcon,
            @NonNull ImageView secondGoldIcon,
            @NonNull ImageView rewardGoldIcon,
            @NonNull View divider,
            @NonNull View secondDivider,
            @NonNull LinearLayout bottomLayout,
            @NonNull LinearLayout goldCenterLayout,
            @NonNull LinearLayout goldMallLayout,
            @NonNull LinearLayout tipsLayout,
            @NonNull LinearLayout containerLayout,
            @NonNull RelativeLayout balanceLayout,
            @NonNull RelativeLayout finishLayout,
            @NonNull RelativeLayout goldLayout,
            @NonNull RelativeLayout managerGoldLayout,
            @NonNull RelativeLayout walletLayout,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull Toolbar toolbar,
            @NonNull TextView assetDetailText,
            @NonNull TextView balanceText,
            @NonNull TextView secondBalanceText,
            @NonNull TextView balanceTitleText,
            @NonNull TextView secondBalanceTitleText,
            @NonNull TextView consumptionDetailText,
            @NonNull TextView goldText,
            @NonNull TextView secondGoldText,
            @NonNull TextView goldCenterText,
            @NonNull TextView goldMallText,
            @NonNull TextView goldTitleText,
            @NonNull TextView secondGoldTitleText,
            @NonNull TextView rewardGoldText,
            @NonNull TextView rewardGoldTitleText,
            @NonNull ImageView rewardQuestionIcon,
            @NonNull TextView rebateText,
            @NonNull TextView rewardDetailText,
            @NonNull TextView tipsText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.purchaseButton = purchaseButton;
        this.rechargeButton = rechargeButton;
        this.cashOutButton = cashOutButton;
        this.withdrawalButton = withdrawalButton;
        this.rebateLayout = rebateLayout;
        this.redPacketRecordLayout = redPacketRecordLayout;
        this.rebateDescText = rebateDescText;
        this.balanceIcon = balanceIcon;
        this.secondBalanceIcon = secondBalanceIcon;
        this.goldIcon = goldIcon;
        this.secondGoldIcon = secondGoldIcon;
        this.rewardGoldIcon = rewardGoldIcon;
        this.divider = divider;
        this.secondDivider = secondDivider;
        this.bottomLayout = bottomLayout;
        this.goldCenterLayout = goldCenterLayout;
        this.goldMallLayout = goldMallLayout;
        this.tipsLayout = tipsLayout;
        this.containerLayout = containerLayout;
        this.balanceLayout = balanceLayout;
        this.finishLayout = finishLayout;
        this.goldLayout = goldLayout;
        this.managerGoldLayout = managerGoldLayout;
        this.walletLayout = walletLayout;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.assetDetailText = assetDetailText;
        this.balanceText = balanceText;
        this.secondBalanceText = secondBalanceText;
        this.balanceTitleText = balanceTitleText;
        this.secondBalanceTitleText = secondBalanceTitleText;
        this.consumptionDetailText = consumptionDetailText;
        this.goldText = goldText;
        this.secondGoldText = secondGoldText;
        this.goldCenterText = goldCenterText;
        this.goldMallText = goldMallText;
        this.goldTitleText = goldTitleText;
        this.secondGoldTitleText = secondGoldTitleText;
        this.rewardGoldText = rewardGoldText;
        this.rewardGoldTitleText = rewardGoldTitleText;
        this.rewardQuestionIcon = rewardQuestionIcon;
        this.rebateText = rebateText;
        this.rewardDetailText = rewardDetailText;
        this.tipsText = tipsText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind also stored in containerLayout.
        return rootView;
    }

    @NonNull
    public static ActivityMyWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root's XML layout params are not resolved against any
        // parent type.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyWalletDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false, so the result is the layout's own root rather
        // than the parent. Passing parent still lets the inflater build layout params suited to
        // that parent's type.
        View root = inflater.inflate(R.layout.activity_my_wallet_detail, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been attached. If a required view is missing, the exception
        // is thrown with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMyWalletDetailBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that, after a break, it still holds the ID of the view
        // that failed.
        int id;
        // Any break leaves this labeled block, skips the return and falls through to the throw
        // below. Reaching the return therefore means all 44 lookups found a view.
        missingId:
        {
            // Buttons
            id = R.id.btn_purchase;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself. That is why containerLayout is taken by casting the root
            // instead of by ID. Traced case: btn_purchase found and btn_recharge absent leaves id
            // at btn_recharge, the break happens, and no later ID is checked.
            Button purchaseButton = ViewBindings.findChildViewById(rootView, R.id.btn_purchase);
            if (purchaseButton == null) break missingId;

            id = R.id.btn_recharge;
            Button rechargeButton = ViewBindings.findChildViewById(rootView, R.id.btn_recharge);
            if (rechargeButton == null) break missingId;

            // cashOutButton comes from btn_tixian; the field name and the ID differ.
            id = R.id.btn_tixian;
            Button cashOutButton = ViewBindings.findChildViewById(rootView, R.id.btn_tixian);
            if (cashOutButton == null) break missingId;

            id = R.id.btn_withdrawal;
            Button withdrawalButton = ViewBindings.findChildViewById(rootView, R.id.btn_withdrawal);
            if (withdrawalButton == null) break missingId;

            // Views
            id = R.id.cl_rebate;
            // The first ConstraintLayout lookup. Its ID and the next use the cl_ prefix.
            ConstraintLayout rebateLayout = ViewBindings.findChildViewById(rootView, R.id.cl_rebate);
            if (rebateLayout == null) break missingId;

            id = R.id.cl_red_packet_record;
            ConstraintLayout redPacketRecordLayout = ViewBindings.findChildViewById(rootView, R.id.cl_red_packet_record);
            if (redPacketRecordLayout == null) break missingId;

            // rebateDescText uses des_rebate, not the tv_ prefix, so it is easy to miss when
            // renaming the rebate views.
            id = R.id.des_rebate;
            TextView rebateDescText = ViewBindings.findChildViewById(rootView, R.id.des_rebate);
            if (rebateDescText == null) break missingId;

            id = R.id.iv_balance;
            ImageView balanceIcon = ViewBindings.findChildViewById(rootView, R.id.iv_balance);
            if (balanceIcon == null) break missingId;

            // First ID ending in 1; its value goes into a second field, matching the family's
            // naming.
            id = R.id.iv_balance1;
            ImageView secondBalanceIcon = ViewBindings.findChildViewById(rootView, R.id.iv_balance1);
            if (secondBalanceIcon == null) break missingId;

            id = R.id.iv_gold;
            ImageView goldIcon = ViewBindings.findChildViewById(rootView, R.id.iv_gold);
            if (goldIcon == null) break missingId;

            id = R.id.iv_gold1;
            ImageView secondGoldIcon = ViewBindings.findChildViewById(rootView, R.id.iv_gold1);
            if (secondGoldIcon == null) break missingId;

            // iv_jiangli_gold feeds rewardGoldIcon, not a field named after jiangli.
            id = R.id.iv_jiangli_gold;
            ImageView rewardGoldIcon = ViewBindings.findChildViewById(rootView, R.id.iv_jiangli_gold);
            if (rewardGoldIcon == null) break missingId;

            // Bound as plain View, so only a missing ID can fail here, never a type mismatch.
            id = R.id.line;
            View divider = ViewBindings.findChildViewById(rootView, R.id.line);
            if (divider == null) break missingId;

            id = R.id.line2;
            View secondDivider = ViewBindings.findChildViewById(rootView, R.id.line2);
            if (secondDivider == null) break missingId;

            // The four LinearLayouts ll_bottom, ll_gold_center, ll_gold_mall and ll_tips are all
            // found by ID, unlike containerLayout.
            id = R.id.ll_bottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
            if (bottomLayout == null) break missingId;

            id = R.id.ll_gold_center;
            LinearLayout goldCenterLayout = ViewBindings.findChildViewById(rootView, R.id.ll_gold_center);
            if (goldCenterLayout == null) break missingId;

            id = R.id.ll_gold_mall;
            LinearLayout goldMallLayout = ViewBindings.findChildViewById(rootView, R.id.ll_gold_mall);
            if (goldMallLayout == null) break missingId;

            id = R.id.ll_tips;
            LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, R.id.ll_tips);
            if (tipsLayout == null) break missingId;

            // This cast sits between lookups without updating id. A root that is not a
            // LinearLayout throws ClassCastException, not the missing-view exception, and only
            // after the eighteen earlier lookups have succeeded.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.rl_balance;
            RelativeLayout balanceLayout = ViewBindings.findChildViewById(rootView, R.id.rl_balance);
            if (balanceLayout == null) break missingId;

            id = R.id.rl_finish;
            RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, R.id.rl_finish);
            if (finishLayout == null) break missingId;

            id = R.id.rl_gold;
            RelativeLayout goldLayout = ViewBindings.findChildViewById(rootView, R.id.rl_gold);
            if (goldLayout == null) break missingId;

            // Uses the jingli spelling, unlike the jiangli IDs that follow.
            id = R.id.rl_jingli_gold;
            RelativeLayout managerGoldLayout = ViewBindings.findChildViewById(rootView, R.id.rl_jingli_gold);
            if (managerGoldLayout == null) break missingId;

            id = R.id.rl_wallet;
            RelativeLayout walletLayout = ViewBindings.findChildViewById(rootView, R.id.rl_wallet);
            if (walletLayout == null) break missingId;

            // swiperefreshlayout is a descendant found by ID; its typed class must be the androidx
            // SwipeRefreshLayout.
            id = R.id.swiperefreshlayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.swiperefreshlayout);
            if (refreshLayout == null) break missingId;

            // The toolbar must be the androidx.appcompat Toolbar class imported above, or the
            // assignment throws ClassCastException.
            id = R.id.tool_bar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.tool_bar);
            if (toolbar == null) break missingId;

            id = R.id.tv_asset_detail;
            TextView assetDetailText = ViewBindings.findChildViewById(rootView, R.id.tv_asset_detail);
            if (assetDetailText == null) break missingId;

            id = R.id.tv_balance;
            TextView balanceText = ViewBindings.findChildViewById(rootView, R.id.tv_balance);
            if (balanceText == null) break missingId;

            // Maps tv_balance1 to secondBalanceText, following the same "1" to "second" rule as
            // the icons.
            id = R.id.tv_balance1;
            TextView secondBalanceText = ViewBindings.findChildViewById(rootView, R.id.tv_balance1);
            if (secondBalanceText == null) break missingId;

            id = R.id.tv_balance_title;
            TextView balanceTitleText = ViewBindings.findChildViewById(rootView, R.id.tv_balance_title);
            if (balanceTitleText == null) break missingId;

            id = R.id.tv_balance_title1;
            TextView secondBalanceTitleText = ViewBindings.findChildViewById(rootView, R.id.tv_balance_title1);
            if (secondBalanceTitleText == null) break missingId;

            id = R.id.tv_consumption_detail;
            TextView consumptionDetailText = ViewBindings.findChildViewById(rootView, R.id.tv_consumption_detail);
            if (consumptionDetailText == null) break missingId;

            id = R.id.tv_gold;
            TextView goldText = ViewBindings.findChildViewById(rootView, R.id.tv_gold);
            if (goldText == null) break missingId;

            id = R.id.tv_gold1;
            TextView secondGoldText = ViewBindings.findChildViewById(rootView, R.id.tv_gold1);
            if (secondGoldText == null) break missingId;

            id = R.id.tv_gold_center;
            TextView goldCenterText = ViewBindings.findChildViewById(rootView, R.id.tv_gold_center);
            if (goldCenterText == null) break missingId;

            id = R.id.tv_gold_mall;
            TextView goldMallText = ViewBindings.findChildViewById(rootView, R.id.tv_gold_mall);
            if (goldMallText == null) break missingId;

            id = R.id.tv_gold_title;
            TextView goldTitleText = ViewBindings.findChildViewById(rootView, R.id.tv_gold_title);
            if (goldTitleText == null) break missingId;

            // tv_gold_title1 goes into secondGoldTitleText.
            id = R.id.tv_gold_title1;
            TextView secondGoldTitleText = ViewBindings.findChildViewById(rootView, R.id.tv_gold_title1);
            if (secondGoldTitleText == null) break missingId;

            id = R.id.tv_jiangli_gold;
            TextView rewardGoldText = ViewBindings.findChildViewById(rootView, R.id.tv_jiangli_gold);
            if (rewardGoldText == null) break missingId;

            id = R.id.tv_jiangli_gold_title;
            TextView rewardGoldTitleText = ViewBindings.findChildViewById(rootView, R.id.tv_jiangli_gold_title);
            if (rewardGoldTitleText == null) break missingId;

            // The lookup is generic, so the ID's tv_ prefix has no effect: the found view is cast
            // to ImageView at this assignment.
            id = R.id.tv_jiangli_question;
            ImageView rewardQuestionIcon = ViewBindings.findChildViewById(rootView, R.id.tv_jiangli_question);
            if (rewardQuestionIcon == null) break missingId;

            id = R.id.tv_rebate;
            TextView rebateText = ViewBindings.findChildViewById(rootView, R.id.tv_rebate);
            if (rebateText == null) break missingId;

            id = R.id.tv_reward_detail;
            TextView rewardDetailText = ViewBindings.findChildViewById(rootView, R.id.tv_reward_detail);
            if (rewardDetailText == null) break missingId;

            id = R.id.tv_tips;
            TextView tipsText = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
            if (tipsText == null) break missingId;

            // The last of the 44 lookups. If tv_title is missing, every earlier view was found but
            // the message names tv_title.
            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (titleText == null) break missingId;

            // containerLayout is passed twice, first as rootView and again as containerLayout, so
            // getRoot and the containerLayout field return one object.
            return new ActivityMyWalletDetailBinding(
                    containerLayout,
                    purchaseButton,
                    rechargeButton,
                    cashOutButton,
                    withdrawalButton,
                    rebateLayout,
                    redPacketRecordLayout,
                    rebateDescText,
                    balanceIcon,
                    secondBalanceIcon,
                    goldIcon,
                    secondGoldIcon,
                    rewardGoldIcon,
                    divider,
                    secondDivider,
                    bottomLayout,
                    goldCenterLayout,
                    goldMallLayout,
                    tipsLayout,
                    containerLayout,
                    balanceLayout,
                    finishLayout,
                    goldLayout,
                    managerGoldLayout,
                    walletLayout,
                    refreshLayout,
                    toolbar,
                    assetDetailText,
                    balanceText,
                    secondBalanceText,
                    balanceTitleText,
                    secondBalanceTitleText,
                    consumptionDetailText,
                    goldText,
                    secondGoldText,
                    goldCenterText,
                    goldMallText,
                    goldTitleText,
                    secondGoldTitleText,
                    rewardGoldText,
                    rewardGoldTitleText,
                    rewardQuestionIcon,
                    rebateText,
                    rewardDetailText,
                    tipsText,
                    titleText);
        }

        // getResourceName turns the numeric ID into its package:id/name string. If ll_tips were
        // the first missing view, the message would end with ":id/ll_tips".
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
