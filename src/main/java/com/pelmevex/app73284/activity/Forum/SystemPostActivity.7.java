package com.pelmevex.app73284.activity.Forum;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import callback.HttpCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.PostBottomRedPacket;
import com.pelmevex.app73284.wedgit.dialog.LoadingDialog;
import com.pelmevex.app73284.wedgit.dialog.PageJumpDialog;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.pai.PaiPostLikeEvent;
import com.cyrofen.base.entity.forum.CheckAnonymous;
import com.cyrofen.base.entity.forum.Params;
import com.cyrofen.base.entity.forum.ThumbsUpEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import history.ViewHistoryManager;

import java.util.HashMap;
import java.util.Map;

import jsbridge.WebJsBridge;

import network.RetrofitManager;

import retrofit2.d_2;

import share.ShareHelper;

import stat.ForumStatService;

import user.UserManager;

public class SystemPostActivity extends BaseActivity {

    public String appUrl = null;
    public String baseUrl;
    public JsReplyView jsReplyView;
    public ReplyConfig replyConfig;
    public String uploadForumCallbackName;
    public String pageTitle;
    public View contentView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public IX5WebChromeClient.CustomViewCallback customViewCallback2;

    public String authKey;
    public String defaultPid = "0";
    public int currentPage3;
    public int pageCount3;
    public int replyCount;
    public int likeStatus;
    public int userId;
    public int displayMode;
    public boolean isLoading = false;
    public int savedBottomPadding;
    public boolean isFirstLoad = true;
    public String emptyText = ""; // 空文案
    public ImageView imageView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.post_share_num)
    TextView post_share_num;
    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    public ShareHelper shareHelper;
    public PageJumpDialog pageJumpDialog;
    public LoadingDialog actionDialog;
    public boolean isAnonymous;

    /**
     * 点赞 点赞后的刷新
     *
     * @param type 点赞成功后回调的 JS 方法名
     */
    public final void pingThread(String type) {
        if (isLoading) {
            return;
        }
        int thumbsUpType;
        if (likeStatus == 1) {
            thumbsUpType = 0;
        } else {
            thumbsUpType = 1;
        }
        isLoading = true;

        final int finalType = thumbsUpType;
        RetrofitManager.getInstance().create(ForumService.class).requestPingForum(thumbsUpType, "" + userId,
                "" + appUrl, authKey, 3).e(new HttpCallback<BaseEntity<ThumbsUpEntity>>() {
            @Override
            public void onFail(d_2<BaseEntity<ThumbsUpEntity>> call, Throwable t, int statusCode) {
                likeHelper.setLikeState(likeStatus);
                isLoading = false;
            }

            @Override
            public void onOtherRet(BaseEntity<ThumbsUpEntity> t, int statusCode) {
                likeHelper.setLikeState(likeStatus);
                if (likeStatus == 0) {
                    imageView.setImageResource(R.mipmap.ic_forum_like_unselected);
                } else {
                    imageView.setImageDrawable(DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(getIconContext(), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getTintContext())));
                }
            }

            @Override
            public void onSuc(BaseEntity<ThumbsUpEntity> t) {

                String uid = "" + UserManager.getInstance().getUid();
                String aid = "" + UserManager.getInstance().getAccountId();
                String uname = "" + UserManager.getInstance().getUserName();
                PaiPostLikeEvent paiPostLikeEvent = new PaiPostLikeEvent();
                paiPostLikeEvent.setFid(Integer.valueOf(pageUrl));
                paiPostLikeEvent.setLike(likeStatus == 0);
                MyApplication.getBus().post(paiPostLikeEvent);
                if (likeStatus == 0) {
                    int zanNum = StringUtils.isEmpty(post_zan_num.getText().toString()) ? 0 : Integer.parseInt(post_zan_num.getText().toString());
                    zanNum++;
                    post_zan_num.setVisibility(View.VISIBLE);
                    post_zan_num.setText(processUrl(String.valueOf(zanNum)));
                } else {
                    int zanNum = Integer.parseInt(post_zan_num.getText().toString());
                    zanNum--;
                    if (zanNum <= 0) {
                        post_zan_num.setVisibility(View.GONE);
                        post_zan_num.setText("");
                    } else {
                        post_zan_num.setVisibility(View.VISIBLE);
                        post_zan_num.setText(processUrl(String.valueOf(zanNum)));
                    }
                }
                refreshPage();
                if (isLikeProcess) {
                    imageView.setImageDrawable(DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(getLikeIconContext(), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getLikeContext())));
                    WebJsBridge.evaluateJs(webview, type + "(" + uid + "," + aid + "," + uname + ");");
                } else {
                    webview.loadUrl("javascript:client_ping_thread(" + uid + ",\"" + aid + "\",\"" + uname + "\")");
                }

                if (likeStatus == 0) {
                    likeStatus = 1;
                } else {
                    likeStatus = 0;
                }
                likeHelper.setLikeState(likeStatus);
                if (finalType == 1) {
                    ForumStatService.getInstance().thumbsUpLogV2(String.valueOf(UserManager.getInstance().getUid()), pageUrl, threadUrl, 1, "4");
                } else {
                    ForumStatService.getInstance().thumbsUpLogV2(String.valueOf(UserManager.getInstance().getUid()), pageUrl, threadUrl, 2, "4");
                }

                if (finalType == 1 && t.getData() != null && t.getData().task_info != null) {
                    postBottomRedPacket.setTaskInfo(t.getData().task_info);
                    postBottomRedPacket.showTaskInfo(t.getData().task_info);
                }

            }
            @Override
            public void onAfter() {
                isLoading = false;
            }
        });
    }

    /**
     * 退出全屏
     */
    public final void exitFullScreen() {

        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        frameFullVideoContent.removeAllViews();
        frame_full_video.setVisibility(View.GONE);
        contentView = null;
        rel_root.setFitsSystemWindows(isAnonymous);
        rel_root.setPadding(0, 0, 0, savedBottomPadding);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FULLSCREEN);
        fl_all.setVisibility(View.VISIBLE);
    }


    /**
     * 保存阅读记录
     */
    public final void saveReadHistory(Params baseEntity) {
        if (MMKV.defaultMMKV().getBoolean("not_save_read_history", false)) {
            return;
        }
        ViewHistoryItemEntity item = new ViewHistoryItemEntity();
        item.setUid(UserManager.getInstance().getUid());
        item.setSide_id(baseEntity.getTid());
        item.setContent(baseEntity.getThreadTitle());
        item.setNum_replay(baseEntity.getReplies());
        item.setType(1);
        item.setNum_like(-1);

        ViewHistoryManager.getInstance().save(item);
    }

    public final void initCounterLayout() {

        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //选择位于按钮中上轴
                tv_reply_num.setX(imvComment.getRight() - tv_reply_num.getWidth() / 2.2f);
                tv_reply_num.setTranslationY(-tv_reply_num.getHeight() / 4);
            }
        });

        post_zan_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_zan_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //选择位于按钮中上轴
                post_zan_num.setX(imvLike.getRight() - post_zan_num.getWidth() / 2.2f);
                LogUtil.d("post_zan_num_x===>" + post_zan_num.getX() + "post_zan_num_trans===>" + post_zan_num.getTranslationX() + "width===>" + post_zan_num.getWidth());
                post_zan_num.setTranslationY(-post_zan_num.getHeight() / 4);
            }
        });
        post_share_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_share_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //选择位于按钮中上轴
                post_share_num.setX(pai_image_share.getRight() - post_share_num.getWidth() / 2.2f);
                post_share_num.setTranslationY(-post_share_num.getHeight() / 4);
            }
        });
    }

    /**
     * 设置页码指示器
     */
    public final void setPageIndicator(int pageCount3, int currentPage3) {
        tvPage.setVisibility(View.VISIBLE);
        tvPage.setText("" + currentPage3 + "/" + pageCount3);
        tvPage.setVisibility(View.VISIBLE);
    }


    /**
     * 是否开启下拉刷新
     *
     * @param setEnable
     */
    public final void setRefreshEnabled(boolean setEnable) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(setEnable);
        }
    }

    /**
     * 打开回复框
     */
    public final void showReplyDialog(final String replyToUid, final String ThreadTitle, final String pid, final String threadTitle,
                                 final String extraInfo, final int dialogType, final Map<String, String> extraData) {

        if (jsReplyView == null) {
            jsReplyView = new JsReplyView();
        }

        if (replyConfig == null) {
            replyConfig = new ReplyConfig();
        }

        ForumService forumService = RetrofitManager.getInstance().create(ForumService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("fid", displayMode);
        params.put("tid", appUrl);
        forumService.getHasOpenAnonymous(params).e(new HttpCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onFail(d_2<BaseEntity<CheckAnonymous>> call, Throwable t, int statusCode) {
                replyConfig.hideUser = 0;
            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> t, int statusCode) {
                replyConfig.hideUser = 0;
            }

            @Override
            public void onSuc(BaseEntity<CheckAnonymous> t) {
                if (t.getData().anonymous == 1) {//匿名是否开启
                    if (t.getData().select_anonymous_btn == 1) {
                        replyConfig.hideUser = 2;
                    } else {
                        replyConfig.hideUser = 1;
                    }
                } else {
                    replyConfig.hideUser = 0;
                }
                replyConfig.setCheckAnonymous(t.getData());
            }

            @Override
            public void onAfter() {
                replyConfig.page_title_pre = ThreadTitle;
                replyConfig.page_title_after = pid;
                if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getContentPlaceholder())) {
                    replyConfig.contentPlaceholder = getResourceContext().getResources().getString(R.string.video_comment_hint);
                } else {
                    replyConfig.contentPlaceholder = BaseSettingUtils.getInstance().getContentPlaceholder();
                }
                replyConfig.login = 0;
                replyConfig.content = 1;
                replyConfig.style = 0;

                if (TextUtils.isEmpty(extraInfo)) {
                    replyConfig.emoticon = 1;
                    replyConfig.at = 1;
                    replyConfig.attach = 3;
                } else {
                    JSONObject object = JSON.parseObject(extraInfo);
                    boolean emoji = object.getBoolean("emoji");
                    if (emoji) {
                        replyConfig.emoticon = 1;
                    } else {
                        replyConfig.emoticon = 0;
                    }
                    boolean at = object.getBoolean("at");
                    if (at) {
                        replyConfig.at = 1;
                    } else {
                        replyConfig.at = 0;
                    }
                    boolean section = object.getBoolean("section");
                    if (section) {
                        replyConfig.attach = 1;
                    } else {
                        replyConfig.attach = 0;
                    }
                    String text_placeholder = object.getString("textPlaceholder");
                    if (!TextUtils.isEmpty(text_placeholder)) {
                        replyConfig.page_title_pre = "回复给";
                        replyConfig.page_title_after = text_placeholder.replace("回复", "");
                    }
                }

                replyConfig.filter_type = 0;
                replyConfig.callBackName = "";
                replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                replyConfig.position = 1;

                if (!getSupportFragmentManager().isDestroyed()) {
                    jsReplyView.show(getSupportFragmentManager(), replyConfig, webview, true, dialogType, pageCount, Integer.parseInt(pageUrl), replyToUid, currentPage + "", threadTitle, threadUrl, extraData, true, publishZhuanFaEntity);
                }
            }
        });
    }

    public final void onBitmapLoaded(Bitmap bitmap) {
        // 不做处理
    }



}
