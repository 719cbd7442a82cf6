package com.pelmevex.app73284.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.js.AndroidJsUtil;
import com.pelmevex.app73284.js.WapAppInterface;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.webviewlibrary.WebViewSettings;
import com.pelmevex.app73284.wedgit.PostAwardTip;
import com.pelmevex.app73284.wedgit.PostBottomRedPacket;
import com.pelmevex.app73284.wedgit.dialog.LoadingDialog;
import com.pelmevex.app73284.wedgit.dialog.PageDropdownDialog;
import com.pelmevex.app73284.wedgit.dialog.PageJumpDialog;
import com.pelmevex.app73284.wedgit.dialog.PhotoDialog;
import com.pelmevex.app73284.wedgit.previewredpacket.CircleTaskProgress;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.ShareDialog;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.utilslibrary.LogUtil;

import config.AppState;
import like.LikeHelper;
import pagehelper.PageHelper;
import reward.RewardEvent;
import share.ShareHelper;
import stat.ForumStatService;
import task.TaskManager;
import user.UserManager;
import webcore.WebviewListener;
import webjs.WebJsBridge;
import webjs.WebViewTypeUtil;

public class SystemPostActivity extends BaseActivity {

    public static final int    SHARE_TYPE_TIP            = 1;
    public static final int    SHARE_TYPE_IMAGE          = 2;
    public static final int    REQUEST_CODE_PHOTO        = 520;
    public static final int    FILE_CHOOSER_REQUEST_CODE = 3;
    public static boolean      hasShowPraise;
    // 是否显示分享
    public static boolean      hasShowShareIcon;
    public static final int    REWARD_TYPE_SHARE         = 1;
    public static final int    SHARE_TYPE_RED_PACKET     = 2;
    public int                 forumType;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public String              forumUrl;
    public IX5WebChromeClient.CustomViewCallback x5CustomViewCallback;
    public String              shareContent;
    public String              pageTitle;
    public JsReplyView         jsReplyView;
    public String              shareDescription;
    public ReplyConfig         replyConfig;
    public String              postTitle;
    public LikeHelper          likeHelper;
    public int                 collectStatus;
    public WxParams            wxParams;
    public RewardEvent         rewardEvent;
    public int                 pageIndex;
    public String              postContent;
    public PaiPublishZhuanFaEntity publishEntity;
    public String              inspireCallbackName;
    public String              uploadForumCallbackName;
    public int                 userId;
    public boolean             isReplyEnabled;
    public String              postTag;
    public String              pageHint;
    public String              currentSort;
    public ShareHelper         shareHelper;
    public ShareDialog         shareDialog;
    public ShareEntity         shareEntity;
    public String              replyCountText;
    public PageJumpDialog      pageJumpDialog;
    public WebviewListener     webviewListener;
    public ProgressDialog      progressDialog;
    public ViewStub            videoViewStub;
    public String              title;
    public WebView             webView;
    public PageHelper          pageHelper;
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress  circle_task_progress;
    @BindView(R.id.cover)
    View                cover;
    public PageDropdownDialog  moreDialog;
    @BindView(R.id.fl_all)
    FrameLayout         fl_all;
    @BindView(R.id.frame_full_video_content)
    FrameLayout         frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout         frame_full_video;
    public ImageView           imvBack;
    @BindView(R.id.icon_share)
    RelativeLayout      icon_share;
    @BindView(R.id.imv_collect)
    ImageView           imvCollect;
    @BindView(R.id.imv_comment)
    ImageView           imvComment;
    @BindView(R.id.imv_like)
    ImageView           imvLike;
    @BindView(R.id.imv_red_packet)
    ImageView           imvRedPacket;
    @BindView(R.id.imv_share_new)
    ImageView           imvShareNew;
    @BindView(R.id.imv_video_back)
    ImageView           imvVideoBack;
    public FrameLayout         webContainer;
    public WapAppInterface     jsInterface;
    public LoadingDialog       actionDialog;
    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout        linBottom;
    @BindView(R.id.ll_say_post)
    RLinearLayout       llWriteComment;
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
    @BindView(R.id.fl_poster_loading)
    RelativeLayout      pbPoster;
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
    @BindView(R.id.praise_tip)
    PostAwardTip        praise_tip;
    @BindView(R.id.progressbar)
    ProgressBar         progressbar;
    public int                 replyCount;
    public int                 displayMode;
    @BindView(R.id.rel_root)
    LinearLayout        rel_root;
    @BindView(R.id.rl_collect)
    RelativeLayout      rlCollect;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout      rl_forum_detail_like;
    public float               densityScale;
    public PhotoDialog         photoDialog;
    @BindView(R.id.share_tip)
    PostAwardTip        share_tip;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout  swipeRefreshLayout;
    public String              shareImageUrl;
    @BindView(R.id.tool_bar)
    Toolbar             toolbar;
    @BindView(R.id.tv_page)
    TextView            tvPage;
    @BindView(R.id.tv_say_post)
    TextView            tvWriteComment;
    @BindView(R.id.tv_reply_num)
    TextView            tv_reply_num;
    public int                 screenWidth;
    public String              videoUrl;
    public int                 screenHeight;
    public int                 statusBarHeight;
    public String              authKey;
    public int                 threadType;
    public boolean             collectable;
    public int                 replyTotal;
    public long                lastLoadTime;
    public String              appUrl              = null;
    public String              defaultPid          = "0";
    public boolean             isCollected         = false;
    public int                 pageCount           = 0;
    public int                 pageSize            = 0;
    public boolean             isLoading           = false;
    public boolean             isFirstLoad         = true;
    public String              extraParams         = "";
    public String              replyHint           = "";
    public boolean             isPostDeleted       = false;
    public boolean             isReplying          = false;
    public boolean             isReplyPending      = false;
    public boolean             canShare            = true;
    public boolean             isRefreshEnabled    = true;
    public boolean             isPageFinished      = false;
    public int                 scrollOffset        = 0;
    public int                 displayOrder        = 2;
    public int                 shareIndex          = 0;
    public int                 currentPage         = 1;
    public int                 totalPages          = 1;
    public int                 retryCount          = 0;
    public boolean             isFullScreen        = false;
    public Handler             handler             = new Handler();
    public long                enterTime           = 0L;
    public long                lastClickTime       = 0L;
    public int                 rewardCount         = 0;
    public boolean             isLiked             = false;
    public boolean             isRedPacketShown    = false;
    public boolean             isSharing           = false;
    public boolean             isPaused            = false;
    public long                readStartTime       = 0L;
    public boolean             isVideoFullScreen   = false;
    public boolean             isPosterLoading     = false;
    public boolean             isFirstResume       = true;
    public boolean             isDestroyed         = false;
    public boolean             isWebViewReady      = false;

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

