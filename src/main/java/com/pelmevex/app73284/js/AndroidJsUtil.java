package com.pelmevex.app73284.js;

import android.content.Context;
import android.content.pm.PackageManager;

import jsbridge.WebJsBridge;

/**
 * Scripts the app puts into pages that do not bring the app's {@code QF} bridge themselves.
 * They talk to the native interfaces {@code QFH5} ({@link WebAppInterface}) and
 * {@code QFNewPost} ({@link WapAppInterface}).
 */
public final class AndroidJsUtil {
    /** vConsole, an in-page console for debugging pages on a phone. */
    public static final String VCONSOLE_URL = "https://unpkg.com/vconsole@3.15.1/dist/vconsole.min.js";

    private AndroidJsUtil() {
    }

    /**
     * Defines {@code QF(method, params, callback)}: calls {@code QFH5.invoke}, and a function
     * given as callback gets {@code (status, data)} with data parsed from JSON where it can be.
     * {@code QF.appVersion} is the app's version name. What a {@code QF} object put in before holds
     * ({@code QF.post}) stays on it.
     */
    public static String getAndroidJs(Context context) {
        return "(function(){if(typeof window.QF=='function'){return;}var seq=0,o=window.QF;"
                + "window.QF=function(method,params,callback){var name='';"
                + "if(typeof callback=='function'){name='__qf_cb_'+(++seq);"
                + "window[name]=function(status,data){delete window[name];var d=data;"
                + "try{d=JSON.parse(data);}catch(e){}callback(status,d);};}"
                + "else if(typeof callback=='string'){name=callback;}"
                + "var bridge=window.QFH5||window.QFNew;"
                + "if(bridge&&bridge.invoke){bridge.invoke(String(method),JSON.stringify(params||{}),name);}};"
                + "if(o){for(var k in o){window.QF[k]=o[k];}}window.QF.platform='android';window.QF.appVersion=" + WebJsBridge.quote(versionName(context)) + ";})();";
    }

    /**
     * Defines {@code QF.post}: the post page's actions on {@code QFNewPost} (reply, like,
     * follow, paging, share, reward list, close, post info). With no {@code QF} yet it starts one as
     * an object, which {@link #getAndroidJs} keeps.
     */
    public static String getAndroidWapJs(Context context) {
        return "(function(){var n=window.QFNewPost;if(!n||window.QF&&window.QF.post){return;}window.QF=window.QF||{};"
                + "window.QF.post={"
                + "info:function(){return JSON.parse(n.getPostInfo());},"
                + "reply:function(){n.replyThread();},"
                + "replyUser:function(pid,uid,name,tag){n.replyUser(String(pid),String(uid),name||'',tag||'');},"
                + "replyAction:function(type,pid){n.replyAction(String(type),String(pid));},"
                + "like:function(cb){n.pingThread(cb||'');},"
                + "follow:function(status,cb){n.followUser(status|0,cb||'');},"
                + "page:function(p){n.pageChange(p|0);},"
                + "share:function(platform){n.openShare(platform|0);},"
                + "rewardList:function(a,b,h){n.rewardList(a||'',b||'',h||'');},"
                + "close:function(type){n.close(type|0);}};"
                + "window.QF.post.app=" + WebJsBridge.quote(context.getPackageName()) + ";})();";
    }

    /**
     * Lets videos play inline and reports the size of a video that goes full screen (in CSS
     * pixels times the screen density) to {@code QFNewPost.videoSize}.
     */
    public static String getAndroidVideoJs(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return "(function(){if(window.__qf_video){return;}window.__qf_video=true;var d=" + density + ";"
                + "function prep(v){v.setAttribute('playsinline','');v.setAttribute('webkit-playsinline','');}"
                + "var vs=document.getElementsByTagName('video');for(var i=0;i<vs.length;i++){prep(vs[i]);}"
                + "document.addEventListener('play',function(e){var v=e.target;"
                + "if(v&&v.tagName=='VIDEO'&&window.QFNewPost){"
                + "window.QFNewPost.videoSize(Math.round(v.videoWidth*d),Math.round(v.videoHeight*d));}},true);})();";
    }

    /** Loads and starts vConsole in the page (debug builds only). */
    public static String getVConsoleJs() {
        return "(function(){if(window.VConsole){return;}var s=document.createElement('script');"
                + "s.src=" + WebJsBridge.quote(VCONSOLE_URL) + ";"
                + "s.onload=function(){new window.VConsole();};"
                + "(document.head||document.documentElement).appendChild(s);})();";
    }

    static String versionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
