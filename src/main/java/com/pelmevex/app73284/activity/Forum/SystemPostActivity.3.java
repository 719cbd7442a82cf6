package com.pelmevex.app73284.activity.Forum;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import account.UserManager;
import api.ApiUrls;
import apiclient.RetrofitManager;
import appinfo.DeviceInfo;
import butterknife.BindView;
import callback.HttpCallback;
import com.pelmevex.app73284.js.WapAppInterface;
import com.pelmevex.app73284.util.ViewRecordUtil;
import com.pelmevex.app73284.wedgit.PostAwardTip;
import com.pelmevex.app73284.wedgit.PostBottomRedPacket;
import com.pelmevex.app73284.wedgit.dialog.PhotoDialog;
import com.pelmevex.app73284.wedgit.dialog.LoadingDialog;
import com.pelmevex.app73284.wedgit.dialog.PageJumpDialog;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.Params;
import com.cyrofen.base.entity.forum.PostData;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import like.LikeHelper;
import java.util.HashMap;
import java.util.Map;

import preference.SpHelper;
import reward.RewardEvent;

import retrofit2.d_2;

import share.ShareHelper;

public class SystemPostActivity extends BaseActivity {
    public static final int FILE_CHOOSER_REQUEST_CODE = 3;
    /**
     * This is static, so the share tip shows at most once per process across every instance of
     * this screen, not once per post.
     */
    public static boolean hasShowShareIcon;
    /**
     * This is static like hasShowShareIcon, so the praise tip shows at most once per process.
     */
    public static boolean hasShowPraise;
    /**
     * These values match the literals 1 and 2 that loadPostDetail compares against getShareType.
     */
    public static final int SHARE_TYPE_TIP = 1;
    public static final int SHARE_TYPE_RED_PACKET = 2;
    public int pageIndex;
    public String authKey;
    public ReplyConfig replyConfig;
    public String pageTitle;
    public String replyCountText;
    public PageJumpDialog pageJumpDialog;
    public String appUrl;
    public ImageView imageView;
    public boolean isAnonymous;
    public ShareEntity shareEntity;
    public ShareHelper shareHelper;
    public String shareContent;
    public FrameLayout webContainer;
    public WapAppInterface jsInterface;
    public LoadingDialog actionDialog;
    public int replyCount;
    public float densityScale;
    public String baseUrl;
    public int currentPage2;
    public String shareLink;
    public int collectState;
    public String threadId = null;
    public String defaultPid = "0";
    public boolean isLoading = false;
    public String emptyText = "";
    public boolean hasNoHistory = false;
    public boolean isFirstLoad2 = false;
    public boolean isAdLoaded = false;
    public boolean isFirstLoad3 = true;
    public boolean isCanDelete = false;
    public int pageNum = 0;
    public int pageSize2 = 2;
    public int shareIndex = 0;
    public int fid;
    public int likeStatus;
    public int currentPage = 1;
    public String redPacketTitle;
    public RewardEvent rewardHelper;
    public LikeHelper likeHelper;
    public int packageStatus = 0;
    public boolean isWebLoaded;

    @BindView(com.pelmevex.app73284.R.id.ll_say_post)
    RLinearLayout llWriteComment;

