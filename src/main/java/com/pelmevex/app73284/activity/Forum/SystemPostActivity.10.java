package com.pelmevex.app73284.activity.Forum;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import a1.PayStatusEvent;
import a1.ShareResultEvent;

import a3.TaskManager;
import a3.TaskProgressEvent;
import a3.TaskStopEvent;

import b1.UploadForumFailedEvent;
import b1.UploadPaiFailedEvent;
import b1.UploadPaiSuccessEvent;
import b1.UploadPublishForumSuccessEvent;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.advertisement.RewardVideoActivity;
import com.pelmevex.app73284.wedgit.PostBottomRedPacket;
import com.pelmevex.app73284.wedgit.dialog.LoadingDialog;
import com.pelmevex.app73284.wedgit.previewredpacket.CircleTaskProgress;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.CusShareEntity;
import com.cyrofen.base.entity.event.forum.CustomForumReplyEvent;
import com.cyrofen.base.entity.event.gift.GiftResultEvent;
import com.cyrofen.base.entity.event.my.JsOpenRedPacketEvent;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.event.pai.JsAddRedPacketEvent;
import com.cyrofen.base.entity.event.pai.RedPacketReceiveEvent;
import com.cyrofen.base.entity.event.webview.CusShareEvent;
import com.cyrofen.base.entity.event.webview.FullVideoSizeEvent;
import com.cyrofen.base.entity.event.webview.InspireVideoEvent;
import com.cyrofen.base.entity.event.webview.JsUploadEvent;
import com.cyrofen.base.entity.event.webview.PostSideEvent;
import com.cyrofen.base.entity.event.webview.PostThreadEvent;
import com.cyrofen.base.entity.event.webview.PreloadInspireEvent;
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.cyrofen.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.cyrofen.base.entity.event.webview.UpdateInsipreTask;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.util.CloudAdUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.SaveImageUtils;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.MainThreadExecutor;
import com.wangjing.utilslibrary.StringUtils;

import h1.SaveImageEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import l2.PageHelper;

import qd.UserManager;

import s0.RedPacketEvent;
import s0.ShareStateEvent;

import v0.ReplyShareEvent;

import w9.WebJsBridge;

import wa.ShareHelper;

/**
 * Relays app events to the JavaScript of the loaded page. Most handlers first check that the
 * event's tag equals baseUrl, so events raised for another page are ignored. Callback names sent
 * by the page are stored in fields and used when the matching result event arrives.
 */
public class SystemPostActivity extends BaseActivity {

    public String uploadForumCallbackName;
    public String title;
    public FrameLayout webContainer;
    public View contentView;
    public int collectStatus;
    public LoadingDialog actionDialog;
    public PageHelper pageHelper;

    public String baseUrl;
    public int currentPage2;
    public float densityScale;
    public String redPacketTitle;
    public String postTag = null;
    public String pid = "0";
    public String shareWord;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public String postCategory;

    public int pageNum = 0;
    public int pageSize2 = 2;
    public int shareIndex = 0;

    public Handler handler = new Handler();
    public boolean handlingUrl = false;
    public String inspireCallbackName;

    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    public ShareHelper shareHelper;

