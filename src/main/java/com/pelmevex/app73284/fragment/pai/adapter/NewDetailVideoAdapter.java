/*
 * Supplies the rows of a RecyclerView of short-video posts, turning each PaiNewDetailEntity into a
 * VideoViewHolder row or, by its type, a GdtViewHolder ad row. onBindViewHolder sends a video row
 * through the bind* helpers, which fill the author, text, action, reward and link views and wire
 * their clicks. Sizing of the video area waits until onViewAttachedToWindow, which posts
 * adjustVideoLayout so it runs after the list is measured. Likes change the entity first and are
 * rolled back if the server refuses; follows change it only on a server success. The entities
 * list, the pending-login flags and one progress dialog are shared by all rows, and fullscreen
 * works by moving a row's body view between its own parent and the activity's content view.
 */
package com.pelmevex.app73284.fragment.pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Forum.RankListActivity;
import com.pelmevex.app73284.activity.Forum.SystemPostActivity;
import com.pelmevex.app73284.activity.GiftListActivity;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.Pai.LocationPicker;
import com.pelmevex.app73284.activity.Pai.RewardActivity;
import com.pelmevex.app73284.activity.adapter.LeaderboardAdapter;
import com.pelmevex.app73284.entity.live.userBean;
import com.pelmevex.app73284.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.webviewlibrary.WebViewConfig;
import com.pelmevex.app73284.wedgit.VideoLikeView;
import com.pelmevex.app73284.wedgit.previewredpacket.CircleTaskProgress;
import com.pelmevex.app73284.wedgit.video.ExpandTextView;
import com.pelmevex.app73284.wedgit.video.JsCommentListView;
import com.pelmevex.app73284.wedgit.video.VideoCommentListView;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.forum.ThumbsUpEntity;
import com.cyrofen.base.entity.gdt.GdtAdEntity;
import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.cyrofen.base.entity.pai.TopicEntity;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.cyrofen.base.entity.reward.RewardDataEntity;
import com.cyrofen.base.gdt.GDTNativeADUnifiedListener;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.ContentFormatUtil;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.ScreenUtil;
import com.cyrofen.base.util.ThumbsUpCache;
import com.cyrofen.base.util.WindowUtil;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.base.wedgit.VideoCommentView;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.cyrofen.qfui.rlayout.RTextView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.ColorAlphaUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.FastClickUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;

import ratio.ImageRatioUtil;

import common.ListUtil;
import dialog.LoadingDialogUtil;

import network.RetrofitManager;
import callback.HttpCallback;
import stat.ForumStatService;
import user.UserManager;
import advert.GdtAdManager;
import listener.OnNoDoubleClickListener;

/**
 * 小视频详情列表适配器
 */
public class NewDetailVideoAdapter extends RecyclerView.Adapter {
    /**
     * Passed as the source argument to VideoCommentListView.show; it stays 0 until setSourceType
     * is called.
     */
    public int sourceType;
    /**
     * One listener shared by every row's share layout, installed in bindShareButton. Until
     * setClickListener runs it is null, so share taps do nothing.
     */
    public View.OnClickListener clickListener;
    public Context context;
    /**
     * Only its visibility is read, once per holder in the VideoViewHolder constructor, to choose
     * the left margin of the pile layout.
     */
    public CircleTaskProgress taskProgress;
    /**
     * A single LayoutParams instance given to the spacer view of every row. Its height is twice
     * the navigation bar height; for example, a 48 px bar gives a 96 px spacer.
     */
    public LinearLayout.LayoutParams spaceLayoutParams;
    public Activity activity;
    public FragmentManager fragmentManager;
    public LayoutInflater inflater;
    public RecyclerView recyclerView;
    /**
     * The list backing the adapter. getData returns this same object, and setData, setSingleItem
     * and addData change its contents in place rather than replacing it.
     */
    public List<PaiNewDetailEntity> entities = new ArrayList<>();
    /**
     * Receives the adapter position of an ad row whose ad failed to load.
     */
    public ItemFailListener listener;
    /**
     * Holds the most recent native reply composer opened by openCommentDialog; each call replaces
     * it.
     */
    public VideoCommentView commentView;
    public JsReplyView replyView;
    /**
     * One flag for the whole adapter, not per row. After markPublishFailed sets it, the overlay of
     * every publishing row reports failure on tap, and no code here sets it back to false.
     */
    public boolean publishFailed = false;
    /**
     * Rebuilt by each bindRewardList call, so it always points at the reward adapter of the row
     * bound most recently. bindRewardAvatars writes into this field, so it must run after the
     * field is assigned.
     */
    public LeaderboardAdapter rewardAdapter;
    public String fromPage;
    /**
     * Created lazily by showProgress and then reused for every follow or unfollow request.
     */
    public ProgressDialog progressDialog;
    /**
     * Set when a follow tap had to send the user to login first. It is cleared only by
     * resetLoginPending and read through isFollowLoginPending.
     */
    public boolean followLoginPending = false;
    /**
     * The same kind of flag for a like tap that went to the login screen; it is read through
     * isLikeLoginPending.
     */
    public boolean likeLoginPending = false;
    public GestureDetector gestureDetector;
    public ReplyConfig replyConfig;
    /**
     * The tinted liked icon, built on first need in bindLikeButton and then shared by all rows.
     * animateLike and the rollback path tint a new drawable instead of using this one.
     */
    public Drawable likeDrawable;

    /**
     * Keeps the host objects for later binds. taskProgress must already have its final visibility,
     * because every holder reads it once when it is created.
     */
    public NewDetailVideoAdapter(Context context, RecyclerView recyclerView, CircleTaskProgress taskProgress, Activity activity, FragmentManager fragmentManager, ItemFailListener listener) {
        super();
        this.context = context;
        this.taskProgress = taskProgress;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        spaceLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sizes the shared spacer. Holders take this object in their constructor, so the height
        // must be set before the first holder is built.
        spaceLayoutParams.height = 2 * ScreenUtil.getNavigationBarHeight(activity);
    }

