/*
 * Shows a paid-content video detail screen: a player (a web player when the video record has a
 * URL, the native player otherwise), title, view, reply and like counts, and a paged list of
 * modules and comments below it. init finds the views, wires the listeners and makes the first
 * getData request. The page, cursor, loading and hasMore fields carry the paging state between
 * requests. The first response binds the head video and builds the hot-reply and all-reply
 * sections, while later responses only append feed items. Likes, replies and sharing refresh the
 * counters in place, and a delayed task reports watching for logged-in users.
 */
package com.pelmevex.app73284.fragment.video;

import network.RetrofitManager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.infoflowmodule.delegateadapter.PayContentVideoDetailAdapter;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.pelmevex.app73284.wedgit.playvideo.ContentPayVideoPlayView;
import com.pelmevex.app73284.wedgit.playvideo.WebViewPlayView;
import com.pelmevex.app73284.wedgit.video.VideoCommentAdapter;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.apiservice.VideoApiService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.PraiseResult;
import com.cyrofen.base.entity.event.pai.ReplyInfoEvent;
import com.cyrofen.base.entity.forum.ForumPlateShareEntity;
import com.cyrofen.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.base.wedgit.VideoCommentView;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.MainThreadExecutor;
import com.wangjing.utilslibrary.StringUtils;

import callback.HttpCallback;

import image.ImageLoader;
import image.ImageOptions;

import java.util.List;

import listener.OnNoDoubleClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;

import user.UserManager;

import share.ShareHelper;

public class PayContentVideoDetailActivity extends BaseActivity {

    public TextView titleText;
    public TextView viewCountText;
    public TextView descriptionText;
    public TextView commentNumText;
    public TextView bottomCommentNumText;
    public TextView praiseNumText;
    public ContentPayVideoPlayView playView;

    public WebViewPlayView webPlayView;

    public RecyclerView recyclerView;
    public PayContentVideoDetailAdapter adapter;
    public LinearLayout commentButton;
    public LinearLayout praiseButton;
    public ImageView praiseIcon;
    public RelativeLayout bottomPraiseLayout;  //底部点赞布局
    public ImageView bottomPraiseIcon;     //底部点赞图标
    public RLinearLayout commentLayout;    //评论布局
    public RelativeLayout commentIconLayout;    //评论图标布局
    public RelativeLayout shareLayout; //分享布局

    public VideoCommentView commentView;
    public Drawable praiseDrawable;

    /**
     * True while a getData request is in flight, and cleared in onAfter; the scroll loader reads
     * it through isLoading, so scrolling does not start a second request for the same cursor.
     */
    public boolean loading = false;
    /**
     * Set false once a response brings an empty feed, which stops scroll-triggered loads; any
     * non-empty feed sets it back to true.
     */
    public boolean hasMore = true;
    /**
     * Sent with every request and replaced by the server's cursor after each success; reset to "0"
     * together with page 1 when the whole list is reloaded.
     */
    public String cursor = "0";

    public String videoId;
    /**
     * Value 1 makes the next response be handled as the first page (head video, section titles,
     * share setup); it increases only when a response's feed is non-empty.
     */
    public int page = 1;
    /**
     * Static because a listener cannot travel in an Intent; the second naveToActivity sets it, and
     * onBackPressed calls it at most once before clearing it.
     */
    public static GetDataListener<ContentPayVideoInfo> callBack;
    public boolean needCallBack = false;
    /**
     * Null until a first-page response with a head video reaches bindVideoEntity; the like buttons
     * and the back callback use this record.
     */
    public ContentPayVideoInfo videoInfo;

    /**
     * Taken from the first page's ext block; the share listeners are wired only when it is
     * non-null, and they are the only callers of showShareDialog.
     */
    public ForumPlateShareEntity shareEntity;  //分享相关实体类
    public ShareHelper shareDialog;

    /**
     * Kept so onDestroy can cancel the pending watch report; it stays null for users who are not
     * logged in.
     */
    public Runnable expRunnable;
    public RImageView avatarView;