    /**
     * Handles a payment status for this page. Only eventType 1 is handled. Result 1 means success
     * and result 2 means failure.
     */
    public void onEvent(final PayStatusEvent event) {
        if(!event.getTag().equals(baseUrl)){
            return;
        }

        switch (event.getEventType()) {
            case 1:
                if (event.getResult() == 1) {
                    // For payType 4 the page is called back at once. It gets status 1, the gold
                    // amount, zero order id and cash, and the reward content as desc.
                    if (event.getPayType() == 4) {
                        try {
                            String remarks = event.getReward().getContent();
                            // An empty reward content is sent as "" in desc.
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
                        currentPage2=event.getOrderId();
                        densityScale=event.getGold();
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

    /**
     * Sends the page a one-element array holding the event object, or an empty object, with open
     * and err added. The status passed is event.open itself.
     */
    public void onEvent(JsOpenRedPacketEvent event){
        try{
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
        TaskManager.getInstance().showProgress(circle_task_progress,postTag);
    }

    public void onEvent(PayResultEvent event) {
        if(!baseUrl.equals(event.getTag())){
            return;
        }
        // Result code 9000 with the order id saved by the payType 3 branch calls
        // client_reward_success directly. Any other 9000 result reports the order id to the page's
        // callback. Non-9000 codes are passed to the page as the status, with the result text as
        // error.
        if(event.getResultCode()==9000 && currentPage2 ==event.getOrderId()){
            // With uid 15, user "a", avatar "b", gold 10 and title "t", the URL is
            // javascript:client_reward_success(15,"a","b",2,10.0,"t"). densityScale is a float, so
            // the gold prints as "10.0".
            String num="javascript:client_reward_success("+UserManager.getInstance().getUid()+","+toJsString(UserManager.getInstance().getUserName())+","+ toJsString(UserManager.getInstance().getAvatar())+","+2+","+densityScale+","+toJsString(redPacketTitle)+")";
            // The script is only loaded while webContainer is set.
            if (webContainer != null) {
                getIWebview().loadUrl(num);
            }
        }else if(event.getResultCode()==9000){
            // The order callback runs on the main thread 200 ms later rather than inline.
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

    /**
     * Turns any value into a quoted JS string literal for the javascript: URL above. A null value
     * becomes the text "null". U+2028 and U+2029 are escaped as well, because JavaScript treats
     * them as line terminators and a raw one would split the script.
     */
    private static String toJsString(Object value) {
        return JSON.toJSONString(String.valueOf(value))
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    public void onEvent(ShareStateEvent event){
        if(!event.getTag().equals(baseUrl)){
            return;
        }
        // Stores the share paging state the page sent. These fields are only written here.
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
        String sid = "" + event.getSid();
        String uid = "" + UserManager.getInstance().getUid();
        JSONObject object = new JSONObject();
        object.put("sid", sid);
        object.put("uid", uid);
        // A successful post reports status 1 with sid and uid as strings.
        WebJsBridge.callJs(getIWebview(), 1, object.toString(),title);
        LogUtil.e(UploadPaiSuccessEvent.class.getSimpleName(), "webview本地圈发布成功");
    }

    public void onEvent(UploadPaiFailedEvent event) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        JSONObject object = new JSONObject();
        String name = ConfigHelper.getPaiName(mContext);
        name = name + "发布失败";
        object.put("error", "" + name);
        // A failed post reports status 0. The error text is built from the configured name for
        // this kind of post.
        WebJsBridge.callJs(getIWebview(),0, object.toJSONString(),title);
        LogUtil.e(UploadPaiFailedEvent.class.getSimpleName(), "本地圈发布失败");
    }

    public void onEvent(PostSideEvent event) {
        if(!baseUrl.equals(event.getTag())){
            return;
        }

        // Only a PostSideEvent for this page sets the callback the two upload handlers above
        // report to.
        title = event.getFunctionName();
    }

    public void onEvent(UploadForumFailedEvent event) {
        // uploadForumCallbackName is set only by the PostThreadEvent handler. Failure here is
        // reported with status 2, not 0.
        if (TextUtils.isEmpty(uploadForumCallbackName)) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("error", "帖子发布失败");

        WebJsBridge.callJs(getIWebview(),2, object.toString(),uploadForumCallbackName);
        LogUtil.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    public void onEvent(UploadPublishForumSuccessEvent event) {
        if (TextUtils.isEmpty(uploadForumCallbackName)) {
            return;
        }
        // Every id is sent as a string. A null title becomes "null".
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
        if(!baseUrl.equals(event.getFromTag())){
            return;
        }
        WebJsBridge.callJs(getIWebview(),1,"",event.getFunctionName());

    }

    public void onEvent(PostThreadEvent event) {
        if(!baseUrl.equals(event.getTag())){
            return;
        }
        uploadForumCallbackName=event.getFunctionName();
    }

    public void onEvent(GiftResultEvent event) {
        if(!baseUrl.equals(event.getTag())){
            return;
        }
        JSONObject object = new JSONObject();
        // Success sends order id, gift name and count with status 1. Failure sends an empty object
        // with status 0.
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
        // Only post-type red packets whose id, written as decimal text, equals postTag cause a
        // refresh.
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
        WebJsBridge.callJs(getIWebview(),event.getState(), event.getJsonUrls(), event.getFunctionName());
    }

    public void onEvent(QfH5_SetShareWordEvent event) {
        if(!event.getTag().equals(baseUrl)){
            return;
        }
        LogUtil.e("webview", "收到QfH5_SetShareWordEvent==》" + event.getWord() + "\nJsCallbackName==>" + event.getJsCallbackName());
        shareWord = event.getWord();
        // postCategory holds the JS callback name here, not a category.
        postCategory = event.getJsCallbackName();
        // A non-empty word is stored and acknowledged with status 1. An empty word is answered
        // with status 2 and an error.
        if (!TextUtils.isEmpty(shareWord)) {
            WebJsBridge.callJs(getIWebview(),1, "" , postCategory);
        } else {
            JSONObject object = new JSONObject();
            object.put("error", "口令不能为空哦");

            WebJsBridge.callJs(getIWebview(),2, object.toString(), postCategory);
        }
    }

    public void onEvent(JsAddRedPacketEvent event) {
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
            // When face authentication is required, no reply dialog is opened.
            if (FaceAuthLimitUtil.INSTANCE.needFaceAuth(1)) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("additionalParams", event.getAdditionalParams());
            map.put("requestUrl", event.getRequestUrl());
            map.put("callbackName", event.getJsCallbackName());
            // jsTag carries baseUrl, the same tag the CustomForumReplyEvent handler matches on.
            map.put("jsTag", baseUrl);
            showReplyDialog("", "回复 ", getReplyTarget(), "0", event.getReplyId(), 2, map);
        }
    }

    /**
     * 回复成功后更新回复数并回调网页
     */
    public void onEvent(CustomForumReplyEvent event) {
        if (baseUrl.equals(event.getTag())) {
            // collectStatus serves as the reply count. It goes up by one for each reply made on
            // this page.
            collectStatus += 1;
            tv_reply_num.setText(formatReplyNum(String.valueOf(collectStatus)));
            // The page's own callback params are sent back with is_anonymous added.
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
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
    }

    /**
     * 自定义分享
     */
    public void onEvent(CusShareEvent event) {
        List<CusShareEntity> list = event.getList();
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
            // Marks that a reward video was preloaded, so the next InspireVideoEvent passes
            // has_preload true.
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
            // Saved so the result in the ShareResultEvent handler goes to the callback of the page
            // that opened the video.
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
            // Clears the preload flag so the next video does not claim a preload that was already
            // used.
            handlingUrl = false;
            CloudAdUtils.INSTANCE.notifyRewardResult(getIWebview(), event.getStatus(), event.getMessage(), inspireCallbackName);
        }
    }

    /**
     * 任务停止事件
     */
    public void onEvent(TaskStopEvent event) {
        if (event != null && baseUrl.equals(event.getTag())){
            TaskManager.getInstance().stop();
        }
    }

    /**
     * 保存图片事件
     */
    public void onEvent(SaveImageEvent event){
        if(event != null && baseUrl.equals(event.getTag())){
            // The result is shown only as a toast. The page is not called back.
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

}