    /**
     * Returns the live list, not a copy. Changes made through it do not notify the RecyclerView.
     */
    public List<PaiNewDetailEntity> getData() {
        return entities;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * A null entity falls back to 127, the video row type. onCreateViewHolder only knows 501 (ad)
     * and 127 (video), so entities are expected to carry one of these two types.
     */
    @Override
    public int getItemViewType(int position) {
        if (entities == null || entities.get(position) == null) {
            return 127;
        }
        return entities.get(position).getType();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ad rows inflate the ad layout, and video rows inflate the full-screen video item.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 501:
                holder = new GdtViewHolder(inflater.inflate(R.layout.layout_video_detail_ad, parent, false));
                break;
            case 127:
                holder = new VideoViewHolder(inflater.inflate(R.layout.item_pai_detail_video_list, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Runs every time a row comes on screen, not only when it is bound. toggleFollow updates every
     * entity of the same author but redraws only the tapped row, so calling bindFollowButton again
     * here makes other rows of that author show the new state when they scroll back in.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            bindFollowButton(videoHolder, videoHolder.entity);
            // Rows without attachments skip sizing, because adjustVideoLayout reads attachment 0
            // outside fullscreen.
            if (videoHolder.entity.getAttaches() == null || videoHolder.entity.getAttaches().size() == 0) {
                return;
            }
            scheduleVideoLayout(videoHolder, videoHolder.entity);
        } else if (holder instanceof GdtViewHolder) {
            // The ad entity and position were stored in onBindViewHolder, which runs before
            // attach. The ad is therefore loaded again on every attach, not once per bind.
            GdtViewHolder gdtHolder = (GdtViewHolder) holder;
            loadGdtAd(gdtHolder, gdtHolder.getAd().getAndroid_ad_id(), gdtHolder.getAdPosition());
        }
    }

    /**
     * Drops the row's native comment list reference when the row leaves the screen. For ad rows it
     * pauses ad video through the manager singleton.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).commentListView = null;
        } else if (holder instanceof GdtViewHolder) {
            GdtAdManager.getInstance().videoAdPause();
        }
    }

    /**
     * Posting to the RecyclerView queues adjustVideoLayout behind the layout pass in progress.
     * Without the post, getWidth and getHeight of the list and of the bottom bar could still be 0,
     * and isTallVideo would divide by a zero width.
     */
    public final void scheduleVideoLayout(VideoViewHolder holder, PaiNewDetailEntity entity) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adjustVideoLayout(holder, entity);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            // The entity is stored on the holder so that attach handling and the fullscreen
            // listeners can read it later without a position lookup.
            PaiNewDetailEntity entity = entities.get(position);
            videoHolder.setEntity(entity);
            // A target_id of 0 or less marks a post that has no server id yet. Such a row shows
            // the intercepting overlay and hides its decor layer, while published rows hide the
            // overlay and show the decor.
            if (entity.getTarget_id() <= 0) {
                //正在发布中
                bindPublishingHint(videoHolder);
                videoHolder.decorLayout.setVisibility(View.GONE);
            } else {
                hidePublishingHint(videoHolder);
                videoHolder.decorLayout.setVisibility(View.VISIBLE);
            }
            // A recycled holder keeps the listeners of its last entity, so every bind step below
            // installs listeners again for the current entity.
            bindGestureDetector(videoHolder, entity);
            //点赞、评论、转发 发布失败数据也需要响应
            bindActions(videoHolder, entity);
            //作者、内容、位置等信息
            bindItemDetails(videoHolder, entity);
            //打赏按钮
            bindRewardButton(videoHolder, entity);
            //打赏头像列表
            bindRewardList(videoHolder, entity);
            bindLinkCard(videoHolder, entity);
            // neither the row's data nor the player gives a duration to show
            videoHolder.durationText.setVisibility(View.GONE);

            // Status 1 shows the share control. Any other status uses INVISIBLE rather than GONE,
            // so the space is kept and the neighbouring controls do not move.
            if (entity.getStatus() == 1) {
                videoHolder.shareLayout.setVisibility(View.VISIBLE);
                videoHolder.shareText.setVisibility(View.VISIBLE);
            } else {
                videoHolder.shareLayout.setVisibility(View.INVISIBLE);
                videoHolder.shareText.setVisibility(View.INVISIBLE);
            }

            //横竖视频切换
            if (entity.getAttaches() != null && entity.getAttaches().size() > 0) {
                // Only a landscape first attachment gets the fullscreen button. A square video is
                // treated as portrait here (1080x1080 gets no button), while bindCoverImage treats
                // square as landscape through its >= test.
                if (entity.getAttaches().get(0).getWidth() > entity.getAttaches().get(0).getHeight()) {
                    videoHolder.fullscreenImage.setVisibility(View.VISIBLE);
                    // The same row is passed both as the generic holder and as the
                    // VideoViewHolder, because the listener keeps both references.
                    videoHolder.fullscreenImage.setOnClickListener(new EnterFullscreenListener(this, entity, holder, videoHolder));
                } else {
                    videoHolder.fullscreenImage.setVisibility(View.GONE);
                }
            } else {
                videoHolder.fullscreenImage.setVisibility(View.GONE);
            }
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder gdtHolder = (GdtViewHolder) holder;
            // Stores the ad data and position only; the actual load happens in
            // onViewAttachedToWindow.
            gdtHolder.setAd(entities.get(position).getGdtAdEntity());
            gdtHolder.setAdPosition(position);
        }
    }

