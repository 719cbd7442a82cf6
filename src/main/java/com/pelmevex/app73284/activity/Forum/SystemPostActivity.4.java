package com.pelmevex.app73284.activity.Forum;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import account.UserManager;
import butterknife.BindView;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.wedgit.dialog.PhotoDialog;
import com.pelmevex.app73284.wedgit.dialog.LoadingDialog;
import com.pelmevex.app73284.wedgit.dialog.PageJumpDialog;
import com.pelmevex.app73284.wedgit.dialog.PageDropdownDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.ThemeUtil;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import debug.DebugFunction;

import like.LikeHelper;

import paging.PageHelper;

import prefs.SpHelper;

import share.ShareHelper;

import webview.IWebview;
import webview.WebviewStrategy;

/**
 * Shows a forum post in a webview with a bottom bar for reply, like, collect, share and page
 * navigation.
 */
public class SystemPostActivity extends BaseActivity {

    public String postTitle;
    public String postContent;
    /**
     * Created in initListener, which runs from initView; null until then.
     */
    public ShareHelper shareHelper;
    public LikeHelper likeHelper;
    public ProgressDialog progressDialog;


    public ShareEntity shareEntity;

    public String appUrl = null;

    public int userId;
    public int likeStatus;
    public int collectState;

    public String defaultPid = "0";
    public boolean isFavorite = false;
    public boolean isLoading = false;
    public LoadingDialog actionDialog;
    public boolean isFirstLoad = true;
    public String emptyText = "";
    public String lastQuery = "";
    public boolean hasNoHistory = false;
    public boolean isFirstLoad2 = false;
    public int displayMode;
    public boolean isAdLoaded = false;
    public boolean isFirstLoad3 = true;
    public boolean isRefreshEnabled = true;
    public boolean isCanDelete = false;
    public PhotoDialog photoDialog;
    /**
     * Initial values are restored by resetDefaults(): 0 and 2.
     */
    public int pageNum = 0, pageSize2 = 2;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public int shareIndex = 0;
    public JsReplyView jsReplyView;
    public PageHelper pageHelper;
    public String forumUrl;

    public int forumType;
    public WebviewStrategy webViewConfig;

    /**
     * Pages count from 1; totalPages bounds the page-jump check.
     */
    public int currentPage = 1;
    public int totalPages = 1;
    public FrameLayout webContainer;
    public boolean fullScreen = false;
    public PageDropdownDialog moreDialog;
    public IX5WebChromeClient.CustomViewCallback customViewCallback2;
    public PageJumpDialog pageJumpDialog;
    public int collectStatus;
    public WxParams wxParams;
    public int fullscreenMode = 0;

    public boolean displayed = false;
    public boolean isReplyEnabled = false;
    public boolean isPostSubmitted = false;

    public ImageView imageView;
    public String currentUrl;
    public String currentTitle;
    public String threadId;
    public int pageType;
    public int tabIndex;
    public int scrollOffset;


    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    @BindView(R.id.imv_comment)
    ImageView imvComment;

    /**
     * Static forwarders let the anonymous listeners and other classes read and write this
     * activity's members. Every get*Context variant returns the same mContext.
     */
    public static boolean getReplyEnabled(SystemPostActivity activity) {
        return activity.isReplyEnabled;
    }

