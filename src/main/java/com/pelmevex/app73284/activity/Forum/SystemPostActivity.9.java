package com.pelmevex.app73284.activity.Forum;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app73284.MainTabActivity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.wedgit.PostBottomRedPacket;
import com.pelmevex.app73284.wedgit.dialog.PhotoDialog;
import com.pelmevex.app73284.wedgit.dialog.LoadingDialog;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.event.forum.ForumReplySuccessEvent;
import com.cyrofen.base.entity.event.webview.QfH5_AddressEvent;
import com.cyrofen.base.entity.event.webview.QfH5_HideMenuEvent;
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareEvent;
import com.cyrofen.base.entity.event.webview.QfH5_RefreshEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetSharableEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetTitleEvent;
import com.cyrofen.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.cyrofen.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.PostShareHelper;
import com.cyrofen.base.util.ReplyActionUtil;
import com.cyrofen.base.util.SystemShareUtil;
import com.cyrofen.base.util.UserActionHelper;
import com.cyrofen.base.wedgit.expression.ExpressionDataManager;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.MainThreadExecutor;
import com.wangjing.utilslibrary.LogUtil;

import api.RetrofitManager;
import appevent.PostRefreshEvent;
import appevent.PostUpdateEvent;
import asset.AssetBitmapLoader;
import callback.HttpCallback;
import image.BitmapUtil;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jsevent.CloseEvent;
import jsevent.FollowUserEvent;
import jsevent.JsCallbackEvent;
import jsevent.PageChangeEvent;
import jsevent.ReplyActionEvent;
import jsevent.ReplyThreadEvent;
import jsevent.ReplyUserEvent;
import jsevent.RewardListEvent;

import retrofit2.d_2;

import sharemenu.ShareHelper;

import user.UserManager;
import webbridge.WebJsBridge;
import webbridge.WebViewTypeUtil;

public class SystemPostActivity extends BaseActivity {
    public String appUrl = null;
    public String forumUrl;
    public int pageIndex;
    public String pageTitle;
    public String postTitle;
    public String currentSort;
    public String shareContent;
    public String shareDescription;
    public ShareEntity shareEntity;
    public String replyContent;
    public String replyCountText;
    public String pageHint;
    public String postTag;
    public WxParams wxParams;

    public String defaultPid = "0";

    public boolean isLoading = false;

    public String baseUrl;

    public boolean isFirstLoad = true;

    public String emptyText = "";

    //当前帖子页数
    public int currentPage = 1;

    //总页数
    public int totalPages = 1;

    public ProgressDialog progressDialog;
    public PhotoDialog photoDialog;
    public int collectStatus;

    public float densityScale;

    public boolean fromNewJS = false;
    public int currentPage3;

    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;

    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;

    @BindView(R.id.tv_page)
    TextView tvPage;

    @BindView(R.id.icon_share)
    RelativeLayout icon_share;

    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;

    public ShareHelper shareHelper;
    public int userId;

    public boolean isWebLoaded = false;

    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    public ImageView imageView;
    public FrameLayout webContainer;
    public LoadingDialog loadingDialog;
    public View customView;
    public long lastTime;


    public void onEvent(ReplyThreadEvent event) {
        if (!event.getTag().equals(baseUrl)) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            isFirstLoad = false;
            if (currentPage3 == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            } else {
                if (!BindPhoneUtils.checkBindPhone(mContext, 3)) {
                    return;
                }
                if (FaceAuthLimitUtil.INSTANCE.isLimited(1))return;
                showReplyDialog("0", "回复 ", getThreadUrl(), userId+"", null, 1, null);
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
        isWebLoaded = true;
        pingThread(event.getJsCallbackName() + "");
    }

    public void onEvent(PostUpdateEvent event) {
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
        if (event.getFollowStatus() == 1) {
            follow = 0;
        } else {
            follow = 1;
        }

        if (isLoading) {
            return;
        }
        try {
            isLoading = true;
            if (follow == 1) {
                setProgressMessage("正在关注用户...");
            } else if (follow == 0) {
                setProgressMessage("正在取消关注用户...");
            }
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        RetrofitManager.getInstance().create(UserService.class).followUser(userId + "", follow)
                .e(new HttpCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {
                        try {
                            runOnUiThread(new Runnable() {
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
                    public void onFail(d_2<BaseEntity<String>> call, Throwable t, int statusCode) {

                    }
                });
    }

    public void onEvent(ForumReplySuccessEvent event) {
        try {
            if (!event.getTag().equals(appUrl)) {
                return;
            }
            UserActionHelper.INSTANCE.onAction(mContext, 4);
            String pid;
            if (isFirstLoad) {
                pid = emptyText;
            } else {
                pid = "0";
            }
            replyContent = ("" + event.getReplyContent()).replace("'", "\\'");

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

            String url = "javascript:client_comment_user(" + toJsString(pid) + "," + toJsString(UserManager.getInstance().getUserName()) + "," + toJsString(UserManager.getInstance().getAvatar()) + "," + replyContent + "," + toJsString(event.getReply_username()) + "," + toJsString(event.getReply_avatar()) + "," + toJsString(event.getPid()) + ")";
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
            collectStatus = collectStatus + 1;
            tv_reply_num.setText(formatReplyNum(collectStatus + ""));
            tv_reply_num.setVisibility(View.VISIBLE);

            initCounterLayout();
            String currentPageCount = replyCountText;
            int replyCount = Integer.parseInt(currentPageCount) + 1;
            replyCountText = replyCount + "";
            totalPages = calculatePageCount(replyCount);
            setPageIndicator(totalPages, this.currentPage);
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

    private static String toJsString(Object value) {
        return JSONObject.toJSONString(String.valueOf(value));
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
        ReplyActionUtil.handle(mContext, Integer.valueOf(appUrl), Integer.valueOf(event.getActionType()),
                Integer.valueOf(event.getPid()));
    }

    public void onEvent(PageChangeEvent event) {
        try {
            if (!event.getTag().equals(baseUrl)) {
                return;
            }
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
        intent.putExtra("tid", StringUtils.isEmpty(appUrl) ? 0 : Integer.valueOf(appUrl));
        intent.putExtra("type", 1);
        intent.putExtra("type_header", AlreadyStr);
        startActivity(intent);
    }

    public void onEvent(QfH5_RefreshEvent event) {
        if (!baseUrl.equals(event.getTag())) {
            return;
        }
        resetDefaults();
        loadPage();
    }


    public void onEvent(PostRefreshEvent event) {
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
        if (StringUtils.isEmpty(currentSort)) {
            return;
        }

        if (webContainer == null) {
            return;
        }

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
        if (event.getType() == 1) {
            //点击了进入首页
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }
}