    /**
     * Clears the container first so that a row attached again does not stack a second ad view over
     * the first. A failure reports the position captured at bind time to the listener; a success
     * makes the ad root visible.
     */
    public final void loadGdtAd(GdtViewHolder holder, String android_ad_id, int position) {
        holder.adContainer.removeAllViews();
        GdtAdManager.getInstance().loadNativeADUnifiedVideoAd(context, android_ad_id, holder.adContainer, new GDTNativeADUnifiedListener() {
            @Override
            public void loadFail() {
                listener.onLoadFail(position);
            }

            @Override
            public void loadSucess() {
                holder.adRoot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onClick() {
            }
        });
    }

    /**
     * reward_mode 1 opens the reward screen, 2 opens the gift dialog, and any other value hides
     * the button. Both paths refuse when the author's id equals the current uid and show a toast
     * instead.
     */
    public final void bindRewardButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getReward_mode() == 1) {
            holder.giftImage.setVisibility(View.VISIBLE);
            holder.giftImage.setImageResource(R.mipmap.video_send_reward);
            holder.giftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        // The author is read at click time from the captured entity, so follow or
                        // like changes made since bind are visible here.
                        CommonUserEntity author = entity.getAuthor();
                        if (author.getUser_id() == UserManager.getInstance().getUid()) {
                            Toast.makeText(context, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        RewardDataEntity dataEntity = new RewardDataEntity();
                        dataEntity.setToUid(author.getUser_id());
                        // target_type 1 maps to reward target type 1, and every other type maps to
                        // 2.
                        if (entity.getTarget_type() == 1) {
                            dataEntity.setTargetType(1);
                        } else {
                            dataEntity.setTargetType(2);
                        }
                        dataEntity.setTargetLink("");
                        dataEntity.setTargetTid(entity.getTarget_id());
                        dataEntity.setTargetSource(0);
                        dataEntity.setNeedUrl(true);

                        Intent intent = new Intent(context, RewardActivity.class);
                        intent.putExtra("data", dataEntity);
                        context.startActivity(intent);
                    } else {
                        // This path opens LoginActivity directly, while the gift path below goes
                        // through AgreementNavigator.navToLogin.
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            });
        } else if (entity.getReward_mode() == 2) {
            holder.giftImage.setVisibility(View.VISIBLE);

            holder.giftImage.setImageResource(R.mipmap.video_send_gift);
            holder.giftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        if (UserManager.getInstance().getUid() == entity.getAuthor().getUser_id()) {
                            Toast.makeText(context, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A new GiftDialog is built on each tap and shown through the adapter's
                        // FragmentManager, with the same 1-or-2 type mapping as the reward path.
                        GiftDialog dialog = new GiftDialog();
                        GiftSourceEntity sourceEntity = new GiftSourceEntity();
                        sourceEntity.setTargetId(entity.getTarget_id());
                        sourceEntity.setToUid(entity.getAuthor().getUser_id());
                        if (entity.getTarget_type() == 1) {
                            sourceEntity.setType(1);
                        } else {
                            sourceEntity.setType(2);
                        }
                        dialog.show(fragmentManager, sourceEntity);
                    } else {
                        AgreementNavigator.navToLogin(context);
                    }
                }
            });
        } else {
            holder.giftImage.setVisibility(View.GONE);
        }
    }

    /**
     * An empty link_url hides the whole card. The icon is optional inside a shown card and is
     * hidden when empty, while the text is set whenever the card shows.
     */
    public final void bindLinkCard(VideoViewHolder holder, PaiNewDetailEntity entity) {
        String url = entity.getLink_url();
        String icon = entity.getLink_icon();
        String text = entity.getLink_text();
        if (TextUtils.isEmpty(url)) {
            holder.videoLinkLayout.setVisibility(View.GONE);
        } else {
            holder.videoLinkLayout.setVisibility(View.VISIBLE);
            holder.videoLinkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AgreementNavigator.navigate(context, url, null);
                }
            });

            if (TextUtils.isEmpty(icon)) {
                holder.videoLinkImage.setVisibility(View.GONE);
            } else {
                holder.videoLinkImage.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.loadImage(holder.videoLinkImage, icon);
            }

            holder.videoLinkText.setText(text);
        }
    }

    /**
     * Builds a new reversed horizontal layout manager and a new LeaderboardAdapter on every bind,
     * so a recycled row does not keep the previous post's avatars. The new adapter also replaces
     * the rewardAdapter field.
     */
    public final void bindRewardList(VideoViewHolder holder, PaiNewDetailEntity entity) {
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, true);
        manager.setStackFromEnd(false);
        holder.rewardList.setLayoutManager(manager);
        rewardAdapter = new LeaderboardAdapter(context, new HashMap<>(), true);
        holder.rewardList.setAdapter(rewardAdapter);

        // The total comes from reward_str when it parses as an integer, so "12" gives 12 and an
        // empty string gives 0. A value that does not parse makes the total fall back to the size
        // of reward_list, for example 5 with five entries, or 0 when the list is null.
        int totalRewardNum = 0;
        try {
            totalRewardNum = TextUtils.isEmpty(entity.getReward_str()) ? 0 : Integer.parseInt(entity.getReward_str());
        } catch (Exception e) {
            totalRewardNum = entity.getReward_list() == null ? 0 : entity.getReward_list().size();
        }
        bindRewardAvatars(entity.getReward_list(), totalRewardNum);

        // The adapter's more entry opens a ranking list for reward_mode 1 and a gift list for mode
        // 2, started with request code 564 from the host activity. Any other mode does nothing,
        // and null is returned only to satisfy Function0<Unit>.
        rewardAdapter.setOnMoreClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (entity.getReward_mode() == 1) {//打赏
                    Intent intent = new Intent(context, RankListActivity.class);
                    // The tid extra and the reward data both describe the same post, so the
                    // ranking screen receives the target id twice, in two forms.
                    intent.putExtra("tid", entity.getTarget_id());

                    RewardDataEntity dataEntity = new RewardDataEntity();
                    dataEntity.setToUid(entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        dataEntity.setTargetType(1);
                        intent.putExtra("type", 1);
                    } else {
                        dataEntity.setTargetType(2);
                        intent.putExtra("type", 2);
                    }
                    dataEntity.setTargetLink("");
                    dataEntity.setTargetTid(entity.getTarget_id());
                    dataEntity.setTargetSource(0);
                    dataEntity.setNeedUrl(true);

                    intent.putExtra("data", dataEntity);
                    context.startActivity(intent);
                } else if (entity.getReward_mode() == 2) {//礼物
                    Intent intent = new Intent(context, GiftListActivity.class);
                    intent.putExtra("target_id", entity.getTarget_id());
                    intent.putExtra("author_id", entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        intent.putExtra("from_type", 1);
                    } else {
                        intent.putExtra("from_type", 2);

                    }
                    activity.startActivityForResult(intent, 564);
                }
                return null;
            }
        });
    }

    /**
     * Only the first tag is shown. A null or empty tag list hides the topic row.
     */
    public final void bindTopic(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getTags() == null || entity.getTags().size() <= 0) {
            holder.topicLayout.setVisibility(View.GONE);
        } else {
            TopicEntity.DataEntity topic = entity.getTags().get(0);
            holder.topicLayout.setVisibility(View.VISIBLE);
            holder.topicText.setText(topic.getName() + "");
            holder.topicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The topic link is opened through openUrlWithLogin with false as its last
                    // argument, the same way the author links are opened.
                    NavigationUtils.openUrlWithLogin(context, topic.getDirect(), false);
                }
            });
        }
    }

    /**
     * Prefixes the username with "@". The click reads the author's direct link at click time.
     */
    public final void bindAuthorName(VideoViewHolder holder, PaiNewDetailEntity entity) {
        holder.usernameText.setText("@" + entity.getAuthor().getUsername());

        holder.usernameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.openUrlWithLogin(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    /**
     * Hidden when is_followed is -1 or 1, or when the author is the current user. Otherwise the
     * button starts in bindFollowState's not-followed form (关注, background button hidden).
     */
    public final void bindFollowButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getAuthor().getIs_followed() == -1 || entity.getAuthor().getIs_followed() == 1 ||
                entity.getAuthor().getUser_id() == UserManager.getInstance().getUid()) {
            holder.followButton.setVisibility(View.GONE);
            holder.followBgButton.setVisibility(View.GONE);
        } else {
            // needClickListener is false because the listener is installed just below, so the null
            // entity and holder arguments are never used here.
            holder.bindFollowState(0, false, null, null);
            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        toggleFollow(entity, holder);
                    } else {
                        AgreementNavigator.navToLogin(context);
                        // Login is started first and the flag is set after; nothing here retries
                        // the follow once login finishes.
                        followLoginPending = true;
                    }
                }
            });
        }
    }

    /**
     * Runs all per-post detail binders. bindFollowButton runs again on attach, so the follow state
     * is correct even for rows bound before a follow changed.
     */
    public final void bindItemDetails(VideoViewHolder holder, PaiNewDetailEntity entity) {
        bindLocation(holder, entity);
        bindContent(holder, entity);
        bindAiMark(holder, entity);
        bindAvatar(holder, entity);
        bindAuthorName(holder, entity);
        bindIpLocation(holder, entity);
        bindFollowButton(holder, entity);
        bindTopic(holder, entity);
    }

    /**
     * The IP location line is hidden when the value is empty and otherwise shows the value as
     * given.
     */
    public final void bindIpLocation(VideoViewHolder holder, PaiNewDetailEntity entity) {
        String ip_location = entity.getIp_location();
        if (TextUtils.isEmpty(ip_location)) {
            holder.ipText.setVisibility(View.GONE);
        } else {
            holder.ipText.setVisibility(View.VISIBLE);
            holder.ipText.setText(ip_location);
        }
    }

    /**
     * Loads the author's avatar into the row. A tap opens the author's direct link through the
     * same login-aware navigation as the username.
     */
    public final void bindAvatar(VideoViewHolder holder, PaiNewDetailEntity entity) {
        AvatarLoader.INSTANCE.loadAvatar(holder.avatarImage, entity.getAuthor().getAvatar() + "");
        holder.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.openUrlWithLogin(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    /**
     * The AI hint shows only when ai_mark exists and its mark_id is positive; a null mark or an id
     * of 0 hides it.
     */
    public final void bindAiMark(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getAi_mark() == null || entity.getAi_mark().getMark_id() <= 0) {
            holder.aiHintText.setVisibility(View.GONE);
        } else {
            holder.aiHintText.setVisibility(View.VISIBLE);
            holder.aiHintText.setText(entity.getAi_mark().getMark());
        }
    }

    /**
     * The formatted content is handed to ExpandTextView with a 290 dp width and the entity's saved
     * expand flag. The final argument is true only for target_type 2, and only that type toggles
     * in place.
     */
    public final void bindContent(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (StringUtils.isEmpty(entity.getContent())) {
            holder.contentText.setVisibility(View.GONE);
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setExpandText(
                    ContentFormatUtil.formatContent(context, holder.contentText,
                            "" + entity.getContent(), true, entity.getTags(), entity.getFrom(), 1,
                            entity.getAuthor().getUser_id(), true,
                            R.color.white_ffffff, false),
                    DensityUtil.dp2px(context, 290), entity.isExpand(), entity.getTarget_type() == 2);

            // For type 2, the expand state is written back to the entity so a recycled row keeps
            // it. Other types instead close SystemPostActivity and open the thread URL: for tid 42
            // that is "<app_name_pinyin>://thread/?tid=42&replyid=0".
            holder.contentText.setExpandListener(new ExpandTextView.ExpandListener() {
                @Override
                public void onExpand(ExpandTextView nowView) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(true);
                    } else {
                        ActivityUtil.finishActivity(SystemPostActivity.class);
                        NavigationUtils.openUrlWithLogin(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0", false);
                    }
                }

                @Override
                public void onCollapse(ExpandTextView nowView) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(false);
                    }
                }
            });
            // A tap on the text follows the same rule as expanding: type 1 opens the thread, and
            // every other type toggles the view through onTap.
            if (entity.getTarget_type() == 1) {
                holder.contentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.finishActivity(SystemPostActivity.class);
                        NavigationUtils.openUrlWithLogin(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0", false);

                    }
                });
            } else {
                holder.contentText.setOnClickListener(v -> holder.contentText.onTap());
            }
        }
    }

    public final void bindActions(VideoViewHolder holder, PaiNewDetailEntity entity) {
        bindCommentButton(holder, entity);
        bindLikeButton(holder, entity);
        bindShareButton(holder);
        setRedPacketVisibility(holder, entity.getHas_package());
    }

    /**
     * Any non-zero hasPackage shows the red-packet icon; only 0 hides it.
     */
    public void setRedPacketVisibility(VideoViewHolder holder, int hasPackage) {
        if (hasPackage == 0) {
            holder.redPacketImage.setVisibility(View.GONE);
        } else {
            holder.redPacketImage.setVisibility(View.VISIBLE);
            holder.redPacketImage.setImageResource(R.mipmap.icon_pai_red_packet);
        }
    }

    /**
     * The "say something" text opens the composer with isComment false. The reply icon opens the
     * comment list instead: the native list when reply_url is empty, otherwise the web list.
     */
    public final void bindCommentButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        holder.sayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommentDialog(holder, entity, false);
            }
        });
        //评论、评论数
        holder.replyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(entity.getReply_url())) {
                    // The native list is kept on the holder so that onViewDetachedFromWindow can
                    // release it.
                    holder.commentListView = new VideoCommentListView();
                    holder.commentListView.setReplyListener(new VideoCommentListView.ReplyListener() {
                        @Override
                        public void onReply(PaiReplyCallBackEntity entity1) {
                            // Each posted reply adds one to reply_num on the entity and redraws
                            // the count. For example, 0 goes to 1, and the label changes from "评论"
                            // to "1".
                            int num = entity.getReply_num();
                            num++;
                            entity.setReply_num(num);
                            holder.setReplyNum(num + "");
                        }
                    });
                    holder.commentListView.show(context, fragmentManager,
                            entity.getTarget_id(),
                            entity.getReply_num(),
                            sourceType,
                            entity.getContent(),
                            entity.getReply_anonymous_type(),
                            entity.getAuthor().getUsername() + "(楼主)",
                            entity.getAuthor());
                } else {
                    // Only the web list is guarded against fast repeated taps. The native branch
                    // builds a new list on every tap.
                    if (FastClickUtil.isFastClick()) {
                        return;
                    }
                    // The web list is given fromPage, so setFromPage has to be called before taps
                    // for the list to receive a source page.
                    JsCommentListView jsCommentView = new JsCommentListView(context,
                            fragmentManager,
                            entity.getReply_num(),
                            entity.getTarget_id(),
                            fromPage, entity.getReply_url());
                    jsCommentView.setForumId(entity.getForum_id());
                    LogUtil.d("小视频帖子实体" + JSON.toJSONString(entity));
                    jsCommentView.setOnReplyListener(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            int num = entity.getReply_num();
                            num++;
                            entity.setReply_num(num);
                            holder.setReplyNum(num + "");
                            return null;
                        }
                    });
                    jsCommentView.show();
                }
            }
        });
        // Sets the starting count during bind; the reply listeners above keep it current
        // afterwards.
        holder.setReplyNum(entity.getReply_num() + "");
    }

    /**
     * Requires login and then returns early if FaceAuthLimitUtil reports a limit for code 1. An
     * empty reply_url opens the native composer; otherwise a web reply view opens with a
     * ReplyConfig built from scratch.
     */
    public final void openCommentDialog(VideoViewHolder holder, PaiNewDetailEntity entity, boolean isComment) {
        if (UserManager.getInstance().isLogin()) {
            if (FaceAuthLimitUtil.INSTANCE.isFaceAuthLimited(1)) {
                return;
            }
            if (TextUtils.isEmpty(entity.getReply_url())) {
                commentView = new VideoCommentView();
                commentView.show(fragmentManager, entity.getTarget_id(),
                        0, entity.getAuthor().getUsername() + "(楼主)",
                        entity.getContent(), isComment, entity.getReply_anonymous_type());
                commentView.setOnReplyListener(new Function1<PaiReplyCallBackEntity, Unit>() {
                    @Override
                    public Unit invoke(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                        int num = entity.getReply_num();
                        num++;
                        holder.setReplyNum(num + "");
                        entity.setReply_num(num);
                        // Only the native composer path stores the new reply in ThumbsUpCache
                        // under the post's target id; the web path updates only the count.
                        ThumbsUpCache.addReply(entity.getTarget_id(), paiReplyCallBackEntity.getReply().getData());
                        return null;
                    }
                });
            } else {
                replyView = new JsReplyView();
                replyConfig = new ReplyConfig();
                replyConfig.page_title_pre = "回复 ";
                replyConfig.page_title_after = entity.getAuthor().getUsername() + "(楼主)";
                // The placeholder text comes from the base settings and falls back to the string
                // resource when the setting is empty, the same rule the holder uses for sayText.
                if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getVideoCommentHint())) {
                    replyConfig.contentPlaceholder = context.getResources().getString(R.string.video_comment_hint);
                } else {
                    replyConfig.contentPlaceholder = BaseSettingUtils.getInstance().getVideoCommentHint();
                }
                replyConfig.hideUser = entity.getReply_anonymous_type();
                replyConfig.login = 0;
                replyConfig.content = 1;
                replyConfig.style = 0;
                replyConfig.emoticon = 1;
                replyConfig.at = 1;//@
                replyConfig.attach = 3;
                replyConfig.filter_type = 1;
                replyConfig.callBackName = "";
                // attach_options is passed through as a literal JSON string and is not built from
                // any field.
                replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                // The web composer receives the forum id, the target id and the author's uid
                // turned into a string, with the remaining ids fixed at "0".
                replyView.show(fragmentManager, replyConfig, WebViewConfig.create(context), true,
                        0, entity.getForum_id(),
                        entity.getTarget_id(), "0", entity.getAuthor().getUid() + "",
                        "0",
                        entity.getContent(),
                        null);
                replyView.setOnReplyListener(new JsReplyView.OnReplyListener() {
                    @Override
                    public void onReply(PaiReplyCallBackEntity entity1) {
                        int num = entity.getReply_num();
                        num++;
                        holder.setReplyNum(num + "");
                        entity.setReply_num(num);
                    }
                });
            }
        } else {
            AgreementNavigator.navToLogin(context);
        }
    }

    /**
     * The liked icon reuses the cached tinted drawable. The count goes through setLikeNum, so 0
     * shows the "点赞" label instead of a number.
     */
    public final void bindLikeButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getIs_liked() == 1) {
            if (likeDrawable == null) {
                Drawable d = ContextCompat.getDrawable(context, R.mipmap.video_zan);
                likeDrawable = DrawableTintUtil.tint(d, ConfigHelper.getColorMainInt(context));
            }
            holder.likeImage.setImageDrawable(likeDrawable);
        } else {
            holder.likeImage.setImageResource(R.mipmap.video_zan_white);
        }
        holder.setLikeNum(entity.getLike_num() + "");
        holder.likeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //此处进行点赞逻辑处理
                holder.likeImage.setClickable(false);
                // The icon is made non-clickable before any check. Every branch that does not
                // start animateLike makes it clickable again; when animateLike does start,
                // requestLike's onAfter restores it.
                if (UserManager.getInstance().isLogin()) {
                    // A fast repeat tap, or a post without a server id, only restores clickability
                    // and changes nothing.
                    if (!FastClickUtil.isFastClick() && entity.getTarget_id() > 0) {
                        animateLike(entity, holder, false);
                    } else {
                        holder.likeImage.setClickable(true);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    holder.likeImage.setClickable(true);
                    likeLoginPending = true;
                }
            }
        });

        // likeEnable controls the like icon and count here.
        if (!entity.likeEnable()) {
            holder.likeImage.setVisibility(View.INVISIBLE);
            holder.likeNumText.setVisibility(View.INVISIBLE);
        } else {
            holder.likeNumText.setVisibility(View.VISIBLE);
            holder.likeImage.setVisibility(View.VISIBLE);
        }

        // The same likeEnable flag also hides or shows the reply icon and its count, so comments
        // disappear together with likes.
        if (!entity.likeEnable()) {
            holder.replyImage.setVisibility(View.INVISIBLE);
            holder.replyNumText.setVisibility(View.INVISIBLE);
        } else {
            holder.replyImage.setVisibility(View.VISIBLE);
            holder.replyNumText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Share taps go to the adapter-wide clickListener; no per-post data is attached here.
     */
    public final void bindShareButton(VideoViewHolder holder) {
        holder.shareLayout.setOnClickListener(clickListener);
    }

    /**
     * A null location hides the line. Otherwise it shows the location text and opens the location
     * picker at the stored latitude and longitude, both turned into strings.
     */
    public final void bindLocation(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getLocation() == null) {
            holder.locationText.setVisibility(View.GONE);
        } else {
            holder.locationText.setVisibility(View.VISIBLE);
            holder.locationText.setText(entity.getLocation().getString() + "");
            holder.locationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocationPicker.openLocation(context, entity.getLocation().getLat() + "", entity.getLocation().getLng() + "",
                            entity.getLocation().getString(), true, "", new GetDataListener<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData entity) {

                                }
                            });
                }
            });
        }
    }

    /**
     * Compares list height to list width. 1080x2400 gives 2.22 and counts as tall, while 1080x1920
     * gives 1.78 and does not. With an unmeasured width of 0 the float division yields Infinity
     * for any positive height, which is one reason the caller posts this work.
     */
    public final boolean isTallVideo() {
        int width = recyclerView.getWidth();
        float ratio = (float) recyclerView.getHeight() / width;
        return ratio >= 2.0f;
    }

    public final void adjustVideoLayout(VideoViewHolder holder, PaiNewDetailEntity entity) {
        //全屏自己撑开
        if (entity.isFullVideo()) {
            int containerWidth = DensityUtil.getScreenWidth(activity);
            int containerHeight = DensityUtil.getScreenHeight(activity);

            ConstraintLayout.LayoutParams frameParams = (ConstraintLayout.LayoutParams) holder.videoContainer.getLayoutParams();
            frameParams.bottomMargin = 0;
            holder.videoContainer.setLayoutParams(frameParams);
        } else {
            int finalBottomMargin = 0;

            ConstraintLayout.LayoutParams frameParams = (ConstraintLayout.LayoutParams) holder.videoContainer.getLayoutParams();

            // On tall screens and tablets the video stops above the bottom player bar, by that
            // bar's measured height; elsewhere the bar overlays the video. The layout params are
            // set again only when the margin changes, to avoid an extra layout request.
            int desiredMargin = (isTallVideo() || DensityUtil.isPad(context)) ? holder.playerBottomLayout.getHeight() : 0;
            if (frameParams.bottomMargin != desiredMargin) {
                frameParams.bottomMargin = desiredMargin;
                holder.videoContainer.setLayoutParams(frameParams);
            }
            finalBottomMargin = desiredMargin;

            // The cover receives the list size minus the margin. For example, a 1080x2400 list
            // with a 150 px bar gives 1080x2250.
            int availableWidth = recyclerView.getWidth();
            int availableHeight = recyclerView.getHeight() - finalBottomMargin;
            bindCoverImage(holder, entity.getAttaches().get(0), availableWidth, availableHeight);
        }
    }

    /**
     * Tablets and videos that are as wide as they are tall, or wider, use FIT_CENTER. A portrait
     * video is scaled to screen width and cropped only if it would not fit in the screen minus 85
     * dp with 32 dp to spare.
     */
    public final void bindCoverImage(VideoViewHolder holder, CommonAttachEntity attachEntity, int parentWidth, int parentHeight) {
        if (DensityUtil.isPad(context)) {//是平板就居中显示
            holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            if (attachEntity.getWidth() >= attachEntity.getHeight()) {//横向视频居中显示
                holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {//竖向视频
                int containerWidth = DensityUtil.getScreenWidth(activity);
                int containerHeight = DensityUtil.getScreenHeight(activity) - DensityUtil.dp2px(context, 85);
                // Example: on a 1080x2400 screen at density 3, a 720x1280 video gives a ratio of
                // 1.5 (if divide returns 1.5) and a height of 1920. 1920 + 96 = 2016 is less than
                // 2400 - 255 = 2145, so FIT_CENTER is used.
                Double height = ImageRatioUtil.INSTANCE.divide(containerWidth, attachEntity.getWidth(), 1) * attachEntity.getHeight();
                if (height + DensityUtil.dp2px(context, 32) < containerHeight) {
                    holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        }
        try {
            // Loading into a destroyed activity is skipped, and any exception from the image
            // loader is only logged, so a failed cover does not break the bind.
            if (!activity.isDestroyed()) {
                ImageLoader.INSTANCE.loadImage(holder.coverImage, attachEntity.getThumb_url() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends 1 to follow when is_followed is 0, and 0 to unfollow for any other value. The button
     * stays disabled and the progress dialog shows until onAfter runs.
     */
    public void toggleFollow(PaiNewDetailEntity entity, VideoViewHolder holder) {
        holder.followButton.setEnabled(false);
        int isFollowed = 0;
        if (entity.getAuthor().getIs_followed() == 0) {
            isFollowed = 1;
            showProgress("关注中...");
        } else {
            showProgress("取关中...");
        }
        RetrofitManager.getInstance().create(UserService.class).followUser(entity.getAuthor().getUser_id() + "", isFollowed).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity1) {
                // Only ret 0 changes state. The entity is flipped and the holder redrawn, and the
                // new value is then copied to every entity by the same author, so other rows pick
                // it up on their next bind or attach.
                if (entity1.getRet() == 0) {
                    if (entity.getAuthor().getIs_followed() == 0) {
                        Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                        holder.bindFollowState(1, false, null, null);
                        entity.getAuthor().setIs_followed(1);
                    } else {
                        Toast.makeText(context, "取关成功", Toast.LENGTH_SHORT).show();
                        holder.bindFollowState(0, false, null, null);
                        entity.getAuthor().setIs_followed(0);
                    }

                    //通知数据更新
                    int userId = entity.getAuthor().getUser_id();
                    for (int i = 0; i < entities.size(); i++) {
                        PaiNewDetailEntity item = entities.get(i);
                        if (item.getAuthor() != null && item.getAuthor().getUser_id() == userId) {
                            if (entity.getAuthor().getIs_followed() == 1) {
                                item.getAuthor().setIs_followed(1);
                            } else {
                                item.getAuthor().setIs_followed(0);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> entity1, int code) {

            }

            @Override
            public void onAfter() {
                if (holder.followButton != null) {
                    holder.followButton.setEnabled(true);
                }
                dismissProgress();
            }
        });
    }

    /**
     * Creates the spinner dialog only once; later calls just change its message and show it again.
     */
    public final void showProgress(String str) {
        if (progressDialog == null) {
            progressDialog = LoadingDialogUtil.create(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(str);
        progressDialog.show();
    }

    /**
     * Does nothing if showProgress has never run.
     */
    public final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * A negative position is ignored. A position at or past the list size throws
     * IndexOutOfBoundsException from the list itself.
     */
    public void removeItem(int removePosition) {
        if (removePosition >= 0) {
            entities.remove(removePosition);
            notifyItemRemoved(removePosition);
        }
    }

    /**
     * Clears both login-pending flags together; there is no way to clear only one.
     */
    public void resetLoginPending() {
        followLoginPending = false;
        likeLoginPending = false;
    }

    /**
     * Reads the fullscreen flag that the fullscreen listeners set on the entity.
     */
    public boolean isFullVideoAt(int position) {
        return entities.get(position).isFullVideo();
    }

    /**
     * Holds the views of one video row and keeps the entity last bound to it. It is an inner class
     * because its constructor and bindFollowState read adapter state: context, taskProgress,
     * spaceLayoutParams and followLoginPending.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout outerParent;
        public ConstraintLayout body;
        public LinearLayout speedLayout;
        public ImageView coverImage;
        public FrameLayout videoContainer;
        public ProgressBar loadingProgress;
        public ExoRenderView videoView;
        public ConstraintLayout decorLayout;
        public RelativeLayout shareLayout;
        public RTextView locationText;
        public ExpandTextView contentText;
        public ImageView avatarImage;
        public TextView usernameText;
        public VariableStateButton followButton;
        public VariableStateButton followBgButton;
        public LinearLayout topicLayout;
        public TextView topicText;
        public ImageView giftImage;
        public RecyclerView rewardList;
        public ImageView likeImage;
        public TextView likeNumText;
        public ImageView replyImage;
        public TextView replyNumText;
        public ImageView redPacketImage;
        public View spaceView;
        public ImageView tinyImage;
        public ViewStub interceptorStub;
        public ViewStub scrollHintStub;
        public LinearLayout pileLayout;
        public TextView ipText;
        public RelativeLayout bottomLayout;
        public LinearLayout infoLayout;
        public LinearLayout optionLayout;
        public AppCompatSeekBar seekBar;
        public RelativeLayout playerBottomLayout;
        public TextView durationText;
        public TextView shareText;
        public TextView sayText;
        public ViewStub likeHintStub;
        public VideoLikeView bigLikeView;
        public TextView speedText;
        public ImageView fullscreenImage;
        public ImageView playImage;
        public VideoCommentListView commentListView;
        public LinearLayout videoLinkLayout;
        public ImageView videoLinkImage;
        public TextView videoLinkText;
        public PaiNewDetailEntity entity;
        public TextView aiHintText;

        public VideoViewHolder(View itemView) {
            super(itemView);

            shareText = (TextView) itemView.findViewById(R.id.tv_share);
            // bottomLayout and playerBottomLayout both look up ll_bottom, so they are the same
            // view. Hiding it in fullscreen also changes the height that adjustVideoLayout reads
            // as the margin.
            bottomLayout = (RelativeLayout) itemView.findViewById(R.id.ll_bottom);
            outerParent = (ConstraintLayout) itemView.findViewById(R.id.out_parent);
            body = (ConstraintLayout) itemView.findViewById(R.id.body);
            speedLayout = (LinearLayout) itemView.findViewById(R.id.ll_speed);
            speedText = (TextView) itemView.findViewById(R.id.tv_speed);

            coverImage = (ImageView) itemView.findViewById(R.id.sdv_cover);
            videoContainer = (FrameLayout) itemView.findViewById(R.id.fl_video_container);
            loadingProgress = (ProgressBar) itemView.findViewById(R.id.progressBar_loading);
            videoView = (ExoRenderView) itemView.findViewById(R.id.videoView);
            // Keeps the screen awake while this video view is on screen.
            videoView.setKeepScreenOn(true);

            decorLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_decor);
            likeImage = (ImageView) itemView.findViewById(R.id.imv_like);
            likeNumText = (TextView) itemView.findViewById(R.id.tv_like_num);
            replyImage = (ImageView) itemView.findViewById(R.id.imv_reply);
            replyNumText = (TextView) itemView.findViewById(R.id.tv_reply_num);
            shareLayout = (RelativeLayout) itemView.findViewById(R.id.imv_share);
            locationText = (RTextView) itemView.findViewById(R.id.tv_location);
            contentText = (ExpandTextView) itemView.findViewById(R.id.tv_content);
            avatarImage = (ImageView) itemView.findViewById(R.id.ca_avatar);
            usernameText = (TextView) itemView.findViewById(R.id.tv_username);
            followButton = (VariableStateButton) itemView.findViewById(R.id.btn_follow);
            followBgButton = (VariableStateButton) itemView.findViewById(R.id.btn_follow_bg);
            topicLayout = (LinearLayout) itemView.findViewById(R.id.ll_topic);
            topicText = (TextView) itemView.findViewById(R.id.tv_topic);
            giftImage = (ImageView) itemView.findViewById(R.id.imv_gift);
            rewardList = (RecyclerView) itemView.findViewById(R.id.rv_reward_list_player);
            playImage = (ImageView) itemView.findViewById(R.id.imv_play);
            bigLikeView = (VideoLikeView) itemView.findViewById(R.id.videoLikeView);
            redPacketImage = (ImageView) itemView.findViewById(R.id.imv_red_packet);
            fullscreenImage = (ImageView) itemView.findViewById(R.id.iv_full_look);
            tinyImage = (ImageView) itemView.findViewById(R.id.iv_tiny);
            interceptorStub = (ViewStub) itemView.findViewById(R.id.stub_interceptor);
            scrollHintStub = (ViewStub) itemView.findViewById(R.id.stub_scroll_hint);
            pileLayout = (LinearLayout) itemView.findViewById(R.id.pileLayout);
            ipText = (TextView) itemView.findViewById(R.id.tv_ip_address);
            likeHintStub = (ViewStub) itemView.findViewById(R.id.stub_like_hint);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.ll_info);
            optionLayout = (LinearLayout) itemView.findViewById(R.id.layout_option_list_player);
            seekBar = (AppCompatSeekBar) itemView.findViewById(R.id.seek_list_player);
            playerBottomLayout = (RelativeLayout) itemView.findViewById(R.id.ll_bottom);
            durationText = (TextView) itemView.findViewById(R.id.duration_list_player);
            sayText = (TextView) itemView.findViewById(R.id.ll_say_something);
            // The hint is read once when the holder is created, so a settings change reaches only
            // holders created afterwards.
            if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getVideoCommentHint())) {
                sayText.setText(R.string.video_comment_hint);
            } else {
                sayText.setText(BaseSettingUtils.getInstance().getVideoCommentHint());
            }

            spaceView = (View) itemView.findViewById(R.id.space_video_list);
            // Every row's spacer shares the adapter's single LayoutParams object, so changing its
            // height resizes all spacers.
            spaceView.setLayoutParams(spaceLayoutParams);

            // The pile layout's left margin is 44 dp when taskProgress is GONE and 105 dp
            // otherwise. It is decided only when the holder is created, so existing rows keep the
            // old value if visibility changes later.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pileLayout.getLayoutParams();
            if (taskProgress.getVisibility() == View.GONE) {
                layoutParams.leftMargin = DensityUtil.dp2px(context, 44);
            } else {
                layoutParams.leftMargin = DensityUtil.dp2px(context, 105);
            }
            pileLayout.setLayoutParams(layoutParams);

            videoLinkLayout = (LinearLayout) itemView.findViewById(R.id.ll_video_link);
            videoLinkImage = (ImageView) itemView.findViewById(R.id.imv_video_link);
            videoLinkText = (TextView) itemView.findViewById(R.id.tv_video_link);
            aiHintText = itemView.findViewById(R.id.tv_ai_hint);
        }

        public void setEntity(PaiNewDetailEntity entity) {
            this.entity = entity;
        }

        /**
         * Always makes the follow button visible. A value of 1 shows "已关注" on the main color at
         * 60% alpha with the background button visible; any other value shows "关注" on the full
         * main color with the background hidden. A new listener is installed only when
         * needClickListener is true.
         */
        public void bindFollowState(int is_followed, boolean needClickListener, PaiNewDetailEntity
                entity, VideoViewHolder holder) {
            followButton.setVisibility(View.VISIBLE);
            if (is_followed == 1) {
                followButton.setText("已关注");
                followButton.setBgColor(ColorAlphaUtil.INSTANCE.withAlpha(ConfigHelper.getColorMainInt(context), 0.6f));
                followBgButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setText("关注");
                followButton.setBgColor(ConfigHelper.getColorMainInt(context));
                followBgButton.setVisibility(View.GONE);
            }
            if (needClickListener) {
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserManager.getInstance().isLogin()) {
                            toggleFollow(entity, holder);
                        } else {
                            AgreementNavigator.navToLogin(context);
                            followLoginPending = true;
                        }
                    }
                });
            }
        }

        /**
         * "0" shows the "点赞" label instead of a number, any other integer shows as is, and text
         * that does not parse also falls back to the label. For example, "12" shows 12 and "abc"
         * shows 点赞.
         */
        public void setLikeNum(String text) {
            try {
                if (Integer.parseInt(text) == 0) {
                    likeNumText.setText("点赞");
                } else {
                    likeNumText.setText(text + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                likeNumText.setText("点赞");
            }
        }

        /**
         * Same rule as setLikeNum, but with the "评论" label for zero or text that does not parse.
         */
        public void setReplyNum(String text) {
            try {
                if (Integer.parseInt(text) == 0) {
                    replyNumText.setText("评论");
                } else {
                    replyNumText.setText(text);
                }
            } catch (Exception e) {
                e.printStackTrace();
                replyNumText.setText("评论");
            }
        }
    }

    /**
     * Carries the ad entity and adapter position from bind to attach, where loadGdtAd uses them.
     */
    public class GdtViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout adContainer;
        public FrameLayout adRoot;
        public int adPosition;
        public GdtAdEntity ad;

        public GdtViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = (FrameLayout) itemView.findViewById(R.id.fl_video_detail_ad);
            adRoot = (FrameLayout) itemView.findViewById(R.id.root_video_detail_ad);
        }

        public int getAdPosition() {
            return adPosition;
        }

        public GdtAdEntity getAd() {
            return ad;
        }

        public void setAdPosition(int position) {
            this.adPosition = position;
        }

        public void setAd(GdtAdEntity ad) {
            this.ad = ad;
        }
    }

    /**
     * Called with the position of an ad row whose ad failed to load.
     */
    public interface ItemFailListener {
        void onLoadFail(int position);
    }

    /**
     * Posts without a server id are ignored. likeNum and is_liked are captured before anything
     * changes, so the count can be rolled back and the direction of the change is fixed even if
     * the entity changes while the animation runs.
     */
    public void animateLike(PaiNewDetailEntity entity, VideoViewHolder holder, boolean isReward) {
        if (entity.getTarget_id() <= 0) {
            return;
        }
        String likeNum = entity.getLike_num() + "";
        holder.likeImage.setEnabled(false);
        int is_liked = entity.getIs_liked();
        AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
        animator.setTarget(holder.likeImage);
        // The listener is added after start(), but onAnimationEnd still fires because the
        // animation ends on a later frame.
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    // The count moves opposite to the captured state and is clamped at 0. For
                    // example, an unliked post with 5 likes shows 6, and a liked post with 0 likes
                    // stays at 0.
                    if (!(entity.getLike_num() + "").contains("w")) {
                        int num = entity.getLike_num();
                        if (is_liked == 1) {
                            num--;
                        } else if (is_liked == 0) {
                            num++;
                        }
                        if (num < 0) {
                            num = 0;
                        }
                        entity.setLike_num(num);
                        //设置按钮点赞数
                        holder.setLikeNum(num + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The entity is flipped before requestLike runs, so requestLike reads the new
                // state as the value to send.
                if (is_liked == 1) {
                    holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                    entity.setIs_liked(0);
                } else if (is_liked == 0) {
                    Drawable d = ContextCompat.getDrawable(context, R.mipmap.video_zan);
                    holder.likeImage.setImageDrawable(DrawableTintUtil.tint(d, ConfigHelper.getColorMainInt(context)));
                    entity.setIs_liked(1);
                }
                requestLike(entity, holder, likeNum, isReward);
            }
        });
    }

    /**
     * Removes only the first row whose target_id matches; an id that is not in the list changes
     * nothing.
     */
    public void deletePai(int tid) {
        int removePosition = findPositionByTargetId(tid);
        if (removePosition >= 0) {
            entities.remove(removePosition);
            notifyItemRemoved(removePosition);
        }

    }

    /**
     * Linear search that returns the first matching index or -1. Publishing rows carry ids of 0 or
     * less, so such ids can match them.
     */
    public int findPositionByTargetId(int tid) {
        int index = -1;
        for (int i = 0; i < entities.size(); i++) {
            PaiNewDetailEntity entity = entities.get(i);
            if (entity.getTarget_id() == tid) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Any failure, such as a bad position or a missing author, is logged and returns an empty
     * string.
     */
    public String getAuthorDirect(int position) {
        try {
            return entities.get(position).getAuthor().getDirect();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses the first attachment only and returns 0 when there is none.
     */
    public int getVideoHeight(int position) {
        List<CommonAttachEntity> attaches = entities.get(position).getAttaches();
        if (attaches != null && attaches.size() != 0) {
            return attaches.get(0).getHeight();
        }
        return 0;
    }

    /**
     * Returns an empty string when the post has no attachment.
     */
    public String getPlayUrl(int position) {
        List<CommonAttachEntity> attaches = entities.get(position).getAttaches();
        if (attaches != null && attaches.size() != 0) {
            return attaches.get(0).getPlay_url();
        }
        return "";
    }

    /**
     * Returns 0 when there is no attachment, mirroring getVideoHeight.
     */
    public int getVideoWidth(int position) {
        List<CommonAttachEntity> attaches = entities.get(position).getAttaches();
        if (attaches != null && attaches.size() != 0) {
            return attaches.get(0).getWidth();
        }
        return 0;
    }

    /**
     * On a ViewStub that is not yet inflated, GONE has no effect. Once inflated, the stub passes
     * the visibility on to the inflated overlay.
     */
    public final void hidePublishingHint(VideoViewHolder holder) {
        if (holder.interceptorStub != null) {
            holder.interceptorStub.setVisibility(View.GONE);
        }
    }

    public final void bindPublishingHint(VideoViewHolder holder) {
        // The inflate listener fires only on the first inflation. Setting the stub VISIBLE
        // inflates it then; on later binds it only shows the existing overlay, whose click handler
        // reads publishFailed at tap time.
        holder.interceptorStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                inflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (publishFailed) {
                            Toast.makeText(context, "发布失败，请前往草稿箱查看", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "正在发布中，请稍后点击", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        holder.interceptorStub.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the adapter-wide failure flag; publishing rows show its message on their next tap.
     */
    public void markPublishFailed() {
        publishFailed = true;
    }

    /**
     * Appends and reports the exact inserted range. For example, 10 existing rows plus 5 new ones
     * are reported as inserted at position 10 with count 5.
     */
    public void addData(List<PaiNewDetailEntity> newData) {
        int start = entities.size();
        entities.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    /**
     * Returns the entity at the given list index.
     */
    public PaiNewDetailEntity getItem(int index) {
        return entities.get(index);
    }

    /**
     * Shows at most the first three avatars, followed by one all-null entry for the more slot.
     * Five rewards therefore give 4 items plus the total. A null or empty list leaves the new
     * adapter with no data.
     */
    public void bindRewardAvatars(List<CommonUserEntity> rewardList, int totalRewardNum) {
        if (rewardList != null && rewardList.size() > 0) {
            int length = rewardList.size();
            if (rewardList.size() > 3) {
                length = 3;
            }
            ArrayList<userBean> dataList = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                CommonUserEntity commonUserEntity = rewardList.get(i);
                dataList.add(new userBean(commonUserEntity.getUser_id(),
                        commonUserEntity.getUser_id(), commonUserEntity.getAvatar(),
                        null, null, null, null, null, null, null, null));
            }
            //加一次点
            dataList.add(new userBean(null,
                    null, null,
                    null, null, null, null, null, null, null, null));
            rewardAdapter.setData(dataList, totalRewardNum);
        }
    }

    public boolean isFollowLoginPending() {
        return followLoginPending;
    }

    public boolean isLikeLoginPending() {
        return likeLoginPending;
    }

    /**
     * isLiked is the state already flipped by animateLike, that is, the state being requested.
     * target_type 1 goes to the forum like endpoint with that state and the post's details, and
     * every other type goes to the Pai like endpoint.
     */
    public final void requestLike(PaiNewDetailEntity entity, VideoViewHolder holder, String likeNum, boolean isReward) {
        int isLiked = entity.getIs_liked();
        holder.likeImage.setEnabled(false);
        if (entity.getTarget_type() == 1) {
            RetrofitManager.getInstance().create(ForumService.class).requestPingForum(isLiked,
                    entity.getAuthor().getUser_id() + "", entity.getTarget_id() + "",
                    entity.getContent() + "", 3).enqueue(new HttpCallback<BaseEntity<ThumbsUpEntity>>() {
                @Override
                public void onSuc(BaseEntity<ThumbsUpEntity> entity1) {
                    if (entity.getTarget_type() == 1) {
                        // On success the liked state is cached in ThumbsUpCache under the target
                        // id. A statistics event follows, with 1 for a like and 2 for an unlike,
                        // and only a like passes the response data on to ListUtil.handleThumbsUp.
                        ThumbsUpCache.setLiked(entity.getTarget_id(), isLiked == 1);
                    } else {
                        // When isReward is true and the response carries data, the count is reset
                        // to the snapshot taken before animateLike. Calls in this file pass false.
                        if (isReward) {
                            if (entity1.getData() != null) {
                                holder.setLikeNum(likeNum);
                                int num = Integer.parseInt(likeNum);
                                entity.setLike_num(num >= 0 ? num : 0);
                            }
                        } else {
                            ThumbsUpCache.setLiked(entity.getTarget_id(), isLiked == 1);
                        }
                    }
                    if (isLiked == 1) {
                        ForumStatService.getInstance().thumbsUpLogV2(String.valueOf(UserManager.getInstance().getUid()),
                                String.valueOf(entity.getTarget_id()), entity.getContent(), 1, "6");
                    } else {
                        ForumStatService.getInstance().thumbsUpLogV2(String.valueOf(UserManager.getInstance().getUid()),
                                String.valueOf(entity.getTarget_id()), entity.getContent(), 2, "6");
                    }
                    if (isLiked == 1) {
                        ListUtil.handleThumbsUp(entity1.getData());
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int code) {
                    // the same roll-back as a refusal
                    onOtherRet(null, code);
                }

                // Rolls back the optimistic change: the count is restored from the snapshot and
                // both the like flag and the icon are flipped back. For example, a like that
                // showed 6 returns to 5 with the white icon.
                @Override
                public void onOtherRet(BaseEntity<ThumbsUpEntity> entity1, int code) {
                    holder.setLikeNum(likeNum);
                    int num = Integer.parseInt(likeNum);
                    entity.setLike_num(num >= 0 ? num : 0);
                    if (entity.getIs_liked() == 1) {
                        entity.setIs_liked(0);
                        holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        entity.setIs_liked(1);
                        Drawable d = ContextCompat.getDrawable(context, R.mipmap.video_zan);
                        holder.likeImage.setImageDrawable(DrawableTintUtil.tint(d, ConfigHelper.getColorMainInt(context)));
                    }
                }

                @Override
                public void onAfter() {
                    holder.likeImage.setEnabled(true);
                    holder.likeImage.setClickable(true);
                }
            });
        } else {
            // The Pai endpoint receives the reward flag and a fixed 1 in place of the requested
            // like state.
            RetrofitManager.getInstance().create(PaiService.class).requestPaiLike(entity.getTarget_id() + "",
                    isReward ? 1 : 0, 1).enqueue(new HttpCallback<BaseEntity<Void>>() {
                @Override
                public void onSuc(BaseEntity<Void> entity1) {
                    if (entity.getTarget_type() == 1) {
                        ThumbsUpCache.setLiked(entity.getTarget_id(), isLiked == 1);
                    } else {
                        if (isReward) {
                            if (entity1.getData() != null) {
                                holder.setLikeNum(likeNum);
                                int num = Integer.parseInt(likeNum);
                                entity.setLike_num(num >= 0 ? num : 0);
                            }
                        } else {
                            ThumbsUpCache.setLiked(entity.getTarget_id(), isLiked == 1);
                        }
                    }
                    // The statistics mapping matches the forum branch: a like logs 1 and an unlike
                    // logs 2.
                    if (isLiked == 0) {
                        ForumStatService.getInstance().thumbsUpLogV2(String.valueOf(UserManager.getInstance().getUid()),
                                String.valueOf(entity.getTarget_id()), entity.getContent(), 2, "6");
                    } else {
                        ForumStatService.getInstance().thumbsUpLogV2(String.valueOf(UserManager.getInstance().getUid()),
                                String.valueOf(entity.getTarget_id()), entity.getContent(), 1, "6");
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                    // the same roll-back as a refusal
                    onOtherRet(null, code);
                }

                @Override
                public void onOtherRet(BaseEntity<Void> entity1, int code) {
                    holder.setLikeNum(likeNum);
                    int num = Integer.parseInt(likeNum);
                    entity.setLike_num(num >= 0 ? num : 0);
                    if (entity.getIs_liked() == 1) {
                        entity.setIs_liked(0);
                        holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        entity.setIs_liked(1);
                        Drawable d = ContextCompat.getDrawable(context, R.mipmap.video_zan);
                        holder.likeImage.setImageDrawable(DrawableTintUtil.tint(d, ConfigHelper.getColorMainInt(context)));
                    }
                }

                @Override
                public void onAfter() {
                    holder.likeImage.setEnabled(true);
                    holder.likeImage.setClickable(true);
                }
            });
        }
    }

    /**
     * Hides the speed badge so a recycled row does not keep showing 2.0X. A post without
     * attachments gets no touch handling, and the detector is rebuilt on each bind so its
     * callbacks use the current entity.
     */
    public final void bindGestureDetector(VideoViewHolder holder, PaiNewDetailEntity entity) {
        holder.speedLayout.setVisibility(View.GONE);
        if (entity.getAttaches() == null || entity.getAttaches().size() <= 0) {
            holder.videoView.setOnTouchListener(null);
            return;
        }
        GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap is confirmed only after the double-tap timeout. It pauses or
                // resumes the shared player based on the fragment's static isPlaying flag and
                // shows the play icon only while paused.
                if (NewDetailVideoFragment.isPlaying) {
                    PlayMedia3Util.INSTANCE.pause();
                    holder.playImage.setVisibility(View.VISIBLE);
                } else {
                    PlayMedia3Util.INSTANCE.resume();
                    holder.playImage.setVisibility(View.GONE);
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap only ever likes. The big heart is centered on the touch point, and
                // animateLike runs only when the post is not yet liked and the icon is enabled,
                // that is, no like request is in flight.
                if (entity.likeEnable()) {
                    if (holder.likeHintStub != null) {
                        holder.likeHintStub.setVisibility(View.GONE);
                    }
                    if (UserManager.getInstance().isLogin()) {
                        holder.bigLikeView.setX(e.getX() - holder.bigLikeView.getWidth() / 2);
                        holder.bigLikeView.setY(e.getY() - holder.bigLikeView.getHeight() / 2);
                        holder.bigLikeView.playLikeAnimation();

                        if (entity.getIs_liked() == 0 && holder.likeImage.isEnabled()) {//点赞
                            animateLike(entity, holder, false);
                        }
                    } else {
                        AgreementNavigator.navToLogin(context);
                    }
                }
                return super.onDoubleTap(e);
            }

            @Override
            public void onLongPress(@Nullable MotionEvent e) {
                super.onLongPress(e);
                // Holding switches the shared player to 2x and shows the badge; the touch listener
                // below resets it.
                PlayMedia3Util.INSTANCE.setSpeed(2.0f);
                holder.speedLayout.setVisibility(View.VISIBLE);
                holder.speedText.setText("2.0X");

            }
        });
        holder.videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Checked before the event reaches the detector, so lifting the finger after a
                // long press restores 1.0x speed and hides the badge.
                if (holder.speedLayout.getVisibility() == View.VISIBLE && event.getAction() == MotionEvent.ACTION_UP) {
                    PlayMedia3Util.INSTANCE.setSpeed(1.0f);
                    holder.speedLayout.setVisibility(View.GONE);
                }
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * Must be called before rows are bound, because bindShareButton reads the field during each
     * bind.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Stored for the web comment list opened from the reply icon.
     */
    public void setFromPage(String from) {
        this.fromPage = from;
    }

    /**
     * Enters fullscreen for one row. It marks the entity, hides the top activity's bars and forces
     * landscape, then moves the row's body into the activity's content view and shows only the
     * exit button.
     */
    public static class EnterFullscreenListener extends OnNoDoubleClickListener {
        private final PaiNewDetailEntity entity;
        private final NewDetailVideoAdapter adapter;
        private final RecyclerView.ViewHolder holder;
        private final VideoViewHolder videoHolder;

        public EnterFullscreenListener(NewDetailVideoAdapter newDetailVideoAdapter, PaiNewDetailEntity entity, RecyclerView.ViewHolder holder, VideoViewHolder videoHolder) {
            this.adapter = newDetailVideoAdapter;
            this.entity = entity;
            this.holder = holder;
            this.videoHolder = videoHolder;
        }

        @Override
        public void onNoDoubleClick(View v) {
            entity.setFullVideo(true);
            //隐藏状态栏
            WindowUtil.setStatusBarVisible(ActivityUtil.getTopActivity(), false);
            //隐藏NavigationBar
            WindowUtil.setNavigationBarVisible(ActivityUtil.getTopActivity(), false);
            //设置activity的显示模式为横屏
            ActivityUtil.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ViewGroup content = (ViewGroup) ActivityUtil.getTopActivity().findViewById(android.R.id.content);
            ((VideoViewHolder) holder).outerParent.removeView(((VideoViewHolder) holder).body);
            content.addView(((VideoViewHolder) holder).body);

            ((VideoViewHolder) holder).tinyImage.setVisibility(View.VISIBLE);
            videoHolder.infoLayout.setVisibility(View.GONE);
            videoHolder.optionLayout.setVisibility(View.GONE);
            videoHolder.bottomLayout.setVisibility(View.GONE);
            videoHolder.fullscreenImage.setVisibility(View.GONE);

            ((VideoViewHolder) holder).tinyImage.setOnClickListener(new ExitFullscreenListener(this));
            // Because isFullVideo is now true, adjustVideoLayout takes the fullscreen branch and
            // clears the bottom margin.
            adapter.adjustVideoLayout(videoHolder, videoHolder.entity);
        }
    }

    /**
     * Undoes EnterFullscreenListener using the same entity and holder references it kept. It
     * clears the flag, restores the hidden views, the bars and portrait orientation, and moves the
     * body back into outerParent.
     */
    public static class ExitFullscreenListener extends OnNoDoubleClickListener {
        private final EnterFullscreenListener enterListener;

        public ExitFullscreenListener(EnterFullscreenListener enterFullscreenListener) {
            this.enterListener = enterFullscreenListener;
        }

        @Override
        public void onNoDoubleClick(View v) {
            enterListener.entity.setFullVideo(false);
            ((VideoViewHolder) enterListener.holder).tinyImage.setVisibility(View.GONE);
            enterListener.videoHolder.infoLayout.setVisibility(View.VISIBLE);
            enterListener.videoHolder.optionLayout.setVisibility(View.VISIBLE);
            enterListener.videoHolder.bottomLayout.setVisibility(View.VISIBLE);
            enterListener.videoHolder.fullscreenImage.setVisibility(View.VISIBLE);

            WindowUtil.setStatusBarVisible(ActivityUtil.getTopActivity(), true);
            //显示NavigationBar
            WindowUtil.setNavigationBarVisible(ActivityUtil.getTopActivity(), true);
            //设置activity的显示模式为竖屏
            ActivityUtil.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewGroup content = (ViewGroup) ActivityUtil.getTopActivity().findViewById(android.R.id.content);
            // The body is removed from the content view first, for the same single-parent rule as
            // when entering.
            content.removeView(((VideoViewHolder) enterListener.holder).body);
            ((VideoViewHolder) enterListener.holder).outerParent.addView(((VideoViewHolder) enterListener.holder).body);

            // With isFullVideo false again, the layout reapplies the tall-screen margin and
            // reloads the cover image.
            enterListener.adapter.adjustVideoLayout(enterListener.videoHolder, enterListener.videoHolder.entity);
        }
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Replaces all rows with one entity and refreshes everything without item animations.
     */
    public void setSingleItem(PaiNewDetailEntity entity) {
        entities.clear();
        entities.add(entity);
        notifyDataSetChanged();
    }

    /**
     * Copies the given list into the existing one rather than keeping the caller's list, so later
     * changes to that list are not seen here.
     */
    public void setData(List<PaiNewDetailEntity> entity) {
        entities.clear();
        entities.addAll(entity);
        notifyDataSetChanged();
    }
}
