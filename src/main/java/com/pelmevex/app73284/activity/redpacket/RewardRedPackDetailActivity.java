/*
 * Shows the detail screen of a received reward red packet, built from a serialized EnvelopeDetail
 * passed under the "data" extra. navToActivity stores an optional listener in a static field and
 * starts the screen. init then binds the views and picks one of three layouts: story banner,
 * default cover, or custom cover. It fills in brand and story texts and chooses among an expired
 * notice, an empty-award notice, a coupon card or a cash amount. A MoveGroupView state listener
 * cross-fades the background, banner and brand bar while the body is dragged. onDestroy calls the
 * listener once with an empty string and clears it.
 */
package com.pelmevex.app73284.activity.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.My.RedPacketListActivity;
import com.pelmevex.app73284.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app73284.activity.coupon.CouponDesActivity;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.wedgit.AlignedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.my.EnvelopeDetail;
import com.cyrofen.base.wedgit.LoadingView;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.internal.CustomAdapt;

import user.UserManager;

public class RewardRedPackDetailActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {


    /**
     * Set by navToActivity before the screen starts and cleared in onDestroy after one call. It is
     * static so it reaches the instance the system creates from the Intent. A second navToActivity
     * before the first screen is destroyed replaces the pending listener.
     */
    public static GetDataListener<String> dataListener;
    public RelativeLayout rlTop;
    public RelativeLayout rlHistory;
    public ImageView ivShare;
    public RelativeLayout llBody;
    public MoveGroupView moveGroupView;
    public ImageView ivBack;
    public AlignedImageView ivPicBg;
    public ImageView ivLogger;
    public ImageView ivPicBlue;
    public ImageView ivBrandName;
    public RelativeLayout rlTopBody;
    public RelativeLayout rlBrandName;
    public TextView tvBrandDesc;
    public TextView tvAwardNameMiddle;
    public TextView tvBrandName;
    public TextView tvOtherJiangli;
    public LinearLayout tvGoToAccount;
    public TextView tvMoney;
    public TextView tvAwardDesc;
    public TextView tvPacketName;
    public TextView tvStoryDesc;
    public TextView tvExpire;
    public TextView tvStoryTitle;
    public TextView tvReplyJiangli;
    public LinearLayout llBottomBody;
    public BannerViewPager banner;
    public NormalIndicator indicator;
    /**
     * Read from the "data" extra in init, and every later step reads from it without a null check,
     * so callers must always supply it.
     */
    public EnvelopeDetail envelopeDetail;
    public LinearLayout llRedCoupon;
    public TextView tvPriceRedCoupon;
    public TextView tvNameRedCoupon;
    public TextView tvDesRedCoupon;
    /**
     * Screen height in pixels of the top activity, the base for every proportional height and
     * margin set in init and layoutStoryBanner.
     */
    public int screenHeight = 0;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward_red_pack_detail);
        setSlideBack();
        // The loading view stays up until getData dismisses it as the last step of init.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        screenHeight = DensityUtil.getScreenHeight(ActivityUtil.getTopActivity());
        rlTop = findViewById(R.id.rl_top);
        tvGoToAccount = findViewById(R.id.tv_go_to_account);
        ivShare = findViewById(R.id.iv_share);
        ivBrandName = findViewById(R.id.iv_brand_name);
        tvStoryTitle = findViewById(R.id.tv_story_title);
        llBody = findViewById(R.id.ll_body);
        llBottomBody = findViewById(R.id.ll_bottom_body);
        ivBack = findViewById(R.id.iv_back);
        ivPicBg = findViewById(R.id.iv_pic_bg);
        ivLogger = findViewById(R.id.iv_logger);
        ivPicBlue = findViewById(R.id.iv_pic_blue);
        moveGroupView = findViewById(R.id.move_group_view);
        rlTopBody = findViewById(R.id.rl_top_body);
        rlHistory = findViewById(R.id.rl_history);
        rlBrandName = findViewById(R.id.rl_brand_name);
        tvBrandDesc = findViewById(R.id.tv_brand_desc);
        tvStoryDesc = findViewById(R.id.tv_story_desc);
        tvAwardDesc = findViewById(R.id.tv_award_desc);
        tvBrandName = findViewById(R.id.tv_brand_name);
        tvPacketName = findViewById(R.id.tv_packet_name);
        tvAwardNameMiddle = findViewById(R.id.tv_award_name_middle);
        tvOtherJiangli = findViewById(R.id.tv_other_jiangli);
        tvReplyJiangli = findViewById(R.id.tv_reply_jiangli);
        tvExpire = findViewById(R.id.tv_expire);
        tvGoToAccount = findViewById(R.id.tv_go_to_account);
        tvMoney = findViewById(R.id.tv_money);
        banner = findViewById(R.id.banner);
        indicator = findViewById(R.id.indicator_item_headline);
        envelopeDetail = (EnvelopeDetail) getIntent().getSerializableExtra("data");
        llRedCoupon = findViewById(R.id.ll_red_coupon);
        tvPriceRedCoupon = findViewById(R.id.tv_price_red_coupon);
        tvNameRedCoupon = findViewById(R.id.tv_name_red_coupon);
        tvDesRedCoupon = findViewById(R.id.tv_des_red_coupon);
        tvAwardNameMiddle.getPaint().setFakeBoldText(true);
        // Full opacity is the default for the non-story layouts; the story branch below resets it
        // to 0 so the banner shows first, and onMoving fades it back in.
        ivPicBg.setAlpha(1);
        // A non-empty story list selects the banner layout, with a top block of 75% of screen
        // height, e.g. 1500 px on a 2000 px screen. Otherwise both cover layouts use 45%, i.e. 900
        // px.
        if (envelopeDetail.getStory_items() != null && envelopeDetail.getStory_items().size() > 0) {
            moveGroupView.bindBody(llBody, 2, 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTopBody.getLayoutParams();
            layoutParams.height = (int) (0.75 * screenHeight);
            rlTopBody.setLayoutParams(layoutParams);
            ivBrandName.setVisibility(View.VISIBLE);
            layoutStoryBanner();
            rlBrandName.setVisibility(View.GONE);
            // The bottom area stays half transparent while the body is open; the open() and
            // close() callbacks below restore the same 0.5 and 1 values.
            llBottomBody.setAlpha(0.5f);
            banner.startLoop();
            ivPicBg.setAlpha(0);
            // Tapping the dimmed bottom area collapses the body, which then triggers the
            // listener's close() callback.
            llBottomBody.setOnClickListener(v -> {
                if (moveGroupView.isOpen()) {
                    moveGroupView.closeView();
                }
            });
        } else {
            ivBrandName.setVisibility(View.GONE);
            // Without a custom cover the brand bar is hidden and the body gets a negative offset
            // of 30% of screen height, e.g. -600 px on a 2000 px screen.
            if (envelopeDetail.getCustom_cover() == 0) {
                rlBrandName.setVisibility(View.GONE);
                moveGroupView.bindBody(llBody, 0, -(int) (DensityUtil.getScreenHeight(ActivityUtil.getTopActivity()) * 0.3));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTopBody.getLayoutParams();
                layoutParams.height = (int) (0.45 * screenHeight);
                rlTopBody.setLayoutParams(layoutParams);
            } else {
                moveGroupView.bindBody(llBody, 1, 0);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTopBody.getLayoutParams();
                layoutParams.height = (int) (0.45 * screenHeight);
                rlTopBody.setLayoutParams(layoutParams);
            }
        }
        if (StringUtils.isEmpty(envelopeDetail.getAward_desc())) tvAwardDesc.setVisibility(View.GONE);
        else {
            tvAwardDesc.setVisibility(View.VISIBLE);
            tvAwardDesc.setText(envelopeDetail.getAward_desc());
        }

        // True unless the coupon exists and has a non-empty store icon, so the logo row appears
        // when either a brand logo or a coupon store icon is present.
        boolean useDefaultCover = !(envelopeDetail.getAward_coupon() != null
                && !TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon()));
        if (!StringUtils.isEmpty(envelopeDetail.getBrand_logo()) || !useDefaultCover) {
            ivLogger.setVisibility(View.VISIBLE);
            // The coupon store icon wins over the brand logo; both are drawn with 3 dp rounded
            // corners.
            if (envelopeDetail.getAward_coupon() != null && !TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon())) {
                Glide.with(mContext).load(envelopeDetail.getAward_coupon().getStore_icon() + "").apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3), 0)
                )).into(ivLogger);
            } else {
                Glide.with(mContext).load(envelopeDetail.getBrand_logo() + "").apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3), 0)
                )).into(ivLogger);
            }
        } else {
            ivLogger.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the description's space, because layoutStoryBanner
        // positions it through its bottom margin.
        if (StringUtils.isEmpty(envelopeDetail.getStory_desc())) tvStoryDesc.setVisibility(View.INVISIBLE);
        else {
            tvStoryDesc.setVisibility(View.VISIBLE);
            tvStoryDesc.setText(envelopeDetail.getStory_desc());
        }
        // An empty brand name falls back to the app name, so this view is never left blank.
        if (StringUtils.isEmpty(envelopeDetail.getBrand_name())) tvBrandName.setText(getResources().getString(R.string.app_name));
        else tvBrandName.setText(envelopeDetail.getBrand_name());

        if (StringUtils.isEmpty(envelopeDetail.getStory_title())) tvStoryTitle.setVisibility(View.GONE);
        else {
            tvStoryTitle.setVisibility(View.VISIBLE);
            tvStoryTitle.setText(envelopeDetail.getStory_title());
        }
        // Coupon texts take priority. Without a coupon, the two views take brand_desc and
        // packetName instead.
        if (envelopeDetail.getAward_coupon() != null) {
            tvBrandDesc.setText(envelopeDetail.getAward_coupon().getRemark());
            tvPacketName.setText(envelopeDetail.getAward_coupon().getName());
        } else {
            tvBrandDesc.setText(envelopeDetail.getBrand_desc());
            tvPacketName.setText(envelopeDetail.getPacketName());
        }
        tvPacketName.getPaint().setFakeBoldText(true);
        // Status 7 is checked first, so it overrides both an empty-award notice and any award or
        // coupon in the data.
        if (envelopeDetail.getStatus() == 7) {
            tvMoney.setVisibility(View.GONE);
            tvOtherJiangli.setVisibility(View.GONE);
            llRedCoupon.setVisibility(View.GONE);
            tvGoToAccount.setVisibility(View.GONE);
            tvExpire.setVisibility(View.VISIBLE);
            // A ClickableSpan only receives taps when the TextView has LinkMovementMethod, so this
            // line must stay alongside the span.
            tvExpire.setMovementMethod(LinkMovementMethod.getInstance());
            tvExpire.setText(new SpanUtils()
                    .append("该红包已过期。如已领取，\n可在“")
                    .append("红包记录").setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Opens the red packet list with type 0, the same target the
                            // go-to-account button uses when there is no coupon.
                            Intent i2 = new Intent(getActivityContext(RewardRedPackDetailActivity.this), RedPacketListActivity.class);
                            i2.putExtra("type", 0);
                            ActivityUtil.getTopActivity().startActivity(i2);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Draws the link in a fixed blue and removes the default underline.
                            ds.setColor(Color.parseColor("#507DAF"));
                            ds.setUnderlineText(false);
                        }
                    })
                    .append("”中查看。")
                    .create());
        } else if (!StringUtils.isEmpty(envelopeDetail.getAward_empty_notice())) {
            // A non-empty notice replaces the award entirely; unlike the expired branch this one
            // also hides the middle award name and needs no movement method because the text has
            // no span.
            tvMoney.setVisibility(View.GONE);
            tvAwardNameMiddle.setVisibility(View.GONE);
            tvOtherJiangli.setVisibility(View.GONE);
            llRedCoupon.setVisibility(View.GONE);
            tvGoToAccount.setVisibility(View.GONE);
            tvExpire.setVisibility(View.VISIBLE);
            tvExpire.setText(envelopeDetail.getAward_empty_notice());
        } else {
            tvExpire.setVisibility(View.GONE);
            tvGoToAccount.setVisibility(View.VISIBLE);
            // The coupon card and the cash amount are mutually exclusive: a coupon hides the money
            // and sub-award views.
            if (envelopeDetail.getAward_coupon() != null) {
                llRedCoupon.setVisibility(View.VISIBLE);
                tvMoney.setVisibility(View.GONE);
                tvOtherJiangli.setVisibility(View.GONE);
                tvPriceRedCoupon.setText(envelopeDetail.getAward_coupon().getCash());
                String type = "";
                // Coupon type codes 1 to 4 map to fixed labels; any other code leaves the label
                // empty.
                switch (envelopeDetail.getAward_coupon().getType()) {
                    case 1:
                        type = "实物核销券";
                        break;
                    case 2:
                        type = "现金核销券";
                        break;
                    case 3:
                        type = "福利券";
                        break;
                    case 4:
                        type = "商城券";
                        break;
                    default:
                        break;
                }
                tvNameRedCoupon.setText(type);
                tvDesRedCoupon.setText(envelopeDetail.getAward_coupon().getRemark());
                // Overrides the earlier award_desc handling, so the coupon's expiry text is shown
                // even when award_desc was empty.
                tvAwardDesc.setVisibility(View.VISIBLE);
                tvAwardDesc.setText(envelopeDetail.getAward_coupon().getExpire_text());
            } else {
                llRedCoupon.setVisibility(View.GONE);
                if (StringUtils.isEmpty(envelopeDetail.getAward_name())) tvMoney.setVisibility(View.GONE);
                else {
                    tvMoney.setVisibility(View.VISIBLE);
                    // The award name is bold and the unit follows it at size 13, e.g. a name of
                    // "8.88" with a unit reads as "8.88" plus a smaller unit.
                    tvMoney.setText(new SpanUtils().append(envelopeDetail.getAward_name()).setBold()
                            .append(envelopeDetail.getAward_name_unit()).setFontSize(13, true).create()
                    );
                }
                if (StringUtils.isEmpty(envelopeDetail.getAward_sub_name())) tvOtherJiangli.setVisibility(View.GONE);
                else {
                    tvOtherJiangli.setVisibility(View.VISIBLE);
                    tvOtherJiangli.setText(envelopeDetail.getAward_sub_name());
                }

                if (StringUtils.isEmpty(envelopeDetail.getAward_name_middle()))
                    tvAwardNameMiddle.setVisibility(View.GONE);
                else {
                    tvAwardNameMiddle.setVisibility(View.VISIBLE);
                    tvAwardNameMiddle.setText(envelopeDetail.getAward_name_middle());
                }
            }
        }
        if (!StringUtils.isEmpty(envelopeDetail.getFoot())) {
            tvReplyJiangli.setVisibility(View.VISIBLE);
            tvReplyJiangli.setText(envelopeDetail.getFoot());
        } else {
            tvReplyJiangli.setVisibility(View.GONE);
        }
        // The history row is shown only when a link exists, because its click opens that link.
        if (!StringUtils.isEmpty(envelopeDetail.getLink())) {
            rlHistory.setVisibility(View.VISIBLE);
        } else {
            rlHistory.setVisibility(View.GONE);
        }

        // Drives the cross-fade between the banner and the cover while the body moves, and toggles
        // the brand bar and banner looping at the two rest states.
        moveGroupView.setViewStateListener(new MoveGroupView.ViewStateListener() {
            @Override
            public void onMoveStart() {
                llBottomBody.setAlpha(1);
            }

            @Override
            public void onMoving(float progress) {
                // Progress fades the cover in and the banner out; e.g. at 0.3 the cover is at 0.3
                // alpha and the banner and indicator at 0.7.
                ivPicBg.setAlpha(progress);
                banner.setAlpha(1 - progress);
                indicator.setAlpha(1 - progress);
                rlBrandName.setAlpha(progress);
            }

            @Override
            public void close() {
                // In the closed state the brand bar becomes tappable to reopen the body, and
                // looping stops since the banner is faded out.
                rlBrandName.setVisibility(View.VISIBLE);
                llBottomBody.setAlpha(1);
                banner.stopLoop();
            }

            @Override
            public void open() {
                rlBrandName.setVisibility(View.GONE);
                llBottomBody.setAlpha(0.5f);
                banner.startLoop();
            }
        });
        // The cover is loaded as a bitmap so the matrix scale type and bottom alignment are
        // applied only after the image is set.
        Glide.with(mContext)
                .asBitmap()
                .load(envelopeDetail.getCover())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ivPicBg.setImageBitmap(resource);
                        ivPicBg.setScaleType(ImageView.ScaleType.MATRIX);
                        ivPicBg.setAlignType(AlignedImageView.AlignType.BOTTOM);
                    }
                });

        ivShare.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvGoToAccount.setOnClickListener(this);
        rlBrandName.setOnClickListener(this);
        rlHistory.setOnClickListener(this);
        // Makes no request; it only dismisses the loading view shown at the start of init.
        getData();
    }

    private void getData() {
        mLoadingView.dismissLoadingView();
    }

    /**
     * Called only from the story branch of init, so the story list is non-empty here. Story type 2
     * fills the height, type 1 uses a fixed window over a blurred backdrop, and other types keep
     * the layout's own params for the banner, indicator and description.
     */
    public final void layoutStoryBanner(){
        RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        if (envelopeDetail.getStory_type() == 2) {
            bannerParams.topMargin = 0;
            // -1 is MATCH_PARENT, so the banner fills its parent with no top gap.
            bannerParams.height = -1;
            banner.setLayoutParams(bannerParams);
            RelativeLayout.LayoutParams pageBanner = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            // On a 2000 px screen the indicator sits 354 px from the bottom. The description sits
            // 112 px from the bottom without a link, or 200 px with one, leaving room for the
            // history row.
            pageBanner.bottomMargin = (int)(screenHeight*0.177f);
            indicator.setLayoutParams(pageBanner);
            RelativeLayout.LayoutParams bannerDesc = (RelativeLayout.LayoutParams) tvStoryDesc.getLayoutParams();
            if(StringUtils.isEmpty(envelopeDetail.getLink())){
                bannerDesc.bottomMargin = (int)(screenHeight*0.056f);
            }else{
                bannerDesc.bottomMargin = (int)(screenHeight*0.1f);
            }
            tvStoryDesc.setLayoutParams(bannerDesc);
        }
        if (envelopeDetail.getStory_type() == 1) {
            RelativeLayout.LayoutParams pageBanner = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            pageBanner.bottomMargin = (int)(screenHeight*0.177f);
            indicator.setLayoutParams(pageBanner);
            // On a 2000 px screen the banner starts 380 px down and is 692 px tall.
            bannerParams.topMargin = (int)(screenHeight*0.19f);
            bannerParams.height = (int)(screenHeight*0.346f);
            banner.setLayoutParams(bannerParams);
            // The first story image is blurred with radius 25 and sampling 8 into ivPicBlue to
            // fill the area around the smaller banner.
            Glide.with(mContext)
                    .load(envelopeDetail.getStory_items().get(0).url)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8))).into(ivPicBlue);
            RelativeLayout.LayoutParams bannerDesc = (RelativeLayout.LayoutParams) tvStoryDesc.getLayoutParams();
            bannerDesc.bottomMargin = (int)(screenHeight*0.1f);
            tvStoryDesc.setLayoutParams(bannerDesc);
        }

        // Setting the limit to the item count keeps every page alive, so looping never reloads
        // images.
        banner.setOffscreenPageLimit(envelopeDetail.getStory_items().size());
        // The banner is tied to the activity lifecycle and inflates one item layout per story
        // entry through bindBannerItem.
        banner.bindData(getLifecycle(), envelopeDetail.getStory_items(), R.layout.red_packet_history_item, this::bindBannerItem).setIndicator(indicator);

        // The indicator is shown only for more than one item; a single page needs none.
        if (envelopeDetail.getStory_items().size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the image by indexing the story list with position rather than using itemData, so
     * position must stay within the list bound to the banner.
     */
    public final void bindBannerItem(View view, EnvelopeDetail.MyImage itemData, int position) {
        ImageView pd = view.findViewById(R.id.iv_pic);
        Glide.with(mContext).load(envelopeDetail.getStory_items().get(position).url).into(pd);
    }

    /**
     * Returning 0 and height-based adaptation make AutoSize scale this screen against its
     * configured design height.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Routes every click registered at the end of init; any other view id is ignored.
        switch (v.getId()) {
            case R.id.iv_share:
                Intent intent;
                // The share icon opens the login screen for guests and the wallet detail for
                // logged-in users.
                if (!UserManager.getInstance().isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                } else {
                    intent = new Intent(mContext, MyWalletDetailActivity.class);
                }
                RewardRedPackDetailActivity.this.mContext.startActivity(intent);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_history:
                NavigationUtils.openUrlWithLogin(mContext, envelopeDetail.getLink(), true);
                break;
            case R.id.rl_brand_name:
                moveGroupView.openView();
                break;
            case R.id.tv_go_to_account:
                // With a coupon it opens that coupon's detail by user_coupon_id; otherwise it
                // opens the red packet list with type 0.
                if (envelopeDetail.getAward_coupon() != null) {
                    Intent intent2 = new Intent(mContext, CouponDesActivity.class);
                    intent2.putExtra("coupon_id", envelopeDetail.getAward_coupon().getUser_coupon_id());
                    ActivityUtil.getTopActivity().startActivity(intent2);
                } else {
                    Intent intent2 = new Intent(mContext, RedPacketListActivity.class);
                    intent2.putExtra("type", 0);
                    ActivityUtil.getTopActivity().startActivity(intent2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Gives the anonymous ClickableSpan access to this activity's mContext.
     */
    public static Context getActivityContext(RewardRedPackDetailActivity activity) {
        return activity.mContext;
    }

    /**
     * Stores the listener before starting the activity so init and onDestroy of the new instance
     * see it.
     */
    public static void navToActivity(Context context, EnvelopeDetail detail, GetDataListener<String> listener) {
        Intent i = new Intent(context, RewardRedPackDetailActivity.class);
        i.putExtra("data", detail);
        RewardRedPackDetailActivity.dataListener = listener;
        context.startActivity(i);
    }

    @Override
    public void onDestroy() {
        // After the base teardown, the stored listener is called once with an empty string and
        // then dropped, so a later destroy does not call it again.
        super.onDestroy();
        // Notify the caller once and release the static reference
        if (dataListener != null) {
            dataListener.getData("");
            dataListener = null;
        }
    }
}