    /**
     * Read from the intent with a default of 0 and copied into the video record before the player
     * is bound.
     */
    public long currentProgress = 0;

    /**
     * Opens the screen without a start position or callback, so init reads currentProgress as 0
     * and needCallBack as false.
     */
    public static void naveToActivity(Context context, String videoId){
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    /**
     * The listener is parked in the static callBack field and only fires on back if needCallBack
     * is also true.
     */
    public static void naveToActivity(Context context, String videoId, long currentProgress, boolean needCallBack, GetDataListener<ContentPayVideoInfo> callBack){
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("currentProgress", currentProgress);
        intent.putExtra("needCallBack", needCallBack);
        PayContentVideoDetailActivity.callBack = callBack;
        context.startActivity(intent);
    }

    /**
     * Empty override, so nothing runs when the base class calls it.
     */
    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_view);

        // The guard avoids a second registration; onEvent receives reply events through this bus.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        videoId = getIntent().getStringExtra("videoId");
        currentProgress = getIntent().getLongExtra("currentProgress", 0);
        needCallBack = getIntent().getBooleanExtra("needCallBack", false);

        titleText = findViewById(R.id.tv_title);
        viewCountText = findViewById(R.id.tv_view_count);
        descriptionText = findViewById(R.id.tv_jianjian_title);
        commentNumText = findViewById(R.id.tv_comment_number);
        praiseNumText = findViewById(R.id.tv_praise_number);
        playView = findViewById(R.id.play_video);

        webPlayView = findViewById(R.id.web_play_view);

        commentButton = findViewById(R.id.ll_comment);
        praiseButton = findViewById(R.id.ll_praise);
        bottomPraiseLayout = findViewById(R.id.rl_bottom_praise);
        praiseIcon = findViewById(R.id.iv_praise);
        bottomPraiseIcon = findViewById(R.id.iv_bottom_praise);
        recyclerView = findViewById(R.id.rv_list);
        commentLayout = findViewById(R.id.rl_comment);
        commentIconLayout = findViewById(R.id.rl_comment_icon);
        bottomCommentNumText = findViewById(R.id.tv_bottom_comments_num);
        shareLayout = findViewById(R.id.rl_share);

