package com.pelmevex.app73284.js;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.event.webview.QfH5_RefreshEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetTitleEvent;
import com.cyrofen.base.util.DefaultBus;
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;

import jsbridge.WebJsBridge;
import jsevent.CloseEvent;
import user.UserManager;
import webview.IWebview;

/**
 * The page's way into the app, added to a web view as {@code QFH5} / {@code QFNew}. The page
 * calls {@code invoke(method, paramsJson, callbackName)} (the {@code QF(...)} function of
 * {@link AndroidJsUtil#getAndroidJs} does that) and gets its answer through the callback, see
 * {@link WebJsBridge}. Requests that concern the hosting screen go out as bus events tagged with
 * this page's tag.
 */
public class WebAppInterface {
    private final Context context;
    private final IWebview webview;
    private final boolean standalone;
    private final String tag;
    private final int topBarHeight;
    private final int bottomBarHeight;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param standalone      true when the page is the whole screen: "close" then finishes it;
     *                        otherwise "close" is posted for the host screen
     * @param tag             the tag of this page's bus events
     * @param topBarHeight    pixels the app's bars cover at the top of the page
     * @param bottomBarHeight pixels the app's bars cover at the bottom of the page
     */
    public WebAppInterface(Context context, IWebview webview, boolean standalone, String tag,
                           int topBarHeight, int bottomBarHeight) {
        this.context = context;
        this.webview = webview;
        this.standalone = standalone;
        this.tag = tag;
        this.topBarHeight = topBarHeight;
        this.bottomBarHeight = bottomBarHeight;
    }

    @JavascriptInterface
    public void invoke(final String method, final String paramsJson, final String callbackName) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handle(method, parse(paramsJson), callbackName);
            }
        });
    }

    void handle(String method, JSONObject params, String callbackName) {
        JSONObject result = new JSONObject();
        int status = 1;
        switch (method == null ? "" : method) {
            case "getUserInfo":
                if (UserManager.getInstance().isLogin()) {
                    result.put("uid", UserManager.getInstance().getUid());
                    result.put("username", UserManager.getInstance().getUserName());
                    result.put("avatar", UserManager.getInstance().getAvatar());
                } else {
                    status = 0;
                }
                break;
            case "getLayoutInfo":
                result.put("topBarHeight", topBarHeight);
                result.put("bottomBarHeight", bottomBarHeight);
                result.put("density", context.getResources().getDisplayMetrics().density);
                break;
            case "setTitle":
                QfH5_SetTitleEvent titleEvent = new QfH5_SetTitleEvent();
                titleEvent.setTag(tag);
                titleEvent.setTitle(params.getString("title"));
                DefaultBus.post(titleEvent);
                break;
            case "refresh":
                QfH5_RefreshEvent refreshEvent = new QfH5_RefreshEvent();
                refreshEvent.setTag(tag);
                DefaultBus.post(refreshEvent);
                break;
            case "close":
                if (standalone && context instanceof Activity) {
                    ((Activity) context).finish();
                } else {
                    CloseEvent closeEvent = new CloseEvent();
                    closeEvent.setTag(tag);
                    closeEvent.setType(params.getIntValue("type"));
                    DefaultBus.post(closeEvent);
                }
                break;
            case "toast":
                Toast.makeText(context, params.getString("text"), Toast.LENGTH_SHORT).show();
                break;
            case "copy":
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard == null) {
                    status = 2;
                } else {
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", params.getString("text")));
                }
                break;
            case "openUrl":
                String url = params.getString("url");
                if (TextUtils.isEmpty(url)) {
                    status = 2;
                    result.put("error", "no url");
                } else {
                    SystemWebviewActivity.jump(context, url);
                }
                break;
            default:
                status = 2;
                result.put("error", "unsupported method: " + method);
        }
        WebJsBridge.callJs(webview, status, result.toJSONString(), callbackName);
    }

    static JSONObject parse(String json) {
        try {
            JSONObject object = TextUtils.isEmpty(json) ? null : JSON.parseObject(json);
            return object == null ? new JSONObject() : object;
        } catch (RuntimeException e) {
            return new JSONObject();
        }
    }
}
