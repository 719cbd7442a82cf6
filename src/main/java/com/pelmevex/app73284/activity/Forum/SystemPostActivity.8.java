package com.pelmevex.app73284.activity.Forum;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.js.WapAppInterface;
import com.pelmevex.app73284.util.SessionCleaner;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app73284.wedgit.PostBottomRedPacket;
import com.pelmevex.app73284.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app73284.wedgit.dialog.PhotoDialog;
import com.pelmevex.app73284.wedgit.dialog.LoadingDialog;
import com.pelmevex.app73284.wedgit.dialog.PageJumpDialog;
import com.pelmevex.app73284.wedgit.postview.NewSharePosterView;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.entity.umeng.event.UmengContentDetailEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.AdReportUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.cyrofen.base.wedgit.BottomDialog;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import account.UserManager;

import bridge.WebJsBridge;

import capture.RewardEvent;

import config.AppConfig;

import events.BaseEvent;

import poster.PosterCallback;

import screenshot.PageHelper;

import share.ShareHelper;

import statistics.ForumStatService;

import task.TaskManager;

import tracking.StatHelper;

import webevent.CaptureEvent;
import webevent.WebviewLoginEvent;

import webview.WebViewConfig;

public class SystemPostActivity extends BaseActivity {

    public WebChromeClient.CustomViewCallback customViewCallback;
    public String shareTitle;
    public String shareContent;
    public String shareDescription;
    public String forumUrl;
    public WxParams wxParams;
    public RewardEvent shareHelper;
    public int pageIndex;
    public String postTitle;
    public PaiPublishZhuanFaEntity publishEntity;
    public String keyword;
    public String postTag;
    public String forumUrl2;
    public ShareHelper shareManager;
    public BottomDialog bottomDialog;
    public ShareEntity shareEntity;
    public PageJumpDialog pageJumpDialog;
    public WebViewConfig webViewConfig;
    public WebView webView;
    public PageHelper pageHelper;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    public ImageView imageView;
    public FrameLayout webContainer;
    public WapAppInterface jsInterface;
    public LoadingDialog actionDialog;
    public String uploadForumCallbackName;
    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    public int posterMode;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    public PhotoDialog photoDialog;
    public int currentPage3;
    public String baseUrl;
    public int userId;
    public String authKey;
    public int collectState;
    /**
     * 上次进入页面的时间
     */
    public long lastTime;
    public String appUrl = null;
    public String defaultPid = "0";
    public boolean isFavorite = false;
    public int pageCount = 0;
    public int pageSize = 0;
    public boolean isLoaded = false;
    public String emptyText = "";
    public boolean isFirstLoad2 = false;
    public boolean isAdLoaded = false;
    public int pageNum = 0;
    public int shareIndex = 0;
    public int currentPage = 1;
    public int packageStatus = 0;
    public Handler handler = new Handler();
    public boolean displayed = false;
    public long elapsedTime = 0L;
    public boolean cacheEnabled = true;
    public boolean isPostSubmitted = false;