        avatarView = findViewById(R.id.iv_avatar);
        // The user's avatar is loaded circular and resized to 200x200, with the default avatar as
        // both placeholder and error image.
        ImageLoader.INSTANCE.loadImage(avatarView, UserManager.getInstance().getAvatar(), ImageOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar).resize(200, 200).circle(true).build());

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // A zero change duration stops item-change animations when modules are notified, for
        // example after a reply count is updated.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }

        // The adapter gets the shared view pool, the layout manager and the video id, which its
        // modules use for their own requests.
        adapter = new PayContentVideoDetailAdapter(this, recyclerView.getRecycledViewPool(), layoutManager, videoId);
        recyclerView.setAdapter(adapter);
        // A footer tap is handled by state: after an error it retries with the same page and
        // cursor, in the load-all state it reloads from scratch, and in the empty-comments state
        // it opens the reply composer.
        adapter.setLoadListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int footerState) {
                if (footerState == BaseQfDelegateAdapter.LoadMoreState.STATE_ERROR) {
                    getData();
                } else if (footerState == BaseQfDelegateAdapter.FOOT_VIEW_LOAD_ALL) {
                    // Resetting page and cursor together makes the next response be treated as a
                    // first page again, so the head video is rebound and the section titles are
                    // rebuilt.
                    page = 1;
                    cursor = "0";
                    adapter.cleanDataWithNotify();
                    getData();
                    mLoadingView.showLoadingView();
                } else if (footerState == BaseQfDelegateAdapter.LoadMoreState.STATE_PAI_LIST_EMPTY) {
                    showBottomReplyView();
                }
            }
        });

        // The loader is given the loading and hasMore fields, with preload off and an offset of 0;
        // getMoreData shows the footer's loading state before requesting the next page.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean openPreLoad() {
                return false;
            }

            @Override
            public void getMoreData() {
                adapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_LOADING);
                getData();
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public int getPreLoadOffset() {
                return 0;
            }
        }));
        commentLayout.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                showBottomReplyView();
            }
        });
        // The comment icon scrolls the list to the comment area instead of opening the composer,
        // which the comment bar beside it does.
        commentIconLayout.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                adapter.scrollToComment();
            }
        });


        // The first request runs under the full-screen loading view, and the watch-report timer
        // starts at the same moment.
        mLoadingView.showLoading(true);
        getData();
        scheduleAddExp();
    }

    /**
     * Requests the current cursor's slice for videoId and fills the adapter; how the response is
     * used depends on whether page is still 1.
     */
    private void getData() {
        // Set before the request is enqueued so a scroll during the request cannot start another
        // one; onAfter clears it.
        loading = true;
        RetrofitManager.getInstance().create(VideoApiService.class).view(videoId, cursor)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int errorCode) {
                        showLoadFailed(errorCode);
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                        mLoadingView.dismissLoadingView();
                        if (page == 1) {
                            List<ModuleItemEntity> headItems = result.getData().getHead();
                            // The first head item holds the video itself. It is parsed into
                            // InfoFlowVideoEntity and bound to the player and header, then removed
                            // so the adapter does not render it as a module.
                            if (headItems.size() > 0) {
                                InfoFlowVideoEntity videoEntity = getInfoFlowEntity(headItems.get(0).getData(), InfoFlowVideoEntity.class);
                                bindVideoEntity(videoEntity);
                                headItems.remove(0);    //清除头部视频数据
                            }
                            // The remaining head modules go in first, so they appear above the
                            // comment sections.
                            adapter.addData(headItems);
                            //热评区域信息
                            List<ModuleItemEntity> hotReplyItems = result.getData().getExt() == null ? null : result.getData().getExt().getHot_reply();
                            if (hotReplyItems != null && hotReplyItems.size() > 0){
                                ModuleItemEntity itemEntity = new ModuleItemEntity();
                                itemEntity.setLine(0);
                                itemEntity.setType(999999);
                                InfoFlowTitleModelEntity titleModelEntity = new InfoFlowTitleModelEntity();
                                titleModelEntity.title = "热门评论";
                                itemEntity.setData(titleModelEntity);
                                hotReplyItems.add(0, itemEntity);
                                adapter.addData(hotReplyItems);
                            }
                            //评论区域信息
                            List<ModuleItemEntity> moduleItems = result.getData().getFeed();
                            //评论区域标题栏
                            if (moduleItems != null && moduleItems.size() > 0){
                                ModuleItemEntity itemEntity = new ModuleItemEntity();
                                itemEntity.setLine(0);
                                itemEntity.setType(999999);
                                InfoFlowTitleModelEntity titleModelEntity = new InfoFlowTitleModelEntity();
                                titleModelEntity.title = "全部评论";
                                itemEntity.setData(titleModelEntity);
                                moduleItems.add(0, itemEntity);
                                adapter.addData(moduleItems);
                                // page moves to 2 only when the first feed has items; with an
                                // empty feed it stays 1 and hasMore turns false.
                                page++;
                                hasMore = true;
                                adapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_LOAD_COMPLETE);
                            }else {
                                // In this footer state, a tap opens the reply composer (see the
                                // footer listener), and a first top-level reply switches the
                                // footer to no-more-data.
                                adapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_PAI_LIST_EMPTY);//无更多评论
                                hasMore = false;
                            }
                            //获取分享信息
                            if (result.getData().getExt() != null) {
                                shareEntity = result.getData().getExt().getShare();
                                if (shareEntity != null){
                                    //分享
                                    playView.setShareIconVisiable(new GetDataListener() {
                                        @Override
                                        public void getData(Object result) {
                                            showShareDialog();
                                        }
                                    });

                                    webPlayView.setShareIconVisiable(new GetDataListener() {
                                        @Override
                                        public void getData(Object result) {
                                            showShareDialog();
                                        }
                                    });
                                    shareLayout.setOnClickListener(new OnNoDoubleClickListener() {
                                        @Override
                                        public void onNoDoubleClick(View view) {
                                            showShareDialog();
                                        }
                                    });
                                }
                            }
                        } else {
                            // Later pages append feed items with no title row; an empty feed sets
                            // the no-more-data footer and clears hasMore, which stops further
                            // scroll loads.
                            List<ModuleItemEntity> moduleItems = result.getData().getFeed();
                            if (moduleItems.size() > 0) {
                                adapter.addData(moduleItems);
                                hasMore = true;
                                adapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_LOAD_COMPLETE);
                                page++;
                            } else {
                                hasMore = false;
                                adapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_NO_MORE_DATA);
                            }
                        }
                        // The server's cursor replaces the old one after every success, on the
                        // first page as well as on later ones, so the next request continues from
                        // it.
                        cursor = result.getData().getCursors();

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int errorCode) {
                        showLoadFailed(errorCode);
                    }

                    @Override
                    public void onAfter() {
                        loading = false;
                    }
                });
    }

    /**
     * Binds only the first element of the entity's items, cast to ContentPayVideoInfo; with an
     * empty list nothing is bound, videoInfo stays null and the comment and like buttons stay
     * unwired.
     */
    public final void bindVideoEntity(InfoFlowVideoEntity infoFlowVideoEntity) {
        if (infoFlowVideoEntity.getItems().size() > 0) {
            videoInfo = (ContentPayVideoInfo) infoFlowVideoEntity.getItems().get(0);

            // The start position from the intent is put on the record before either player
            // receives it.
            videoInfo.setCurrentProgress(currentProgress);

            // A non-empty URL sends the video to the web player; otherwise the native player gets
            // the record and the video id. Only the chosen view is made visible.
            if (!StringUtils.isEmpty(videoInfo.getUrl())){
                webPlayView.setVisibility(View.VISIBLE);
                webPlayView.setData(videoInfo.getUrl());
            }else{
                playView.setVisibility(View.VISIBLE);
                playView.bindData(videoInfo, videoId);
            }

            titleText.setText(videoInfo.getTitle());


            // A view count of "0" shows a text label instead of the number; any other value, such
            // as "1520", is shown as it is.
            if (!videoInfo.getView_num().equals("0")) {
                viewCountText.setText("" + videoInfo.getView_num());
            } else {
                viewCountText.setText("播放");
            }
            descriptionText.setText(videoInfo.getDescription());


            // The reply count and like state are drawn from the record here, and are later
            // refreshed by the reply and like callbacks.
            updateReplyCount(videoInfo.getReply_num());
            updatePraiseState(videoInfo);

            commentButton.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    showBottomReplyView();
                }
            });
            praiseButton.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    sendPraise(videoInfo);
                }
            });
            bottomPraiseLayout.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    sendPraise(videoInfo);
                }
            });
        }
    }

    /**
     * Posts a like with type 0 and videoId parsed as an int, so videoId must be numeric. On
     * success the record is marked liked, takes the server's like count and is redrawn; failures
     * leave the icon unchanged.
     */
    public final void sendPraise(final ContentPayVideoInfo info) {
        RetrofitManager.getInstance().create(VideoApiService.class).ping(0, Integer.valueOf(videoId))
                .enqueue(new HttpCallback<BaseEntity<PraiseResult>>() {
                    @Override
                    public void onFail(Call<BaseEntity<PraiseResult>> call, Throwable throwable, int errorCode) {

                    }

                    @Override
                    public void onSuc(BaseEntity<PraiseResult> result) {
                        info.setIs_like(true);
                        info.setLike_num(result.getData().getLike_num());
                        updatePraiseState(info);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PraiseResult> result, int errorCode) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }


    /**
     * Converts a fastjson JSONObject into clazz by writing it back to JSON text and parsing that
     * text. If the argument is not a JSONObject, the cast fails and null is returned. The result
     * is cast unchecked to the caller's T.
     */
    public static <T> T getInfoFlowEntity(Object jsonObject, Class clazz){
        try {
            JSONObject obj=(JSONObject)jsonObject;
            return (T)JSON.parseObject(obj.toJSONString(), clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * A failed first page shows the failure view, and a tap on it asks again; a failed later page
     * shows the footer's failed state.
     */
    public final void showLoadFailed(final int errorCode) {
        try {
            // The view is chosen by page, which goes above 1 only after a first page with
            // comments; so a failure before that point shows the full-screen failure view.
            if (page == 1) {
                mLoadingView.showFailed(errorCode);
                // Retrying sends the same cursor again, because the cursor only changes after a
                // success.
                mLoadingView.setOnFailedClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        mLoadingView.showLoading(true);
                        getData();
                    }
                });
            } else {
                adapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_ERROR);
                mLoadingView.dismissLoadingView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * A count of "0" shows a text label and hides the bottom badge; any other value, such as "12",
     * is shown in both places and makes the badge visible.
     */
    public final void updateReplyCount(String replyCount) {
        if (!replyCount.equals("0")) {
            commentNumText.setText("" + replyCount);
            bottomCommentNumText.setText("" + replyCount);
            bottomCommentNumText.setVisibility(View.VISIBLE);
        } else {
            commentNumText.setText("评论");
            bottomCommentNumText.setVisibility(View.GONE);
        }
    }

    /**
     * The liked icon is tinted with the theme's main color once, cached in praiseDrawable and
     * shared by both icons; the unliked state uses the plain icon and dark gray count text.
     */
    public final void updatePraiseState(ContentPayVideoInfo info) {
        if (info.getIs_like()) {
            if (praiseDrawable == null){
                praiseDrawable = DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.praise_icon_selected), ConfigHelper.getColorMainInt(mContext));
            }
            praiseIcon.setImageDrawable(praiseDrawable);
            bottomPraiseIcon.setImageDrawable(praiseDrawable);
            praiseNumText.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } else {
            praiseIcon.setImageResource(R.mipmap.praise_icon);
            bottomPraiseIcon.setImageResource(R.mipmap.praise_icon);
            praiseNumText.setTextColor(Color.parseColor("#222222"));
        }
        // As with views and replies, a like count of "0" shows a text label instead of the number.
        if (!info.getLike_num().equals("0")) {
            praiseNumText.setText("" + info.getLike_num());
        } else {
            praiseNumText.setText("点赞");
        }
    }

    /**
     * Only comment-type reply events whose side id equals this video's numeric id open the
     * composer, aimed at the reply and user carried by the event.
     */
    public void onEvent(ReplyInfoEvent event) {
        if (event.getSideId() == Integer.valueOf(videoId) && "comment".equals(event.getType())) {
            showReplyView(event.getSideId(), event.getReplyId(), event.getReplyUsername());
        }
    }

    /**
     * Replies to the video itself with replyId 0 and a fixed name label; users who are not logged
     * in are sent to the login screen instead.
     */
    public void showBottomReplyView() {
        if (UserManager.getInstance().isLogin()) {
            showReplyView(Integer.valueOf(videoId), 0, "楼主");
        } else {
            AgreementNavigator.navToLogin(mContext);
        }
    }

    /**
     * A face-auth limit returns before any composer is created. Otherwise a new composer is
     * created for each call, with reply type 1, and its callback updates the list and the
     * counters.
     */
    public void showReplyView(final int sideId, final int replyId, String replyUsername) {
        if (FaceAuthLimitUtil.INSTANCE.isFaceAuthLimited(1)) {
            return;
        }
        commentView = new VideoCommentView();
        commentView.setReplyType(1);
        commentView.show(getSupportFragmentManager(), sideId, replyId, replyUsername, "", false,0);
        commentView.setOnReplyListener(new Function1<PaiReplyCallBackEntity, Unit>() {
            @Override
            public Unit invoke(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                // A reply to an existing comment changes every comment module whose entity id
                // matches. Its reply_num string goes up by one, for example "4" to "5". The new
                // reply joins the preview items only while fewer than 3 are shown, and then that
                // module is redrawn.
                if (replyId > 0){
                    for(VideoCommentAdapter subAdapter : adapter.getModulesByType(VideoCommentAdapter.class)){
                        PaiReplyEntity subEntity = subAdapter.getReplyEntity();
                        if (subEntity.getId() == replyId){
                            List<PaiReplyEntity> items=subEntity.getItems();
                            subEntity.setReply_num(""+(Integer.valueOf(subEntity.getReply_num()) + 1));
                            if(items.size()<3){
                                PaiReplyEntity reply = paiReplyCallBackEntity.getReply().getData();
                                // A reply with attachments gets the image marker text appended to
                                // its content, unless the content already contains that marker.
                                if (reply.getAttaches() != null && reply.getAttaches().size() > 0 && !reply.getContent().contains("[图片]")){
                                    reply.setContent(reply.getContent()+"[图片]");
                                }
                                items.add(reply);
                            }
                            subAdapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    // A top-level reply goes to the adapter. If the footer was in the
                    // empty-comments state, it moves to no-more-data, because the list now has a
                    // reply.
                    adapter.addReply(paiReplyCallBackEntity.getReply());
                    if (adapter.getFooterState() == BaseQfDelegateAdapter.LoadMoreState.STATE_PAI_LIST_EMPTY){  //较少没有评论的情况
                        adapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_NO_MORE_DATA);
                    }
                }
                // The count comes from the server's callback, not from a local increment, so both
                // comment counters match the server after either kind of reply.
                updateReplyCount(paiReplyCallBackEntity.getReply_num());
                return Unit.INSTANCE;
            }
        });
    }


    @Override
    public void onBackPressed() {
        // While the native player is visible and in landscape, back first returns the top activity
        // to portrait and leaves full screen, and the screen stays open.
        if (playView.getVisibility() == View.VISIBLE && !playView.isPortrait()){
            ActivityUtil.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            playView.exitFullScreen();
        }else{
            super.onBackPressed();

            // The caller receives the current video record, which is null if no head video was
            // bound. The static field is then cleared, so the callback fires at most once.
            if (callBack != null && needCallBack){
                callBack.getData(videoInfo);
                callBack = null;
            }

        }
    }

    //已登录用户停留15秒后上报观看经验
    public final void scheduleAddExp() {
        // Guests get no timer, so expRunnable stays null for them.
        if (!UserManager.getInstance().isLogin()){
            return;
        }

        // After 15000 ms on the screen, the video id is reported once; every outcome of the report
        // is ignored.
        MainThreadExecutor.getInstance().postDelayed(expRunnable = new Runnable() {
            @Override
            public void run() {
                RetrofitManager.getInstance().create(VideoApiService.class).addExp(Integer.valueOf(videoId))
                        .enqueue(new HttpCallback<BaseEntity<Void>>() {
                            @Override
                            public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int errorCode) {

                            }

                            @Override
                            public void onSuc(BaseEntity<Void> result) {

                            }

                            @Override
                            public void onOtherRet(BaseEntity<Void> result, int errorCode) {

                            }

                            @Override
                            public void onAfter() {

                            }
                        });
            }
        }, 15000);
    }

    @Override
    public void onDestroy() {
        // Removes the report if the screen closes before the 15 seconds pass.
        MainThreadExecutor.getInstance().removeCallbacks(expRunnable);
        super.onDestroy();
    }

    /**
     * The share dialog is built once with type 8 and reused; the share item is rebuilt on each
     * call from shareEntity, with the video id as its identifier.
     */
    public void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareHelper.Builder(mContext, 8).build();
        }
        ShareEntity shareItem = new ShareEntity(videoId + "", shareEntity.getTitle(), shareEntity.getUrl(), shareEntity.getDesc(), shareEntity.getImage(), 8, 0, 0, 1, shareEntity.getDirect());
        LocalShareEntity localShareEntity = new LocalShareEntity(shareEntity.getUrl(), null);
        shareDialog.show(shareItem, localShareEntity, null);
    }
}
