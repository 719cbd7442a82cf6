package com.pelmevex.app73284.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.js.system.SystemCookieUtil;
import com.pelmevex.app73284.webviewlibrary.WebViewConfig;
import com.pelmevex.app73284.wedgit.dialog.LoadingDialog;
import com.pelmevex.app73284.wedgit.dialog.PageJumpDialog;
import com.pelmevex.app73284.wedgit.dialog.PhotoDialog;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.CollectResponse;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.collect.CollectToastUtil;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;

import helper.LoadingDialogUtil;
import helper.ShareHelper;
import history.ViewHistoryManager;
import http.HttpCallback;
import like.LikeHelper;
import network.RetrofitManager;
import page.PageHelper;
import stat.ForumStatService;
import user.UserManager;
import viewstate.ForumViewStateDbUtil;
import webview.CommonWebView;

import java.net.MalformedURLException;
import java.net.URL;

import retrofit2.Call;

public class SystemPostActivity extends BaseActivity {

    public String appUrl = null;
    public ShareHelper shareHelper;
    public String defaultPid = "0";
    public String authKey;
    public boolean isFavorite = false;
    public View contentView;
    public int pageCount = 0;
    public int pageSize = 0;
    public boolean isLoading = false;
    public ProgressDialog progressDialog;
    public boolean isFirstLoad = true;
    public String postContent;
    public String emptyText = "";
    public static final int TYPE_NORMAL = 1;
    public PhotoDialog photoDialog;
    public boolean isAdLoaded = false;
    public String pageTitle;
    public String baseUrl;
    public boolean isRefreshEnabled = true;
    public boolean isCanDelete = false;
    public int userId;
    public int forumType;
    public int pageNum = 0;
    public int shareIndex = 0;
    public int replyCount;
    public String postTitle;
    public String replyCountText;
    public int collectState;
    public static final int SHARE_TYPE_LINK = 1;
    public static final int SHARE_TYPE_POSTER = 2;
    public PageJumpDialog pageJumpDialog;

    public int currentPage = 1;
    public int totalPages = 1;
    public int loadMode;
    public boolean isRefreshing;
    public int pageStart;
    public PageHelper pageHelper;
    public int likeStatus;
    public int packageStatus = 0;
    public ReplyConfig replyConfig;

    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    public boolean fullScreen = false;
    public ImageView imageView;

    public Handler handler = new Handler();

    public String uploadForumCallbackName;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(R.id.imv_video_back)
    ImageView imvVideoBack;
    public String title;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    public long lastLoadTime = 0L;
    public long lastClickTime = 0L;
    public int currentPage3;
    public int fullscreenMode = 0;
    public float densityScale;
    public int savedBottomPadding;
    public boolean isAnonymous;
    public boolean isPostDeleted = false;
    public int currentPage2;
    public boolean fromNewJs = false;
    public LoadingDialog actionDialog;
    public FrameLayout webContainer;
    public String shareLink;
    public String title2;
    public int likeCount;
    public LikeHelper likeHelper;
    public long lastTime;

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
     * This is the X5 counterpart of the overload above. The photo dialog is created on first use
     * and reused after that. Returning true tells the WebView that the app has taken over the
     * chooser and will deliver the result through the callback.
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