    private void onPageLoaded() {
        if (AppState.isDebug()) {
            WebJsBridge.evaluate(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        ForumStatService.getInstance().newsInfoVisitV2("" + UserManager.getInstance().getUid(), "" + appUrl, "" + authKey, "", "0", "" + NavigationUtils.getChannelName(), 0, "4", "", "", "");
        try {
            // 页面未注入QF时，依次注入视频、wap与原生JS
            if (WebViewTypeUtil.isX5(getIWebview())) {
                getIWebview().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (!("true").equals(value)) {
                            LogUtil.logMessage("");
                            WebJsBridge.evaluateWithCallback(getWebview(SystemPostActivity.this), AndroidJsUtil.getAndroidVideoJs(getContextY2(SystemPostActivity.this)), null, new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    WebJsBridge.evaluateWithCallback(getWebview(SystemPostActivity.this), AndroidJsUtil.getAndroidWapJs(getContextZ2(SystemPostActivity.this)), null, new ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            WebJsBridge.evaluateWithCallback(getWebview(SystemPostActivity.this), AndroidJsUtil.getAndroidJs(getContextA2(SystemPostActivity.this)), null, new ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    WebJsBridge.evaluateWithCallback(getWebview(SystemPostActivity.this), "", null, new ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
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
                getIWebview().getWebView().evaluateJavascript("javascript:typeof QF == 'function'", new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (!("true").equals(value)) {
                            LogUtil.logMessage("");
                            WebJsBridge.evaluateWithCallback(getWebview(SystemPostActivity.this), AndroidJsUtil.getAndroidVideoJs(getContextB2(SystemPostActivity.this)), new android.webkit.ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    WebJsBridge.evaluateWithCallback(getWebview(SystemPostActivity.this), AndroidJsUtil.getAndroidWapJs(getContextY1(SystemPostActivity.this)), new android.webkit.ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            WebJsBridge.evaluateWithCallback(getWebview(SystemPostActivity.this), AndroidJsUtil.getAndroidJs(getContextZ1(SystemPostActivity.this)), new android.webkit.ValueCallback() {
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
            swipeRefreshLayout.setRefreshing(false);
            isPageFinished = true;
            icon_share.setEnabled(true);
            // 判断是否需要刷新
            if (isRefreshEnabled) {
                isRefreshEnabled = false;
            }
            TaskManager.getInstance().recordRead(appUrl);
            TaskManager.getInstance().bindProgress(circle_task_progress);
            TaskManager.getInstance().setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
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

    private void updateProgress(int progress) {
        try {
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

    private boolean handleUrlRequest(WebResourceRequest webResourceRequest) {
        LogUtil.logTagged("aaaa", "" + webResourceRequest.getUrl().toString());
        String queryUrl = "" + webResourceRequest.getUrl().toString();
        if (queryUrl.startsWith("")) {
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
                loadUrlPage();
            }
        }
        return Build.VERSION.SDK_INT < 26 ? true : false;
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

    private int resolveLayoutMode() {
        return WebViewSettings.INSTANCE.isCacheEnabled() ? -1: 2;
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

}
