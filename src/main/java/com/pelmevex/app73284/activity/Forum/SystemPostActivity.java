/*
 * Shows one forum thread as server-rendered HTML inside an X5 or system webview and keeps a native
 * bottom bar (reply, like, collect, share, page label and badges) in step with it. init reads the
 * thread id from a link or from extras, and initView wires the views, registers on the event bus
 * and builds the webview. Once base settings exist, ensureSettingsAndLoad fetches the HTML plus a
 * params object, and loadPostDetail spreads that object over many public fields and views.
 * Pull-to-refresh, the page dropdown, the jump dialog, the share menu and several bus events
 * change the paging fields (currentPage, pageNum, shareIndex, pageSize2, fullscreenMode) and call
 * refreshPage, which always ends in that same fetch. The static accessors at the end read and
 * write these fields, and several of them share one field under different names.
 */
package com.pelmevex.app73284.activity.Forum;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jsevent.PayStatusEvent;
import jsevent.ShareResultEvent;
import jsevent.TaskProgressEvent;
import jsevent.TaskStopEvent;
import api.ApiUrls;
import appevent.PostRefreshEvent;
import appevent.PostUpdateEvent;
import appinfo.DeviceInfo;
import asset.AssetBitmapLoader;
import events.UploadForumFailedEvent;
import events.UploadPaiFailedEvent;
import events.UploadPaiSuccessEvent;
import events.UploadPublishForumSuccessEvent;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import callback.HttpCallback;
import capture.RewardEvent;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CusShareEntity;
import com.pelmevex.app73284.entity.WxParams;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.forum.CustomForumReplyEvent;
import com.cyrofen.base.entity.event.forum.ForumReplySuccessEvent;
import com.cyrofen.base.entity.event.gift.GiftResultEvent;
import com.cyrofen.base.entity.event.my.JsOpenRedPacketEvent;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.event.pai.JsAddRedPacketEvent;
import com.cyrofen.base.entity.event.pai.PaiPostLikeEvent;
import com.cyrofen.base.entity.event.pai.RedPacketReceiveEvent;
import com.cyrofen.base.entity.event.webview.CusShareEvent;
import com.cyrofen.base.entity.event.webview.FullVideoSizeEvent;
import com.cyrofen.base.entity.event.webview.InspireVideoEvent;
import com.cyrofen.base.entity.event.webview.JsUploadEvent;
import com.cyrofen.base.entity.event.webview.PostSideEvent;
import com.cyrofen.base.entity.event.webview.PostThreadEvent;
import com.cyrofen.base.entity.event.webview.PreloadInspireEvent;
import com.cyrofen.base.entity.event.webview.QfH5_AddressEvent;
import com.cyrofen.base.entity.event.webview.QfH5_HideMenuEvent;
import com.cyrofen.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareEvent;
import com.cyrofen.base.entity.event.webview.QfH5_RefreshEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetSharableEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetTitleEvent;
import com.cyrofen.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.cyrofen.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.cyrofen.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.cyrofen.base.entity.event.webview.UpdateInsipreTask;
import com.pelmevex.app73284.entity.forum.CheckAnonymous;
import com.pelmevex.app73284.entity.forum.Params;
import com.pelmevex.app73284.entity.forum.PostData;
import com.cyrofen.base.entity.forum.ThumbsUpEntity;
import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.cyrofen.base.entity.my.CollectResponse;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.entity.umeng.event.UmengContentDetailEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.AdReportUtils;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.CloudAdUtils;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.FontScaleUtils;
import com.cyrofen.base.util.PostShareHelper;
import com.cyrofen.base.util.ReplyActionUtil;
import com.cyrofen.base.util.SaveImageUtils;
import com.cyrofen.base.util.SystemShareUtil;
import com.cyrofen.base.util.ThemeUtil;
import com.cyrofen.base.util.UserActionHelper;
import com.cyrofen.base.util.WebViewHelper;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.BottomDialog;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.base.wedgit.LoadingView;
import com.pelmevex.app73284.wedgit.dialog.ShareDialog;
import com.cyrofen.base.wedgit.collect.CollectToastUtil;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.cyrofen.base.wedgit.expression.ExpressionDataManager;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.cyrofen.base.wedgit.share.ShareCallback;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.pelmevex.app73284.MainTabActivity;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.advertisement.RewardVideoActivity;
import com.pelmevex.app73284.js.AndroidJsUtil;
import com.pelmevex.app73284.js.WapAppInterface;
import com.pelmevex.app73284.js.WebAppInterface;
import com.pelmevex.app73284.js.system.SystemCookieUtil;
import com.pelmevex.app73284.util.AppUtils;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.util.SessionCleaner;
import com.pelmevex.app73284.util.ViewRecordUtil;
import com.pelmevex.app73284.weboffonline.OfflineWebInitializer;
import com.pelmevex.app73284.webviewlibrary.PermissionRequestAdapter;
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app73284.webviewlibrary.WebViewConfig;
import com.pelmevex.app73284.webviewlibrary.WebViewSettings;
import com.pelmevex.app73284.webviewlibrary.X5PermissionRequestAdapter;
import com.pelmevex.app73284.wedgit.PostAwardTip;
import com.pelmevex.app73284.wedgit.PostBottomRedPacket;
import com.pelmevex.app73284.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app73284.wedgit.dialog.LoadingDialog;
import com.pelmevex.app73284.wedgit.dialog.PageDropdownDialog;
import com.pelmevex.app73284.wedgit.dialog.PageJumpDialog;
import com.pelmevex.app73284.wedgit.dialog.PhotoDialog;
import com.pelmevex.app73284.wedgit.postview.NewSharePosterView;
import com.pelmevex.app73284.wedgit.previewredpacket.CircleTaskProgress;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;
import com.wangjing.utilslibrary.ActivityUtil;
import com.cyrofen.base.util.DeviceUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.MainThreadExecutor;
import com.wangjing.utilslibrary.ResourceUtils;
import com.wangjing.utilslibrary.StringUtils;
import config.AppConfig;
import config.AppState;
import debug.DebugFunction;
import events.BaseEvent;
import jsevent.SaveImageEvent;
import dialog.LoadingDialogUtil;
import db.ViewHistoryManager;
import image.BitmapUtil;
import jsbridge.WebJsBridge;
import jsevent.CloseEvent;
import jsevent.FollowUserEvent;
import jsevent.JsCallbackEvent;
import jsevent.PageChangeEvent;
import jsevent.ReplyActionEvent;
import jsevent.ReplyThreadEvent;
import jsevent.ReplyUserEvent;
import jsevent.RewardListEvent;
import like.LikeHelper;
import network.RetrofitManager;
import poster.PosterCallback;
import storage.SpHelper;
import retrofit2.Call;
import event.RedPacketEvent;
import jsevent.ShareStateEvent;
import screenshot.PageHelper;
import share.ShareHelper;
import stat.ForumStatService;
import systemwebview.FileChooserCallback;
import systemwebview.RequestInterceptor;
import systemwebview.UrlLoadingCallback;
import systemwebview.WebChromeCallback;
import task.TaskManager;
import tracking.StatHelper;
import user.UserManager;
import jsevent.ReplyShareEvent;
import viewstate.ForumViewStateDbUtil;
import webcore.WebviewListener;
import webevent.CaptureEvent;
import webevent.WebviewLoginEvent;
import webjs.WebViewTypeUtil;
import webtype.WebViewTypeChecker;
import webview.IWebview;
import webview.ShareEntity2;
import webview.WebviewBuilder;
import webview.WebviewStrategy;
import x5webview.ForumEvent;
import x5webview.X5FileChooserCallback;
import x5webview.X5RequestInterceptor;
import x5webview.X5WebChromeCallback;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows a forum post in a webview with a bottom bar for reply, like, collect, share and page
 * navigation.
 *
 * Relays app events to the JavaScript of the loaded page. Most handlers first check that the
 * event's tag equals baseUrl, so events raised for another page are ignored. Callback names sent
 * by the page are stored in fields and used when the matching result event arrives.
 */
public class SystemPostActivity extends BaseActivity implements LikeHelper.Host {

