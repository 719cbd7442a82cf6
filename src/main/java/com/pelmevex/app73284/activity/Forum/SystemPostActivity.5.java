package com.pelmevex.app73284.activity.Forum;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.js.WapAppInterface;
import com.pelmevex.app73284.js.WebAppInterface;
import com.pelmevex.app73284.js.system.SystemCookieUtil;
import com.pelmevex.app73284.util.AppUtils;
import com.pelmevex.app73284.weboffonline.OfflineWebInitializer;
import com.pelmevex.app73284.webviewlibrary.PermissionRequestAdapter;
import com.pelmevex.app73284.webviewlibrary.WebViewConfig;
import com.pelmevex.app73284.webviewlibrary.X5PermissionRequestAdapter;
import com.pelmevex.app73284.wedgit.dialog.LoadingDialog;
import com.pelmevex.app73284.wedgit.dialog.PageJumpDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.FontScaleUtils;
import com.cyrofen.base.util.WebViewHelper;
import com.cyrofen.base.wedgit.BottomActionDialog;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ResourceUtils;

import config.AppConfig;
import config.AppState;

import share.ShareHelper;

import systemwebview.FileChooserCallback;
import systemwebview.RequestInterceptor;
import systemwebview.UrlLoadingCallback;
import systemwebview.WebChromeCallback;

import task.TaskManager;

import webtype.WebViewTypeChecker;

import webview.ShareEntity2;
import webview.WebviewBuilder;
import webview.WebviewStrategy;

import x5webview.ForumEvent;
import x5webview.X5FileChooserCallback;
import x5webview.X5RequestInterceptor;
import x5webview.X5WebChromeCallback;

public class SystemPostActivity extends BaseActivity {
    public String forumUrl;
    public String postTitle;
    public String postContent;
    public String postCategory;
    public String postTag;
    public String inspireCallbackName;
    public String postTopicId;
    public String keyword;
    public String authKey;
    public ViewStub videoViewStub;
    public ImageView imageView;
    public FrameLayout webContainer;
    public LoadingDialog actionDialog;
    public PageJumpDialog pageJumpDialog;
    public ProgressDialog progressDialog;
    public ShareHelper shareHelper;
    public BottomActionDialog bottomDialog;
    public ShareEntity shareEntity;
    public WapAppInterface jsInterface;
    public WxParams wxParams;
    public WebView webView;
    public WebviewStrategy webViewConfig;
    public String baseUrl;
    public int pageIndex;
    public int likeStatus;
    public String appUrl = null;
    public int pageCount = 0;
    public int pageSize = 0;
    public boolean isLoading = false;
    public boolean isFirstLoad = true;
    public String lastQuery = "";
    public int pageSize2 = 2;
    public Handler handler = new Handler();
    public long lastLoadTime = 0L;
    public boolean collectable = false;
    public boolean cacheEnabled = true;
    public boolean handlingUrl = false;
    public boolean isPostSubmitted = false;

    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;