    private void showBottomShare() {
        // currentPage3 stays 0 until the page has loaded enough to share. Until then sharing is
        // refused with a wait toast.
        if (currentPage3 == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            boolean isSysThread = true;

            if (bottomDialog == null) {
                bottomDialog = new BottomDialog(mContext, 1);
            }
            // Each "" + prefix turns a null field into the text "null" instead of passing null.
            shareEntity = new ShareEntity("" + appUrl, "" + authKey, "" + shareTitle,
                    "" + shareDescription, "" + shareContent, isSysThread ? 0 : 1, pageCount, pageSize, pageIndex, "" + postTitle, AppConfig.getValue(AppConfig.SHARE_URL_PREFIX) + appUrl, postTag, wxParams);
            bottomDialog.showShare(shareEntity, publishEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showShareDialog() {
        if (currentPage3 == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // This is always true, so the type argument passed below is always 0.
            boolean isSysThread = true;

            if (shareManager == null) {
                initShareDialog();
            }

            shareEntity = new ShareEntity("" + appUrl, "" + getFooterText(), "" + shareTitle,
                    "" + shareDescription, "" + shareContent, isSysThread ? 0 : 1, pageCount, pageSize, pageIndex, "" + postTitle, AppConfig.getValue(AppConfig.SHARE_URL_PREFIX) + appUrl, postTag, wxParams);

            // pageNum == 1 and shareIndex == 0 are passed as two boolean flags.
            LocalShareEntity entity = new LocalShareEntity("" + appUrl, "" + shareTitle, 0, currentPage3, pageCount, pageSize, "" + keyword, collectState, userId, pageNum == 1, shareIndex == 0, null);
            entity.settTitle(getFooterText());
            // When isFavorite is set, the extended share panel is shown. Both branches pass the
            // WebView's drawing cache as the image.
            if (isFavorite) {
                shareManager.showWithOptions(true, true, shareEntity, entity, getIWebview().getIView().getDrawingCache());
            } else {
                shareManager.show(shareEntity, entity, getIWebview().getIView().getDrawingCache());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Bundle bundle) {
        lastTime = System.currentTimeMillis();
        setContentView(R.layout.activity_systempost);
        ButterKnife.bind(this);
        // 滑动关闭页面
        setSlideBack();
        actionDialog = new LoadingDialog(mContext);
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri data = getIntent().getData();
            if (data != null) {
                try {
                    // A post opened from a link with nothing beneath it in the task marks the page
                    // so that back leads to the main screen instead of closing the app.
                    if (isTaskRoot()) {
                        isFirstLoad2 = true;
                    } else {
                        if (ActivityUtil.isOnlyActivity()) {
                            isFirstLoad2 = true;
                        } else {
                            isFirstLoad2 = false;
                        }
                    }
                    // An absent query parameter concatenates to the text "null". That text is not
                    // empty, so the page still loads with it.
                    appUrl = data.getQueryParameter("tid")+"";
                    defaultPid = data.getQueryParameter("replyid")+"";
                } catch (Exception e) {
                    e.printStackTrace();
                    appUrl = "";
                }
            }
        } else {
            // Extras path, used when the action is not VIEW. reply_id defaults to "0" and
            // target_page defaults to 1. If getExtras() is null, the catch keeps the field
            // defaults.
            try {
                appUrl = "" + getIntent().getExtras().getString("tid", "");
                defaultPid = "" + getIntent().getExtras().getString("reply_id", "0");
                currentPage = getIntent().getExtras().getInt("target_page", 1);
                packageStatus = getIntent().getExtras().getInt("point", 0);
                isAdLoaded = getIntent().getExtras().getBoolean("toComment", false);
                LogUtil.e("reply_id", "" + defaultPid);
                LogUtil.e("reply_id", "reply_id==>" + defaultPid);
                isFirstLoad2 = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        webContainer = (FrameLayout) findViewById(R.id.web_layout);
        if (!StringUtils.isEmpty(appUrl)) {
            // Tag that ties bus events to this page instance. The event handlers drop any event
            // whose tag differs. It is made from the open time plus the tid, for example 5000 and
            // "42" give "500042", so two open copies of the same post still get different tags.
            baseUrl = System.currentTimeMillis() + appUrl;
            initView();
            if (mLoadingView != null) {
                mLoadingView.showLoading(true);
            }
            // The page is loaded only once base settings arrive. The source may be the cache.
            BaseSettingUtils.getInstance().registerObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isFromCache) {
                    startWebview(SystemPostActivity.this);

                }
            });

        }

        StatHelper.trackPost(Integer.parseInt(appUrl));
    }

    @Override
    public void setAppTheme() {
        // requestWindowFeature only takes effect before content is set, so this must run before
        // setContentView.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    /**
     * Every call moves the reference time, so only the gap since the previous call counts. Calls
     * at 0, 800 and 1900 ms return true at 800 and false at 1900 (gap 1100). The first call
     * compares against 0 and returns false.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 564: on success, the gift dialog opens with userId as both the receiver and the
        // target.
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
            // Request 621: the result only goes back to the page if a callback name came with it.
            if (data != null) {
                String poiName = data.getExtras().getString("poi_name");
                String latitude = data.getExtras().getString("latitude", "");
                String lontitude = data.getExtras().getString("lontitude", "");
                String jsCallbackName = data.getExtras().getString("jsCallbackName", "");
                if (!TextUtils.isEmpty(jsCallbackName)) {
                    // This label comes back when no place was picked. It is reported with status 2
                    // and an error, not as an address.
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

    public void stopScreenShotListen() {
        // isPostSubmitted doubles as the "listening" flag. It is cleared here so setupScreenShot
        // can start listening again.
        if (isPostSubmitted && pageHelper != null) {
            pageHelper.stopListen();
            isPostSubmitted = false;
        }
    }

    private void createPoster(final WebView webView) {
        if (shareHelper == null) {
            // Built once with a limit of 10 and reused on every later call. Only start() repeats.
            shareHelper = new RewardEvent.Builder(this).setWebView(webView).setEnabled(true)
                    .setLimit(10).setCallback(new PosterCallback() {
                        @Override
                        public void onError() {
                        }

                        @Override
                        public void onLoadSuccess(Bitmap bitmap, boolean canDo) {
                            pbPoster.setVisibility(View.GONE);
                            onPosterCreated(SystemPostActivity.this, bitmap);
                            LogUtil.e("cost_time_pic_merg", "" + System.currentTimeMillis());
                            // After the capture, the page is scrolled back to its top.
                            webView.scrollTo(0, 0);
                        }

                        @Override
                        public void onLoadFail(int i, String msg) {
                            pbPoster.setVisibility(View.GONE);
                            new StringBuilder().append("onFail = ").append(msg);
                        }
                    }).build();

        }

        shareHelper.start();

    }

    private void setupScreenShot() {
        pageHelper = PageHelper.create(mContext);
        // Registers the callback and starts listening only when not already listening, then sets
        // the flag.
        if (!isPostSubmitted && pageHelper != null) {
            pageHelper.setCallback(new PageHelper.Callback() {
                @Override
                public void onResult(String screenshotImagePath) {
                    // State is read when the screenshot happens, not when the listener was set up,
                    // so the share uses the page's latest values.
                    if (getCurrentPage3(SystemPostActivity.this) == 0) {
                        Toast.makeText(getActivityContext(SystemPostActivity.this), "请稍后操作，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    ShareEntity entity = new ShareEntity("" + getPostId(SystemPostActivity.this), "" + getAuthKey(SystemPostActivity.this),
                            "" + getShareTitle(SystemPostActivity.this), "" + getShareDescription(SystemPostActivity.this),
                            "" + getShareContent(SystemPostActivity.this), 0, getPageCount(SystemPostActivity.this), getPageSize(SystemPostActivity.this),
                            getPageIndex(SystemPostActivity.this), "" + getPostTitle(SystemPostActivity.this), AppConfig.getValue(AppConfig.SHARE_URL_PREFIX) + getPostId(SystemPostActivity.this), getPostTag(SystemPostActivity.this), getWxParams(SystemPostActivity.this));
                    // The dialog goes on whatever activity is on top at screenshot time.
                    new CropScreenShareDialog().showDialog((BaseActivity) ActivityUtil.getTopActivity(), screenshotImagePath, entity);
                }
            });
            pageHelper.startListen();
            isPostSubmitted = true;
        }
    }

    public void loadShareWeb(String url) {

        NewSharePosterView view = new NewSharePosterView();
        view.setData(url, shareEntity, posterMode == 1);
        view.show(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume right after init skips the red packet refresh. Later resumes refresh
        // it.
        if (!cacheEnabled) {
            postBottomRedPacket.getReplyPackageTaskInfo();
        } else {
            cacheEnabled = false;
        }
        // Set by a login event. On the next resume the task manager is resumed and refreshed once,
        // then the flag is cleared.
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

    private void reportContentDetail() {

        UmengContentDetailEntity umengContentDetailEntity = new UmengContentDetailEntity();
        umengContentDetailEntity.setUM_Key_Content_id(appUrl);
        UserManager userManager = UserManager.getInstance();
        if (userManager.isLogin()) {
            umengContentDetailEntity.setUM_Key_User_ID(userManager.getUid());
            umengContentDetailEntity.setUM_Key_User_Level("0");
        }
        umengContentDetailEntity.setUM_Key_Content_Type("帖子");
        umengContentDetailEntity.setUM_Key_Content_forum(String.valueOf(currentPage3));
        // Watch length is sent in milliseconds and hold duration in whole seconds, from the same
        // start time. 95400 ms is sent as 95400 and 95.
        umengContentDetailEntity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - lastTime);
        umengContentDetailEntity.setUM_Key_Hold_Duration((System.currentTimeMillis() - lastTime) / 1000);
        AdReportUtils.onContentDetail(mContext, umengContentDetailEntity);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {

        // The teardown is wrapped so that super.onDestroy below still runs if a step throws. The
        // steps after the failing one are skipped.
        try {
            // Whole seconds since the page opened. For example, 95400 ms gives 95.
            int readTimes = (int) ((System.currentTimeMillis() - lastTime) / 1000);
            ForumStatService.getInstance().newsInfoVisitV2(String.valueOf(UserManager.getInstance().getUid()), appUrl, authKey, "",
                    "1", "" + NavigationUtils.getAppVersion(), readTimes,
                    "4", "" + System.currentTimeMillis() / 1000, "", "");

            // Web state is reset and the bus is unregistered before the web views are torn down.
            // After the container is nulled, the LoginEvent handler skips its reload.
            resetWebState();
            MyApplication.getBus().unregister(this);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();

            if (rel_root != null && webContainer != null) {
                // The WebView is destroyed before the wrapper is released and the container is
                // detached and dropped.
                if (webView != null) {
                    webView.destroy();
                }
                getIWebview().release();
                webViewConfig = null;
                webContainer.setVisibility(View.GONE);
                webContainer.removeAllViews();
                rel_root.removeView(webContainer);
                webContainer = null;
            }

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
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        //如果是在全屏
        if (null != frame_full_video && frame_full_video.getVisibility() == View.VISIBLE) {

            // The WebView's client must be told the fullscreen view is gone before that view is
            // removed and the normal layout is shown again.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }

            fl_all.setVisibility(View.VISIBLE);
            frame_full_video.removeAllViews();

            frame_full_video.setVisibility(View.GONE);
            return;
        }
        // Pages opened as the task's only screen go to the main screen instead of just finishing.
        if (isFirstLoad2) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @OnClick({R.id.rl_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
        }
    }

    @Deprecated
    public void onEvent(BaseEvent baseEvent) {

    }


    /**
     * Reload only while the web container still exists, since onDestroy nulls it. The task refresh
     * is still scheduled either way.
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
        // Ignore login results meant for another page or another open copy of this one.
        if (!baseEvent.getTag().equals(baseUrl)) {
            return;
        }
        LogUtil.e("onEvent", "收到WebviewLoginEvent");
        // A failure is only reported when the page still exists, the user is still logged out and
        // the page named a callback.
        if (webContainer != null && !UserManager.getInstance().isLogin() && !TextUtils.isEmpty(baseEvent.getFunctionName())) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "登录失败");
            // Calls the page's callback with status 0 and the error object. For a callback named
            // "cb" this gives javascript:cb(0,{"error":"登录失败"});
            String url = "javascript:" + baseEvent.getFunctionName() + "(" + 0 + "," + jsonObject.toString() + ");";
            getIWebview().loadUrl(url);
        }
    }


    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (!baseUrl.equals(event.getTag())) {
            return;
        }

        JSONObject userInfo = new JSONObject();
        // On success the page gets the current user's info with status 1 and is then reloaded. On
        // failure it gets only an error with status 0.
        if (event.isBindSuccess()) {
            LogUtil.e("QfH5_JumpBindMobileEvent", "bind success");
            String uid = "" + UserManager.getInstance().getUid();
            String etUserName = "" + UserManager.getInstance().getUserName();
            String face = "" + UserManager.getInstance().getFaceUrl();
            String deviceid = "" + NavigationUtils.getDeviceId();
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

    /**
     * Always returns true on every path, so the WebView never loads a tapped URL itself. Each link
     * is handed off: tel links go to the dialer, links with the app's own scheme go to in-app
     * navigation, http(s) links open in a separate web activity, and anything else goes to an
     * external handler.
     */
    private boolean afterShouldOverrideUrlLoading(String url) {
        LogUtil.e("bbbbb", "" + url);
        if (url.startsWith("tel:")) {
            Uri uri_call = Uri.parse(url);
            Intent intent_call = new Intent(Intent.ACTION_DIAL, uri_call);
            startActivity(intent_call);
        } else {
            if (url.startsWith(getString(R.string.app_name_pinyin))) {
                NavigationUtils.jump(mContext, url, false);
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
                        // The intent is only started when some activity can handle it. Unhandled
                        // schemes are ignored instead of throwing.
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

    public void onEvent(CaptureEvent baseEvent) {
        LogUtil.e("onCaptureEvent", "收到了onCaptureEvent" + baseEvent.getContent());
        if (!baseUrl.equals(baseEvent.getTag())) {
            return;
        }

        // This content value marks a cancelled scan. It goes back with status 2 and an error. Any
        // other content is passed back with status 1.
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


}