    public static final int    SHARE_TYPE_TIP            = 1;
    public static final int    SHARE_TYPE_IMAGE          = 2;
    public static final int    REQUEST_CODE_PHOTO        = 520;
    /**
     * Request code for the webview file chooser; onActivityResult forwards results with this code
     * to photoDialog when one exists.
     */
    public static final int    FILE_CHOOSER_REQUEST_CODE = 3;
    /**
     * Static, so once any instance has shown praise_tip, no later instance in the same process
     * shows it again; loadPostDetail sets it right after showing the tip.
     */
    public static boolean      hasShowPraise;
    // 是否显示分享
    public static boolean      hasShowShareIcon;
    public static final int    REWARD_TYPE_SHARE         = 1;
    public static final int    SHARE_TYPE_RED_PACKET     = 2;
    public static final int TYPE_NORMAL = 1;
    public static final int SHARE_TYPE_LINK = 1;
    public static final int SHARE_TYPE_POSTER = 2;
    /**
     * Read by isSpecialForum: any nonzero value makes onShareLoad use the fixed share address
     * instead of sharePosterUrl, and initShareDialog offers the collect entry only while it is 0.
     */
    public int                 forumType;
    /**
     * Callback from the system webview's fullscreen request, stored by setCustomViewCallback.
     * exitFullScreen and onBackPressed call onCustomViewHidden on it, and FullVideoSizeEvent is
     * acted on only while it is non-null.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Share link taken from QfH5_SetShareInfoEvent and handed to PostShareHelper and to the system
     * share entity when the page asks to share.
     */
    public String              forumUrl;
    /**
     * Filled from the params' share content in loadPostDetail, then overwritten with the share
     * image from QfH5_SetShareInfoEvent; whichever arrived last goes into the share entities.
     */
    public String              shareContent;
    /**
     * Share title from QfH5_SetShareInfoEvent; getTitleText falls back to title when it is empty.
     */
    public String              pageTitle;
    /**
     * Created on the first showReplyDialog and reused for every later reply.
     */
    public JsReplyView         jsReplyView;
    public String              shareDescription;
    /**
     * Created once and reused; each showReplyDialog call overwrites its fields, so no setting
     * carries over from a previous reply unless it is left unassigned there.
     */
    public ReplyConfig         replyConfig;
    /**
     * Receives allow_edit_url in loadPostDetail, the share app link from QfH5_SetShareInfoEvent,
     * and "0" when a page is picked in the dropdown; it is passed into the share entities as is.
     */
    public String              postTitle;
    /**
     * Created in initListener and tied to the like button; pingThread and loadPostDetail keep its
     * state equal to likeStatus.
     */
    public LikeHelper          likeHelper;
    /**
     * Holds the thread's reply total (setTotalReplies), shown shortened on tv_reply_num and
     * increased by one on each successful reply event.
     */
    public int                 collectStatus;
    public WxParams            wxParams;
    public RewardEvent         rewardEvent;
    /**
     * Share type from QfH5_SetShareInfoEvent; the share menu's onPageSelected sets pageStatus to 2
     * when it is 1, and it is passed into every ShareEntity.
     */
    public int                 pageIndex;
    /**
     * Author name from the params' author field; getAuthorLabel builds the reply header from it.
     */
    public String              postContent;
    /**
     * Repost data from the params; passed to the bottom share sheet and to the reply view.
     */
    public PaiPublishZhuanFaEntity publishEntity;
    /**
     * JS callback name saved by InspireVideoEvent and used when ShareResultEvent reports the
     * reward video result.
     */
    public String              inspireCallbackName;
    /**
     * JS callback name saved by PostThreadEvent; the forum upload success and failure events
     * answer it and do nothing while it is empty.
     */
    public String              uploadForumCallbackName;
    /**
     * Thread author uid from the params (setPostIndex); used as the follow target, the gift
     * receiver and the uid of a reply to the thread itself.
     */
    public int                 userId;
    public boolean             isReplyEnabled;
    /**
     * Set by setPostTid to the same tid as appUrl; the red-packet events compare their target id
     * against it.
     */
    public String              postTag;
    public String              pageHint;
    /**
     * Share-result callback name from QfH5_SetShareInfoEvent; the share success, failure and
     * wrong-platform replies go to it, and those handlers return early while it is empty.
     */
    public String              currentSort;
    /**
     * Built lazily by initShareDialog the first time a share menu is needed.
     */
    public ShareHelper         shareHelper;
    public ShareDialog         shareDialog;
    public ShareEntity         shareEntity;
    /**
     * Reply count text from the params; the reply success handler parses it, adds one and derives
     * totalPages from the new value.
     */
    public String              replyCountText;
    public PageJumpDialog      pageJumpDialog;
    public WebviewListener     webviewListener;
    /**
     * Replaced by each showProgress call; collectThread and the follow request dismiss whichever
     * dialog it holds when they finish.
     */
    public ProgressDialog      progressDialog;
    public ViewStub            videoViewStub;
    public String              title;
    /**
     * Destroyed in onDestroy when set; every other webview access goes through getIWebview.
     */
    public WebView             webView;
    /**
     * Screenshot listener set up by setupScreenShot and stopped through resetWebState.
     */
    public PageHelper          pageHelper;
    /**
     * Progress ring of the reading task; onPageLoaded and TaskProgressEvent hand it to
     * TaskManager.
     */
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress  circle_task_progress;
    /**
     * Dim layer shown under the page dropdown while it is open.
     */
    @BindView(R.id.cover)
    View                cover;
    public PageDropdownDialog  moreDialog;
    /**
     * Wraps the normal page; it is hidden while a video is full screen and shown again when full
     * screen ends.
     */
    @BindView(R.id.fl_all)
    FrameLayout         fl_all;
    @BindView(R.id.frame_full_video_content)
    FrameLayout         frameFullVideoContent;
    /**
     * Its visibility is the test onBackPressed uses to decide whether back should only leave video
     * full screen.
     */
    @BindView(R.id.frame_full_video)
    FrameLayout         frame_full_video;
    public ImageView           imvBack;
    /**
     * Share icon; loadPostDetail decides its visibility, onPageStarted disables it and
     * onPageLoaded enables it again.
     */
    @BindView(R.id.icon_share)
    RelativeLayout      icon_share;
    /**
     * Collect icon; tinted with the theme colour when collectState is 1 and grey otherwise.
     */
    @BindView(R.id.imv_collect)
    ImageView           imvCollect;
    @BindView(R.id.imv_comment)
    ImageView           imvComment;
    @BindView(R.id.imv_like)
    ImageView           imvLike;
    /**
     * Red-packet icon shown in place of the share count when a red-packet share mode has no help
     * count yet.
     */
    @BindView(R.id.imv_red_packet)
    ImageView           imvRedPacket;
    /**
     * Dot on the share icon for the thread's author; it is hidden for good once the share menu has
     * been opened.
     */
    @BindView(R.id.imv_share_new)
    ImageView           imvShareNew;
    /**
     * Back arrow over full-screen video, shown only when WebViewConfig enables it.
     */
    @BindView(R.id.imv_video_back)
    ImageView           imvVideoBack;
    public FrameLayout         webContainer;
    public WapAppInterface     jsInterface;
    public LoadingDialog       actionDialog;
    /**
     * Bottom bar container made visible when page progress reaches 100.
     */
    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout        linBottom;
    /**
     * Write-comment bar; disabled, with the forbidden hint, when the thread does not allow
     * replies.
     */
    @BindView(R.id.ll_say_post)
    RLinearLayout       llWriteComment;
    /**
     * Bottom bar hidden for deleted threads and shown again by pull-to-refresh.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout        ll_bottom;
    @BindView(R.id.ll_novideo)
    LinearLayout        ll_novideo;
    public String              baseUrl;
    public String              forumName;
    public String              shareLink;
    public View                contentView;
    public int                 likeStatus;
    public int                 savedBottomPadding;
    @BindView(R.id.pai_image_share)
    ImageView           pai_image_share;
    /**
     * Spinner shown while a poster is made; createPoster hides it on success and on failure.
     */
    @BindView(R.id.fl_poster_loading)
    RelativeLayout      pbPoster;
    /**
     * Red-packet task widget; it gets task info from the params, from like and reply results and
     * on later resumes.
     */
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.post_comment)
    RelativeLayout      post_comment;
    @BindView(R.id.post_share)
    RelativeLayout      post_share;
    @BindView(R.id.post_share_num)
    TextView            post_share_num;
    @BindView(R.id.post_zan_num)
    TextView            post_zan_num;
    /**
     * Praise tip shown once per process for five seconds when the reply task has likes enabled.
     */
    @BindView(R.id.praise_tip)
    PostAwardTip        praise_tip;
    @BindView(R.id.progressbar)
    ProgressBar         progressbar;
    public int                 replyCount;
    public int                 displayMode;
    @BindView(R.id.rel_root)
    LinearLayout        rel_root;
    /**
     * Collect button; a logged-out tap goes to login, otherwise it toggles the collect state on
     * the server.
     */
    @BindView(R.id.rl_collect)
    RelativeLayout      rlCollect;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout      rl_forum_detail_like;
    public float               rewardGold;
    public PhotoDialog         photoDialog;
    /**
     * Share tip shown once per process for five seconds in red-packet share mode 1.
     */
    @BindView(R.id.share_tip)
    PostAwardTip        share_tip;
    /**
     * Its enabled state follows the webview scroll, so pulling down refreshes only when the page
     * is at the top.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout  swipeRefreshLayout;
    public String              shareImageUrl;
    @BindView(R.id.tool_bar)
    Toolbar             toolbar;
    /**
     * Page label in the form current/total; tapping it opens the page dropdown.
     */
    @BindView(R.id.tv_page)
    TextView            tvPage;
    @BindView(R.id.tv_say_post)
    TextView            tvWriteComment;
    /**
     * Reply count badge, placed by initCounterLayout over the comment icon.
     */
    @BindView(R.id.tv_reply_num)
    TextView            tv_reply_num;
    public int                 screenWidth;
    public String              videoUrl;
    public int                 screenHeight;
    /**
     * Top inset handed to the webview builder through getWebviewTopInset; 0 unless set elsewhere.
     */
    public int                 statusBarHeight;
    /**
     * Sent along with like requests and visit statistics.
     */
    public String              authKey;
    public int                 threadType;
    /**
     * True when the params report package_open 1; one of the conditions for the collect entry in
     * the share menu.
     */
    public boolean             collectable;
    public int                 replyTotal;
    public long                lastLoadTime;
    /**
     * Thread id as text, from the link or the extras and later replaced by the server tid; it is
     * parsed as an int for records, replies and collect requests.
     */
    public String              appUrl              = null;
    /**
     * Reply id to open at; "0" means none. It is sent with every thread request, and the comment
     * button treats any value other than empty or "0" as a reply to jump to.
     */
    public String              defaultPid          = "0";
    public boolean             isCollected         = false;
    /**
     * Passed to the share entities and the reply view; initShareDialog shows the collect entry
     * only when it is 0 or less and the reply entry only when it is above 0.
     */
    public int                 pageCount           = 0;
    public int                 pageSize            = 0;
    /**
     * Shared busy flag of pingThread and the follow request: while either one is running, both
     * return at once.
     */
    public boolean             isLoading           = false;
    /**
     * False after a reply to the thread itself and true after a reply to a user; the reply success
     * handler then sends emptyText or "0" as the pid.
     */
    public boolean             isFirstLoad         = true;
    public String              extraParams         = "";
    public String              replyHint           = "";
    public boolean             isPostDeleted       = false;
    public boolean             isReplying          = false;
    public boolean             isReplyPending      = false;
    public boolean             canShare            = true;
    /**
     * Cleared on the first finished page load; nothing else in the class reads it.
     */
    public boolean             isRefreshEnabled    = true;
    /**
     * Set in onPageLoaded and cleared by resetWebState.
     */
    public boolean             isPageFinished      = false;
    public int                 scrollOffset        = 0;
    public int                 displayOrder        = 2;
    /**
     * Request parameter set by the share menu's page-change callback and by ShareStateEvent;
     * resetDefaults puts it back to 0.
     */
    public int                 shareIndex          = 0;
    /**
     * Page requested from the server, starting at 1; the dropdown, the jump dialog,
     * PageChangeEvent and the share menu callbacks change it before a refetch.
     */
    public int                 currentPage         = 1;
    //总页数
    public int                 totalPages          = 1;
    public int                 retryCount          = 0;
    public boolean             isFullScreen        = false;
    /**
     * Main-thread handler for the delayed tip-hiding tasks; onDestroy removes everything still
     * queued on it.
     */
    public Handler             handler             = new Handler();
    public long                enterTime           = 0L;
    /**
     * Time of the first toolbar tap of a possible double tap; 0 means no tap is waiting.
     */
    public long                lastClickTime       = 0L;
    public int                 rewardCount         = 0;
    public boolean             isLiked             = false;
    public boolean             isRedPacketShown    = false;
    public boolean             isSharing           = false;
    public boolean             isPaused            = false;
    public long                readStartTime       = 0L;
    public boolean             isVideoFullScreen   = false;
    public boolean             isPosterLoading     = false;
    /**
     * Field flags below this point are mostly written by the accessors at the end of the class;
     * the accessor names differ from the field names.
     */
    public boolean             isFirstResume       = true;
    public boolean             isDestroyed         = false;
    public boolean             isWebViewReady      = false;
    public String threadTitle;
    public int sortIndex;
    public int orderType;
    public PaiPublishZhuanFaEntity forwardEntity;
    public String keyword;
    public BottomDialog bottomDialog;
    public WebviewStrategy webviewStrategy;
    public String shareHint;
    public ImageView imageView;
    /**
     * initShareDialog shows the repost entry only when it is 0.
     */
    public int loadMode;
    public int position;
    public int collectType;
    public int pageStatus;
    public int reloadPage;
    /**
     * 上次进入页面的时间
     */
    public long lastTime;
    /**
     * Favorite mode of the share menu: when true every entry is hidden and the menu is shown with
     * its extra options.
     */
    public boolean isFavorite = false;
    /**
     * Pid of the last reply-to-user request, sent as the pid when that reply succeeds.
     */
    public String emptyText = "";
    public boolean fromNewJs = false;
    /**
     * True between PreloadInspireEvent and the reward result, and passed to RewardVideoActivity as
     * has_preload.
     */
    public boolean handlingUrl = false;
    public boolean hasNoHistory = false;
    /**
     * Set by LoginEvent so that the next onResume restarts and refreshes the reading task once.
     */
    public boolean displayed = false;
    /**
     * True until the first onResume, which only clears it; every later resume refetches the
     * red-packet task info.
     */
    public boolean cacheEnabled = true;
    public boolean fullScreen = false;
    /**
     * Saved fitsSystemWindows value of rel_root from enterFullScreen, restored in exitFullScreen.
     */
    public boolean isAnonymous;
    /**
     * Order id of a pending reward (pay type 3) from PayStatusEvent; PayResultEvent compares the
     * finished order against it.
     */
    public int rewardOrderId;
    /**
     * Collect state, 1 for collected; written from the params' isfavor, from the share menu state
     * and by collectThread, which flips it on success.
     */
    public int collectState;
    /**
     * Chosen in init; when true, back goes through finishAndGoToMain instead of a plain finish.
     */
    public boolean goToMainOnBack = false;
    /**
     * Pending-reply flag: set from the toComment extra or by the comment button, and consumed
     * after the page scripts are injected to open the reply list once.
     */
    public boolean isAdLoaded = false;
    /**
     * True only before the first loadPostDetail, which shows the loading view once and clears it.
     */
    public boolean isFirstLoad3 = true;
    /**
     * Set from is_can_del (1 means true) and passed to the share helper before each share menu.
     */
    public boolean isCanDelete = false;
    public String allowEditUrl;
    /**
     * Request parameter set by ShareStateEvent and by the share menu's page selection; 0 by
     * default.
     */
    public int pageNum = 0;
    /**
     * Request parameter with default 2, reset by resetDefaults and set by ShareStateEvent.
     */
    public int pageSize2 = 2;
    /**
     * Forum id from the params; sent with the anonymity check and the view record.
     */
    public int fid;
    public String redPacketTitle;
    public RewardEvent rewardHelper;
    /**
     * Red-packet share mode read through getShareType: 1 and 2 are red-packet modes and 0 is the
     * plain mode. It starts from the point extra and is then replaced by the params.
     */
    public int packageStatus = 0;
    /**
     * When true, pingThread answers the page through the callback name given by JsCallbackEvent;
     * the like button clears it.
     */
    public boolean isWebLoaded;
    /**
     * Time of the last isFastDoubleClick call, updated on every call.
     */
    public long elapsedTime = 0L;
    /**
     * 0 or 1, flipped by the share menu; sent with each thread request, and updateToolbar hides
     * the toolbar when it is 1.
     */
    public int fullscreenMode = 0;
    public boolean isShareImageReady = false;
    public String lastQuery = "";
    /**
     * Holds the webview strategy; getWebviewStrategy creates it on first use, and onDestroy clears
     * it.
     */
    public WebviewStrategy webViewConfig;
    /**
     * X5 fullscreen callback, stored through the X5 overload of setCustomViewCallback.
     */
    public IX5WebChromeClient.CustomViewCallback customViewCallback2;
    /**
     * True while the screenshot listener runs, so it is started and stopped only once each.
     */
    public boolean isPostSubmitted = false;
    public String currentUrl;
    public String currentTitle;
    public int pageType;
    public int tabIndex;
    public String postCategory;
    public String postTopicId;
    public boolean isRefreshing;
    public int pageStart;
    /**
     * Current page recorded by setPageInfo after a load; it stays 0 until then, and several taps
     * only show a loading toast while it is 0.
     */
    public int currentPage3;
    public String title2;
    /** The post's like count as a number; post_zan_num shows it shortened (12000 as "1.2w"). */
    public int likeCount;
    /**
     * Page total recorded by setPageInfo.
     */
    public int pageCount3;
    /**
     * Share title from the params.
     */
    public String shareTitle;
    public String forumUrl2;
    /**
     * 1 when the debug toggle asks for the fixed poster address; loadShareWeb passes posterMode ==
     * 1 to the poster view.
     */
    public int posterMode;
    public boolean isLoaded = false;
    public String replyContent;
    public boolean fromNewJS = false;
    /**
     * Created lazily by getLoadingDialog; the long-press image handler shows images through it.
     */
    public LoadingDialog loadingDialog;
    public View customView;
    public String pid = "0";
    /**
     * Share word from QfH5_SetShareWordEvent; an empty word is answered with an error instead of
     * success.
     */
    public String shareWord;

    @Override
    public void init(Bundle bundle) {
        // Start of the visit; onDestroy and reportContentDetail measure the visit from here.
        lastTime = System.currentTimeMillis();
        setContentView(R.layout.activity_systempost);
        // ButterKnife.bind must follow setContentView because it looks up every @BindView id in
        // the inflated layout; initView relies on those fields being filled.
        ButterKnife.bind(this);
        // 滑动关闭页面
        setSlideBack();
        actionDialog = new LoadingDialog(mContext);
        // A VIEW intent comes from a link, so tid and replyid are read from its query string; any
        // other start reads the tid, reply_id, target_page, point, toComment and isGoToMain
        // extras.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri data = getIntent().getData();
            if (data != null) {
                try {
                    // If this screen started its own task or is the only activity left, back
                    // should land on the main tabs, so goToMainOnBack is set for onBackPressed.
                    if (isTaskRoot()) {
                        goToMainOnBack = true;
                    } else {
                        if (ActivityUtil.isOnlyActivity()) {
                            goToMainOnBack = true;
                        } else {
                            goToMainOnBack = false;
                        }
                    }
                    appUrl = data.getQueryParameter("tid")+"";
                    // Appending "" turns a missing replyid into the text "null", which the comment
                    // button treats as a reply id to jump to because it is neither empty nor "0".
                    defaultPid = data.getQueryParameter("replyid")+"";
                } catch (Exception e) {
                    e.printStackTrace();
                    appUrl = "";
                }
            }
        } else {
            try {
                // Missing extras fall back to an empty tid, reply "0", page 1, point 0 and no
                // pending reply; if getExtras() returns null the catch leaves the field defaults
                // in place.
                appUrl = "" + getIntent().getExtras().getString("tid", "");
                defaultPid = "" + getIntent().getExtras().getString("reply_id", "0");
                currentPage = getIntent().getExtras().getInt("target_page", 1);
                packageStatus = getIntent().getExtras().getInt("point", 0);
                // toComment is stored in isAdLoaded, which getReplyPending reads once the page
                // scripts are injected, so the reply list opens when the page is ready.
                isAdLoaded = getIntent().getExtras().getBoolean("toComment", false);
                LogUtil.e("reply_id", "" + defaultPid);
                LogUtil.e("reply_id", "reply_id==>" + defaultPid);
                goToMainOnBack = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Looked up even when no tid is present: onDestroy, the share result handlers and
        // loadPostDetail all test webContainer for null.
        webContainer = (FrameLayout) findViewById(R.id.web_layout);
        if (!StringUtils.isEmpty(appUrl)) {
            // The start time in milliseconds is put in front of the tid, so start 5000 and tid 123
            // give 5000123. Two screens showing the same thread still get different tags, and the
            // JS interfaces carry this tag for the event handlers to match.
            baseUrl = System.currentTimeMillis() + appUrl;
            // initView registers on the bus and builds the webview; without a tid none of it
            // happens, and the page stays empty.
            initView();
            if (mLoadingView != null) {
                mLoadingView.showLoading(true);
            }
            // The thread is fetched only after the base settings arrive, because
            // ensureSettingsAndLoad needs the app and web domains and the allowed cookie domains.
            BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isFromCache) {
                    startWebview(SystemPostActivity.this);

                }
            });

        }

        // A link or extra without a tid leaves appUrl empty or "null": such a page is not counted.
        try {
            StatHelper.trackPost(Integer.parseInt(appUrl));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAppTheme() {
        // requestWindowFeature throws once content has been added to the window, so these window
        // settings have to be made before setContentView.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears cacheEnabled. Every later resume, for example after coming
        // back from a reply or a login, asks postBottomRedPacket to refetch the reply task info.
        if (!cacheEnabled) {
            postBottomRedPacket.getReplyPackageTaskInfo();
        } else {
            cacheEnabled = false;
        }
        // After a login, the next resume restarts the reading task and refreshes it once, then
        // clears the flag so ordinary resumes skip this.
        if (displayed) {
            TaskManager.getInstance().resume();
            TaskManager.getInstance().refresh(true);
            displayed = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {

        // Teardown runs in a fixed order: report the visit, stop the screenshot listener, leave
        // the bus, detach the window views, release the webview, drop queued handler work, report
        // content details and clear task and session state. Everything is inside one try so that
        // super.onDestroy runs even when a step throws.
        try {
            // Whole seconds since lastTime; for example 95,400 ms gives 95.
            int readTimes = (int) ((System.currentTimeMillis() - lastTime) / 1000);
            ForumStatService.getInstance().newsInfoVisitV2(String.valueOf(UserManager.getInstance().getUid()), appUrl, authKey, "",
                    "1", "" + NavigationUtils.getAppVersion(), readTimes,
                    "4", "" + System.currentTimeMillis() / 1000, "", "");

            resetWebState();
            // After unregistering, no bus event can reach this screen while its webview is being
            // released.
            MyApplication.getBus().unregister(this);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();

            if (rel_root != null && webContainer != null) {
                if (webView != null) {
                    webView.destroy();
                }
                // getIWebview still returns the existing webview here. Once webViewConfig is
                // cleared, any later call would make getWebviewStrategy build a new one.
                getIWebview().release();
                webViewConfig = null;
                webContainer.setVisibility(View.GONE);
                webContainer.removeAllViews();
                rel_root.removeView(webContainer);
                webContainer = null;
            }

            // Removes every runnable still queued on handler, including the delayed tasks that
            // hide share_tip and praise_tip.
            handler.removeCallbacksAndMessages(null);
            reportContentDetail();
            TaskManager.getInstance().stop();
            TaskManager.getInstance().clear();
            SessionCleaner.getInstance().clear();

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photoDialog holds the webview file callback given by showFileChooser, so the result has
        // to reach it.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE && photoDialog != null) {
            photoDialog.onActivityResult(requestCode, resultCode, data);
        }
        // Request code 564 with RESULT_OK opens the gift dialog for the thread author, with userId
        // as both the receiver and the target id.
        if (requestCode == 564) {
            if (resultCode == RESULT_OK) {
                GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                giftSourceEntity.setType(1);
                giftSourceEntity.setToUid(userId);
                giftSourceEntity.setTargetId(userId);
                GiftDialog giftDialog = new GiftDialog();
                giftDialog.showDialog(getSupportFragmentManager(), giftSourceEntity);
            }
        } else if (requestCode == 621) {
            if (data != null) {
                String poiName = data.getExtras().getString("poi_name");
                String latitude = data.getExtras().getString("latitude", "");
                String lontitude = data.getExtras().getString("lontitude", "");
                String jsCallbackName = data.getExtras().getString("jsCallbackName", "");
                // Without a callback name there is no page function to answer, so the result is
                // dropped.
                if (!TextUtils.isEmpty(jsCallbackName)) {
                    if (poiName.equals("显示位置")) {
                        JSONObject error = new JSONObject();
                        error.put("error", "未选择位置");
                        WebJsBridge.callJs(getIWebview(), 2, error.toString(), jsCallbackName);
                    } else {
                        JSONObject object = new JSONObject();
                        object.put("address", poiName);
                        object.put("latitude", latitude);
                        object.put("lontitude", lontitude);
                        WebJsBridge.callJs(getIWebview(), 1, object.toString(), jsCallbackName);

                    }

                }

            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        //如果是在全屏
        if (null != frame_full_video && frame_full_video.getVisibility() == View.VISIBLE) {

            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            if (customViewCallback2 != null) {
                customViewCallback2.onCustomViewHidden();
            }

            fl_all.setVisibility(View.VISIBLE);
            frameFullVideoContent.removeAllViews();

            frame_full_video.setVisibility(View.GONE);
            return;
        }
        // goToMainOnBack routes back through finishAndGoToMain instead of a plain finish.
        if (goToMainOnBack) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @OnClick({R.id.rl_finish})
    public void onClick(View v) {
        // rl_finish acts exactly like the back key, including leaving video full screen first.
        switch (v.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
        }
    }

    /**
     * Returns true when the previous call was at most 1000 ms ago. The time is stored on every
     * call, rejected ones included, so taps 800 ms apart keep being rejected; elapsedTime starts
     * at 0, so the first call returns false.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeInterval = time - elapsedTime;
        elapsedTime = time;
        if (timeInterval <= 1000) {
            return true;
        }
        return false;
    }

    private void initView() {
        // Wires the toolbar, dialogs, refresh, collect, share and toolbar double tap, registers on
        // the bus and builds the webview last. initShareView and initListener need the bound views
        // and the dialogs created here.
        setSupportActionBar(toolbar);
        rel_root.setFitsSystemWindows(true);
        toolbar.setContentInsetsAbsolute(0, 0);
        // imageView is the same like icon as imvLike, found again by id; the like handlers update
        // it through either field.
        imageView = findViewById(R.id.imv_like);
        moreDialog = new PageDropdownDialog(mContext);
        pageJumpDialog = new PageJumpDialog(mContext);

        // In dark mode the comment icon is tinted white; the other bottom icons get their tint
        // when their state is set.
        if (ThemeUtil.isDarkMode()) {
            imvComment.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }


        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Pull-to-refresh shows the bottom bar, stops the spinner and resets the request fields
        // (page 1 of 1, pageNum 0, pageSize2 2, shareIndex 0) before refetching.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ll_bottom.setVisibility(View.VISIBLE);
                resetPageState(SystemPostActivity.this);
                resetState(SystemPostActivity.this);
                callRefreshPage(SystemPostActivity.this);
            }
        });

        // Opens the page dropdown with totalPages entries, currentPage selected, anchored below
        // the toolbar.
        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMoreDialog(SystemPostActivity.this).showPages(getTotalPages(SystemPostActivity.this),
                        getCurrentPageIndex(SystemPostActivity.this), toolbar);
            }
        });

        moreDialog.setOnPageListener(new PageDropdownDialog.OnPageListener() {
            @Override
            public void onShow() {
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(SystemPostActivity.getMoreDialog(SystemPostActivity.this)
                        .getShowAnimation(SystemPostActivity.getPageContext(SystemPostActivity.this)));
                Drawable drawable = ContextCompat.getDrawable(SystemPostActivity.getDialogContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_up);
                // setBounds is needed because setCompoundDrawables, unlike its WithIntrinsicBounds
                // variant, draws nothing for a drawable with empty bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onDismiss() {
                cover.startAnimation(SystemPostActivity.getMoreDialog(SystemPostActivity.this)
                        .getDismissAnimation(SystemPostActivity.getAppContextSecondary(SystemPostActivity.this)));
                cover.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(SystemPostActivity.getAppContextTertiary(SystemPostActivity.this), R.mipmap.ic_forum_drop_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onPageSelected(int position) {
                // Picking page N stores N in currentPage, sets postTitle to "0" and refetches the
                // thread at that page.
                SystemPostActivity.setPageOffset(SystemPostActivity.this, position);
                SystemPostActivity.setPostTitle(SystemPostActivity.this, "0");
                SystemPostActivity.callRefreshPage(SystemPostActivity.this);
            }
        });

        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login instead, as the like button does.
                if (!UserManager.getInstance().isLogin()) {
                    if (SystemPostActivity.this.isFastDoubleClick()) return;
                    SystemPostActivity.this.startActivity(new Intent(SystemPostActivity.this, LoginActivity.class));
                    return;
                }
                // collectState 1 means the thread is already collected, so the tap asks for
                // removal with source 0; otherwise it asks for a collect with source 1. appUrl is
                // parsed as the numeric thread id here.
                if (getCollectState(SystemPostActivity.this) == 1) {//取消收藏
                    // The progress dialog shown here is dismissed in collectThread's onAfter.
                    showMessage(SystemPostActivity.this, "正在取消收藏...");
                    updateCollectToggle(SystemPostActivity.this, Integer.parseInt(getAppUrl(SystemPostActivity.this)), 0);

                } else {//收藏
                    showMessage(SystemPostActivity.this, "正在收藏...");
                    updateCollectToggle(SystemPostActivity.this, Integer.parseInt(getAppUrl(SystemPostActivity.this)), 1);

                }
            }
        });

        // Bus events reach the onEvent methods only from here on; onDestroy unregisters.
        MyApplication.getBus().register(this);

        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the share menu hides the author's new-share dot and stores
                // forum_has_show_share_red_point, which loadPostDetail checks before showing the
                // dot again.
                showShareDialog();
                imvShareNew.setVisibility(View.GONE);
                SpHelper.getInstance().putBoolean("forum_has_show_share_red_point", true);
            }
        });

        initShareView();
        initListener();

        // a second tap on the toolbar within 200 ms scrolls the page back to the top
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toolbar taps are ignored while isVideoFullScreen is set.
                if (isCustomViewShowing(SystemPostActivity.this)) return;
                // First tap: lastClickTime is 0, so only the time is recorded. A second tap 150 ms
                // later gives 150 < 200, scrolls to the top and resets lastClickTime to 0, so a
                // third quick tap starts a new pair; a second tap 300 ms later just becomes the
                // new first tap.
                if (getLastClickTime(SystemPostActivity.this) > 0L) {
                    setCurrentClickTime(SystemPostActivity.this, System.currentTimeMillis());
                    if (getCurrentClickTime(SystemPostActivity.this) - getLastClickTime(SystemPostActivity.this) < 200L) {
                        getWebview(SystemPostActivity.this).scrollTo(0, 0);
                        setLastClickTime(SystemPostActivity.this, 0L);
                        setDoubleClicked(SystemPostActivity.this, true);

                        return;
                    }
                }
                setLastClickTime(SystemPostActivity.this, System.currentTimeMillis());
                setDoubleClicked(SystemPostActivity.this, false);
            }
        });




        // Debug toggle that switches posterMode between 1 and 0; the returned text names the mode
        // now in effect.
        addDebugFunction(new DebugFunction("海报固定地址") {
            @Override
            public String call() throws Exception {
                SystemPostActivity.setPosterFixedAddress(SystemPostActivity.this,
                        !SystemPostActivity.isPosterFixedAddress(SystemPostActivity.this));
                return SystemPostActivity.isPosterFixedAddress(SystemPostActivity.this) ? "固定地址" : "正常地址";
            }
        });
        // The webview is built last, after the bus registration and every bottom-bar listener.
        initWebview();
    }

    private void initListener() {
        // Sets up the write-comment bar, the like button and the two page-jump dialog buttons; it
        // needs pageJumpDialog from initView.
        llWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callShowReplyView(SystemPostActivity.this);
            }
        });

        // The like helper wraps rl_forum_detail_like; its click listener below decides between
        // login, the loading toast and a like request.
        likeHelper = new LikeHelper();
        likeHelper.setup(rl_forum_detail_like, new LikeHelper.LikeClickListener() {
            @Override
            public void onClick() {
                // Cleared here; JsCallbackEvent sets it true before calling pingThread, which uses
                // the page's own callback name only when it is true.
                SystemPostActivity.setWebLoaded(SystemPostActivity.this, false);
                if (UserManager.getInstance().isLogin()) {//已登录状态，发送请求
                    // currentPage3 stays 0 until setPageInfo runs after the first loaded response,
                    // so a like before then only shows a toast.
                    if (SystemPostActivity.getLoadedState(SystemPostActivity.this) == 0) {
                        Toast.makeText(SystemPostActivity.getToastContext2(SystemPostActivity.this), "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // likeStatus 0 means not liked yet, so the helper gets 2 to like and otherwise
                    // 3 to cancel.
                    if (SystemPostActivity.getLikeState(SystemPostActivity.this) == 0) {
                        SystemPostActivity.getLikeHelper(SystemPostActivity.this).requestLike(2);
                    } else {
                        SystemPostActivity.getLikeHelper(SystemPostActivity.this).requestLike(3);
                    }

                    // The click animation plays on the like icon. When it ends, the icon follows
                    // likeStatus as it is at that moment and the helper gets the same state.
                    AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(SystemPostActivity.getHandlerContext(SystemPostActivity.this), R.animator.btn_like_click);
                    set.setTarget(imageView);
                    set.start();
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            try {
                                if (getLikeState(SystemPostActivity.this) == 0) {
                                    imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(getSearchContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getColorContext(SystemPostActivity.this))));

                                } else {
                                    imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                                }
                                getLikeHelper(SystemPostActivity.this).updateLikeState(getLikeState(SystemPostActivity.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // A logged-out tap opens login, unless the previous tap was within a second.
                    if (SystemPostActivity.this.isFastDoubleClick()) return;
                    Intent intent = new Intent(SystemPostActivity.getActivityContext(SystemPostActivity.this), LoginActivity.class);
                    SystemPostActivity.this.startActivity(intent);
                }


            }
        });
        // Input goes through Integer.valueOf, and text that is not a number leaves 0, which fails
        // the range check. With totalPages 5, "7" and "0" give an error toast, while "3" sets
        // currentPage to 3, hides the keyboard, closes the dialog and refetches.
        pageJumpDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pageStr = getPageJumpDialog(SystemPostActivity.this).getEditText().getText().toString();
                if (StringUtils.isEmpty(pageStr.trim())) {
                    Toast.makeText(SystemPostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This local shadows the pageNum field, which stays unchanged; only currentPage is
                // set from the input.
                int pageNum = 0;
                try {
                    pageNum = Integer.valueOf(pageStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (pageNum < 1 || pageNum > getTotalPages(SystemPostActivity.this)) {
                    Toast.makeText(SystemPostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
                    return;
                }

                setPageOffset(SystemPostActivity.this, pageNum);
                dismissKeyboard(SystemPostActivity.this);
                getPageJumpDialog(SystemPostActivity.this).dismiss();
                callRefreshPage(SystemPostActivity.this);

            }
        });

        pageJumpDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel hides the keyboard before closing, since the dialog opened it in visible
                // mode.
                dismissKeyboard(SystemPostActivity.this);
                getPageJumpDialog(SystemPostActivity.this).dismiss();
            }
        });

    }

    private void initFileChooseDialog() {
        // Called from finishWebviewSetup and again from showFileChooser if needed, so photoDialog
        // exists before any file result comes back.
        photoDialog = new PhotoDialog(mContext);
    }

    private void initWebview() {
        // Adds the webview to its container, syncs cookies and builds it through one of two
        // builder chains, one for the X5 engine and one for the system webview, that differ in
        // callback types and in how full-screen video is shown. The long-press image handler and
        // finishWebviewSetup come last. -1 is MATCH_PARENT for width and height.
        webContainer.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(-1, -1));
        webContainer.setVisibility(View.VISIBLE);
        getIWebview().setAcceptThirdPartyCookies(true);
        // Cookies are synced for the whole site domain, with a leading dot, before the first
        // request; each intercepted request then syncs again for its own URL.
        SystemCookieUtil.syncBBSCookie(this, "." + ResourceUtils.getString(R.string.site_domain));
        // The webview's default user agent is kept and the app suffix is appended after "; ".
        final String userAgent = getIWebview().getUserAgentString() + "; " + AppConfig.userAgentSuffix;
        // Kept in a field because loadPostDetail later gives it the fid, author id, anonymity flag
        // and tid; the page reaches it as QFNewPost.
        jsInterface = new WapAppInterface(this, getIWebview(), baseUrl);

        if (WebViewTypeChecker.isX5WebView(getIWebview())) {
            WebViewHelper.initX5WebView(getIWebview().getX5WebView());
        } else {
            WebViewHelper.initWebView(getIWebview().getWebView());
        }

        if (WebViewTypeChecker.isX5WebView(getIWebview())) {
            // X5 内核的视频播放参数
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }

            // The builder gets baseUrl, the event tag, as its URL; the thread HTML itself comes
            // later through loadDataWithBaseURL in loadPostDetail.
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setAppState(AppState.getState())
                    .setUserAgent(userAgent)
                    .setFontScale(FontScaleUtils.getFontScale())
                    .setUrl(baseUrl)
                    .setTopInset(getWebviewTopInset())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setExtraConfig(AppUtils.getWebviewConfig())
                    .setOnScrollChangedListener(new ShareEntity2() {
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            // t is the new vertical scroll. Pull-to-refresh is enabled only at t
                            // <= 1: t 0 enables it and t 240 disables it, so a pull in mid-page
                            // scrolls instead of refreshing.
                            if(t <= 1){
                                setScrollTopState(SystemPostActivity.this, true);
                            }else{
                                setScrollTopState(SystemPostActivity.this, false);
                            }
                            TaskManager.getInstance().onWebviewScroll();
                        }
                    })
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, baseUrl, 00, DensityUtil.dp2px(mContext, 50)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, baseUrl, 00, DensityUtil.dp2px(mContext, 50)), "QFH5")
                    .addJavascriptInterface(jsInterface, "QFNewPost")
                    .setX5FileChooserCallback(new X5FileChooserCallback() {
                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> uploadFile, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                            // Hands the X5 file request to the X5 overload of showFileChooser.
                            return SystemPostActivity.doOpenX5FileChooser(SystemPostActivity.this, uploadFile, fileChooserParams);
                        }
                    })
                    .setX5UrlLoadingCallback(new ForumEvent() {
                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView pView, String pUrl) {
                            // String-URL overload: afterShouldOverrideUrlLoading(String) returns
                            // true for every URL, so the app handles each link itself.
                            return callAfterShouldOverrideUrlLoading(SystemPostActivity.this, pUrl);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
                            // Request overload, routed to handleUrlRequest, whose return value
                            // depends on the API level.
                            return callShouldOverrideRequest(SystemPostActivity.this, request);
                        }
                    })
                    .setX5WebChromeCallback(new X5WebChromeCallback() {
                        @Override
                        public void onJsAlert(String url, String message, JsResult result) {
                            // 弹框自定义
                            AlertDialog.Builder builder = new AlertDialog.Builder(getDialogContext(SystemPostActivity.this))
                                    .setTitle("提示")
                                    .setMessage(message)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.cancel();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });
                            // Not cancelable, so the dialog can only close through a button, and
                            // each button answers the JsResult.
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }

                        @Override
                        public void onPermissionRequest(PermissionRequest request) {
                            // Permission requests from the page go through the app's handler,
                            // wrapped for the X5 request type.
                            WebViewConfig.handlePermissionRequest(getPermissionContext(SystemPostActivity.this), new X5PermissionRequestAdapter(request));
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            updateProgress(newProgress);
                        }

                        @Override
                        public void onReceivedTitle(String title) {
                            super.onReceivedTitle(title);
                        }

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                            // onPageLoaded injects the bridge scripts and finishes the page-level
                            // setup.
                            onPageLoaded();
                        }

                        @Override
                        public void onPageStarted(String url, Bitmap favicon) {
                            super.onPageStarted(url, favicon);

                            // While a page loads, both share buttons are disabled; onPageLoaded
                            // enables icon_share again.
                            try {
                                // 加载页面
                                setShareButtonEnabled(SystemPostActivity.this, false);
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onReceivedSslError(SslErrorHandler handler, SslError error) {
                            // 弹框自定义
                            AlertDialog.Builder builder = new AlertDialog.Builder(getSslDialogContext(SystemPostActivity.this));
                            // Both buttons cancel the handler, so a page with a certificate error
                            // is never loaded; the dialog only tells the user why.
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                        //网页全屏
                        @Override
                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                            // The X5 path moves the video view straight into the full-video frame
                            // and hides the page; it does not go through enterFullScreen, so no
                            // system UI or window flags change.
                            LogUtil.e("Debug", "onShowCustomViewX5");
                            // Stored in customViewCallback2 through the X5 overload of
                            // setCustomViewCallback.
                            setCustomViewCallback(SystemPostActivity.this, customViewCallback);
                            frameFullVideoContent.removeAllViews();
                            frameFullVideoContent.addView(view, 0);
                            frame_full_video.setVisibility(View.VISIBLE);
                            fl_all.setVisibility(View.GONE);
                        }

                        //网页取消全屏
                        @Override
                        public void onHideCustomView() {
                            LogUtil.e("Debug", "onHideCustomView");
                            // The null argument is cast to the X5 type so that the X5 overload
                            // runs and clears customViewCallback2, not the system callback.
                            if (null != getCustomViewCallback2(SystemPostActivity.this)) {
                                getCustomViewCallback2(SystemPostActivity.this).onCustomViewHidden();
                                setCustomViewCallback(SystemPostActivity.this, (IX5WebChromeClient.CustomViewCallback) null);
                            }

                            fl_all.setVisibility(View.VISIBLE);
                            frameFullVideoContent.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);
                        }
                    })
                    .setX5RequestInterceptor(new X5RequestInterceptor() {
                        @Override
                        public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
                            // The cookie sync for each request URL is posted to the UI thread,
                            // while the offline initializer decides the response; null from it
                            // means a normal network load.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    String url = "" + request.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, url);
                                }
                            });
                            return OfflineWebInitializer.INSTANCE.interceptX5Request(request);
                        }

                        @Override
                        public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, String url) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                            // The String overload intercepts nothing; returning null lets the
                            // request go to the network.
                            return null;
                        }
                    }));

            // Downloads are not done in the app: the URL is handed to any activity that can view
            // it, and nothing happens when none can.
            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    LogUtil.print("download url--->" + url + " userAgent--->" + userAgent
                            + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype
                            + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        } else {
            // System-webview chain. It has the same settings and JS interfaces as the X5 chain,
            // but full-screen video goes through enterFullScreen and exitFullScreen.
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setAppState(AppState.getState())
                    .setUserAgent(userAgent)
                    .setFontScale(FontScaleUtils.getFontScale())
                    .setUrl(baseUrl)
                    .setTopInset(getWebviewTopInset())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setExtraConfig(AppUtils.getWebviewConfig())
                    .setOnScrollChangedListener(new ShareEntity2() {
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            if(t <= 1){
                                setScrollTopState(SystemPostActivity.this, true);
                            }else{
                                setScrollTopState(SystemPostActivity.this, false);
                            }
                            TaskManager.getInstance().onWebviewScroll();
                        }
                    })
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, baseUrl, 00, DensityUtil.dp2px(mContext, 50)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, baseUrl, 00, DensityUtil.dp2px(mContext, 50)), "QFH5")
                    .addJavascriptInterface(jsInterface, "QFNewPost")
                    .setFileChooserCallback(new FileChooserCallback() {

                        @Override
                        public boolean onShowFileChooser(android.webkit.ValueCallback<Uri[]> uploadFile, WebChromeClient.FileChooserParams fileChooserParams) {
                            return SystemPostActivity.doOpenFileChooser(SystemPostActivity.this, uploadFile, fileChooserParams);
                        }
                    })
                    .setUrlLoadingCallback(new UrlLoadingCallback() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView pView, String pUrl) {
                            return callAfterShouldOverrideUrlLoading(SystemPostActivity.this, pUrl);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, android.webkit.WebResourceRequest request) {
                            // Request overload for the system webview, routed to
                            // afterShouldOverrideUrlLoading(WebResourceRequest).
                            return doAfterShouldOverrideUrlLoading(SystemPostActivity.this, request);
                        }
                    })
                    .setWebChromeCallback(new WebChromeCallback() {
                        @Override
                        public void onJsAlert(String url, String message, android.webkit.JsResult result) {
                            // 弹框自定义
                            AlertDialog.Builder builder = new AlertDialog.Builder(getAppContext(SystemPostActivity.this))
                                    .setTitle("提示")
                                    .setMessage(message)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.cancel();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });
                            // Not cancelable, so the dialog can only close through a button, and
                            // each button answers the JsResult.
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();

                        }

                        @Override
                        public void onPermissionRequest(android.webkit.PermissionRequest request) {
                            // Same permission handler as the X5 path, wrapped for the platform
                            // request type.
                            WebViewConfig.handlePermissionRequest(getPermissionContextLegacy(SystemPostActivity.this), new PermissionRequestAdapter(request));
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            updateProgress(newProgress);
                        }

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                            onPageLoaded();
                        }

                        @Override
                        public void onPageStarted(String url, Bitmap favicon) {
                            super.onPageStarted(url, favicon);

                            try {
                                // 加载页面
                                setShareButtonEnabled(SystemPostActivity.this, false);
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onReceivedSslError(android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                            // 弹框自定义
                            AlertDialog.Builder builder = new AlertDialog.Builder(getAnimContext(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    // As on the X5 path, both buttons cancel, so pages with
                                    // certificate errors never load.
                                    handler.cancel();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                        @Override
                        public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback customViewCallback) {
                            super.onShowCustomView(view, customViewCallback);
                            LogUtil.e("Debug", "onShowCustomView");
                            // The callback is kept in customViewCallback; enterFullScreen hides
                            // the system bars, saves the root padding and swaps in the video view.
                            setCustomViewCallback(SystemPostActivity.this, customViewCallback);
                            callShowFullScreenView(SystemPostActivity.this, view);
                        }

                        @Override
                        public void onHideCustomView() {
                            super.onHideCustomView();
                            LogUtil.e("Debug", "onHideCustomView");
                            // exitFullScreen tells the callback the view is hidden, restores the
                            // layout and forces portrait.
                            exitFullScreen();
                        }
                    })
                    .setRequestInterceptor(new RequestInterceptor() {
                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, android.webkit.WebResourceRequest request) {
                            // The platform webview calls shouldInterceptRequest on a background
                            // thread, so the cookie sync is posted to the UI thread while the
                            // offline initializer answers right away.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String url = "" + request.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, url);
                                }
                            });
                            return OfflineWebInitializer.INSTANCE.interceptRequest(request);
                        }

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                            return null;
                        }
                    }));

            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    LogUtil.print("download url--->" + url + " userAgent--->" + userAgent
                            + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype
                            + " contentLength-->" + contentLength);
                    // Same download handling as the X5 path: the URL is handed to a viewing app
                    // only if one resolves.
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }

        // Only an image, or an image inside a link, reacts: the loading dialog gets the tid and
        // thread title as share data and then shows the pressed image's URL. Returning false lets
        // the webview handle the long press as well.
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (WebViewTypeChecker.isX5WebView(getWebview(SystemPostActivity.this))) {
                    com.tencent.smtt.sdk.WebView.HitTestResult result2X5 = getWebview(SystemPostActivity.this).getHitTestResult2X5();
                    LogUtil.print("长按事件触发,type=====>" + result2X5.getType() + "extra=====>" + result2X5.getExtra());
                    // 长按的是图片或带链接的图片
                    if (result2X5.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE ||
                            result2X5.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        getLoadingDialog(SystemPostActivity.this).setShareData("" + getAppUrl(SystemPostActivity.this), "" + getFooterText(SystemPostActivity.this), 0);
                        getLoadingDialog(SystemPostActivity.this).showWithUrl(result2X5.getExtra());
                    }
                } else {
                    WebView.HitTestResult result2 = getWebview(SystemPostActivity.this).getHitTestResult2();
                    LogUtil.print("长按事件触发,type=====>" + result2.getType() + "extra=====>" + result2.getExtra());
                    // 长按的是图片或带链接的图片
                    if (result2.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                            result2.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        getLoadingDialog(SystemPostActivity.this).setShareData("" + getAppUrl(SystemPostActivity.this), "" + getFooterText(SystemPostActivity.this), 0);
                        getLoadingDialog(SystemPostActivity.this).showWithUrl(result2.getExtra());
                    }
                }

                return false;
            }
        });
        // The drawing cache stays on so that getDrawingCache can hand a bitmap of the page to the
        // share helpers.
        getIWebview().getIView().setDrawingCacheEnabled(true);

        // Creates the file-chooser dialog and starts the screenshot listener.
        finishWebviewSetup();
    }

    private void initShareDialog() {
        // Built only while shareHelper is null (from showShareDialog or CusShareEvent), so the
        // entry choices computed here reflect the fields at that first call.
        ShareHelper.Builder shareBuilder = new ShareHelper.Builder(mContext, 0)
                .showShareButton(BaseSettingUtils.getInstance().getShareButtonSetting() != 0)
                .showActionBar(displayMode == 1)
                .showKeywordSearch(!TextUtils.isEmpty(keyword));
        if (!isFavorite) {
            // The collect entry needs all five: pageCount 0 or less, the viewer being the author
            // in userId, the collect setting 1, collectable (package_open 1) and forumType 0.
            shareBuilder.showCollectButton(pageCount <= 0
                            && UserManager.getInstance().getUid() == userId
                            && BaseSettingUtils.getInstance().getCollectSetting() == 1
                            && collectable && forumType == 0)
                    .showReplyButton(pageCount > 0)
                    .showRepostButton(loadMode == 0);
            shareHelper = shareBuilder.build();
        } else {
            // every menu entry is hidden
            shareBuilder.showCollectButton(false)
                    .showReplyButton(false)
                    .showRepostButton(false)
                    .showRefreshButton(false)
                    .showForwardButton(false)
                    .showCopyLinkButton(false)
                    .showBrowserButton(false)
                    .showCommentButton(false)
                    .showPrintButton(false)
                    .showFavoriteButton(false)
                    .showReportButton(false);
            shareHelper = shareBuilder.build(true);
        }
        // The helper gets the webview so that menu actions can act on the page.
        shareHelper.setWebview(getIWebview());
        shareHelper.setShareCallback(new ShareCallback() {
            @Override
            public void onStateChanged(int state) {
                super.onStateChanged(state);
                // The menu state is written into collectState, the same field the collect button
                // and loadPostDetail use, and the collect icon is tinted to match: 1 gives the
                // theme colour and anything else grey.
                SystemPostActivity.setShareState(SystemPostActivity.this, state);
                if (SystemPostActivity.getFavoriteMode(SystemPostActivity.this) == 1) {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getCollectContext(activity),
                            R.mipmap.ic_forum_collection_selected),
                            ConfigHelper.getColorMainInt(SystemPostActivity.getToastContext(SystemPostActivity.this))));
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getShareContext(activity),
                            R.mipmap.ic_forum_collection_unselected),
                            ContextCompat.getColor(SystemPostActivity.getLoginContext(SystemPostActivity.this),
                            R.color.color_666666)));
                }
            }

            @Override
            public void onClose() {
                super.onClose();
                // Closing from the menu finishes this screen.
                SystemPostActivity.this.finish();
            }

            @Override
            public void onPageJumpRequested() {
                super.onPageJumpRequested();
                // Clears the jump dialog, titles it with the current position (page 2 of 5 reads
                // 当前2/5页) and opens it with the keyboard shown.
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getInputView().setText(null);
                String pageText = "当前" + SystemPostActivity.getCurrentPageIndex(SystemPostActivity.this) + "/"
                        + SystemPostActivity.getTotalPages(SystemPostActivity.this) + "页";
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getTitleView().setText(pageText);
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).show();
            }

            @Override
            public void onPageSelected(int index) {
                super.onPageSelected(index);
                // index goes into pageNum, pageStatus becomes 2 when pageIndex is 1, and
                // currentPage goes back to 1 before the refetch.
                SystemPostActivity.setPageNumber(SystemPostActivity.this, index);
                if (SystemPostActivity.getPageIndex(SystemPostActivity.this) == 1) {
                    SystemPostActivity.setPageStatus(SystemPostActivity.this, 2);
                }
                SystemPostActivity.setLoadStatus(SystemPostActivity.this, 1);
                SystemPostActivity.refreshPage(SystemPostActivity.this);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                // Redraws toolbar visibility and the page label, then refetches with the current
                // fields.
                SystemPostActivity.updateToolbar(SystemPostActivity.this);
                SystemPostActivity.updatePageDisplay(SystemPostActivity.this);
                SystemPostActivity.refreshPage(SystemPostActivity.this);
            }

            @Override
            public void onToggleFullscreen() {
                super.onToggleFullscreen();
                // Flips fullscreenMode between 0 and 1. updateToolbar hides the toolbar for 1, and
                // the refetch sends the new mode with the request.
                if (SystemPostActivity.getDisplayState(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setFullscreenMode(SystemPostActivity.this, 1);
                } else {
                    SystemPostActivity.setFullscreenMode(SystemPostActivity.this, 0);
                }
                SystemPostActivity.updateToolbar(SystemPostActivity.this);
                SystemPostActivity.updatePageDisplay(SystemPostActivity.this);
                SystemPostActivity.refreshPage(SystemPostActivity.this);
            }

            @Override
            public void onShareLoad() {
                super.onShareLoad();
                LogUtil.e("cost_time_load", "" + System.currentTimeMillis());
                // A nonzero forumType uses the fixed share address; otherwise the poster page
                // comes from sharePosterUrl, which loadPostDetail fills from share_poster_url.
                if (SystemPostActivity.isSpecialForum(SystemPostActivity.this)) {
                    SystemPostActivity.this.loadShareWeb("https://app.example/wap/thread/view-thread/tid/211583/share_user_id/1730");
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.loadShareWeb(SystemPostActivity.getShareUrl(activity));
                }
            }

            @Override
            public void onPageChanged(int newPage) {
                super.onPageChanged(newPage);
                // newPage goes into shareIndex, which is a request parameter, and currentPage goes
                // back to 1 before the refetch.
                SystemPostActivity.setRefreshState(SystemPostActivity.this, newPage);
                SystemPostActivity.setLoadStatus(SystemPostActivity.this, 1);
                SystemPostActivity.refreshPage(SystemPostActivity.this);
            }
        });
    }

    private IWebview getIWebview() {
        // Every webview access goes through here, so the webview is created the first time
        // something asks for it.
        return getWebviewStrategy().getWebview();
    }

    // creates the X5 or the system webview, as chosen in the base settings
    private WebviewStrategy getWebviewStrategy() {
        WebviewStrategy strategy = webViewConfig;
        // Rebuilt when there is no strategy or it holds no webview; after onDestroy clears
        // webViewConfig, a call here would create a new one.
        if (strategy == null || strategy.getWebview() == null) {
            IWebview webview = BaseSettingUtils.getInstance().isUseX5Webview() ? new CustomWebviewX5(this) : new CustomWebview(this);
            webViewConfig = new WebviewStrategy(webview);
        }
        return webViewConfig;
    }

    public final void setupClickListeners() {
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Share mode 1 in the base settings uses the bottom sheet; any other value uses
                // the share helper menu.
                if (BaseSettingUtils.getInstance().getShareMode() == 1) {
                    showBottomShare();
                } else {
                    showShareDialog();
                }
            }
        });

        post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // With a target reply id (defaultPid neither empty nor "0"), the tap opens another
                // instance of this screen for the same tid with toComment set and no reply_id
                // extra. Otherwise the page is asked to show its reply list through
                // client_view_reply.
                if (!TextUtils.isEmpty(getJumpId(SystemPostActivity.this))
                        && !getJumpId(SystemPostActivity.this).equals("0")) {
                    if (webContainer != null) {
                        Intent replyIntent = new Intent(SystemPostActivity.this, SystemPostActivity.class);
                        replyIntent.putExtra("tid", "" + getAppUrl(SystemPostActivity.this));
                        replyIntent.putExtra("toComment", true);
                        startActivity(replyIntent);
                    }
                } else {
                    if (webContainer != null) {
                        // Marks a reply view as pending and sets isVideoFullScreen, which makes
                        // the toolbar ignore taps.
                        isAdLoaded = true;
                        setCustomViewShowing(SystemPostActivity.this, true);
                        getWebview(SystemPostActivity.this).loadUrl("javascript:client_view_reply();");
                    }
                }
            }
        });
    }

    public final void initCounterLayout() {

        // Each badge is moved once layout has given it a size: x becomes the icon's right edge
        // minus width / 2.2, and it is lifted by a quarter of its height. With a right edge of
        // 300, width 44 and height 38, x is 280 and the lift is -9, because the integer division
        // truncates.
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Each listener removes itself on its first call, so one initCounterLayout call
                // places each badge once.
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
     * Starts the screenshot listener only if it is not already running; stopScreenShotListen,
     * called from resetWebState, stops it again.
     */
    private void setupScreenShot() {
        pageHelper = PageHelper.create(mContext);
        if (!isPostSubmitted && pageHelper != null) {
            pageHelper.setCallback(new PageHelper.Callback() {
                @Override
                public void onResult(String screenshotImagePath) {
                    // Before the first load (currentPage3 0) a screenshot only shows a toast.
                    // After it, a share entity is built from the thread fields and the
                    // crop-and-share dialog opens on the topmost activity.
                    if (getCurrentPage3(SystemPostActivity.this) == 0) {
                        Toast.makeText(getActivityContext(SystemPostActivity.this), "请稍后操作，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    ShareEntity entity = new ShareEntity("" + getPostId(SystemPostActivity.this), "" + getAuthKey(SystemPostActivity.this),
                            "" + getShareTitle(SystemPostActivity.this), "" + getShareDescription(SystemPostActivity.this),
                            "" + getShareContent(SystemPostActivity.this), 0, getPageCount(SystemPostActivity.this), getPageSize(SystemPostActivity.this),
                            getPageIndex(SystemPostActivity.this), "" + getPostTitle(SystemPostActivity.this), AppConfig.getValue(AppConfig.SHARE_URL_PREFIX) + getPostId(SystemPostActivity.this), getPostTag(SystemPostActivity.this), getWxParams(SystemPostActivity.this));
                    new CropScreenShareDialog().showDialog((BaseActivity) ActivityUtil.getTopActivity(), screenshotImagePath, entity);
                }
            });
            pageHelper.startListen();
            isPostSubmitted = true;
        }
    }

    public void stopScreenShotListen() {
        // Stops the listener only if setupScreenShot started it, and clears the flag so it can be
        // started again.
        if (isPostSubmitted && pageHelper != null) {
            pageHelper.stopListen();
            isPostSubmitted = false;
        }
    }

    private void hideKeyboard() {
        // Hides the keyboard from the focused view, or from the page-jump field when nothing has
        // focus, the field the jump dialog opened the keyboard for.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                imm.hideSoftInputFromWindow(pageJumpDialog.getEditText().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public final void toggleKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard: it is shown if hidden and hidden if shown.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public final void adjustButtonWidths() {
        // The three bottom buttons share a fixed part of the width: at 1080 px wide and density 3,
        // 43 dp is about 129 px. Then (1080 - 129) * 0.41551247 gives about 395.2, and a third of
        // that is cast to 131 px for each button.
        int screenWidth = DensityUtil.getScreenWidth(this);
        int totalPadding = DensityUtil.dp2px(mContext, 43.0f);

        float n = 0.41551247f;
        float totalWidth = (screenWidth - totalPadding) * n;
        float buttonWidth = totalWidth / 3;

        int newWidth = (int) buttonWidth;

        ViewGroup.LayoutParams params = post_comment.getLayoutParams();
        params.width = newWidth;
        post_comment.setLayoutParams(params);

        params = rl_forum_detail_like.getLayoutParams();
        params.width = newWidth;
        rl_forum_detail_like.setLayoutParams(params);

        params = post_share.getLayoutParams();
        params.width = newWidth;
        post_share.setLayoutParams(params);
    }

    private int resolveLayoutMode() {
        // -1 and 2 are WebSettings.LOAD_DEFAULT and LOAD_NO_CACHE: the cache setting picks the
        // normal cache mode, otherwise no cache.
        return WebViewSettings.INSTANCE.isCacheEnabled() ? -1: 2;
    }

    // 基础配置缺失时先拉取配置，成功后再加载帖子
    public final void ensureSettingsAndLoad() {
        // If any of the three is empty, the settings are requested first. Success loads the
        // thread; failure shows the failed state with code 9999, whose retry calls refreshPage and
        // so comes back here.
        if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getAppDomain())
                || TextUtils.isEmpty(BaseSettingUtils.getInstance().getWebDomain())
                || SystemCookieUtil.getAllowdomainsIsEmpty()) {
            BaseSettingUtils.getInstance().requestBaseSetting(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    if (success) {
                        try {
                            loadPostDetail();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (loadingViewForCheck(SystemPostActivity.this) != null) {
                        loadingViewForStop(SystemPostActivity.this).dismissLoadingView();
                        loadingViewForFail(SystemPostActivity.this).showFailed(9999);
                        loadingViewForRetry(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                refreshPage(SystemPostActivity.this);
                            }
                        });
                    }
                }
            });
        } else {
            loadPostDetail();
        }
    }

    /**
     * Loads the post page HTML with its parameters and updates the web view and the bottom bar.
     */
    private void loadPostDetail() {
        try {
            // The loading view is shown only on the first load; later reloads keep the old page
            // visible until the new HTML replaces it.
            if (this.isFirstLoad3) {
                if (this.mLoadingView != null) {
                    this.mLoadingView.showLoading(true);
                }
                this.isFirstLoad3 = false;
            }
            // Besides the screen-width header, the request carries the tid, currentPage, pageNum,
            // shareIndex, pageSize2, the ad switch as 1 or 0, defaultPid and fullscreenMode.
            // Changing any of these and calling refreshPage refetches with the new value.
            boolean showAd = BaseSettingUtils.getInstance().getPostAdSwitch() != 0;
            Map<String, String> map = new HashMap<>();
            map.put("screen-width", DeviceInfo.screenWidth);
            RetrofitManager.getInstance().create(ForumService.class).getWebString(map, this.appUrl, this.currentPage, this.pageNum, this.shareIndex, this.pageSize2, showAd ? 1 : 0, this.defaultPid, this.fullscreenMode).enqueue(new HttpCallback<BaseEntity<PostData>>() {
                @Override
                public void onAfter() {
                }

                @Override
                public void onSuc(BaseEntity<PostData> data) {
                    if (SystemPostActivity.getLoadingSuccess(SystemPostActivity.this) != null) {
                        SystemPostActivity.getLoadingSuccessView(SystemPostActivity.this).dismissLoadingView();
                    }
                    // An empty HTML body skips everything below, params included; only
                    // refreshViews runs.
                    if (!TextUtils.isEmpty(data.getData().getData())) {
                        // webContainer is null once onDestroy has run, so a response that arrives
                        // late is dropped.
                        if (SystemPostActivity.this.webContainer == null) {
                            return;
                        }
                        // The HTML is loaded with a base URL so that relative links in it resolve.
                        // The configured web base URL is preferred, and the API base plus v5_0/ is
                        // the fallback.
                        String webBaseUrl = BaseSettingUtils.getInstance().getWebBaseUrl();
                        if (TextUtils.isEmpty(webBaseUrl)) {
                            SystemPostActivity.getWebview(SystemPostActivity.this).loadDataWithBaseURL(ApiUrls.BASE_URL + "v5_0/", "" + data.getData().getData(), "text/html", "utf-8", null);
                        } else {
                            SystemPostActivity.getWebview(SystemPostActivity.this).loadDataWithBaseURL(webBaseUrl, "" + data.getData().getData(), "text/html", "utf-8", null);
                        }
                        Params params = data.getData().getParams();
                        SystemPostActivity.setPublishEntity(SystemPostActivity.this, params.getRetweet());
                        // A deleted thread hides share, collect and the whole bottom bar and skips
                        // every field update below, but its HTML is still shown.
                        if (params.getIs_delete() == 1) {
                            SystemPostActivity.this.icon_share.setVisibility(View.GONE);
                            SystemPostActivity.this.rlCollect.setVisibility(View.GONE);
                            SystemPostActivity.this.ll_bottom.setVisibility(View.GONE);
                        } else {
                            SystemPostActivity.this.rlCollect.setVisibility(View.VISIBLE);
                            SystemPostActivity.this.ll_bottom.setVisibility(View.VISIBLE);
                            // Replaces appUrl with the server tid and also fills postTag, which
                            // the red-packet events compare against.
                            SystemPostActivity.setPostTid(SystemPostActivity.this, "" + params.getTid());
                            SystemPostActivity.setFid(SystemPostActivity.this, params.getFid());
                            SystemPostActivity.setAnonymousFlag(SystemPostActivity.this, params.getIs_anonymous());
                            // The QFNewPost interface gets the same fid, author, anonymity flag
                            // and tid the activity holds, so page calls through it see the loaded
                            // thread.
                            SystemPostActivity.getJsInterface(SystemPostActivity.this).setFid(SystemPostActivity.getFid(SystemPostActivity.this));
                            SystemPostActivity.setPostIndex(SystemPostActivity.this, params.getTouid());
                            SystemPostActivity.getJsInterface(SystemPostActivity.this).setAuthorId(SystemPostActivity.getAuthorId(SystemPostActivity.this));
                            SystemPostActivity.getJsInterface(SystemPostActivity.this).setAnonymous(SystemPostActivity.getAnonymous(SystemPostActivity.this));
                            SystemPostActivity.getJsInterface(SystemPostActivity.this).setTid(params.getTid());
                            SystemPostActivity.setThreadTitle(SystemPostActivity.this, params.getThreadTitle());
                            SystemPostActivity.setIsPing(SystemPostActivity.this, params.getIsping());
                            // setIsPing filled likeStatus just above, so the helper starts from
                            // the server's like state.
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
                            SystemPostActivity.setCanDelete(SystemPostActivity.this, params.getIs_can_del());
                            SystemPostActivity.setPackageId(SystemPostActivity.this, params.getPackage_id());
                            SystemPostActivity.setPackageStatus(SystemPostActivity.this, params.getPackage_status());
                            SystemPostActivity.setPostIdAlt(SystemPostActivity.this, params.getDirect());
                            // Both postTitle and allowEditUrl receive allow_edit_url;
                            // setPostContent gets the author name used by getAuthorLabel.
                            SystemPostActivity.setPostTitle(SystemPostActivity.this, params.getAllow_edit_url());
                            SystemPostActivity.this.allowEditUrl = params.getAllow_edit_url();
                            SystemPostActivity.setPostContent(SystemPostActivity.this, params.getAuthor());
                            SystemPostActivity.setSharePosterUrl(SystemPostActivity.this, params.getShare_poster_url());
                            SystemPostActivity.setHotPings(SystemPostActivity.this, params.getIs_hot_pings());
                            SystemPostActivity.setHidePoster(SystemPostActivity.this, params.getIs_hide_poster());
                            SystemPostActivity.setHidePosterContent(SystemPostActivity.this, params.getIs_hide_poster_content());
                            // getPostId reads appUrl, which setPostTid filled above; share is
                            // shown when ifcheck is 1 or that id is non-empty.
                            if (params.getIfcheck() == 1) {
                                SystemPostActivity.this.icon_share.setVisibility(View.VISIBLE);
                            } else if (!TextUtils.isEmpty(SystemPostActivity.getPostId(SystemPostActivity.this))) {
                                SystemPostActivity.this.icon_share.setVisibility(View.VISIBLE);
                            } else {
                                SystemPostActivity.this.icon_share.setVisibility(View.GONE);
                            }
                            // Saves the thread to reading history unless not_save_read_history is
                            // set in MMKV.
                            SystemPostActivity.applyParams(SystemPostActivity.this, params);
                            // collectStatus holds the reply total. 0 hides the reply badge but
                            // keeps its space (INVISIBLE); any other value is shown shortened,
                            // 12000 as 1.2w, and the badges are placed again.
                            if (SystemPostActivity.getCollectStatus(SystemPostActivity.this) == 0) {
                                SystemPostActivity.this.tv_reply_num.setVisibility(View.INVISIBLE);
                            } else {
                                SystemPostActivity.this.tv_reply_num.setVisibility(View.VISIBLE);
                                SystemPostActivity.this.tv_reply_num.setText(SystemPostActivity.callProcessUrl(SystemPostActivity.this, String.valueOf(SystemPostActivity.getCollectStatus(SystemPostActivity.this))));
                                SystemPostActivity.refreshViews(SystemPostActivity.this);
                            }
                            // A like count of 0 hides its badge (GONE); pingThread later changes
                            // likeCount by one per like or cancel.
                            SystemPostActivity.this.likeCount = params.getPingnum();
                            if (params.getPingnum() == 0) {
                                SystemPostActivity.this.post_zan_num.setVisibility(View.GONE);
                            } else {
                                SystemPostActivity.this.post_zan_num.setVisibility(View.VISIBLE);
                                SystemPostActivity.this.post_zan_num.setText(SystemPostActivity.callProcessUrl(SystemPostActivity.this, "" + params.getPingnum()));
                                SystemPostActivity.refreshViews(SystemPostActivity.this);
                            }
                            LogUtil.e("Client_get_paramsEvent", "totalPages==>" + SystemPostActivity.getTotalPages(SystemPostActivity.this));
                            // likeStatus 1 tints the like icon with the theme colour and 0 shows
                            // the plain icon; any other value leaves the icon as it is.
                            if (SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 1) {
                                SystemPostActivity.this.imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getContext(SystemPostActivity.this), com.pelmevex.app73284.R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getThemeContext(SystemPostActivity.this))));
                            } else if (SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 0) {
                                SystemPostActivity.this.imageView.setImageResource(com.pelmevex.app73284.R.mipmap.ic_forum_like_unselected);
                            }
                            // Records totalPages and currentPage in pageCount3 and currentPage3
                            // and writes the page label; from now on currentPage3 is nonzero,
                            // which unlocks the taps that check it.
                            SystemPostActivity.setPageInfo(SystemPostActivity.this, SystemPostActivity.getTotalPages(SystemPostActivity.this), SystemPostActivity.getCurrentPageIndex(SystemPostActivity.this));
                            // The collect icon follows collectState, set just above from isfavor:
                            // 1 gives the theme colour and anything else grey.
                            if (SystemPostActivity.getCollectFlag(SystemPostActivity.this) == 1) {
                                SystemPostActivity.this.imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getCollectContext(SystemPostActivity.this), com.pelmevex.app73284.R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getCollectColorContext(SystemPostActivity.this))));
                            } else {
                                SystemPostActivity.this.imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getCollectUnselectedContext(SystemPostActivity.this), com.pelmevex.app73284.R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(SystemPostActivity.getCollectUnselectedColorContext(SystemPostActivity.this), com.pelmevex.app73284.R.color.color_666666)));
                            }
                            // Stores the author uid in shared preferences under author_id.
                            SpHelper.getInstance().putInt("author_id", SystemPostActivity.getAuthorId(SystemPostActivity.this));
                            // The new-share dot shows only to a logged-in author of a thread that
                            // is not anonymous, with the share dot setting on and the dot not yet
                            // dismissed.
                            if (UserManager.getInstance().isLogin() && SystemPostActivity.getAuthorId(SystemPostActivity.this) == UserManager.getInstance().getUid() && BaseSettingUtils.getInstance().getShareRedPointSwitch() == 1 && !SpHelper.getInstance().getBoolean("forum_has_show_share_red_point", false) && SystemPostActivity.getAnonymous(SystemPostActivity.this) == 0) {
                                SystemPostActivity.this.imvShareNew.setVisibility(View.VISIBLE);
                            } else {
                                SystemPostActivity.this.imvShareNew.setVisibility(View.GONE);
                            }
                            // getShareType returns packageStatus. Modes 2 and 1 show the help
                            // count when it is nonzero and a red-packet icon otherwise, using the
                            // empty icon for 2, and mode 1 also shows the share tip once per
                            // process for five seconds. Mode 0 shows only a nonzero help count.
                            if (SystemPostActivity.getShareType(SystemPostActivity.this) != 0) {
                                if (SystemPostActivity.getShareType(SystemPostActivity.this) == 2) {
                                    SystemPostActivity.this.share_tip.setVisibility(View.GONE);
                                    // An empty or "0" help count counts as none, and the
                                    // red-packet icon takes the badge's place.
                                    if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()).intValue() != 0) {
                                        SystemPostActivity.this.post_share_num.setVisibility(View.VISIBLE);
                                        SystemPostActivity.this.imvRedPacket.setVisibility(View.GONE);
                                        SystemPostActivity.this.post_share_num.setText(SystemPostActivity.callProcessUrl(SystemPostActivity.this, params.getShare_help_num()));
                                    } else {
                                        SystemPostActivity.this.imvRedPacket.setImageResource(com.pelmevex.app73284.R.mipmap.icon_pai_red_packet_empty);
                                        SystemPostActivity.this.imvRedPacket.setVisibility(View.VISIBLE);
                                        SystemPostActivity.this.post_share_num.setVisibility(View.GONE);
                                    }
                                } else if (SystemPostActivity.getShareType(SystemPostActivity.this) == 1) {
                                    // The tip is skipped once it has been shown in this process or
                                    // when the red-packet setting hides it.
                                    if (SystemPostActivity.hasShowShareIcon || BaseSettingUtils.getInstance().getHideRedPacket() != 0) {
                                        SystemPostActivity.this.share_tip.setVisibility(View.GONE);
                                    } else {
                                        SystemPostActivity.this.share_tip.setVisibility(View.VISIBLE);
                                        SystemPostActivity.this.share_tip.setText("分享领红包");
                                        SystemPostActivity.getHandler(SystemPostActivity.this).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                SystemPostActivity.this.share_tip.setVisibility(View.GONE);
                                            }
                                        }, 5000L);
                                        SystemPostActivity.hasShowShareIcon = true;
                                    }
                                    if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()).intValue() != 0) {
                                        SystemPostActivity.this.post_share_num.setVisibility(View.VISIBLE);
                                        SystemPostActivity.this.imvRedPacket.setVisibility(View.GONE);
                                        SystemPostActivity.this.post_share_num.setText(SystemPostActivity.callProcessUrl(SystemPostActivity.this, params.getShare_help_num()));
                                    } else {
                                        SystemPostActivity.this.imvRedPacket.setImageResource(com.pelmevex.app73284.R.mipmap.icon_pai_red_packet);
                                        SystemPostActivity.this.imvRedPacket.setVisibility(View.VISIBLE);
                                        SystemPostActivity.this.post_share_num.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                SystemPostActivity.this.imvRedPacket.setVisibility(View.GONE);
                                if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()).intValue() != 0) {
                                    SystemPostActivity.this.post_share_num.setVisibility(View.VISIBLE);
                                    SystemPostActivity.this.post_share_num.setText(SystemPostActivity.callProcessUrl(SystemPostActivity.this, params.getShare_help_num()));
                                } else {
                                    SystemPostActivity.this.post_share_num.setVisibility(View.GONE);
                                }
                                SystemPostActivity.this.share_tip.setVisibility(View.GONE);
                            }
                            // package_open 1 makes the thread collectable, one of the conditions
                            // for the collect entry in initShareDialog.
                            if (params.package_open == 1) {
                                SystemPostActivity.this.collectable = true;
                            } else {
                                SystemPostActivity.this.collectable = false;
                            }
                            // canShare is true only when ifcheck is 0 and appUrl is non-empty.
                            if (params.getIfcheck() == 0 && !TextUtils.isEmpty(SystemPostActivity.getPostId(SystemPostActivity.this))) {
                                SystemPostActivity.setShareEnabled(SystemPostActivity.this, true);
                            } else {
                                SystemPostActivity.setShareEnabled(SystemPostActivity.this, false);
                            }
                            // Stops the pull-to-refresh spinner.
                            SystemPostActivity.resetPageState(SystemPostActivity.this);
                            // The red-packet float frame and reply task only appear when the
                            // setting does not hide red packets.
                            if (BaseSettingUtils.getInstance().getHideRedPacket() == 0) {
                                SystemPostActivity.this.postBottomRedPacket.setFloatFrame(params.getShow_float_frame(), params.getFloat_frame_icon(), params.getFloat_frame_direct());
                                if (params.getTask_reply_info() != null) {
                                    SystemPostActivity.this.postBottomRedPacket.setTaskReplyInfo(params.getTask_reply_info());
                                    SystemPostActivity.this.postBottomRedPacket.updateTaskReplyTip(params.getTask_reply_info());
                                    // getVisibility() != 0 means share_tip is not VISIBLE, so the
                                    // praise tip is not shown while the share tip is on screen. It
                                    // is shown once per process and hidden after five seconds.
                                    if (params.getTask_reply_info().ping_open == 1 && SystemPostActivity.this.share_tip.getVisibility() != 0 && !SystemPostActivity.hasShowPraise) {
                                        SystemPostActivity.this.praise_tip.setText("点赞有礼");
                                        SystemPostActivity.this.praise_tip.setVisibility(View.VISIBLE);
                                        SystemPostActivity.getHandler(SystemPostActivity.this).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                SystemPostActivity.this.praise_tip.setVisibility(View.GONE);
                                            }
                                        }, 5000L);
                                        SystemPostActivity.hasShowPraise = true;
                                    } else {
                                        SystemPostActivity.this.praise_tip.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // Integer.valueOf on appUrl sits inside a try, so an id that cannot be
                            // parsed only skips the view record.
                            try {
                                ViewRecordUtil.getInstance().addRecord(1, Integer.valueOf(SystemPostActivity.getAppUrl(SystemPostActivity.this)), SystemPostActivity.getFid(SystemPostActivity.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // allow_like and allow_reply must be exactly 1 to show the like and
                            // comment buttons; otherwise the write bar shows the forbidden hint
                            // and is disabled.
                            if (params.getAllow_like() == 1) {
                                SystemPostActivity.this.rl_forum_detail_like.setVisibility(View.VISIBLE);
                            } else {
                                SystemPostActivity.this.rl_forum_detail_like.setVisibility(View.GONE);
                            }
                            if (params.getAllow_reply() == 1) {
                                SystemPostActivity.this.post_comment.setVisibility(View.VISIBLE);
                                if (StringUtils.isEmpty(BaseSettingUtils.getInstance().getReplyHint())) {
                                    SystemPostActivity.this.tvWriteComment.setText("说点什么吧...");
                                } else {
                                    SystemPostActivity.this.tvWriteComment.setText(BaseSettingUtils.getInstance().getReplyHint());
                                }
                                SystemPostActivity.this.llWriteComment.setEnabled(true);
                            } else {
                                SystemPostActivity.this.post_comment.setVisibility(View.GONE);
                                SystemPostActivity.this.tvWriteComment.setText(BaseSettingUtils.getInstance().getReplyForbiddenHint());
                                SystemPostActivity.this.llWriteComment.setEnabled(false);
                            }
                        }
                        // This also runs for deleted threads: post_share shows when ifcheck is 1
                        // or appUrl is non-empty.
                        if (params.getIfcheck() == 1) {
                            SystemPostActivity.this.post_share.setVisibility(View.VISIBLE);
                        } else if (!TextUtils.isEmpty(SystemPostActivity.getPostId(SystemPostActivity.this))) {
                            SystemPostActivity.this.post_share.setVisibility(View.VISIBLE);
                        } else {
                            SystemPostActivity.this.post_share.setVisibility(View.GONE);
                        }
                    }
                    LogUtil.e("onResponse", "" + data.getData().getData());
                    // Places the badges again after the texts above may have changed their widths.
                    SystemPostActivity.refreshViews(SystemPostActivity.this);
                }

                @Override
                public void onFail(Call<BaseEntity<PostData>> call, Throwable t, int statusCode) {
                    // A failed request replaces the page with the failed state for its status
                    // code; the retry button calls reloadPage, which refetches through
                    // ensureSettingsAndLoad.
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
                    // A response with a non-success return code is shown the same way as a network
                    // failure, with the same retry.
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

    private void onPageLoaded() {
        // Debug builds also inject the in-page console script.
        if (AppState.isDebug()) {
            WebJsBridge.evaluate(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        // A visit record with 0 seconds is sent for each finished page; onDestroy sends the record
        // with the reading time.
        ForumStatService.getInstance().newsInfoVisitV2("" + UserManager.getInstance().getUid(), "" + appUrl, "" + authKey, "", "0", "" + NavigationUtils.getChannelName(), 0, "4", "", "", "");
        try {
            // 页面未注入QF时，依次注入视频、wap与原生JS
            if (WebViewTypeUtil.isX5(getIWebview())) {
                // The check returns the string "true" only when the page already defines QF.
                // Otherwise the video, wap and app scripts are injected, each started from the
                // previous one's callback so they run in that order. An empty evaluation follows,
                // and its callback opens any pending reply view.
                getIWebview().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (!("true").equals(value)) {
                            LogUtil.logMessage("");
                            WebJsBridge.evaluateWithCallback(getWebview(SystemPostActivity.this), AndroidJsUtil.getAndroidVideoJs(mContext), null, new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    WebJsBridge.evaluateWithCallback(getWebview(SystemPostActivity.this), AndroidJsUtil.getAndroidWapJs(mContext), null, new ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            WebJsBridge.evaluateWithCallback(getWebview(SystemPostActivity.this), AndroidJsUtil.getAndroidJs(mContext), null, new ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    WebJsBridge.evaluateWithCallback(getWebview(SystemPostActivity.this), "", null, new ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            // getReplyPending reads isAdLoaded. It is cleared
                                                            // before the call so the reply list opens once, and
                                                            // the typeof guard skips pages that have no
                                                            // client_view_reply.
                                                            if (getReplyPending(SystemPostActivity.this)) {
                                                                setReplyPending(SystemPostActivity.this, false);
                                                                WebJsBridge.evaluate(getWebview(SystemPostActivity.this), "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    }

                });
            } else {
                // Same check and injection chain for the system webview, using the platform
                // callback type.
                getIWebview().getWebView().evaluateJavascript("javascript:typeof QF == 'function'", new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (!("true").equals(value)) {
                            LogUtil.logMessage("");
                            WebJsBridge.evaluateWithCallback(getWebview(SystemPostActivity.this), AndroidJsUtil.getAndroidVideoJs(mContext), new android.webkit.ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    WebJsBridge.evaluateWithCallback(getWebview(SystemPostActivity.this), AndroidJsUtil.getAndroidWapJs(mContext), new android.webkit.ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            WebJsBridge.evaluateWithCallback(getWebview(SystemPostActivity.this), AndroidJsUtil.getAndroidJs(mContext), new android.webkit.ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    WebJsBridge.evaluateWithCallback(getWebview(SystemPostActivity.this), "", new android.webkit.ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            if (getReplyPending(SystemPostActivity.this)) {
                                                                setReplyPending(SystemPostActivity.this, false);
                                                                WebJsBridge.evaluate(getWebview(SystemPostActivity.this), "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                            }
                                                        }
                                                    }, null);
                                                }
                                            }, null);
                                        }
                                    }, null);
                                }
                            }, null);
                        }
                    }
                });
            }
            // A finished page stops the refresh spinner and enables icon_share again.
            swipeRefreshLayout.setRefreshing(false);
            isPageFinished = true;
            icon_share.setEnabled(true);
            // 判断是否需要刷新
            if (isRefreshEnabled) {
                isRefreshEnabled = false;
            }
            // Records the read for this tid and attaches the reading-task ring, which is then made
            // visible.
            TaskManager.getInstance().recordRead(appUrl);
            TaskManager.getInstance().bindProgress(circle_task_progress);
            TaskManager.getInstance().setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateProgress(int progress) {
        try {
            // While isFullScreen is set the bar is left alone. At 100 it hides, the bottom bar
            // appears and pull-to-refresh stops; any lower value keeps it visible.
            if (!isFullScreen) {
                if (progressbar != null) {
                    progressbar.setProgress(progress);
                }
                if (progress == 100) {
                    progressbar.setVisibility(View.GONE);
                    linBottom.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetDefaults() {
        // Puts the request fields back to page 1 of 1, pageNum 0, pageSize2 2 and shareIndex 0;
        // called before pull-to-refresh, login and refresh-event reloads.
        pageNum = 0;
        pageSize2 = 2;
        shareIndex = 0;
        currentPage = 1;
        totalPages = 1;
    }

    private boolean handleUrlRequest(WebResourceRequest webResourceRequest) {
        // Routes a link from the X5 webview: tel opens the dialer, the app scheme goes to
        // NavigationUtils, and other non-http schemes go to an external app if one resolves, each
        // returning true.
        LogUtil.logTagged("aaaa", "" + webResourceRequest.getUrl().toString());
        String queryUrl = "" + webResourceRequest.getUrl().toString();
        if (queryUrl.startsWith("tel:")) {
            final Uri uri = Uri.parse(queryUrl);
            Intent torubi = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(torubi);
            return true;
        } else if (queryUrl.startsWith(getString(R.string.app_name_pinyin))) {
            NavigationUtils.openUrlWithLogin(mContext, queryUrl, false);
            return true;
        } else if (!(queryUrl.startsWith("http") || queryUrl.startsWith("https"))) {
            try {
                if (!TextUtils.isEmpty(queryUrl)) {
                    final Uri uri = Uri.parse(queryUrl);
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // 判断是否能处理intent
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 只处理低版本的
            if (Build.VERSION.SDK_INT < 26) {
                refreshPage();
            }
        }
        // Schemes that no app can open also reach this line and get the same API-level result.
        return Build.VERSION.SDK_INT < 26;
    }

    /**
     * Platform-webview counterpart of handleUrlRequest: same branches, same API-26 rule, same
     * return values.
     */
    private boolean afterShouldOverrideUrlLoading(android.webkit.WebResourceRequest request) {

        LogUtil.e("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        if (url.startsWith("tel:")) {
            Uri telUri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, telUri);
            startActivity(intent);
            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            //处理自定义scheme-based协议
            NavigationUtils.openUrlWithLogin(mContext, url, false);
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            if (Build.VERSION.SDK_INT < 26) {
                refreshPage();
            }
        } else {
            try {
                // Otherwise allow the OS to handle things like tel, mailto, etc.
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent startAppIntent = new Intent(Intent.ACTION_VIEW, uri);
                    PackageManager packageManager = getPackageManager();
                    if (startAppIntent.resolveActivity(packageManager) != null) {
                        startActivity(startAppIntent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return Build.VERSION.SDK_INT < 26;
    }

    /**
     * Returns true for every URL, so the webview never navigates itself. tel opens the dialer, the
     * app scheme goes to NavigationUtils, http and https open SystemWebviewActivity in a new task,
     * and anything else goes to an external app if one resolves.
     */
    private boolean afterShouldOverrideUrlLoading(String url) {
        LogUtil.e("bbbbb", "" + url);
        if (url.startsWith("tel:")) {
            Uri uri_call = Uri.parse(url);
            Intent intent_call = new Intent(Intent.ACTION_DIAL, uri_call);
            startActivity(intent_call);
        } else {
            if (url.startsWith(getString(R.string.app_name_pinyin))) {
                NavigationUtils.openUrlWithLogin(mContext, url, false);
            } else if (url.startsWith("http") || url.startsWith("https")) {
                Intent intent = new Intent(mContext, SystemWebviewActivity.class);
                intent.putExtra("url", "" + url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } else {
                try {
                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return true;
        }
        return true;
    }

    /**
     * Returning true tells the webview that the app will answer filePathCallback; photoDialog
     * keeps it and gets the picked files through onActivityResult.
     */
    public final boolean showFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtil.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setFileChooserCallback(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    /**
     * X5 counterpart of the method above; photoDialog keeps the X5 callback type instead.
     */
    public final boolean showFileChooser(ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtil.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setX5FileChooserCallback(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    public final String formatReplyCount(String replyCount) {
        // Shortens counts of 10000 and up to tenths of ten thousand with a "w" suffix: 12000 gives
        // 1.2w, 15555 gives 1.6w and 9999 stays 9999. Text that is not a number comes back
        // unchanged.
        try {
            int count = Integer.parseInt(replyCount);
            if (count >= 10000) {
                float result = count / 10000f;
                return String.format("%.1f", result) + "w";
            } else {
                return "" + count;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return replyCount;
        }
    }

    public final String extractHost(String urlStr) {
        // Returns the host part of the URL, or an empty string when the text is not a well-formed
        // URL.
        try {
            URL url = new URL(urlStr);
            return url.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return "";
        }
    }

    public final int calcPageCount(int replyCount) {
        // Ten replies per page, rounded up: 25 gives 3, 20 gives 2, and 0 still gives 1 page.
        if ((replyCount != 0)) {//一页有N条评论
            if (replyCount % 10 > 0) {
                return 1 + (replyCount / 10);
            } else {
                return replyCount / 10;
            }
        } else {
            return 1;
        }
    }

    // 读取已保存的帖子滚动位置
    public final int getSavedScrollY() {
        // Returns 0 when no saved state exists for the thread; Integer.parseInt throws on a
        // non-numeric appUrl.
        ForumViewStateEntity viewStateEntity = ForumViewStateDbUtil.query(Integer.parseInt(appUrl));
        if (viewStateEntity == null) {
            return 0;
        }
        return viewStateEntity.getScrollY();
    }

    public final void sendRewardJump() {
        // Asks the page to run its client_reward_jump function.
        IWebview webView = getIWebview();
        webView.loadUrl("javascript:client_reward_jump()");
    }

    /**
     * 显示进度对话框
     * @param message 提示消息文本
     */
    public final void showProgress(String message) {
        // Each call creates and shows a new dialog and stores it in progressDialog, which the
        // collect and follow requests dismiss when they finish.
        if (LoadingDialogUtil.isShowing()) {
            progressDialog = ProgressDialog.show(mContext,
                    null,
                    message);

        } else {
            progressDialog = ProgressDialog.show(mContext,
                    null,
                    message);
        }
    }

    /**
     * 进入全屏模式
     * 隐藏状态栏和导航栏，最大化展示视频内容
     *
     * @param view 需要全屏显示的视图
     */
    public final void enterFullScreen(View view) {
        // With the video-back setting on, a back arrow over the video calls exitFullScreen.
        if (WebViewConfig.isVideoBackEnabled()) {
            imvVideoBack.setVisibility(View.VISIBLE);
            imvVideoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitFullScreen();
                }
            });
        }
        contentView = view;
        // The view stays hidden until FullVideoSizeEvent reports the video size; that handler
        // makes contentView visible and turns to landscape for a wide video.
        view.setVisibility(View.GONE);
        // rel_root's fitsSystemWindows flag and padding are saved first, because the next lines
        // clear them and exitFullScreen gives them back.
        isAnonymous = rel_root.getFitsSystemWindows();
        savedBottomPadding = rel_root.getPaddingTop();
        // 设置内容视图全屏显示
        rel_root.setFitsSystemWindows(false);
        rel_root.setPadding(0, 0, 0, 0);
        // Layout-stable, hide-navigation, fullscreen and low-profile flags together give an
        // immersive full-screen video.
        view.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
        );

        frameFullVideoContent.removeAllViews();
        frameFullVideoContent.addView(view);
        frame_full_video.setVisibility(View.VISIBLE);
        fl_all.setVisibility(View.GONE);
        // 改变状态栏样式
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    public final void onReplyClicked() {
        // Guards in order: a repeat tap within a second, login, the first load (currentPage3 0),
        // phone binding and the face-auth limit; only then does the reply dialog open.
        if (isFastDoubleClick()) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            if (currentPage3 == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            isFirstLoad = false;
            if (!BindPhoneUtils.checkBindPhone(mContext, 3)) return;
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            // A reply to the thread itself: pid "0", the "回复 " prefix, the author label and the
            // author uid.
            showReplyDialog("0", "回复 ", getAuthorLabel(), "" + userId, null, 1, null);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }

    }

    public final String getAuthorLabel() {
        // With author "abc" the label is 楼主(abc); without an author it is just 楼主.
        return !TextUtils.isEmpty(postContent) ? "楼主(" + postContent + ")" : "楼主";
    }

    // 页面标题为空时使用默认标题
    public final String getTitleText() {
        return TextUtils.isEmpty(pageTitle) ? title : pageTitle;
    }

    // 保存帖子当前的滚动位置
    public final void saveScrollPosition() {
        ForumViewStateEntity viewStateEntity = ForumViewStateDbUtil.query(Integer.parseInt(appUrl));
        // Inserts a row on the first save and then updates its scrollY; Integer.parseInt throws on
        // a non-numeric appUrl.
        if (viewStateEntity == null) {
            ForumViewStateDbUtil.insert(Integer.parseInt(appUrl), getIWebview().getScrollY2(), 1);
        } else {
            viewStateEntity.setScrollY(getIWebview().getScrollY2());
            ViewHistoryManager.getInstance().update(viewStateEntity);
        }
    }

    /**
     * 收藏/取消收藏帖子
     *
     * @param id
     * @param source
     */
    public final void collectThread(int id, int source) {
        ForumService forumService = RetrofitManager.getInstance().create(ForumService.class);
        Call<BaseEntity<CollectResponse>> call = forumService.requestCollectThreadNew(id, source);
        call.enqueue(new HttpCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onSuc(BaseEntity<CollectResponse> entity) {
                // The new state comes from flipping collectState, not from source. A failed or
                // rejected request leaves collectState and the icon unchanged.
                if (collectState == 0) {
                    collectState = 1;
                    imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(mContext)));
                    CollectToastUtil.INSTANCE.showCollectToast(entity.getData().getFavorite(), id, 2);
                    // 记录收藏文章
                    ForumStatService.getInstance().newsInfoCollectV2("" + UserManager.getInstance().getUid(), "" + id, getPageUrl(SystemPostActivity.this), "4", true);
                } else {
                    collectState = 0;
                    imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext, R.color.color_666666)));
                    Toast.makeText(SystemPostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    // 记录取消收藏文章
                    ForumStatService.getInstance().newsInfoCollectV2("" + UserManager.getInstance().getUid(), "" + id, getPageUrl(SystemPostActivity.this), "4", false);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> entity, int errCode) {

            }

            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable t, int errCode) {

            }

            @Override
            public void onAfter() {
                // Runs after every outcome and dismisses the progress dialog unless the screen is
                // finishing.
                if (!isFinishing()) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 点赞 点赞后的刷新
     *
     * @param type 点赞成功后回调的 JS 方法名
     */
    public final void pingThread(String type) {
        // Returns while a like or follow request is still running.
        if (isLoading) {
            return;
        }
        int thumbsUpType;
        // A thread already liked (likeStatus 1) sends type 0 to cancel; anything else sends 1 to
        // like.
        if (likeStatus == 1) {
            thumbsUpType = 0;
        } else {
            thumbsUpType = 1;
        }
        isLoading = true;

        final int finalType = thumbsUpType;
        RetrofitManager.getInstance().create(ForumService.class).requestPingForum(thumbsUpType, "" + userId,
                "" + appUrl, authKey, 3).enqueue(new HttpCallback<BaseEntity<ThumbsUpEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int statusCode) {
                // A failed request sets the helper back to the unchanged likeStatus.
                likeHelper.setLikeState(likeStatus);
                isLoading = false;
            }

            @Override
            public void onOtherRet(BaseEntity<ThumbsUpEntity> t, int statusCode) {
                // A rejected request restores the helper and repaints the icon from the unchanged
                // likeStatus.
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
                String aid = "" + UserManager.getInstance().getUid();
                String uname = "" + UserManager.getInstance().getUserName();
                // Other screens learn about the like through PaiPostLikeEvent, which carries the
                // tid and, because likeStatus is flipped only further down, true for a like.
                PaiPostLikeEvent paiPostLikeEvent = new PaiPostLikeEvent();
                paiPostLikeEvent.setFid(Integer.valueOf(appUrl));
                paiPostLikeEvent.setLike(likeStatus == 0);
                MyApplication.getBus().post(paiPostLikeEvent);
                // The count moves by one in the direction of the action. From 9999 a like shows
                // 1.0w; cancelling from 1 reaches 0 and hides the badge.
                if (likeStatus == 0) {
                    int zanNum = ++likeCount;
                    post_zan_num.setVisibility(View.VISIBLE);
                    post_zan_num.setText(formatReplyCount(String.valueOf(zanNum)));
                } else {
                    int zanNum = --likeCount;
                    if (zanNum <= 0) {
                        post_zan_num.setVisibility(View.GONE);
                        post_zan_num.setText("");
                    } else {
                        post_zan_num.setVisibility(View.VISIBLE);
                        post_zan_num.setText(formatReplyCount(String.valueOf(zanNum)));
                    }
                }
                // The thread is refetched as well; the new params overwrite likeStatus and the
                // counts when they arrive.
                refreshPage();
                // A like started by the page (isWebLoaded) answers the page's own callback with
                // uid, aid and the quoted user name; otherwise client_ping_thread gets the same
                // values.
                if (isWebLoaded) {
                    imageView.setImageDrawable(DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(getLikeIconContext(), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getLikeContext())));
                    WebJsBridge.evaluateJs(getIWebview(), type + "(" + uid + "," + aid + "," + toJsString(uname) + ");");
                } else {
                    getIWebview().loadUrl("javascript:client_ping_thread(" + uid + ",\"" + aid + "\"," + toJsString(uname) + ")");
                }

                // likeStatus flips only after a success, and the helper is set to match.
                if (likeStatus == 0) {
                    likeStatus = 1;
                } else {
                    likeStatus = 0;
                }
                likeHelper.setLikeState(likeStatus);
                // Statistics use 1 for a like and 2 for a cancel.
                if (finalType == 1) {
                    ForumStatService.getInstance().thumbsUpLogV2(String.valueOf(UserManager.getInstance().getUid()), appUrl, appUrl, 1, "4");
                } else {
                    ForumStatService.getInstance().thumbsUpLogV2(String.valueOf(UserManager.getInstance().getUid()), appUrl, appUrl, 2, "4");
                }

                // Only a like shows the task reward info returned with it.
                if (finalType == 1 && t.getData() != null && t.getData().task_info != null) {
                    postBottomRedPacket.setTaskInfo(t.getData().task_info);
                    postBottomRedPacket.showTaskInfo(t.getData().task_info);
                }

            }
            @Override
            public void onAfter() {
                // Runs after every outcome, so the busy flag is always released.
                isLoading = false;
            }
        });
    }

    /**
     * 退出全屏
     */
    public final void exitFullScreen() {

        // Tells the webview that the custom view is gone and drops the callback, so a second exit
        // does not call it again.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        frameFullVideoContent.removeAllViews();
        frame_full_video.setVisibility(View.GONE);
        contentView = null;
        rel_root.setFitsSystemWindows(isAnonymous);
        rel_root.setPadding(0, 0, 0, savedBottomPadding);

        // Portrait is forced on exit, undoing the landscape turn of FullVideoSizeEvent.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        fl_all.setVisibility(View.VISIBLE);
    }

    /**
     * 保存阅读记录
     */
    public final void saveReadHistory(Params baseEntity) {
        // Setting not_save_read_history in MMKV turns history off.
        if (MMKV.defaultMMKV().getBoolean("not_save_read_history", false)) {
            return;
        }
        ViewHistoryItemEntity item = new ViewHistoryItemEntity();
        item.setUid(UserManager.getInstance().getUid());
        item.setSide_id(baseEntity.getTid());
        item.setContent(baseEntity.getThreadTitle());
        item.setNum_replay(baseEntity.getReplies());
        item.setType(1);
        // Type 1 for a thread, and -1 as the like count.
        item.setNum_like(-1);

        ViewHistoryManager.getInstance().save(item);
    }

    /**
     * 设置页码指示器
     */
    public final void setPageIndicator(int pageCount3, int currentPage3) {
        tvPage.setVisibility(View.VISIBLE);
        // Writes current/total, page 2 of 5 as 2/5.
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
            // swipeRefreshLayout is checked for null because the scroll listener can call this.
            swipeRefreshLayout.setEnabled(setEnable);
        }
    }

    /**
     * 打开回复框
     */
    public final void showReplyDialog(final String replyToUid, final String ThreadTitle, final String pid, final String threadTitle,
                                 final String extraInfo, final int dialogType, final Map<String, String> extraData) {

        // The reply view and its config are reused, and the config is rebuilt below after the
        // anonymity check.
        if (jsReplyView == null) {
            jsReplyView = new JsReplyView();
        }

        if (replyConfig == null) {
            replyConfig = new ReplyConfig();
        }

        ForumService forumService = RetrofitManager.getInstance().create(ForumService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("fid", fid);
        params.put("tid", appUrl);
        // The anonymity check runs on every reply; the dialog opens from onAfter whether the check
        // succeeds or fails.
        forumService.getHasOpenAnonymous(params).enqueue(new HttpCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onFail(Call<BaseEntity<CheckAnonymous>> call, Throwable t, int statusCode) {
                replyConfig.hideUser = 0;
            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> t, int statusCode) {
                replyConfig.hideUser = 0;
            }

            @Override
            public void onSuc(BaseEntity<CheckAnonymous> t) {
                // hideUser becomes 2 when anonymity is on with the choose button, 1 when it is on
                // without the button, and 0 when it is off or the request fails.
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
                // Runs after every outcome of the check; ThreadTitle becomes the title prefix and
                // pid the text after it.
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

                // Without extraInfo, emoji and @ are on and attach is 3. With
                // {"emoji":true,"at":false,"section":true,"textPlaceholder":"回复 abc"} they become
                // 1, 0 and 1, and the title becomes 回复给 followed by " abc".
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

                // The dialog is shown only while the fragment manager is alive, since a late
                // response can arrive after the screen is gone.
                if (!getSupportFragmentManager().isDestroyed()) {
                    jsReplyView.show(getSupportFragmentManager(), replyConfig, getIWebview(), true, dialogType, pageCount, Integer.parseInt(appUrl), replyToUid, currentPage + "", threadTitle, appUrl, extraData, true, publishEntity);
                }
            }
        });
    }

    public final void onBitmapLoaded(Bitmap bitmap) {
        // 不做处理
    }

    private void showBottomShare() {
        // Nothing opens before the first load (currentPage3 0).
        if (currentPage3 == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            boolean isSysThread = true;

            if (bottomDialog == null) {
                bottomDialog = new BottomDialog(mContext, 1);
            }
            // Builds the share entity from the current thread fields and shows the bottom sheet
            // with the repost data.
            shareEntity = new ShareEntity("" + appUrl, "" + authKey, "" + shareLink,
                    "" + shareDescription, "" + shareContent, isSysThread ? 0 : 1, pageCount, pageSize, pageIndex, "" + postTitle, AppConfig.getValue(AppConfig.SHARE_URL_PREFIX) + appUrl, postTag, wxParams);
            bottomDialog.showShare(shareEntity, publishEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showShareDialog() {
        // Nothing opens before the first load; afterwards the helper is built if needed.
        if (currentPage3 == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            boolean isSysThread = true;

            if (shareHelper == null) {
                initShareDialog();
            }

            shareEntity = new ShareEntity("" + appUrl, "" + getFooterText(), "" + shareLink,
                    "" + shareDescription, "" + shareContent, isSysThread ? 0 : 1, pageCount, pageSize, pageIndex, "" + postTitle, AppConfig.getValue(AppConfig.SHARE_URL_PREFIX) + appUrl, postTag, wxParams);

            // The local entity also carries the flags pageNum == 1 and shareIndex == 0, the
            // collect state and the author uid.
            LocalShareEntity entity = new LocalShareEntity("" + appUrl, "" + shareTitle, 0, currentPage3, pageCount, pageSize, "" + keyword, collectState, userId, pageNum == 1, shareIndex == 0, null);
            entity.settTitle(getFooterText());
            entity.setFid(fid);
            entity.setAllowEditUrl(allowEditUrl);
            shareHelper.setCanDelete(isCanDelete);
            // Favorite mode uses showWithOptions; both paths pass a bitmap of the page from the
            // drawing cache.
            if (isFavorite) {
                shareHelper.showWithOptions(true, true, shareEntity, entity, getIWebview().getIView().getDrawingCache());
            } else {
                shareHelper.show(shareEntity, entity, getIWebview().getIView().getDrawingCache());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createPoster(final WebView webView) {
        // The poster generator is built once with limit 10 and reused. Success hides the poster
        // spinner and scrolls the webview back to the top; failure only hides the spinner.
        if (rewardEvent == null) {
            rewardEvent = new RewardEvent.Builder(this).setWebView(webView).setEnabled(true)
                    .setLimit(10).setCallback(new PosterCallback() {
                        @Override
                        public void onError() {
                        }

                        @Override
                        public void onLoadSuccess(Bitmap bitmap, boolean canDo) {
                            pbPoster.setVisibility(View.GONE);
                            onBitmapLoaded(bitmap);
                            LogUtil.e("cost_time_pic_merg", "" + System.currentTimeMillis());
                            webView.scrollTo(0, 0);
                        }

                        @Override
                        public void onLoadFail(int i, String msg) {
                            pbPoster.setVisibility(View.GONE);
                            new StringBuilder().append("onFail = ").append(msg);
                        }
                    }).build();

        }

        rewardEvent.start();

    }

    public void loadShareWeb(String url) {

        // Shows the poster view for the URL with the last share entity; posterMode == 1 picks the
        // fixed-address mode.
        NewSharePosterView view = new NewSharePosterView();
        view.setData(url, shareEntity, posterMode == 1);
        view.show(this);
    }

    private void reportContentDetail() {

        // Reports the tid, the post content type, currentPage3, and the visit length in
        // milliseconds and seconds; user id and level are added only when logged in.
        UmengContentDetailEntity umengContentDetailEntity = new UmengContentDetailEntity();
        umengContentDetailEntity.setUM_Key_Content_id(appUrl);
        UserManager userManager = UserManager.getInstance();
        if (userManager.isLogin()) {
            umengContentDetailEntity.setUM_Key_User_ID(userManager.getUid());
            umengContentDetailEntity.setUM_Key_User_Level("0");
        }
        umengContentDetailEntity.setUM_Key_Content_Type("帖子");
        umengContentDetailEntity.setUM_Key_Content_forum(String.valueOf(currentPage3));
        umengContentDetailEntity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - lastTime);
        umengContentDetailEntity.setUM_Key_Hold_Duration((System.currentTimeMillis() - lastTime) / 1000);
        AdReportUtils.onContentDetail(mContext, umengContentDetailEntity);
    }

    @Deprecated
    public void onEvent(BaseEvent baseEvent) {

    }

    /**
     * Not tag-filtered, since a login affects every thread. The request fields are reset and the
     * thread reloaded, and displayed makes the next resume refresh the reading task.
     */
    public void onEvent(LoginEvent baseEvent) {
        LogUtil.e("onEvent", "收到LoginEvent");
        if (webContainer != null) {
            resetDefaults();
            resetWebState();
            reloadPage();
        }
        displayed = true;
    }

    public void onEvent(WebviewLoginEvent baseEvent) {
        if (!baseEvent.getTag().equals(baseUrl)) {
            return;
        }
        LogUtil.e("onEvent", "收到WebviewLoginEvent");
        // Answers the page with 0 and an error object only while still logged out and when it
        // named a callback.
        if (webContainer != null && !UserManager.getInstance().isLogin() && !TextUtils.isEmpty(baseEvent.getFunctionName())) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "登录失败");
            String url = "javascript:" + baseEvent.getFunctionName() + "(" + 0 + "," + jsonObject.toString() + ");";
            getIWebview().loadUrl(url);
        }
    }

    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (!baseUrl.equals(event.getTag())) {
            return;
        }

        JSONObject userInfo = new JSONObject();
        // After binding, the page's callback gets code 1 with uid, user name, avatar, device id
        // and phone, and the thread is reloaded; a failed bind gets code 0 with an error.
        if (event.isBindSuccess()) {
            LogUtil.e("QfH5_JumpBindMobileEvent", "bind success");
            String uid = "" + UserManager.getInstance().getUid();
            String etUserName = "" + UserManager.getInstance().getUserName();
            String face = "" + UserManager.getInstance().getAvatar();
            String deviceid = "" + DeviceUtils.getDeviceId();
            String phone = "" + UserManager.getInstance().getPhone();
            userInfo.put("uid", uid);
            userInfo.put("etUserName", etUserName);
            userInfo.put("face", face);
            userInfo.put("deviceid", deviceid);
            userInfo.put("phone", phone);

            WebJsBridge.callJs(getIWebview(), 1, userInfo.toString(), event.getFunctionName());

            reloadPage();
        } else {
            userInfo.put("error", "绑定手机失败");
            WebJsBridge.callJs(getIWebview(), 0, userInfo.toString(), event.getFunctionName());
            LogUtil.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    public void onEvent(CaptureEvent baseEvent) {
        LogUtil.e("onCaptureEvent", "收到了onCaptureEvent" + baseEvent.getContent());
        if (!baseUrl.equals(baseEvent.getTag())) {
            return;
        }

        // Scanned content goes back with code 1; when the content equals the fixed marker compared
        // here, the page gets code 2 with a cancel error instead.
        if (!baseEvent.getContent().equals("qianfan##1024")) {
            JSONObject data = new JSONObject();
            data.put("content", baseEvent.getContent());
            WebJsBridge.callJs(getIWebview(), 1, data.toString(), baseEvent.getFunctionName());
        } else {
            JSONObject error = new JSONObject();
            error.put("error", "取消了扫一扫");
            WebJsBridge.callJs(getIWebview(), 2, error.toString(), baseEvent.getFunctionName());
        }

    }

    public void onEvent(ReplyThreadEvent event) {
        if (!event.getTag().equals(baseUrl)) {
            return;
        }
        // A reply to the thread requested by the page follows the same guards as the comment
        // button, apart from the double-tap check.
        if (UserManager.getInstance().isLogin()) {
            isFirstLoad = false;
            if (currentPage3 == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            } else {
                if (!BindPhoneUtils.checkBindPhone(mContext, 3)) {
                    return;
                }
                if (FaceAuthLimitUtil.INSTANCE.isLimited(1))return;
                showReplyDialog("0", "回复 ", getAuthorLabel(), userId+"", null, 1, null);
            }
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }

    }

    public void onEvent(QfH5_AddressEvent event) {
        if (!baseUrl.equals(event.getTag())) {
            return;
        }
        JSONObject json = new JSONObject();
        json.put("id", event.getId());
        // Returns the chosen address id to the page callback with code 1.
        WebJsBridge.invokeCallback(getIWebview(), 1, json.toString(), event.getFunctionName());
    }

    public void onEvent(QfH5_SetTitleEvent event) {
        if (!event.getTag().equals(baseUrl)) {
            return;
        }
    }

    public void onEvent(JsCallbackEvent event) {
        if (!event.getTag().equals(baseUrl)) {
            return;
        }
        // Marks the like as page-started so pingThread answers through this callback name.
        isWebLoaded = true;
        pingThread(event.getJsCallbackName() + "");
    }

    public void onEvent(PostUpdateEvent event) {
        // Not tag-filtered: any post update refetches this thread.
        updatePost();
    }

    /**
     * 关注
     */
    public void onEvent(FollowUserEvent event) {
        if (!event.getTag().equals(baseUrl)) {
            return;
        }
        final int follow;
        // The request asks for the opposite of the current state, so status 1 sends 0 to unfollow
        // and anything else sends 1. The author in userId is the one followed.
        if (event.getFollowStatus() == 1) {
            follow = 0;
        } else {
            follow = 1;
        }

        // Shares the isLoading flag with pingThread, so a follow is dropped while a like is
        // running.
        if (isLoading) {
            return;
        }
        try {
            isLoading = true;
            if (follow == 1) {
                showProgress("正在关注用户...");
            } else if (follow == 0) {
                showProgress("正在取消关注用户...");
            }
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        RetrofitManager.getInstance().create(UserService.class).followUser(userId + "", follow)
                .enqueue(new HttpCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {
                        try {
                            runOnUiThread(new Runnable() {
                                // Clearing the flag and dismissing the dialog are posted to the UI
                                // thread, and they happen even on failure.
                                @Override
                                public void run() {
                                    isLoading = false;
                                    if (isFinishing()) {
                                        return;
                                    }
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        // Only ret 0 counts as success. The page callback gets the new state, for
                        // example cb(1); for a follow, and a follow also records user action 2.
                        if (entity.getRet() == 0) {
                            WebJsBridge.runJs(getIWebview(), event.getCallbackName() + "(" + follow + ");");
                            if (follow == 1) {
                                Toast.makeText(SystemPostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                                UserActionHelper.INSTANCE.onAction(mContext, 2);
                            } else {
                                Toast.makeText(SystemPostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int statusCode) {

                    }
                });
    }

    public void onEvent(ForumReplySuccessEvent event) {
        try {
            // Matched against appUrl, the tid, not against baseUrl like most handlers.
            if (!event.getTag().equals(appUrl)) {
                return;
            }
            UserActionHelper.INSTANCE.onAction(mContext, 4);
            String pid;
            // A reply to a user (isFirstLoad true) sends that user's pid from emptyText; a reply
            // to the thread sends "0".
            if (isFirstLoad) {
                pid = emptyText;
            } else {
                pid = "0";
            }
            replyContent = "" + event.getReplyContent();

            // Each [s:N] code, such as [s:12], is replaced by a 24x24 inline base64 image of the
            // matching expression, taken from a local file or from assets, and line breaks are
            // removed once a replacement is made.
            Pattern pattern = Pattern.compile("\\[s:[0-9]+\\]");//查找 [s:数字]
            Matcher matcher = pattern.matcher(replyContent);
            while (matcher.find()) {
                String expressionName = matcher.group();
                for (ExpressionClassification one : ExpressionDataManager.getInstance().getClassifications()) {
                    for (EveryExpression expression : one.allExpression) {
                        if (expression.getName().equals(expressionName)) {
                            String smileyImgPath = "";
                            String path = expression.getLocalSmilePath();

                            if (path.startsWith(ExpressionDataManager.localSmileDir)) {
                                smileyImgPath = "data:image/png;base64," + BitmapUtil.toBase64(BitmapFactory.decodeFile(path));
                            } else {
                                smileyImgPath = "data:image/png;base64," + BitmapUtil.toBase64(AssetBitmapLoader.load(mContext, path));
                            }
                            smileyImgPath = "<img src='" + smileyImgPath + "' width='24' height='24' />";
                            replyContent = replyContent.replace(expressionName, smileyImgPath).replace("\n", "").replace("\r", "");
                        }
                    }
                }
            }

            // Every argument passes through toJsString, so quotes or line terminators in names or
            // content cannot break the call.
            String url = "javascript:client_comment_user(" + toJsString(pid) + "," + toJsString(UserManager.getInstance().getUserName()) + "," + toJsString(UserManager.getInstance().getAvatar()) + "," + toJsString(replyContent) + "," + toJsString(event.getReply_username()) + "," + toJsString(event.getReply_avatar()) + "," + toJsString(event.getPid()) + ")";
            LogUtil.e("ForumReplySuccessEvent", "url: " + url);
            if (WebViewTypeUtil.isX5(getIWebview())) {
                getIWebview().getX5WebView().evaluateJavascript(url, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.e("onReceiveValue", "s==>" + s);
                    }
                });
            } else {
                getIWebview().getWebView().evaluateJavascript(url, new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.e("onReceiveValue", "s==>" + s);
                    }
                });
            }
            // The reply badge goes up by one at once, without a refetch.
            collectStatus = collectStatus + 1;
            tv_reply_num.setText(formatReplyCount(collectStatus + ""));
            tv_reply_num.setVisibility(View.VISIBLE);

            initCounterLayout();
            String currentPageCount = replyCountText;
            // The reply count text gains one reply, and the page total follows from it: "20"
            // becomes 21, which gives 3 pages.
            int replyCount = Integer.parseInt(currentPageCount) + 1;
            replyCountText = replyCount + "";
            totalPages = calcPageCount(replyCount);
            setPageIndicator(totalPages, this.currentPage);
            // The task reward tip appears a second later, once the reply has been written into the
            // page.
            MainThreadExecutor.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (event.getTask_reply_info() != null) {
                        postBottomRedPacket.setTaskReplyInfo(event.getTask_reply_info());
                        postBottomRedPacket.showTaskReplyInfo(event.getTask_reply_info());
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(ReplyActionEvent event) {
        if (!event.getTag().equals(baseUrl)) {
            return;
        }

        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return;
        }
        // Login is required; the action type and pid arrive as text and are parsed here.
        ReplyActionUtil.handle(mContext, Integer.valueOf(appUrl), Integer.valueOf(event.getActionType()),
                Integer.valueOf(event.getPid()));
    }

    public void onEvent(PageChangeEvent event) {
        try {
            if (!event.getTag().equals(baseUrl)) {
                return;
            }
            // The page reported by the page is taken only while currentPage is not beyond
            // totalPages; the label then shows it, for example 3/5.
            if (currentPage <= totalPages) {
                currentPage = event.getPage();
            }
            if (tvPage != null) {
                tvPage.setText(currentPage + "/" + totalPages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(ReplyUserEvent event) {
        if (!event.getTag().equals(baseUrl)) {
            return;
        }
        // The page supplies the pid and user; when the user's tag contains 楼主 that mark is added
        // after the name. isFirstLoad and emptyText make the reply success event send this pid.
        if (currentPage3 == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
        } else {
            if (!BindPhoneUtils.checkBindPhone(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1))return;
            String content = event.getUserName();
            if (!TextUtils.isEmpty(event.getUserTag()) && event.getUserTag().contains("楼主")) {
                content += "(楼主)";
            }
            showReplyDialog(event.getPid(), "回复", content, event.getUserId(), null, 1, null);
            isFirstLoad = true;
            emptyText = event.getPid();
        }
    }

    public void onEvent(RewardListEvent event) {
        if (!event.getTag().equals(baseUrl)) {
            return;
        }
        LogUtil.d("zhangsan", "postActivity rewardlist");
        event.getAlreadyUrl();
        event.getInsufficientUrl();
        String AlreadyStr = event.getTypeHeader();

        Intent intent = new Intent(this, RankListActivity.class);
        // The ranking screen gets the tid, or 0 when appUrl is empty, with type 1 and the header
        // text from the event.
        intent.putExtra("tid", StringUtils.isEmpty(appUrl) ? 0 : Integer.valueOf(appUrl));
        intent.putExtra("type", 1);
        intent.putExtra("type_header", AlreadyStr);
        startActivity(intent);
    }

    public void onEvent(QfH5_RefreshEvent event) {
        if (!baseUrl.equals(event.getTag())) {
            return;
        }
        // The request fields are reset and the thread refetched from page 1.
        resetDefaults();
        loadPage();
    }

    public void onEvent(PostRefreshEvent event) {
        // Not tag-filtered: any post refresh reloads this thread from page 1.
        resetDefaults();
        loadPage();
    }

    public void onEvent(QfH5_OpenShareEvent event) {
        //帖子的分享

        if (!event.getTag().equals(baseUrl)) {
            return;
        }
        LogUtil.e("PostActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());

        PostShareHelper shareDialog = new PostShareHelper(
                mContext, getSupportFragmentManager(), appUrl + ""
                , getShareTitle() + ""
                , forumUrl + ""
                , shareDescription + ""
                , shareContent + ""
                , 0, pageIndex
                , wxParams, postTag);
        Bitmap bmp = getIWebview().getIView().getDrawingCache();
        shareDialog.setScreenshot(bmp);
        // Platforms 1 to 5 each call one of the helper's share methods, with a page screenshot
        // attached. Platform 6 uses the system share sheet; any other value reports an error to
        // the share callback when one is known.
        switch (event.getPlatform()) {
            case 1:
                shareDialog.shareToWechat();
                break;
            case 2:
                shareDialog.shareToWechatMoments();
                break;
            case 3:
                shareDialog.shareToQQ();
                break;
            case 4:
                shareDialog.shareToQZone();
                break;
            case 5:
                shareDialog.shareToWeibo();
                break;
            case 6:
                shareEntity = new ShareEntity(appUrl + ""
                        , getShareTitle() + ""
                        , forumUrl + ""
                        , shareDescription + ""
                        , shareContent + ""
                        , 0, pageIndex
                        , postTitle);
                SystemShareUtil.share(mContext, shareEntity);
                break;
            default:
                if (!StringUtils.isEmpty(currentSort)) {
                    JSONObject json = new JSONObject();
                    json.put("error", "" + "分享平台错误，platforum:" + 0 + "不存在");
                    WebJsBridge.invokeCallback(getIWebview(), 0, json.toString(), currentSort);
                }
        }
    }

    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(baseUrl)) {
            return;
        }
        // Stores the share data for later shares: title into pageTitle, url into forumUrl, image
        // into shareContent, description into shareDescription, share type into pageIndex and app
        // link into postTitle.
        pageTitle = event.getTitle() + "";
        forumUrl = event.getUrl() + "";
        shareContent = event.getImage() + "";
        shareDescription = event.getDescription() + "";
        pageIndex = event.getShareType();
        postTitle = event.getShareAppLink();
        fromNewJS = event.isFromNewJS();
        currentSort = event.getFunctionName();
        LogUtil.e("PostActivity", "QfH5_SetShareInfoEvent===>threadTitle: " + pageTitle + "; shareLink : " + forumUrl + ": sahreimg: " + shareContent + "; sharecontent: " + shareDescription + "; fromNewJs: " + fromNewJS + "; shareFunctionName: " + currentSort);
    }

    public void onEvent(QfH5_ShareSuccessEvent event) {
        // Not tag-filtered; a result is sent only when a share callback is known, the container is
        // alive and the page used the new share call.
        if (StringUtils.isEmpty(currentSort)) {
            return;
        }

        if (webContainer == null) {
            return;
        }

        // Delayed by 500 ms before the page is told the platform type.
        webContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtil.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());
                    JSONObject json = new JSONObject();
                    json.put("type", event.getPlatType());
                    if (fromNewJS) {
                        WebJsBridge.invokeCallback(getIWebview(), 1, json.toString(), currentSort);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    public void onEvent(QfH5_ShareFailedEvent event) {
        if (StringUtils.isEmpty(currentSort)) {
            return;
        }

        if (webContainer == null) {
            return;
        }
        // Failure is reported the same way: after 500 ms, with code 0 and the reason, and only for
        // the new share call.
        webContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                JSONObject json = new JSONObject();
                json.put("error", "" + event.getFailedReason());
                if (fromNewJS) {
                    WebJsBridge.invokeCallback(getIWebview(), 0, json.toString(), currentSort);
                }
            }
        }, 500);
    }

    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(baseUrl)) {
            return;
        }
        // Only type 2 is handled; hideMenu 1 hides share and collect, and any other value shows
        // them.
        if (event.getType() == 2) {
            if (event.getHideMenu() == 1) {
                // 隐藏
                icon_share.setVisibility(View.GONE);
                rlCollect.setVisibility(View.GONE);
            } else {
                icon_share.setVisibility(View.VISIBLE);
                rlCollect.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEvent(QfH5_SetSharableEvent event) {
        if (!event.getTag().equals(baseUrl)) {
            return;
        }
        LogUtil.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());
        // Hide 1 hides the helper's share entry; any other value shows it, and nothing happens
        // until the helper exists.
        if (event.getHide() == 1) {
            //隐藏
            LogUtil.e("webviewActivity", "QfH5_SetSharableEvent===>hide");
            if (shareHelper != null) {
                shareHelper.setShareHidden(true);
            }
        } else {
            //显示
            LogUtil.e("webviewActivity", "QfH5_SetSharableEvent===>show");
            if (shareHelper != null) {
                shareHelper.setShareHidden(false);
            }
        }
    }

    public void onEvent(QfH5_SetOutOpenEvent event) {
        if (!event.getTag().equals(baseUrl)) {
            return;
        }
        LogUtil.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHideOut());
        // The same rule applies to the open-outside entry.
        if (event.getHideOut() == 1) {
            //隐藏
            LogUtil.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
            if (shareHelper != null) {
                shareHelper.setOutOpenHidden(true);
            }
        } else {
            //显示
            LogUtil.e("webviewActivity", "QfH5_SetOutOpenEvent===>show");
            if (shareHelper != null) {
                shareHelper.setOutOpenHidden(false);
            }
        }
    }

    public void onEvent(CloseEvent event) {
        if (!event.getTag().equals(baseUrl)) {
            return;
        }
        // Type 1 opens the main tabs in a new task first; the screen finishes in every case.
        if (event.getType() == 1) {
            //点击了进入首页
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    public void onEvent(final PayStatusEvent event) {
        if(!event.getTag().equals(baseUrl)){
            return;
        }

        switch (event.getEventType()) {
            case 1:
                // For a successful pay event, type 4 reports the gold and remark to the page at
                // once. Type 3 stores the order, gold and title so that PayResultEvent can
                // announce the reward. A result of 2 sends the error with code 2.
                if (event.getResult() == 1) {
                    if (event.getPayType() == 4) {
                        try {
                            String remarks = event.getReward().getContent();
                            if (StringUtils.isEmpty(remarks) && StringUtils.isEmpty(remarks = event.getReward().getContent())) {
                                remarks = "";
                            }
                            JSONObject object = new JSONObject();
                            object.put("order_id", 0);
                            object.put("cash", 0);
                            object.put("gold", event.getGold());
                            object.put("desc", remarks);
                            WebJsBridge.callJs(getIWebview(), 1, object.toString(), event.getFunctionName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else if (event.getPayType() == 3) {
                        // 记下订单信息，支付结果回来后再通知网页
                        rewardOrderId=event.getOrderId();
                        rewardGold=event.getGold();
                        redPacketTitle=event.getTitle();

                    }
                } else if (event.getResult() == 2) {
                    JSONObject object = new JSONObject();
                    object.put("error", "" + event.getError());
                    WebJsBridge.callJs(getIWebview(), 2, object.toString(), event.getFunctionName());
                }
                break;
        }
    }

    public void onEvent(JsOpenRedPacketEvent event){
        try{
            // Not tag-filtered. The red-packet result, with open and err added, is sent as a
            // one-element JSON array, and open is also the status code.
            JSONArray array=new JSONArray();
            JSONObject object;
            if (event.object != null) {
                object= (JSONObject) JSON.toJSON(event.object);
            }else{
                object=new JSONObject();
            }
            object.put("open",event.open);
            object.put("err",event.err);
            array.add(object);
           WebJsBridge.callJs(getIWebview(),event.open,array.toString(),event.getFunctionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(TaskProgressEvent event){
        // Shows the reading-task progress for this tid on the ring.
        TaskManager.getInstance().showProgress(circle_task_progress,postTag);
    }

    public void onEvent(PayResultEvent event) {
        if(!baseUrl.equals(event.getTag())){
            return;
        }
        // Code 9000 for the stored reward order announces the reward through
        // client_reward_success. Code 9000 for another order sends that order id with code 1 after
        // 200 ms, and any other code goes back as the status with the result text.
        if(event.getResultCode()==9000 && rewardOrderId ==event.getOrderId()){
            // With uid 15, user "a", avatar "b", gold 10 and title "t", the URL is
            // javascript:client_reward_success(15,"a","b",2,10.0,"t"). rewardGold is a float, so
            // the gold prints as "10.0".
            String num="javascript:client_reward_success("+UserManager.getInstance().getUid()+","+toJsString(UserManager.getInstance().getUserName())+","+ toJsString(UserManager.getInstance().getAvatar())+","+2+","+rewardGold+","+toJsString(redPacketTitle)+")";
            if (webContainer != null) {
                getIWebview().loadUrl(num);
            }
        }else if(event.getResultCode()==9000){
            MainThreadExecutor.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONObject object = new JSONObject();
                    object.put("order_id", event.getOrderId());
                    WebJsBridge.callJs(getIWebview(), 1, object.toString(), event.getFunctionName());
                }
            }, 200);
        } else {
            JSONObject object = new JSONObject();
            object.put("error", event.getResultText());
            WebJsBridge.callJs(getIWebview(), event.getResultCode(), object.toString(), event.getFunctionName());
        }
    }

    public void onEvent(ShareStateEvent event){
        if(!event.getTag().equals(baseUrl)){
            return;
        }
        // Stores three request fields that the next fetch sends; no fetch is started here.
        pageNum=event.getPageNum();
        pageSize2=event.getPageSize();
        shareIndex=event.getShareIndex();
    }

    public void onEvent(QfH5_OpenShareDialogEvent event) {
        if(!event.getTag().equals(baseUrl)){
          return;
        }
        try {
            showShareDialog();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onEvent(UploadPaiSuccessEvent event) {
        //为非0字符串说明本地动态的发布请求是由插件触发的
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // Success sends sid and uid with code 1.
        String sid = "" + event.getSid();
        String uid = "" + UserManager.getInstance().getUid();
        JSONObject object = new JSONObject();
        object.put("sid", sid);
        object.put("uid", uid);
        WebJsBridge.callJs(getIWebview(), 1, object.toString(),title);
        LogUtil.e(UploadPaiSuccessEvent.class.getSimpleName(), "webview本地圈发布成功");
    }

    public void onEvent(UploadPaiFailedEvent event) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // Failure sends code 0 with the app's name for its posts followed by 发布失败.
        JSONObject object = new JSONObject();
        String name = ConfigHelper.getPaiName(mContext);
        name = name + "发布失败";
        object.put("error", "" + name);
        WebJsBridge.callJs(getIWebview(),0, object.toJSONString(),title);
        LogUtil.e(UploadPaiFailedEvent.class.getSimpleName(), "本地圈发布失败");
    }

    public void onEvent(PostSideEvent event) {
        if(!baseUrl.equals(event.getTag())){
            return;
        }

        // Saves the page's callback name for the later upload events.
        title = event.getFunctionName();
    }

    public void onEvent(UploadForumFailedEvent event) {
        if (TextUtils.isEmpty(uploadForumCallbackName)) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("error", "帖子发布失败");

        // A forum post failure is reported with code 2.
        WebJsBridge.callJs(getIWebview(),2, object.toString(),uploadForumCallbackName);
        LogUtil.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    public void onEvent(UploadPublishForumSuccessEvent event) {
        if (TextUtils.isEmpty(uploadForumCallbackName)) {
            return;
        }
        // Success sends tid, fid, title and uid with code 1.
        String tid = "" + event.getTid();
        String fid = "" + event.getFid();
        String title = "" + event.getTitle();
        String uid = "" + UserManager.getInstance().getUid();

        JSONObject object = new JSONObject();
        object.put("tid", tid);
        object.put("fid", fid);
        object.put("title", title);
        object.put("uid", uid);

        WebJsBridge.callJs(getIWebview(), 1,object.toString(), uploadForumCallbackName);
        LogUtil.e(UploadPublishForumSuccessEvent.class.getSimpleName(), "webview帖子发布成功");
    }

    public void onEvent(QfH5_jumpNewWebviewEvent event) {

        LogUtil.e(QfH5_jumpNewWebviewEvent.class.getSimpleName(), "收到" + QfH5_jumpNewWebviewEvent.class.getSimpleName() + " 回调");
        if (TextUtils.isEmpty(event.getFunctionName() + "")) {
            return;
        }
        // Matched on the event's from-tag; the callback gets code 1 with empty data.
        if(!baseUrl.equals(event.getFromTag())){
            return;
        }
        WebJsBridge.callJs(getIWebview(),1,"",event.getFunctionName());

    }

    public void onEvent(PostThreadEvent event) {
        if(!baseUrl.equals(event.getTag())){
            return;
        }
        // Saves the callback name that the upload-forum events answer.
        uploadForumCallbackName=event.getFunctionName();
    }

    public void onEvent(GiftResultEvent event) {
        if(!baseUrl.equals(event.getTag())){
            return;
        }
        JSONObject object = new JSONObject();
        // A successful gift sends order id, gift name and count with code 1; a failure sends an
        // empty object with code 0.
        if (event.getIsSuccess() == 1) {
            object.put("order_id", event.getOrderId());
            object.put("name", event.getDisplayEntity().getGiftName());
            object.put("num", event.getDisplayEntity().getGiftCount());
            WebJsBridge.callJs(getIWebview(),1, object.toString() , event.getJsCallbackName());
            LogUtil.d("赠送礼物成功");
        } else {
            WebJsBridge.callJs(getIWebview(),0, object.toString() , event.getJsCallbackName());
            LogUtil.d("赠送礼物失败");
        }
    }

    public void onEvent(RedPacketEvent event) {
        // Refetches the red-packet task info when the event targets a post whose id equals
        // postTag.
        if (event.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST && postTag.equals(Integer.toString(event.getId())) ) {
            refreshRedPacket();
        }
    }

    public void onEvent(RedPacketReceiveEvent event) {
        if (event.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST && postTag.equals(Integer.toString(event.getId()))) {
            refreshRedPacket();
        }
    }

    public void onEvent(JsUploadEvent event) {
        if(!event.getTag().equals(baseUrl)){
            return;
        }
        LogUtil.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());
        // Upload results go to the page with the event's own state as the code and the URL list as
        // data.
        WebJsBridge.callJs(getIWebview(),event.getState(), event.getJsonUrls(), event.getFunctionName());
    }

    public void onEvent(QfH5_SetShareWordEvent event) {
        if(!event.getTag().equals(baseUrl)){
            return;
        }
        LogUtil.e("webview", "收到QfH5_SetShareWordEvent==》" + event.getWord() + "\nJsCallbackName==>" + event.getJsCallbackName());
        shareWord = event.getWord();
        postCategory = event.getJsCallbackName();
        // A non-empty share word is acknowledged with code 1; an empty one gets code 2 with an
        // error.
        if (!TextUtils.isEmpty(shareWord)) {
            WebJsBridge.callJs(getIWebview(),1, "" , postCategory);
        } else {
            JSONObject object = new JSONObject();
            object.put("error", "口令不能为空哦");

            WebJsBridge.callJs(getIWebview(),2, object.toString(), postCategory);
        }
    }

    public void onEvent(JsAddRedPacketEvent event) {
        // Not tag-filtered: the order and package ids go to the named callback with code 1.
        JSONObject object = new JSONObject();
        object.put("order_id", event.getOrder_id());
        object.put("package_id", event.getPackage_id());
        WebJsBridge.callJs(getIWebview(), 1, object.toString(), event.getFuncationName());
    }

    /**
     * 打开回复框
     */
    public void onEvent(ReplyShareEvent event) {
        if (baseUrl.equals(event.getTag())) {
            // Stops when face authentication is required. The map tells the reply view where to
            // send the request and which callback to answer.
            if (FaceAuthLimitUtil.INSTANCE.needFaceAuth(1)) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("additionalParams", event.getAdditionalParams());
            map.put("requestUrl", event.getRequestUrl());
            map.put("callbackName", event.getJsCallbackName());
            map.put("jsTag", baseUrl);
            // getReplyId fills the extraInfo slot, so it is read as the JSON options when
            // non-empty; dialog type 2 uses the map.
            showReplyDialog("", "回复 ", getAuthorLabel(), "0", event.getReplyId(), 2, map);
        }
    }

    /**
     * 回复成功后更新回复数并回调网页
     */
    public void onEvent(CustomForumReplyEvent event) {
        if (baseUrl.equals(event.getTag())) {
            // The reply badge goes up by one, and the page callback gets its own parameters plus
            // is_anonymous.
            collectStatus += 1;
            tv_reply_num.setText(formatReplyCount(String.valueOf(collectStatus)));
            JSONObject object = JSON.parseObject(event.getCallbackParams());
            object.put("is_anonymous", event.getAnonymous());
            WebJsBridge.callJsWithData(getIWebview(), object.toString() , event.getCallbackName());
        }
    }

    /**
     * 更新红包任务信息
     */
    public void onEvent(UpdateInsipreTask event) {
        if (baseUrl.equals(event.getTag())) {
            // Refetches the reply task info for this thread.
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
    }

    /**
     * 自定义分享
     */
    public void onEvent(CusShareEvent event) {
        // Not tag-filtered; the helper is built if needed, given the custom entries and shown for
        // the webview.
        List<CusShareEntity> list = event.getList();
        if (shareHelper == null) {
            initShareDialog();
        }
        shareHelper.setCusShareList(list);
        shareHelper.show(getIWebview());
    }

    /**
     * 视频全屏播放事件
     */
    public void onEvent(FullVideoSizeEvent event){
        LogUtil.e("Debug", "收到FullVideoSizeEvent==》" + "width==>" + event.getWidth() + " height==>" + event.getHeight());
        /**
         * 视频宽度大于高度时横屏
         */
        if (customViewCallback != null && baseUrl.equals(event.getTag())) {
            // Acts only while a system fullscreen callback exists. The hidden view becomes
            // visible, and a video wider than it is tall turns the screen to landscape.
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
            if (event.getWidth() > event.getHeight()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    public void onEvent(PreloadInspireEvent event) {
        LogUtil.e("webview", "PreloadInspireEvent==》" + event.getType() + event.getJsCallbackName());
        if (baseUrl.equals(event.getTag())) {
            // Remembers that a reward video was preloaded, and RewardVideoActivity learns this
            // through has_preload.
            handlingUrl = true;
            CloudAdUtils.INSTANCE.preloadRewardVideo(mContext, event.getType(), baseUrl);
        }
    }

    /**
     * webview 打开视频激励
     */
    public void onEvent(InspireVideoEvent event) {
        LogUtil.e("webview", "收到InspireVideoEvent==》" + event.getType() + event.getJsCallbackName());
        if (baseUrl.equals(event.getTag())) {
            // The callback name is kept until ShareResultEvent, and baseUrl goes along as wap_tag
            // to tag the result.
            inspireCallbackName = event.getJsCallbackName();
            Intent intent = new Intent(mContext, RewardVideoActivity.class);
            intent.putExtra("sign_type", event.getType());
            intent.putExtra("wap_tag", baseUrl);
            intent.putExtra("has_preload", handlingUrl);
            mContext.startActivity(intent);
        }
    }

    /**
     * 激励视频结果回调给网页
     */
    public void onEvent(ShareResultEvent event) {
        if (event != null && baseUrl.equals(event.getTag())) {
            // Clears the preload mark and sends the reward result to the stored callback.
            handlingUrl = false;
            CloudAdUtils.INSTANCE.notifyRewardResult(getIWebview(), event.getStatus(), event.getMessage(), inspireCallbackName);
        }
    }

    /**
     * 任务停止事件
     */
    public void onEvent(TaskStopEvent event) {
        if (event != null && baseUrl.equals(event.getTag())){
            // Stops the reading task for this thread.
            TaskManager.getInstance().stop();
        }
    }

    /**
     * 保存图片事件
     */
    public void onEvent(SaveImageEvent event){
        if(event != null && baseUrl.equals(event.getTag())){
            // Saves the image and reports success or the error message in a toast.
            SaveImageUtils.saveImage(event.getImageUrl(), new SaveImageUtils.SaveImageListenerCallBack() {
                @Override
                public void onError(String errorMsg) {
                    Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String successMsg) {
                    Toast.makeText(mContext, "图片保存成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The static accessors below each read or write the single field or call the single method
     * named in their body, and nothing more.
     */
    public static JsReplyView getJsReplyView(SystemPostActivity systemPostActivity) {
        return systemPostActivity.jsReplyView;
    }

    public static void setDefaultPid(SystemPostActivity systemPostActivity, String str) {
        systemPostActivity.defaultPid = str;
    }

    public static LoadingView getLoadingViewA1(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static Context getContextA2(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static PageJumpDialog getPageJumpDialog(SystemPostActivity systemPostActivity) {
        return systemPostActivity.pageJumpDialog;
    }

    public static void setLoading(SystemPostActivity systemPostActivity, boolean bool) {
        systemPostActivity.isLoading = bool;
    }

    public static LoadingView getLoadingViewB1(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static Context getContextB2(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static Handler getHandler(SystemPostActivity systemPostActivity) {
        return systemPostActivity.handler;
    }

    public static void setPublishEntity(SystemPostActivity systemPostActivity, PaiPublishZhuanFaEntity paiPublishZhuanFaEntity) {
        systemPostActivity.publishEntity = paiPublishZhuanFaEntity;
    }

    public static LoadingView getLoadingViewC1(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static WapAppInterface getJsInterface(SystemPostActivity systemPostActivity) {
        return systemPostActivity.jsInterface;
    }

    public static void setLastClickTime(SystemPostActivity systemPostActivity, long j) {
        systemPostActivity.lastClickTime = j;
    }

    public static LoadingView getLoadingViewD1(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static int getPageCount(SystemPostActivity systemPostActivity) {
        return systemPostActivity.pageCount;
    }

    public static void setShareLink(SystemPostActivity systemPostActivity, String str) {
        systemPostActivity.shareLink = str;
    }

    public static LoadingView getLoadingViewE1(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static int getPageSize(SystemPostActivity systemPostActivity) {
        return systemPostActivity.pageSize;
    }

    public static void setPageTitle(SystemPostActivity systemPostActivity, String str) {
        systemPostActivity.pageTitle = str;
    }

    public static LoadingView getLoadingViewF1(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static PageDropdownDialog getMoreDialog(SystemPostActivity systemPostActivity) {
        return systemPostActivity.moreDialog;
    }

    public static void setShareDescription(SystemPostActivity systemPostActivity, String str) {
        systemPostActivity.shareDescription = str;
    }

    public static Context getContextG1(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static LoadingDialog getActionDialog(SystemPostActivity systemPostActivity) {
        return systemPostActivity.actionDialog;
    }

    public static void setShareContent(SystemPostActivity systemPostActivity, String str) {
        systemPostActivity.shareContent = str;
    }

    public static Context getContextH1(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static int getShareIndex(SystemPostActivity systemPostActivity) {
        return systemPostActivity.shareIndex;
    }

    public static void setForumUrl(SystemPostActivity systemPostActivity, String str) {
        systemPostActivity.forumUrl = str;
    }

    public static Context getContextI1(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static String getDefaultPid(SystemPostActivity systemPostActivity) {
        return systemPostActivity.defaultPid;
    }

    public static void setDisplayOrder(SystemPostActivity systemPostActivity, int i) {
        systemPostActivity.displayOrder = i;
    }

    public static Context getContextJ1(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static PaiPublishZhuanFaEntity getPublishEntity(SystemPostActivity systemPostActivity) {
        return systemPostActivity.publishEntity;
    }

    /**
     * The two setCustomViewCallback overloads differ only in parameter type: the system callback
     * goes to customViewCallback and the X5 one to customViewCallback2, so a bare null needs a
     * cast to pick one.
     */
    public static void setCustomViewCallback(SystemPostActivity systemPostActivity, WebChromeClient.CustomViewCallback customViewCallback) {
        systemPostActivity.customViewCallback = customViewCallback;
    }

    public static Context getContextK1(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static long getLastClickTime(SystemPostActivity systemPostActivity) {
        return systemPostActivity.lastClickTime;
    }

    public static void setCurrentPage(SystemPostActivity systemPostActivity, int i) {
        systemPostActivity.currentPage = i;
    }

    public static Context getContextL1(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static String getCurrentSort(SystemPostActivity systemPostActivity) {
        return systemPostActivity.currentSort;
    }

    public static void setAuthKey(SystemPostActivity systemPostActivity, String str) {
        systemPostActivity.authKey = str;
    }

    public static Context getContextM1(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    public static String getShareLink(SystemPostActivity systemPostActivity) {
        return systemPostActivity.shareLink;
    }

    public static void setAppUrl(SystemPostActivity systemPostActivity, String str) {
        systemPostActivity.appUrl = str;
    }

    public static LoadingView getLoadingViewN1(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static int getPageIndex(SystemPostActivity systemPostActivity) {
        return systemPostActivity.pageIndex;
    }

    public static void setTotalPages(SystemPostActivity systemPostActivity, int i) {
        systemPostActivity.totalPages = i;
    }

    public static LoadingView getLoadingViewO1(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static String getPostTag(SystemPostActivity systemPostActivity) {
        return systemPostActivity.postTag;
    }

    public static void setCollectStatus(SystemPostActivity systemPostActivity, int i) {
        systemPostActivity.collectStatus = i;
    }

    public static LoadingView getLoadingViewP1(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static String getShareDescription(SystemPostActivity systemPostActivity) {
        return systemPostActivity.shareDescription;
    }

    public static void setHasNoHistory(SystemPostActivity activity, boolean value) {
        activity.hasNoHistory = value;
    }

    public static LoadingView getLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getForumUrl(SystemPostActivity activity) {
        return activity.forumUrl;
    }

    public static void setWxParams(SystemPostActivity activity, WxParams params) {
        activity.wxParams = params;
    }

    public static LoadingView getLoadingViewForError(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getThreadTitle(SystemPostActivity activity) {
        return activity.threadTitle;
    }

    public static void setCustomViewCallback(SystemPostActivity activity, IX5WebChromeClient.CustomViewCallback callback) {
        activity.customViewCallback2 = callback;
    }

    public static LoadingView getLoadingViewForLoad(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getCurrentPageIndex(SystemPostActivity activity) {
        return activity.currentPage;
    }

    public static void doUpdateLayout(SystemPostActivity activity) {
        activity.updateLayout();
    }

    public static Context getDialogContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getPageUrl(SystemPostActivity activity) {
        return activity.appUrl;
    }

    public static void doHandleAction(SystemPostActivity activity, int action) {
        activity.handleAction(action);
    }

    public static LoadingView getLoadingViewForRetry(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getAppUrl(SystemPostActivity activity) {
        return activity.appUrl;
    }

    /**
     * doOpenFileChooser and doOpenX5FileChooser let the builder callbacks reach the two
     * showFileChooser overloads; the params type picks the overload.
     */
    public static boolean doOpenFileChooser(SystemPostActivity activity, android.webkit.ValueCallback callback,
            WebChromeClient.FileChooserParams params) {
        return activity.showFileChooser(callback, params);
    }

    public static LoadingView getLoadingViewForEmpty(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getTotalPages(SystemPostActivity activity) {
        return activity.totalPages;
    }

    public static boolean doOpenX5FileChooser(SystemPostActivity activity, ValueCallback callback,
            com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        return activity.showFileChooser(callback, params);
    }

    public static Context getShareDialogContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getSortIndex(SystemPostActivity activity) {
        return activity.sortIndex;
    }

    /**
     * These three connect the builder callbacks to the URL handlers: the platform request
     * overload, the X5 request overload and the shared String-URL overload.
     */
    public static boolean doAfterShouldOverrideUrlLoading(SystemPostActivity activity, android.webkit.WebResourceRequest request) {
        return activity.afterShouldOverrideUrlLoading(request);
    }

    public static Context getWebContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean getReplyEnabled(SystemPostActivity activity) {
        return activity.isReplyEnabled;
    }

    public static boolean callShouldOverrideRequest(SystemPostActivity activity, WebResourceRequest request) {
        return activity.handleUrlRequest(request);
    }

    public static Context getPageContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static WxParams getWxParams(SystemPostActivity activity) {
        return activity.wxParams;
    }

    public static boolean callAfterShouldOverrideUrlLoading(SystemPostActivity activity, String url) {
        return activity.afterShouldOverrideUrlLoading(url);
    }

    public static IX5WebChromeClient.CustomViewCallback getCustomViewCallback2(SystemPostActivity activity) {
        return activity.customViewCallback2;
    }

    /**
     * Refetches the thread with the current request fields.
     */
    public static void callRefreshPage(SystemPostActivity activity) {
        activity.refreshPage();
    }

    public static Context getHostContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setCurrentUrl(SystemPostActivity activity, String url) {
        activity.currentUrl = url;
    }

    /**
     * Shows a progress dialog with the message; collectThread's onAfter dismisses it.
     */
    public static void showMessage(SystemPostActivity activity, String message) {
        activity.showProgress(message);
    }

    public static Context getOwnerContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setCurrentTitle(SystemPostActivity activity, String title) {
        activity.currentTitle = title;
    }

    /**
     * System-webview full screen enters through enterFullScreen.
     */
    public static void callShowFullScreenView(SystemPostActivity activity, View view) {
        activity.enterFullScreen(view);
    }

    public static Context getCurrentContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setPageType(SystemPostActivity activity, int pageType) {
        activity.pageType = pageType;
    }

    /**
     * Returns formatReplyCount of its argument, so "12000" gives 1.2w; every badge text in
     * loadPostDetail goes through it.
     */
    public static String callProcessUrl(SystemPostActivity activity, String url) {
        return activity.formatReplyCount(url);
    }

    public static Context getLocalContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setUserId(SystemPostActivity activity, int userId) {
        activity.userId = userId;
    }

    public static IWebview getWebview(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static Context getViewContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setFullscreenMode(SystemPostActivity activity, int mode) {
        activity.fullscreenMode = mode;
    }

    public static String callGetPageUrl(SystemPostActivity activity) {
        return getPageUrl(activity);
    }

    public static Context getToastContext2(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setFullScreenState(SystemPostActivity activity, boolean fullScreen) {
        activity.fullScreen = fullScreen;
    }

    /**
     * The write-comment bar goes through the same guards as a direct reply tap.
     */
    public static void callShowReplyView(SystemPostActivity activity) {
        activity.onReplyClicked();
    }

    public static Context getHandlerContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setPostContent(SystemPostActivity activity, String content) {
        activity.postContent = content;
    }

    public static void dismissKeyboard(SystemPostActivity activity) {
        activity.hideKeyboard();
    }

    public static Context getSearchContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setLikeStatus(SystemPostActivity activity, int status) {
        activity.likeStatus = status;
    }

    public static void callUpdateBottomBar(SystemPostActivity activity) {
        activity.updateBottomBar();
    }

    public static Context getColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setLastLoadTime(SystemPostActivity activity, long lastLoadTime) {
        activity.lastLoadTime = lastLoadTime;
    }

    public static void invokeInitWebview(SystemPostActivity activity) {
        activity.initWebview();
    }

    public static Context getActivityContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getPostContent(SystemPostActivity activity) {
        return activity.postContent;
    }


    /**
     * The members below are the names the merged pieces call, each mapped onto the field or method
     * of this class that it stands for. Every context alias is mContext and every loading-view
     * alias is mLoadingView.
     */
    public long currentClickTime;
    public boolean doubleClicked;
    public int anonymousFlag, packageId, hotPings, hidePoster, hidePosterContent;
    public String sharePosterUrl;

    /**
     * Every reload path here, refreshPage, reloadPage, loadPage, updatePost and handleAction, ends
     * in ensureSettingsAndLoad, which fetches with the current request fields.
     */
    public void refreshPage() { ensureSettingsAndLoad(); }
    public void reloadPage() { refreshPage(); }
    public void loadPage() { refreshPage(); }
    public void updatePost() { refreshPage(); }
    /**
     * Refetches the red-packet task info without reloading the thread.
     */
    public void refreshRedPacket() { postBottomRedPacket.getReplyPackageTaskInfo(); }
    public void updateLayout() { adjustButtonWidths(); }
    public void updateBottomBar() { initCounterLayout(); }
    /**
     * Sets currentPage and refetches.
     */
    public void handleAction(int page) { currentPage = page; refreshPage(); }
    /**
     * Stops the screenshot listener and marks the page as not finished.
     */
    public void resetWebState() { stopScreenShotListen(); isPageFinished = false; }
    /**
     * Order matters only in that the click listeners, button widths and badge placement all need
     * the bound views.
     */
    public void initShareView() { setupClickListeners(); adjustButtonWidths(); initCounterLayout(); }
    /**
     * Creates the file dialog first, then starts the screenshot listener.
     */
    public void finishWebviewSetup() { initFileChooseDialog(); setupScreenShot(); }
    /**
     * statusBarHeight, 0 unless set elsewhere.
     */
    public int getWebviewTopInset() { return statusBarHeight; }
    public String getShareTitle() { return shareTitle; }
    public String getFooterText() { return threadTitle; }
    public Context getResourceContext() { return mContext; }
    public Context getIconContext() { return mContext; }
    public Context getTintContext() { return mContext; }
    public Context getLikeContext() { return mContext; }
    public Context getLikeIconContext() { return mContext; }

    public static void startWebview(SystemPostActivity a) { a.ensureSettingsAndLoad(); }
    public static void refreshPage(SystemPostActivity a) { a.refreshPage(); }
    public static void reloadPage(SystemPostActivity a) { a.reloadPage(); }
    /**
     * Only stops the pull-to-refresh spinner; no field changes.
     */
    public static void resetPageState(SystemPostActivity a) { a.swipeRefreshLayout.setRefreshing(false); }
    public static void resetState(SystemPostActivity a) { a.resetDefaults(); }
    /**
     * Places the three count badges again.
     */
    public static void refreshViews(SystemPostActivity a) { a.initCounterLayout(); }
    /**
     * Saves the loaded thread to reading history.
     */
    public static void applyParams(SystemPostActivity a, Params params) { a.saveReadHistory(params); }
    public static void updateCollectToggle(SystemPostActivity a, int id, int source) { a.collectThread(id, source); }
    /**
     * fullscreenMode 1 hides the toolbar; any other value shows it.
     */
    public static void updateToolbar(SystemPostActivity a) { a.toolbar.setVisibility(a.fullscreenMode == 1 ? View.GONE : View.VISIBLE); }
    public static void updatePageDisplay(SystemPostActivity a) { a.setPageIndicator(a.totalPages, a.currentPage); }
    /**
     * Stores the totals that the loaded flag depends on and writes the page label.
     */
    public static void setPageInfo(SystemPostActivity a, int pageCount, int currentPage) { a.pageCount3 = pageCount; a.currentPage3 = currentPage; a.setPageIndicator(pageCount, currentPage); }
    /**
     * Pull-to-refresh follows whether the page is scrolled to the top.
     */
    public static void setScrollTopState(SystemPostActivity a, boolean atTop) { a.setRefreshEnabled(atTop); }
    public static void setShareButtonEnabled(SystemPostActivity a, boolean enabled) { a.post_share.setEnabled(enabled); }
    public static void setShareEnabled(SystemPostActivity a, boolean enabled) { a.canShare = enabled; }
    /**
     * Created on first use with the activity context, then reused.
     */
    public static LoadingDialog getLoadingDialog(SystemPostActivity a) {
        if (a.loadingDialog == null) a.loadingDialog = new LoadingDialog(a.mContext);
        return a.loadingDialog;
    }
    public static String getFooterText(SystemPostActivity a) { return a.threadTitle; }
    public static String getShareTitle(SystemPostActivity a) { return a.shareTitle; }
    public static void setShareTitle(SystemPostActivity a, String v) { a.shareTitle = v; }
    public static String getShareContent(SystemPostActivity a) { return a.shareContent; }
    public static String getShareUrl(SystemPostActivity a) { return a.sharePosterUrl; }
    public static void setSharePosterUrl(SystemPostActivity a, String v) { a.sharePosterUrl = v; }
    public static void setShareImage(SystemPostActivity a, String v) { a.shareImageUrl = v; }
    public static String getPostId(SystemPostActivity a) { return a.appUrl; }
    /**
     * Sets both appUrl and postTag to the server tid, so red-packet matching and all later
     * requests use it.
     */
    public static void setPostTid(SystemPostActivity a, String tid) { a.appUrl = tid; a.postTag = tid; }
    public static void setPostIdAlt(SystemPostActivity a, String direct) { a.forumUrl2 = direct; }
    public static String getPostTitle(SystemPostActivity a) { return a.postTitle; }
    public static void setPostTitle(SystemPostActivity a, String v) { a.postTitle = v; }
    public static String getAuthKey(SystemPostActivity a) { return a.authKey; }
    public static String getJumpId(SystemPostActivity a) { return a.defaultPid; }
    public static void setThreadTitle(SystemPostActivity a, String v) { a.threadTitle = v; }
    public static int getFid(SystemPostActivity a) { return a.fid; }
    public static void setFid(SystemPostActivity a, int fid) { a.fid = fid; }
    public static int getAuthorId(SystemPostActivity a) { return a.userId; }
    public static void setPostIndex(SystemPostActivity a, int authorId) { a.userId = authorId; }
    public static int getAnonymous(SystemPostActivity a) { return a.anonymousFlag; }
    public static void setAnonymousFlag(SystemPostActivity a, int v) { a.anonymousFlag = v; }
    public static LikeHelper getLikeHelper(SystemPostActivity a) { return a.likeHelper; }
    public static int getLikeStatus(SystemPostActivity a) { return a.likeStatus; }
    /**
     * getLikeStatus, getLikeState and setIsPing all act on likeStatus.
     */
    public static int getLikeState(SystemPostActivity a) { return a.likeStatus; }
    public static void setIsPing(SystemPostActivity a, int v) { a.likeStatus = v; }
    /**
     * getLoadedState and getCurrentPage3 both read currentPage3, which is 0 until the first load.
     */
    public static int getLoadedState(SystemPostActivity a) { return a.currentPage3; }
    public static int getCurrentPage3(SystemPostActivity a) { return a.currentPage3; }
    public static void setWebLoaded(SystemPostActivity a, boolean v) { a.isWebLoaded = v; }
    /**
     * getCollectState, getCollectFlag and getFavoriteMode read collectState, and setFavorStatus
     * and setShareState both write it.
     */
    public static int getCollectState(SystemPostActivity a) { return a.collectState; }
    public static int getCollectFlag(SystemPostActivity a) { return a.collectState; }
    public static int getFavoriteMode(SystemPostActivity a) { return a.collectState; }
    public static void setFavorStatus(SystemPostActivity a, int v) { a.collectState = v; }
    public static void setShareState(SystemPostActivity a, int v) { a.collectState = v; }
    /**
     * getCollectStatus and setTotalReplies act on collectStatus, the reply total.
     */
    public static int getCollectStatus(SystemPostActivity a) { return a.collectStatus; }
    public static void setTotalReplies(SystemPostActivity a, int v) { a.collectStatus = v; }
    public static void setReplyCountStr(SystemPostActivity a, String v) { a.replyCountText = v; }
    public static void setCanDelete(SystemPostActivity a, int v) { a.isCanDelete = v == 1; }
    /**
     * The share mode is packageStatus, the same field the point extra first fills.
     */
    public static int getShareType(SystemPostActivity a) { return a.packageStatus; }
    public static void setPackageStatus(SystemPostActivity a, int v) { a.packageStatus = v; }
    public static void setPackageId(SystemPostActivity a, int v) { a.packageId = v; }
    public static void setHotPings(SystemPostActivity a, int v) { a.hotPings = v; }
    public static void setHidePoster(SystemPostActivity a, int v) { a.hidePoster = v; }
    public static void setHidePosterContent(SystemPostActivity a, int v) { a.hidePosterContent = v; }
    /**
     * posterMode 1 means the fixed address, and the debug toggle writes 1 or 0.
     */
    public static boolean isPosterFixedAddress(SystemPostActivity a) { return a.posterMode == 1; }
    public static void setPosterFixedAddress(SystemPostActivity a, boolean v) { a.posterMode = v ? 1 : 0; }
    public static boolean isSpecialForum(SystemPostActivity a) { return a.forumType != 0; }
    /**
     * isVideoFullScreen makes toolbar taps ignored.
     */
    public static boolean isCustomViewShowing(SystemPostActivity a) { return a.isVideoFullScreen; }
    public static void setCustomViewShowing(SystemPostActivity a, boolean v) { a.isVideoFullScreen = v; }
    /**
     * The pending-reply flag is isAdLoaded.
     */
    public static boolean getReplyPending(SystemPostActivity a) { return a.isAdLoaded; }
    public static void setReplyPending(SystemPostActivity a, boolean v) { a.isAdLoaded = v; }
    public static long getCurrentClickTime(SystemPostActivity a) { return a.currentClickTime; }
    public static void setCurrentClickTime(SystemPostActivity a, long v) { a.currentClickTime = v; }
    public static void setDoubleClicked(SystemPostActivity a, boolean v) { a.doubleClicked = v; }
    /**
     * setPageOffset and setLoadStatus both write currentPage; setRefreshState writes shareIndex
     * and setPageNumber writes pageNum.
     */
    public static void setPageOffset(SystemPostActivity a, int page) { a.currentPage = page; }
    public static void setRefreshState(SystemPostActivity a, int order) { a.shareIndex = order; }
    public static void setPageNumber(SystemPostActivity a, int onlyAuthor) { a.pageNum = onlyAuthor; }
    public static void setPageStatus(SystemPostActivity a, int v) { a.pageStatus = v; }
    public static void setLoadStatus(SystemPostActivity a, int page) { a.currentPage = page; }
    public static int getDisplayState(SystemPostActivity a) { return a.fullscreenMode; }
    public static LoadingView loadingViewForCheck(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView loadingViewForStop(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView loadingViewForFail(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView loadingViewForRetry(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView getLoadingSuccess(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView getLoadingSuccessView(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView getLoadingOther(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView getLoadingOtherError(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView peekLoadingOther(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView peekLoadingView(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView peekLoadingViewSecondary(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView peekLoadingViewTertiary(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView peekLoadingViewQuaternary(SystemPostActivity a) { return a.mLoadingView; }
    public static LoadingView peekLoadingViewQuinary(SystemPostActivity a) { return a.mLoadingView; }
    public static Context getContext(SystemPostActivity a) { return a.mContext; }
    public static Context getThemeContext(SystemPostActivity a) { return a.mContext; }
    public static Context getAppContext(SystemPostActivity a) { return a.mContext; }
    public static Context getAppContextSecondary(SystemPostActivity a) { return a.mContext; }
    public static Context getAppContextTertiary(SystemPostActivity a) { return a.mContext; }
    public static Context getAnimContext(SystemPostActivity a) { return a.mContext; }
    public static Context getSslDialogContext(SystemPostActivity a) { return a.mContext; }
    public static Context getPermissionContext(SystemPostActivity a) { return a.mContext; }
    public static Context getPermissionContextLegacy(SystemPostActivity a) { return a.mContext; }
    public static Context getToastContext(SystemPostActivity a) { return a.mContext; }
    public static Context getShareContext(SystemPostActivity a) { return a.mContext; }
    public static Context getLoginContext(SystemPostActivity a) { return a.mContext; }
    public static Context getCollectContext(SystemPostActivity a) { return a.mContext; }
    public static Context getCollectColorContext(SystemPostActivity a) { return a.mContext; }
    public static Context getCollectUnselectedContext(SystemPostActivity a) { return a.mContext; }
    public static Context getCollectUnselectedColorContext(SystemPostActivity a) { return a.mContext; }
    public static Context getContextY1(SystemPostActivity a) { return a.mContext; }
    public static Context getContextY2(SystemPostActivity a) { return a.mContext; }
    public static Context getContextZ1(SystemPostActivity a) { return a.mContext; }
    public static Context getContextZ2(SystemPostActivity a) { return a.mContext; }

    /**
     * Turns any value into a quoted JS string literal for the javascript: URL above. A null value
     * becomes "". U+2028 and U+2029 are escaped as well, because JavaScript treats
     * them as line terminators and a raw one would split the script.
     */
    private static String toJsString(Object value) {
        // The value is turned into a complete JSON string literal with its quotes, so the text a"b
        // becomes "a\"b" and can go straight between the commas of a call.
        return JSON.toJSONString(value == null ? "" : String.valueOf(value))
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }
}