    private void initWebview() {
        webContainer.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(-1, -1));
        webContainer.setVisibility(View.VISIBLE);
        getIWebview().setAcceptThirdPartyCookies(true);
        SystemCookieUtil.syncBBSCookie(this, "." + ResourceUtils.getString(R.string.site_domain));
        final String userAgent = getIWebview().getUserAgentString() + "; " + AppConfig.userAgentSuffix;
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
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, appUrl, 00, DensityUtil.dp2px(mContext, 50)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, appUrl, 00, DensityUtil.dp2px(mContext, 50)), "QFH5")
                    .addJavascriptInterface(jsInterface, "QFNewPost")
                    .setX5FileChooserCallback(new X5FileChooserCallback() {
                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> uploadFile, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                            return SystemPostActivity.onShowFileChooserCompat(SystemPostActivity.this, uploadFile, fileChooserParams);
                        }
                    })
                    .setX5UrlLoadingCallback(new ForumEvent() {
                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView pView, String pUrl) {
                            return handleUrlLoading(SystemPostActivity.this, pUrl);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
                            return shouldOverrideRequest(SystemPostActivity.this, request);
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
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }

                        @Override
                        public void onPermissionRequest(PermissionRequest request) {
                            WebViewConfig.handlePermissionRequest(getPermissionContext(SystemPostActivity.this), new X5PermissionRequestAdapter(request));
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            applyPageState(SystemPostActivity.this, newProgress);
                        }

                        @Override
                        public void onReceivedTitle(String title) {
                            super.onReceivedTitle(title);
                        }

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                            reloadPage(SystemPostActivity.this);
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
                        public void onReceivedSslError(SslErrorHandler handler, SslError error) {
                            // 弹框自定义
                            AlertDialog.Builder builder = new AlertDialog.Builder(getSslDialogContext(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.proceed();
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
                            LogUtil.e("Debug", "onShowCustomViewX5");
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
                            if (null != getCustomViewCallback(SystemPostActivity.this)) {
                                getCustomViewCallback(SystemPostActivity.this).onCustomViewHidden();
                                setCustomViewCallback(SystemPostActivity.this, null);
                            }

                            fl_all.setVisibility(View.VISIBLE);
                            frameFullVideoContent.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);
                        }
                    })
                    .setX5RequestInterceptor(new X5RequestInterceptor() {
                        @Override
                        public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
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
                            return null;
                        }
                    }));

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
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, appUrl, 00, DensityUtil.dp2px(mContext, 50)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, appUrl, 00, DensityUtil.dp2px(mContext, 50)), "QFH5")
                    .addJavascriptInterface(jsInterface, "QFNewPost")
                    .setFileChooserCallback(new FileChooserCallback() {

                        @Override
                        public boolean onShowFileChooser(android.webkit.ValueCallback<Uri[]> uploadFile, WebChromeClient.FileChooserParams fileChooserParams) {
                            return SystemPostActivity.onShowFileChooser(SystemPostActivity.this, uploadFile, fileChooserParams);
                        }
                    })
                    .setUrlLoadingCallback(new UrlLoadingCallback() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView pView, String pUrl) {
                            return handleUrlLoading(SystemPostActivity.this, pUrl);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, android.webkit.WebResourceRequest request) {
                            return shouldOverrideUrl(SystemPostActivity.this, request);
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
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();

                        }

                        @Override
                        public void onPermissionRequest(android.webkit.PermissionRequest request) {
                            WebViewConfig.handlePermissionRequest(getPermissionContextLegacy(SystemPostActivity.this), new PermissionRequestAdapter(request));
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            applyPageState(SystemPostActivity.this, newProgress);
                        }

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                            reloadPage(SystemPostActivity.this);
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
                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.proceed();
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

                        @Override
                        public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback customViewCallback) {
                            super.onShowCustomView(view, customViewCallback);
                            LogUtil.e("Debug", "onShowCustomView");
                            setCustomViewCallbackLegacy(SystemPostActivity.this, customViewCallback);
                            handleViewClick(SystemPostActivity.this, view);
                        }

                        @Override
                        public void onHideCustomView() {
                            super.onHideCustomView();
                            LogUtil.e("Debug", "onHideCustomView");
                            exitFullscreen(SystemPostActivity.this);
                        }
                    })
                    .setRequestInterceptor(new RequestInterceptor() {
                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, android.webkit.WebResourceRequest request) {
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
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }

        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (WebViewTypeChecker.isX5WebView(getWebview(SystemPostActivity.this))) {
                    com.tencent.smtt.sdk.WebView.HitTestResult result2X5 = getWebview(SystemPostActivity.this).getHitTestResult2X5();
                    LogUtil.print("长按事件触发,type=====>" + result2X5.getType() + "extra=====>" + result2X5.getExtra());
                    // 长按的是图片或带链接的图片
                    if (result2X5.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE ||
                            result2X5.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        getLoadingDialog(SystemPostActivity.this).setShareData("" + getThreadUrl(SystemPostActivity.this), "" + getFooterText(SystemPostActivity.this), 0);
                        getLoadingDialog(SystemPostActivity.this).showWithUrl(result2X5.getExtra());
                    }
                } else {
                    WebView.HitTestResult result2 = getWebview(SystemPostActivity.this).getHitTestResult2();
                    LogUtil.print("长按事件触发,type=====>" + result2.getType() + "extra=====>" + result2.getExtra());
                    // 长按的是图片或带链接的图片
                    if (result2.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                            result2.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        getLoadingDialog(SystemPostActivity.this).setShareData("" + getThreadUrl(SystemPostActivity.this), "" + getFooterText(SystemPostActivity.this), 0);
                        getLoadingDialog(SystemPostActivity.this).showWithUrl(result2.getExtra());
                    }
                }

                return false;
            }
        });
        getIWebview().getIView().setDrawingCacheEnabled(true);

        finishWebviewSetup();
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
}