    public static boolean callShouldOverrideRequest(SystemPostActivity activity, WebResourceRequest request) {
        return activity.shouldOverrideRequest(request);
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

    public static Context getDialogContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static IX5WebChromeClient.CustomViewCallback getCustomViewCallback2(SystemPostActivity activity) {
        return activity.customViewCallback2;
    }

    public static void callRefreshPage(SystemPostActivity activity) {
        activity.refreshPage();
    }

    public static Context getHostContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setCurrentUrl(SystemPostActivity activity, String url) {
        activity.currentUrl = url;
    }

    public static void showMessage(SystemPostActivity activity, String message) {
        activity.showProgressMessage(message);
    }

    public static Context getOwnerContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setCurrentTitle(SystemPostActivity activity, String title) {
        activity.currentTitle = title;
    }

    public static void callShowFullScreenView(SystemPostActivity activity, View view) {
        activity.showFullScreenView(view);
    }

    public static Context getCurrentContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setPageType(SystemPostActivity activity, int pageType) {
        activity.pageType = pageType;
    }

    public static String callProcessUrl(SystemPostActivity activity, String url) {
        return activity.processUrl(url);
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
        return activity.getPageUrl();
    }

    public static Context getToastContext2(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setFullScreenState(SystemPostActivity activity, boolean fullScreen) {
        activity.fullScreen = fullScreen;
    }

    public static void callShowReplyView(SystemPostActivity activity) {
        activity.showReplyView();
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

    private void initFileChooseDialog() {
        photoDialog = new PhotoDialog(mContext);
    }

    private void initView() {
        setSupportActionBar(toolbar);
        rel_root.setFitsSystemWindows(true);
        // Clearing the toolbar's default content insets lets custom toolbar content start at the
        // edge.
        toolbar.setContentInsetsAbsolute(0, 0);
        imageView = findViewById(R.id.imv_like);
        moreDialog = new PageDropdownDialog(mContext);
        pageJumpDialog = new PageJumpDialog(mContext);

        if (ThemeUtil.isDarkMode()) {
            // In dark mode the comment icon is tinted white so it stays visible on a dark
            // background.
            imvComment.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }


        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The bottom bar is made visible again on every pull-to-refresh.
                ll_bottom.setVisibility(View.VISIBLE);
                // The resets run before callRefreshPage so the reload starts from the reset state
                // rather than the old page.
                resetPageState(SystemPostActivity.this);
                resetState(SystemPostActivity.this);
                callRefreshPage(SystemPostActivity.this);
            }
        });

        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page list is anchored to the toolbar and shows the total page count and the
                // current page.
                getMoreDialog(SystemPostActivity.this).showPages(getTotalPages(SystemPostActivity.this),
                        getCurrentPageIndex(SystemPostActivity.this), toolbar);
            }
        });

        moreDialog.setOnPageListener(new PageDropdownDialog.OnPageListener() {
            @Override
            public void onShow() {
                // The cover view is shown over the content while the page list is open.
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(SystemPostActivity.getMoreDialog(SystemPostActivity.this)
                        .getShowAnimation(SystemPostActivity.getPageContext(SystemPostActivity.this)));
                Drawable drawable = ContextCompat.getDrawable(SystemPostActivity.getDialogContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_up);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set from its intrinsic minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onDismiss() {
                cover.startAnimation(SystemPostActivity.getMoreDialog(SystemPostActivity.this)
                        .getDismissAnimation(SystemPostActivity.getAppContextSecondary(SystemPostActivity.this)));
                cover.setVisibility(View.GONE);
                // The arrow flips back to pointing down when the page list closes.
                Drawable drawable = ContextCompat.getDrawable(SystemPostActivity.getAppContextTertiary(SystemPostActivity.this), R.mipmap.ic_forum_drop_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onPageSelected(int position) {
                // A picked page sets the offset and puts "0" into the title before the reload that
                // uses them.
                SystemPostActivity.setPageOffset(SystemPostActivity.this, position);
                SystemPostActivity.setPostTitle(SystemPostActivity.this, "0");
                SystemPostActivity.callRefreshPage(SystemPostActivity.this);
            }
        });

        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 1 means already collected, so the click sends 0 to remove it; any other
                // state sends 1 to add it.
                if (getCollectState(SystemPostActivity.this) == 1) {//取消收藏
                    showMessage(SystemPostActivity.this, "正在取消收藏...");
                    // The value from getThreadUrl must be a plain decimal integer, or parseInt
                    // throws NumberFormatException inside this click handler.
                    updateCollectToggle(SystemPostActivity.this, Integer.parseInt(getThreadUrl(SystemPostActivity.this)), 0);

                } else {//收藏
                    showMessage(SystemPostActivity.this, "正在收藏...");
                    updateCollectToggle(SystemPostActivity.this, Integer.parseInt(getThreadUrl(SystemPostActivity.this)), 1);

                }
            }
        });

        MyApplication.getBus().register(this);

        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
                imvShareNew.setVisibility(View.GONE);
                // The stored flag records that the share red point has been seen once the share
                // dialog has been opened.
                SpHelper.getInstance().putBoolean("forum_has_show_share_red_point", true);
            }
        });

        initShareView();
        initListener();

        // a second tap on the toolbar within 200 ms scrolls the page back to the top
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a custom view is showing, so the page underneath is not
                // scrolled.
                if (isCustomViewShowing(SystemPostActivity.this)) return;
                // A last-click time of 0 means no tap is pending. After a double tap it is reset
                // to 0, so a third quick tap starts a new pair instead of scrolling again.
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




        // This debug switch flips the poster address mode and reports the new mode as its result.
        addDebugFunction(new DebugFunction("海报固定地址") {
            @Override
            public String call() throws Exception {
                SystemPostActivity.setPosterFixedAddress(SystemPostActivity.this,
                        !SystemPostActivity.isPosterFixedAddress(SystemPostActivity.this));
                return SystemPostActivity.isPosterFixedAddress(SystemPostActivity.this) ? "固定地址" : "正常地址";
            }
        });
        // The webview is set up last, after the dialogs, listeners and bus registration above are
        // in place.
        initWebView();
    }

    private void initListener() {
        llWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callShowReplyView(SystemPostActivity.this);
            }
        });

        likeHelper = new LikeHelper();
        likeHelper.setup(rl_forum_detail_like, new LikeHelper.LikeClickListener() {
            @Override
            public void onClick() {
                SystemPostActivity.setWebLoaded(SystemPostActivity.this, false);
                if (UserManager.getInstance().isLogin()) {//已登录状态，发送请求
                    // A loaded state of 0 means the page is still loading, so the like is refused
                    // with a toast and no request is sent.
                    if (SystemPostActivity.getLoadedState(SystemPostActivity.this) == 0) {
                        Toast.makeText(SystemPostActivity.getToastContext2(SystemPostActivity.this), "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Like state 0 sends requestLike(2); any other state sends requestLike(3).
                    if (SystemPostActivity.getLikeState(SystemPostActivity.this) == 0) {
                        SystemPostActivity.getLikeHelper(SystemPostActivity.this).requestLike(2);
                    } else {
                        SystemPostActivity.getLikeHelper(SystemPostActivity.this).requestLike(3);
                    }

                    AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(SystemPostActivity.getHandlerContext(SystemPostActivity.this), R.animator.btn_like_click);
                    set.setTarget(imageView);
                    set.start();
                    // The listener is attached after start(), so onAnimationStart for this run has
                    // already passed; only onAnimationEnd matters here.
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            try {
                                // imageView and imvLike both point at R.id.imv_like, so both
                                // branches update the same icon. The selected icon is tinted with
                                // the theme's main colour.
                                if (getLikeState(SystemPostActivity.this) == 0) {
                                    imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(getSearchContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getColorContext(SystemPostActivity.this))));

                                } else {
                                    imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                                }
                                refreshLikeState(SystemPostActivity.this, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // A logged-out user is sent to login instead. The fast-double-click guard
                    // stops two login screens from stacking.
                    if (SystemPostActivity.this.isFastDoubleClick()) return;
                    Intent intent = new Intent(SystemPostActivity.getActivityContext(SystemPostActivity.this), LoginActivity.class);
                    SystemPostActivity.this.startActivity(intent);
                }


            }
        });
        pageJumpDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pageStr = getPageJumpDialog(SystemPostActivity.this).getEditText().getText().toString();
                // Empty or whitespace-only input is rejected before parsing.
                if (StringUtils.isEmpty(pageStr.trim())) {
                    Toast.makeText(SystemPostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
                    return;
                }
                // pageNum stays 0 when parsing fails, so the range check below rejects it. For
                // example, "12a" fails to parse. Because the text is not trimmed before parsing, "
                // 3" also fails.
                int pageNum = 0;
                try {
                    pageNum = Integer.valueOf(pageStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Only 1..totalPages inclusive is accepted; with 5 pages, 0 and 6 are both
                // rejected.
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
                dismissKeyboard(SystemPostActivity.this);
                getPageJumpDialog(SystemPostActivity.this).dismiss();
            }
        });

    }


    /**
     * These values match the field initialisers, so calling this returns paging and share state to
     * a fresh start.
     */
    private void resetDefaults() {
        pageNum = 0;
        pageSize2 = 2;
        shareIndex = 0;
        currentPage = 1;
        totalPages = 1;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view, the page-jump edit text's window token is used, so the keyboard
        // opened by that dialog can still be closed.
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

    /**
     * Routes a link the webview is about to open. tel: links open the dialer and the app's own
     * scheme opens in-app navigation; both return true. Other non-web schemes go to an external
     * app if one resolves. The check order matters: the app scheme is tested before the http
     * prefix.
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
                    // resolveActivity() guards against ActivityNotFoundException. When nothing can
                    // handle the URI, control falls through to the SDK-based return below.
                    if (startAppIntent.resolveActivity(packageManager) != null) {
                        startActivity(startAppIntent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Below API 26 an http(s) link is answered by refreshPage() and reported as handled, so
        // the webview does not load it itself. From API 26 up this returns false and the webview
        // loads the link. Unmatched schemes that no app can open end up here too.
        return Build.VERSION.SDK_INT < 26;
    }

    private IWebview getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    // creates the X5 or the system webview, as chosen in the base settings
    private WebviewStrategy getWebviewStrategy() {
        WebviewStrategy strategy = webViewConfig;
        // The webview is created lazily and again whenever the held strategy has lost its webview.
        // The X5/system choice is read at each creation.
        if (strategy == null || strategy.getWebview() == null) {
            IWebview webview = BaseSettingUtils.getInstance().isUseX5Webview() ? new CustomWebviewX5(this) : new CustomWebview(this);
            webViewConfig = new WebviewStrategy(webview);
        }
        return webViewConfig;
    }


}
