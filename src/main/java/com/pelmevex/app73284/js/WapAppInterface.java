package com.pelmevex.app73284.js;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.event.webview.FullVideoSizeEvent;
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareEvent;
import com.cyrofen.base.util.DefaultBus;

import jsevent.CloseEvent;
import jsevent.FollowUserEvent;
import jsevent.JsCallbackEvent;
import jsevent.PageChangeEvent;
import jsevent.ReplyActionEvent;
import jsevent.ReplyThreadEvent;
import jsevent.ReplyUserEvent;
import jsevent.RewardListEvent;
import webview.IWebview;

/**
 * The post page's bridge, added to its web view as {@code QFNewPost}. What the page asks for
 * (reply, like, follow, paging, share, reward list, full-screen video size, close) goes out on
 * the main thread as a bus event tagged with the page's tag, which the post screen answers. The
 * screen tells the bridge which post is shown ({@link #setTid} ...), and the page reads it with
 * {@link #getPostInfo()}.
 */
public class WapAppInterface {
    private final String tag;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int tid;
    private volatile int fid;
    private volatile int authorId;
    private volatile int anonymous;

    /** The page answers come back through the screen, so only the tag is kept. */
    public WapAppInterface(Context context, IWebview webview, String tag) {
        this.tag = tag;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    /** {"tid","fid","authorId","anonymous"} of the post shown. */
    @JavascriptInterface
    public String getPostInfo() {
        JSONObject info = new JSONObject();
        info.put("tid", tid);
        info.put("fid", fid);
        info.put("authorId", authorId);
        info.put("anonymous", anonymous);
        return info.toJSONString();
    }

    @JavascriptInterface
    public void replyThread() {
        ReplyThreadEvent event = new ReplyThreadEvent();
        event.setTag(tag);
        post(event);
    }

    @JavascriptInterface
    public void replyUser(String pid, String userId, String userName, String userTag) {
        ReplyUserEvent event = new ReplyUserEvent();
        event.setTag(tag);
        event.setPid(pid);
        event.setUserId(userId);
        event.setUserName(userName);
        event.setUserTag(userTag);
        post(event);
    }

    @JavascriptInterface
    public void replyAction(String actionType, String pid) {
        ReplyActionEvent event = new ReplyActionEvent();
        event.setTag(tag);
        event.setActionType(actionType);
        event.setPid(pid);
        post(event);
    }

    /** Like the post; the screen answers {@code callbackName} with the new like state. */
    @JavascriptInterface
    public void pingThread(String callbackName) {
        JsCallbackEvent event = new JsCallbackEvent();
        event.setTag(tag);
        event.setJsCallbackName(callbackName);
        post(event);
    }

    @JavascriptInterface
    public void followUser(int followStatus, String callbackName) {
        FollowUserEvent event = new FollowUserEvent();
        event.setTag(tag);
        event.setFollowStatus(followStatus);
        event.setCallbackName(callbackName);
        post(event);
    }

    @JavascriptInterface
    public void pageChange(int page) {
        PageChangeEvent event = new PageChangeEvent();
        event.setTag(tag);
        event.setPage(page);
        post(event);
    }

    @JavascriptInterface
    public void openShare(int platform) {
        QfH5_OpenShareEvent event = new QfH5_OpenShareEvent();
        event.setTag(tag);
        event.setPlatform(platform);
        post(event);
    }

    @JavascriptInterface
    public void rewardList(String alreadyUrl, String insufficientUrl, String typeHeader) {
        RewardListEvent event = new RewardListEvent();
        event.setTag(tag);
        event.setAlreadyUrl(alreadyUrl);
        event.setInsufficientUrl(insufficientUrl);
        event.setTypeHeader(typeHeader);
        post(event);
    }

    /** Size of the video the page plays full screen (wider than high turns the screen). */
    @JavascriptInterface
    public void videoSize(int width, int height) {
        FullVideoSizeEvent event = new FullVideoSizeEvent();
        event.setTag(tag);
        event.setWidth(width);
        event.setHeight(height);
        post(event);
    }

    /** Close the post screen; type 1 goes to the home screen. */
    @JavascriptInterface
    public void close(int type) {
        CloseEvent event = new CloseEvent();
        event.setTag(tag);
        event.setType(type);
        post(event);
    }

    private void post(final Object event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DefaultBus.post(event);
            }
        });
    }
}
