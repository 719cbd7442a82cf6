package com.pelmevex.app73284.activity.Forum;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.dialog.LoadingDialog;
import com.pelmevex.app73284.wedgit.dialog.PageJumpDialog;
import com.pelmevex.app73284.wedgit.dialog.PageDropdownDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.BottomDialog;
import com.cyrofen.base.wedgit.share.ShareCallback;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.utilslibrary.LogUtil;

import share.ShareHelper;
import user.UserManager;
import webview.WebviewStrategy;

public class SystemPostActivity extends BaseActivity {
    /**
     * Request code for the file chooser started from the web page. A result must come back with
     * this code to be matched to the chooser.
     */
    public static final int FILE_CHOOSER_REQUEST_CODE = 3;
    public int displayMode;
    public String threadTitle;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    public String forumUrl;
    public String authKey;
    public String shareDescription;
    public int sortIndex;
    public WxParams wxParams;
    public int orderType;
    public PaiPublishZhuanFaEntity forwardEntity;
    public String keyword;
    public String inspireCallbackName;
    public ShareHelper shareHelper;
    public BottomDialog bottomDialog;
    public ShareEntity shareEntity;
    public String currentSort;
    public PageJumpDialog pageJumpDialog;
    public WebviewStrategy webviewStrategy;
    public ProgressDialog progressDialog;
    public ViewStub videoViewStub;
    public String shareHint;
    public WebView webView;
    public PageDropdownDialog moreDialog;
    public ImageView imageView;
    /**
     * Injected by ButterKnife, so it is null until binding has run. The share callback writes to
     * it.
     */
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    public FrameLayout webContainer;
    public LoadingDialog actionDialog;
    public String shareContent;
    public View contentView;
    public int loadMode;
    public int position;
    public float densityScale;
    public int collectType;
    public int forumType;
    public int userId;
    public String pageUrl;
    public int pageStatus;
    public int reloadPage;
    public long lastTime;
    public String appUrl = null;
    public boolean isFavorite = false;
    public int pageCount = 0;
    public boolean isReplyEnabled = false;
    public String emptyText = "";
    public boolean fromNewJs = false;
    /**
     * Both counters start at 1 so the page-jump title never shows a zero page count.
     */
    public int currentPage = 1;
    public int totalPages = 1;
    public boolean handlingUrl = false;
    public long lastClickTime = 0L;
    public boolean collectable = false;
    public boolean isLoading = false;
    public boolean hasNoHistory = false;
    public boolean displayed = false;
    public boolean cacheEnabled = true;
    public boolean fullScreen = false;

    /**
     * These static accessors take the activity explicitly. Several return the same object under
     * different names: the four LoadingView getters all return mLoadingView, and the context
     * getters all return mContext.
     */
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
        activity.customViewCallback = callback;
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
        return activity.pageUrl;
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
     * Bridge for the platform WebView file chooser. The X5 variant below takes the
     * com.tencent.smtt types instead.
     */
    public static boolean doOpenFileChooser(SystemPostActivity activity, android.webkit.ValueCallback callback,
            WebChromeClient.FileChooserParams params) {
        return activity.openFileChooser(callback, params);
    }

    public static LoadingView getLoadingViewForEmpty(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getTotalPages(SystemPostActivity activity) {
        return activity.totalPages;
    }

    public static boolean doOpenX5FileChooser(SystemPostActivity activity, ValueCallback callback,
            com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        return activity.openX5FileChooser(callback, params);
    }

    public static Context getShareDialogContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    private void initShareDialog() {
        ShareHelper.Builder shareBuilder = new ShareHelper.Builder(mContext, 0)
                .showShareButton(BaseSettingUtils.getInstance().getShareButtonSetting() != 0)
                .showActionBar(displayMode == 1)
                .showKeywordSearch(!TextUtils.isEmpty(keyword));
        if (!isFavorite) {
            // The collect button needs all five conditions. It requires pageCount <= 0 while reply
            // requires pageCount > 0, so the two are never offered together.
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
        // This runs after either branch, so shareHelper has been assigned before the webview and
        // callback are attached.
        shareHelper.setWebview(getIWebview());
        shareHelper.setShareCallback(new ShareCallback() {
            @Override
            public void onStateChanged(int state) {
                super.onStateChanged(state);
                SystemPostActivity.setShareState(SystemPostActivity.this, state);
                // Favorite mode 1 shows the selected icon tinted with the main theme color. Any
                // other value shows the unselected icon tinted with color_666666.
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
                // Closing the share menu also finishes the activity.
                SystemPostActivity.this.finish();
            }

            @Override
            public void onPageJumpRequested() {
                super.onPageJumpRequested();
                // The input is cleared first so a number typed on an earlier opening does not
                // carry over.
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getInputView().setText(null);
                // For page 3 of 10 the title reads "当前3/10页". With the default counters it reads
                // "当前1/1页".
                String pageText = "当前" + SystemPostActivity.getCurrentPageIndex(SystemPostActivity.this) + "/"
                        + SystemPostActivity.getTotalPages(SystemPostActivity.this) + "页";
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getTitleView().setText(pageText);
                // 4 is WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE, so the keyboard opens
                // together with the dialog.
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getWindow().setSoftInputMode(4);
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).show();
            }

            @Override
            public void onPageSelected(int index) {
                super.onPageSelected(index);
                // The page number is stored before getPageIndex is checked, so the check sees the
                // selected page. Page 1 also sets pageStatus to 2.
                SystemPostActivity.setPageNumber(SystemPostActivity.this, index);
                if (SystemPostActivity.getPageIndex(SystemPostActivity.this) == 1) {
                    SystemPostActivity.setPageStatus(SystemPostActivity.this, 2);
                }
                // Load status is set before refreshPage is called, here and in onPageChanged.
                SystemPostActivity.setLoadStatus(SystemPostActivity.this, 1);
                SystemPostActivity.refreshPage(SystemPostActivity.this);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                // Toolbar and page display are updated before the page is reloaded, the same order
                // as in onToggleFullscreen.
                SystemPostActivity.updateToolbar(SystemPostActivity.this);
                SystemPostActivity.updatePageDisplay(SystemPostActivity.this);
                SystemPostActivity.refreshPage(SystemPostActivity.this);
            }

            @Override
            public void onToggleFullscreen() {
                super.onToggleFullscreen();
                // Only state 0 switches to 1; every other value switches back to 0.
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
                // Logs the current epoch time in milliseconds under the tag cost_time_load.
                LogUtil.e("cost_time_load", "" + System.currentTimeMillis());
                // A special forum always shares one fixed thread page; every other forum shares
                // the URL from getShareUrl.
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
                SystemPostActivity.setRefreshState(SystemPostActivity.this, newPage);
                SystemPostActivity.setLoadStatus(SystemPostActivity.this, 1);
                SystemPostActivity.refreshPage(SystemPostActivity.this);
            }
        });
    }

    public static int getSortIndex(SystemPostActivity activity) {
        return activity.sortIndex;
    }

    public static boolean doAfterShouldOverrideUrlLoading(SystemPostActivity activity, android.webkit.WebResourceRequest request) {
        return activity.afterShouldOverrideUrlLoading(request);
    }

    public static Context getWebContext(SystemPostActivity activity) {
        return activity.mContext;
    }
}