    @BindView(com.pelmevex.app73284.R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;

    @BindView(com.pelmevex.app73284.R.id.rl_collect)
    RelativeLayout rlCollect;

    @BindView(com.pelmevex.app73284.R.id.tv_say_post)
    TextView tvWriteComment;

    @BindView(com.pelmevex.app73284.R.id.imv_collect)
    ImageView imvCollect;

    @BindView(com.pelmevex.app73284.R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public boolean fullScreen = false;

    @BindView(com.pelmevex.app73284.R.id.icon_share)
    RelativeLayout icon_share;

    @BindView(com.pelmevex.app73284.R.id.imv_red_packet)
    ImageView imvRedPacket;

    @BindView(com.pelmevex.app73284.R.id.imv_share_new)
    ImageView imvShareNew;

    @BindView(com.pelmevex.app73284.R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(com.pelmevex.app73284.R.id.praise_tip)
    PostAwardTip praise_tip;

    @BindView(com.pelmevex.app73284.R.id.post_comment)
    RelativeLayout post_comment;

    @BindView(com.pelmevex.app73284.R.id.post_share)
    RelativeLayout post_share;

    @BindView(com.pelmevex.app73284.R.id.post_share_num)
    TextView post_share_num;

    @BindView(com.pelmevex.app73284.R.id.post_zan_num)
    TextView post_zan_num;

    @BindView(com.pelmevex.app73284.R.id.share_tip)
    PostAwardTip share_tip;

    @BindView(com.pelmevex.app73284.R.id.tv_reply_num)
    TextView tv_reply_num;
    public long lastLoadTime = 0L;
    public long lastClickTime = 0L;
    public long elapsedTime = 0L;
    public ProgressDialog progressDialog;
    public int fullscreenMode = 0;
    public boolean isShareImageReady = false;
    public boolean isPostDeleted = false;
    public boolean collectable = false;
    public boolean isReplyEnabled = false;
    public PhotoDialog photoDialog;
    public boolean fromNewJs = false;
    public View contentView;

    /**
     * Loads the post page HTML with its parameters and updates the web view and the bottom bar.
     */
    private void loadPostDetail() {
        try {
            // isFirstLoad3 starts true and is cleared here, so only the first call shows the
            // loading state. Later reloads keep the current content until the response arrives.
            if (this.isFirstLoad3) {
                if (this.mLoadingView != null) {
                    this.mLoadingView.showLoading(true);
                }
                this.isFirstLoad3 = false;
            }
            // Any nonzero post ad switch counts as on and is sent as 1, and zero is sent as 0.
            boolean showAd = BaseSettingUtils.getInstance().getPostAdSwitch() != 0;
            Map<String, String> map = new HashMap<>();
            // The device screen width goes with the request under the key "screen-width".
            map.put("screen-width", DeviceInfo.screenWidth);
            RetrofitManager.getInstance().createService(ForumService.class).getWebString(map, this.threadId, this.currentPage, this.pageNum, this.shareIndex, this.pageSize2, showAd ? 1 : 0, this.defaultPid, this.fullscreenMode).e(new HttpCallback<BaseEntity<PostData>>() {
                @Override
                public void onAfter() {
                }

                @Override
                public void onSuc(BaseEntity<PostData> data) {
                    if (SystemPostActivity.getLoadingSuccess(SystemPostActivity.this) != null) {
                        SystemPostActivity.getLoadingSuccessView(SystemPostActivity.this).dismissLoadingView();
                    }
                    // An empty HTML body skips every view update below, and only the trailing log
                    // and refreshViews run. When webContainer is null, the callback returns before
                    // reaching either of them.
                    if (!TextUtils.isEmpty(data.getData().getData())) {
                        if (SystemPostActivity.this.webContainer == null) {
                            return;
                        }
                        String webBaseUrl = BaseSettingUtils.getInstance().getWebBaseUrl();
                        // With no configured web base URL, relative links and resources in the
                        // HTML resolve against ApiUrls.BASE_URL followed by "v5_0/".
                        if (TextUtils.isEmpty(webBaseUrl)) {
                            SystemPostActivity.getWebview(SystemPostActivity.this).loadDataWithBaseURL(ApiUrls.BASE_URL + "v5_0/", "" + data.getData().getData(), "text/html", "utf-8", null);
                        } else {
                            SystemPostActivity.getWebview(SystemPostActivity.this).loadDataWithBaseURL(webBaseUrl, "" + data.getData().getData(), "text/html", "utf-8", null);
                        }
                        Params params = data.getData().getParams();
                        // The retweet entity is set before the delete check, so it also applies to
                        // deleted posts.
                        SystemPostActivity.setRetweetEntity(SystemPostActivity.this, params.getRetweet());
                        // A deleted post (is_delete == 1) hides the share icon, collect button and
                        // bottom bar, and skips all other parameter handling. The post_share check
                        // after this block still runs.
                        if (params.getIs_delete() == 1) {
                            SystemPostActivity.this.icon_share.setVisibility(8);
                            SystemPostActivity.this.rlCollect.setVisibility(8);
                            SystemPostActivity.this.ll_bottom.setVisibility(8);
                        } else {
                            SystemPostActivity.this.rlCollect.setVisibility(0);
                            SystemPostActivity.this.ll_bottom.setVisibility(0);
                            SystemPostActivity.setPostTid(SystemPostActivity.this, "" + params.getTid());
                            SystemPostActivity.setPageOffset(SystemPostActivity.this, params.getFid());
                            SystemPostActivity.setAnonymousFlag(SystemPostActivity.this, params.getIs_anonymous());
                            // The JS bridge receives fid, author id and anonymity through getters
                            // after the stores above, so these calls must stay after them.
                            SystemPostActivity.getJsInterface(SystemPostActivity.this).setFid(SystemPostActivity.getFid(SystemPostActivity.this));
                            SystemPostActivity.setPostIndex(SystemPostActivity.this, params.getTouid());
                            SystemPostActivity.getJsInterface(SystemPostActivity.this).setAuthorId(SystemPostActivity.getAuthorId(SystemPostActivity.this));
                            SystemPostActivity.getJsInterface(SystemPostActivity.this).setAnonymous(SystemPostActivity.getAnonymous(SystemPostActivity.this));
                            // The JS bridge gets tid as the raw params value, while the activity
                            // keeps a string copy built above.
                            SystemPostActivity.getJsInterface(SystemPostActivity.this).setTid(params.getTid());
                            SystemPostActivity.setThreadTitle(SystemPostActivity.this, params.getThreadTitle());
                            SystemPostActivity.setIsPing(SystemPostActivity.this, params.getIsping());
                            SystemPostActivity.getLikeHelper(SystemPostActivity.this).updateLikeState(SystemPostActivity.getLikeStatus(SystemPostActivity.this));
                            SystemPostActivity.setFavorStatus(SystemPostActivity.this, params.getIsfavor());
                            SystemPostActivity.setShareLink(SystemPostActivity.this, params.getSharelink());
                            SystemPostActivity.setShareImage(SystemPostActivity.this, params.getShareimg());
                            SystemPostActivity.setShareTitle(SystemPostActivity.this, params.getShareTitle());
                            SystemPostActivity.setShareContent(SystemPostActivity.this, params.getSharecontent());
                            SystemPostActivity.setWxParams(SystemPostActivity.this, params.getWxMiniProgram());
                            SystemPostActivity.setReplyCountStr(SystemPostActivity.this, "" + params.getReplies());
                            SystemPostActivity.setTotalReplies(SystemPostActivity.this, params.getTotalReplies());
                            SystemPostActivity.setTotalPages(SystemPostActivity.this, params.getTotalpages());
                            SystemPostActivity.setPageNumber(SystemPostActivity.this, params.getIs_can_del());
                            SystemPostActivity.setPackageId(SystemPostActivity.this, params.getPackage_id());
                            SystemPostActivity.setPackageStatus(SystemPostActivity.this, params.getPackage_status());
                            SystemPostActivity.setPostIdAlt(SystemPostActivity.this, params.getDirect());
                            SystemPostActivity.setPostTitle(SystemPostActivity.this, params.getAllow_edit_url());
                            SystemPostActivity.setPostShareUrl(SystemPostActivity.this, params.getAuthor());
                            SystemPostActivity.setSharePosterUrl(SystemPostActivity.this, params.getShare_poster_url());
                            SystemPostActivity.setHotPings(SystemPostActivity.this, params.getIs_hot_pings());
                            SystemPostActivity.setHidePoster(SystemPostActivity.this, params.getIs_hide_poster());
                            SystemPostActivity.setHidePosterContent(SystemPostActivity.this, params.getIs_hide_poster_content());
                            // The share icon shows when ifcheck is 1 or the post id is non-empty,
                            // and is hidden otherwise.
                            if (params.getIfcheck() == 1) {
                                SystemPostActivity.this.icon_share.setVisibility(0);
                            } else if (!TextUtils.isEmpty(SystemPostActivity.getPostId(SystemPostActivity.this))) {
                                SystemPostActivity.this.icon_share.setVisibility(0);
                            } else {
                                SystemPostActivity.this.icon_share.setVisibility(8);
                            }
                            SystemPostActivity.applyParams(SystemPostActivity.this, params);
                            // A status of 0 makes the count INVISIBLE (4), which keeps its space
                            // in the layout. The like count below uses GONE (8) instead and frees
                            // its space.
                            if (SystemPostActivity.getCollectStatus(SystemPostActivity.this) == 0) {
                                SystemPostActivity.this.tv_reply_num.setVisibility(4);
                            } else {
                                SystemPostActivity.this.tv_reply_num.setVisibility(0);
                                SystemPostActivity.this.tv_reply_num.setText(SystemPostActivity.processUrl(SystemPostActivity.this, String.valueOf(SystemPostActivity.getCollectStatus(SystemPostActivity.this))));
                                SystemPostActivity.refreshViews(SystemPostActivity.this);
                            }
                            // A ping count of 0 hides the like count completely (GONE).
                            if (params.getPingnum() == 0) {
                                SystemPostActivity.this.post_zan_num.setVisibility(8);
                            } else {
                                SystemPostActivity.this.post_zan_num.setVisibility(0);
                                SystemPostActivity.this.post_zan_num.setText(SystemPostActivity.processUrl(SystemPostActivity.this, "" + params.getPingnum()));
                                SystemPostActivity.refreshViews(SystemPostActivity.this);
                            }
                            LogUtil.e("Client_get_paramsEvent", "totalPages==>" + SystemPostActivity.getTotalPages(SystemPostActivity.this));
                            // Status 1 shows the selected icon tinted with the theme main color,
                            // and 0 shows the plain unselected icon. Any other value leaves the
                            // previous image in place.
                            if (SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 1) {
                                SystemPostActivity.this.imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getContext(SystemPostActivity.this), com.pelmevex.app73284.R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getThemeContext(SystemPostActivity.this))));
                            } else if (SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 0) {
                                SystemPostActivity.this.imageView.setImageResource(com.pelmevex.app73284.R.mipmap.ic_forum_like_unselected);
                            }
                            SystemPostActivity.setPageInfo(SystemPostActivity.this, SystemPostActivity.getTotalPages(SystemPostActivity.this), SystemPostActivity.getCurrentPageIndex(SystemPostActivity.this));
                            // A flag of 1 shows the selected collect icon tinted with the theme
                            // main color. Any other value shows the unselected icon tinted with
                            // color_666666.
                            if (SystemPostActivity.getCollectFlag(SystemPostActivity.this) == 1) {
                                SystemPostActivity.this.imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getCollectContext(SystemPostActivity.this), com.pelmevex.app73284.R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getCollectColorContext(SystemPostActivity.this))));
                            } else {
                                SystemPostActivity.this.imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getCollectUnselectedContext(SystemPostActivity.this), com.pelmevex.app73284.R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(SystemPostActivity.getCollectUnselectedColorContext(SystemPostActivity.this), com.pelmevex.app73284.R.color.color_666666)));
                            }
                            // The author id is written on every successful load of a non-deleted
                            // post, so the preference holds the author of the most recently loaded
                            // post.
                            SpHelper.getInstance().putInt("author_id", SystemPostActivity.getAuthorId(SystemPostActivity.this));
                            // The share red dot needs all five conditions: the user is logged in,
                            // the viewer is the author, the share red point switch equals 1, the
                            // "forum_has_show_share_red_point" flag is still false, and the post
                            // is not anonymous. This method only reads the flag and never sets it.
                            if (UserManager.getInstance().isLogin() && SystemPostActivity.getAuthorId(SystemPostActivity.this) == UserManager.getInstance().getUid() && BaseSettingUtils.getInstance().getShareRedPointSwitch() == 1 && !SpHelper.getInstance().getBoolean("forum_has_show_share_red_point", false) && SystemPostActivity.getAnonymous(SystemPostActivity.this) == 0) {
                                SystemPostActivity.this.imvShareNew.setVisibility(0);
                            } else {
                                SystemPostActivity.this.imvShareNew.setVisibility(8);
                            }
                            // Share type 0 hides the red packet icon. Type 2 uses the empty red
                            // packet icon and never shows the tip. Type 1 uses the full icon and
                            // may show the tip. Any other value leaves these views as they were.
                            if (SystemPostActivity.getShareType(SystemPostActivity.this) != 0) {
                                if (SystemPostActivity.getShareType(SystemPostActivity.this) == 2) {
                                    SystemPostActivity.this.share_tip.setVisibility(8);
                                    // The count replaces the icon only when share_help_num is
                                    // non-empty and parses to a nonzero integer. For example, "3"
                                    // shows the count, while "0" or "" shows the icon.
                                    if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()).intValue() != 0) {
                                        SystemPostActivity.this.post_share_num.setVisibility(0);
                                        SystemPostActivity.this.imvRedPacket.setVisibility(8);
                                        SystemPostActivity.this.post_share_num.setText(SystemPostActivity.processUrl(SystemPostActivity.this, params.getShare_help_num()));
                                    } else {
                                        SystemPostActivity.this.imvRedPacket.setImageResource(com.pelmevex.app73284.R.mipmap.icon_pai_red_packet_empty);
                                        SystemPostActivity.this.imvRedPacket.setVisibility(0);
                                        SystemPostActivity.this.post_share_num.setVisibility(8);
                                    }
                                } else if (SystemPostActivity.getShareType(SystemPostActivity.this) == 1) {
                                    // hasShowShareIcon is set only in the branch that shows the
                                    // tip, so a nonzero hide-red-packet setting does not use up
                                    // the single showing.
                                    if (SystemPostActivity.hasShowShareIcon || BaseSettingUtils.getInstance().getHideRedPacket() != 0) {
                                        SystemPostActivity.this.share_tip.setVisibility(8);
                                    } else {
                                        SystemPostActivity.this.share_tip.setVisibility(0);
                                        SystemPostActivity.this.share_tip.setText("分享领红包");
                                        // The tip hides itself after 5000 ms through the
                                        // activity's handler.
                                        SystemPostActivity.getHandler(SystemPostActivity.this).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                SystemPostActivity.this.share_tip.setVisibility(8);
                                            }
                                        }, 5000L);
                                        SystemPostActivity.hasShowShareIcon = true;
                                    }
                                    if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()).intValue() != 0) {
                                        SystemPostActivity.this.post_share_num.setVisibility(0);
                                        SystemPostActivity.this.imvRedPacket.setVisibility(8);
                                        SystemPostActivity.this.post_share_num.setText(SystemPostActivity.processUrl(SystemPostActivity.this, params.getShare_help_num()));
                                    } else {
                                        SystemPostActivity.this.imvRedPacket.setImageResource(com.pelmevex.app73284.R.mipmap.icon_pai_red_packet);
                                        SystemPostActivity.this.imvRedPacket.setVisibility(0);
                                        SystemPostActivity.this.post_share_num.setVisibility(8);
                                    }
                                }
                            } else {
                                SystemPostActivity.this.imvRedPacket.setVisibility(8);
                                if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()).intValue() != 0) {
                                    SystemPostActivity.this.post_share_num.setVisibility(0);
                                    SystemPostActivity.this.post_share_num.setText(SystemPostActivity.processUrl(SystemPostActivity.this, params.getShare_help_num()));
                                } else {
                                    SystemPostActivity.this.post_share_num.setVisibility(8);
                                }
                                SystemPostActivity.this.share_tip.setVisibility(8);
                            }
                            // Only a package_open value of exactly 1 makes the post collectable,
                            // and any other value clears the flag.
                            if (params.package_open == 1) {
                                SystemPostActivity.this.collectable = true;
                            } else {
                                SystemPostActivity.this.collectable = false;
                            }
                            // Sharing is enabled only when ifcheck is 0 and the post id is
                            // non-empty. The share icons show when ifcheck is 1 or the id is
                            // non-empty, so with ifcheck 1 the icon is visible while sharing stays
                            // disabled.
                            if (params.getIfcheck() == 0 && !TextUtils.isEmpty(SystemPostActivity.getPostId(SystemPostActivity.this))) {
                                SystemPostActivity.setShareEnabled(SystemPostActivity.this, true);
                            } else {
                                SystemPostActivity.setShareEnabled(SystemPostActivity.this, false);
                            }
                            SystemPostActivity.resetPageState(SystemPostActivity.this);
                            // Any nonzero hide-red-packet setting skips the floating frame and the
                            // task-reply tip entirely. The same happens when task reply info is
                            // null. In both cases praise_tip keeps whatever visibility it had
                            // before.
                            if (BaseSettingUtils.getInstance().getHideRedPacket() == 0) {
                                SystemPostActivity.this.postBottomRedPacket.setFloatFrame(params.getShow_float_frame(), params.getFloat_frame_icon(), params.getFloat_frame_direct());
                                if (params.getTask_reply_info() != null) {
                                    SystemPostActivity.this.postBottomRedPacket.setTaskReplyInfo(params.getTask_reply_info());
                                    SystemPostActivity.this.postBottomRedPacket.updateTaskReplyTip(params.getTask_reply_info());
                                    // The praise tip shows only when the share tip is not visible
                                    // at this moment, so the two 5-second tips never appear
                                    // together on one load. hasShowPraise is set only when the tip
                                    // actually shows.
                                    if (params.getTask_reply_info().ping_open == 1 && SystemPostActivity.this.share_tip.getVisibility() != 0 && !SystemPostActivity.hasShowPraise) {
                                        SystemPostActivity.this.praise_tip.setText("点赞有礼");
                                        SystemPostActivity.this.praise_tip.setVisibility(0);
                                        SystemPostActivity.getHandler(SystemPostActivity.this).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                SystemPostActivity.this.praise_tip.setVisibility(8);
                                            }
                                        }, 5000L);
                                        SystemPostActivity.hasShowPraise = true;
                                    } else {
                                        SystemPostActivity.this.praise_tip.setVisibility(8);
                                    }
                                }
                            }
                            // The thread url string is parsed as an integer for the view record. A
                            // non-numeric value throws here and is caught, so the remaining
                            // updates still run.
                            try {
                                ViewRecordUtil.getInstance().addRecord(1, Integer.valueOf(SystemPostActivity.getThreadUrl(SystemPostActivity.this)), SystemPostActivity.getFid(SystemPostActivity.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (params.getAllow_like() == 1) {
                                SystemPostActivity.this.rl_forum_detail_like.setVisibility(0);
                            } else {
                                SystemPostActivity.this.rl_forum_detail_like.setVisibility(8);
                            }
                            // When replies are allowed, the hint falls back to a built-in default
                            // if the configured hint is empty. When replies are not allowed, the
                            // configured forbidden hint is shown and the input row is disabled, so
                            // taps do nothing.
                            if (params.getAllow_reply() == 1) {
                                SystemPostActivity.this.post_comment.setVisibility(0);
                                if (StringUtils.isEmpty(BaseSettingUtils.getInstance().getReplyHint())) {
                                    SystemPostActivity.this.tvWriteComment.setText("说点什么吧...");
                                } else {
                                    SystemPostActivity.this.tvWriteComment.setText(BaseSettingUtils.getInstance().getReplyHint());
                                }
                                SystemPostActivity.this.llWriteComment.setEnabled(true);
                            } else {
                                SystemPostActivity.this.post_comment.setVisibility(8);
                                SystemPostActivity.this.tvWriteComment.setText(BaseSettingUtils.getInstance().getReplyForbiddenHint());
                                SystemPostActivity.this.llWriteComment.setEnabled(false);
                            }
                        }
                        // This also runs for deleted posts, so post_share follows ifcheck and the
                        // post id even while the bottom bar is hidden.
                        if (params.getIfcheck() == 1) {
                            SystemPostActivity.this.post_share.setVisibility(0);
                        } else if (!TextUtils.isEmpty(SystemPostActivity.getPostId(SystemPostActivity.this))) {
                            SystemPostActivity.this.post_share.setVisibility(0);
                        } else {
                            SystemPostActivity.this.post_share.setVisibility(8);
                        }
                    }
                    // This logs the whole HTML body at error level, including when it is empty.
                    LogUtil.e("onResponse", "" + data.getData().getData());
                    SystemPostActivity.refreshViews(SystemPostActivity.this);
                }

                @Override
                public void onFail(d_2<BaseEntity<PostData>> call, Throwable t, int statusCode) {
                    // A failure shows the failed state with the status code, and tapping it calls
                    // reloadPage. With no loading view, nothing is shown and the screen stays as
                    // it was.
                    if (SystemPostActivity.peekLoadingViewSecondary(SystemPostActivity.this) != null) {
                        SystemPostActivity.peekLoadingViewTertiary(SystemPostActivity.this).dismissLoadingView();
                        SystemPostActivity.peekLoadingViewQuaternary(SystemPostActivity.this).showFailed(statusCode);
                        SystemPostActivity.peekLoadingViewQuinary(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SystemPostActivity.reloadPage(SystemPostActivity.this);
                            }
                        });
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<PostData> response, int statusCode) {
                    // Non-success responses get the same failed state and retry as onFail.
                    if (SystemPostActivity.peekLoadingOther(SystemPostActivity.this) != null) {
                        SystemPostActivity.getLoadingOther(SystemPostActivity.this).dismissLoadingView();
                        SystemPostActivity.getLoadingOtherError(SystemPostActivity.this).showFailed(statusCode);
                        SystemPostActivity.peekLoadingView(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SystemPostActivity.reloadPage(SystemPostActivity.this);
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