    /**
     * Counts of 10000 and above are shown in units of ten thousand with one decimal and a "w"
     * suffix: 12345 becomes "1.2w" and 99999 rounds to "10.0w". Smaller counts come back as plain
     * digits. Text that does not parse, including null, is returned unchanged. The decimal
     * separator follows the default locale.
     */
    public final String formatReplyCount(String replyCount) {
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
    /**
     * Text that is not a valid URL yields an empty host instead of an exception.
     */
    public final String extractHost(String urlStr) {
        try {
            URL url = new URL(urlStr);
            return url.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return "";
        }
    }
    /**
     * This hides the keyboard if it is showing and shows it if it is hidden.
     */
    public final void toggleKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Ten replies make one page, and a partial page counts as a whole one: 25 gives 3 and 30 gives
     * 3. Zero replies still give one page.
     */
    public final int calcPageCount(int replyCount) {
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
        // appUrl must hold a decimal integer, since it is the key of the saved view state. A null
        // or non-numeric value throws NumberFormatException. A post with no saved row starts at
        // the top.
        ForumViewStateEntity viewStateEntity = ForumViewStateDbUtil.query(Integer.parseInt(appUrl));
        if (viewStateEntity == null) {
            return 0;
        }
        return viewStateEntity.getScrollY();
    }

    public final void sendRewardJump() {
        CommonWebView webView = getIWebview();
        webView.loadUrl("javascript:client_reward_jump()");
    }
    /**
     * The three bottom buttons get one equal width: screen width minus 43dp, scaled by the factor,
     * split in three and truncated. Example: 1080px wide at density 3 gives (1080 - 129) *
     * 0.41551247 ≈ 395.15, then / 3 ≈ 131.7, so each button is 131px.
     */
    public final void adjustButtonWidths() {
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
    // 基础配置缺失时先拉取配置，成功后再加载帖子
    public final void ensureSettingsAndLoad() {
        // The post loads only when the app domain, the web domain and the allowed cookie domains
        // are all present. Otherwise the settings are fetched first. On the direct path,
        // exceptions from loadPostDetail propagate. In the callback they are caught.
        if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getAppDomain())
                || TextUtils.isEmpty(BaseSettingUtils.getInstance().getWebDomain())
                || SystemCookieUtil.getAllowdomainsIsEmpty()) {
            BaseSettingUtils.getInstance().requestSetting(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    if (success) {
                        try {
                            loadPostDetail();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (loadingViewForCheck(SystemPostActivity.this) != null) {
                        loadingViewForStop(SystemPostActivity.this).hideLoading();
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
     * 显示进度对话框
     * @param message 提示消息文本
     */
    public final void showProgress(String message) {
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

    public final void setupClickListeners() {
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Share mode 1 shares straight away, and any other mode opens the share dialog.
                if (BaseSettingUtils.getInstance().getShareMode() == 1) {
                    quickShare();
                } else {
                    showShareDialog();
                }
            }
        });

        post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A non-empty jump id other than "0" opens a new instance of this screen with the
                // thread and toComment set. Any other id asks the current page to show its replies
                // through JavaScript. Both paths do nothing while webContainer is null.
                if (!TextUtils.isEmpty(getJumpId(SystemPostActivity.this))
                        && !getJumpId(SystemPostActivity.this).equals("0")) {
                    if (webContainer != null) {
                        Intent replyIntent = new Intent(SystemPostActivity.this, SystemPostActivity.class);
                        replyIntent.putExtra("tid", "" + getThreadUrl(SystemPostActivity.this));
                        replyIntent.putExtra("toComment", true);
                        startActivity(replyIntent);
                    }
                } else {
                    if (webContainer != null) {
                        isAdLoaded = true;
                        setCustomViewShowing(SystemPostActivity.this, true);
                        getWebview(SystemPostActivity.this).loadUrl("javascript:client_view_reply();");
                    }
                }
            }
        });
    }

    /**
     * 进入全屏模式
     * 隐藏状态栏和导航栏，最大化展示视频内容
     *
     * @param view 需要全屏显示的视图
     */
    public final void enterFullScreen(View view) {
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
        view.setVisibility(View.GONE);
        // The root's fitsSystemWindows flag and top padding must be recorded before the next two
        // lines clear them. Otherwise the stored values would be the cleared ones.
        isAnonymous = rel_root.getFitsSystemWindows();
        savedBottomPadding = rel_root.getPaddingTop();
        // 设置内容视图全屏显示
        rel_root.setFitsSystemWindows(false);
        rel_root.setPadding(0, 0, 0, 0);
        view.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
        );

        // A view can have only one parent. Clearing the container first leaves exactly this view
        // inside it.
        frameFullVideoContent.removeAllViews();
        frameFullVideoContent.addView(view);
        frame_full_video.setVisibility(View.VISIBLE);
        fl_all.setVisibility(View.GONE);
        // 改变状态栏样式
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    public final void onReplyClicked() {
        // The checks run in this order: debounce, login, page loaded, bound phone, face-auth
        // limit. Users who are not logged in are sent to the login screen instead. isFirstLoad is
        // cleared before the phone and face checks, so it stays false even when those checks stop
        // the reply.
        if (isFastDoubleClick()) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            // A zero value here means the post data has not arrived yet, so replying is refused
            // with a wait message.
            if (currentPage3 == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            isFirstLoad = false;
            if (!BindPhoneUtils.checkBindPhone(mContext, 3)) return;
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            showReplyDialog("0", "回复 ", getAuthorLabel(), "" + userId, null, 1, null);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }

    }

    public final String getAuthorLabel() {
        // The author label carries postContent in brackets when that value is non-empty.
        return !TextUtils.isEmpty(postContent) ? "楼主(" + postContent + ")" : "楼主";
    }

    // 页面标题为空时使用默认标题
    public final String getTitleText() {
        // An empty pageTitle falls back to title, which may itself be null.
        return TextUtils.isEmpty(pageTitle) ? title : pageTitle;
    }

    // 保存帖子当前的滚动位置
    public final void saveScrollPosition() {
        // This uses the same integer key as getSavedScrollY. The first save inserts a row and
        // later saves update the existing row through ViewHistoryManager.
        ForumViewStateEntity viewStateEntity = ForumViewStateDbUtil.query(Integer.parseInt(appUrl));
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
        // collectState flips between 0 and 1 on every successful response. The request carries
        // only the id and source, not the current state, so the icon and toast follow the local
        // flag. Non-success and failed calls leave both the state and the icon untouched.
        call.enqueue(new HttpCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onSuc(BaseEntity<CollectResponse> entity) {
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
                if (!isFinishing()) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }
}
