/*
 * Static helpers that decide where the app goes next and start the matching Activity. The publish
 * flow checks login, phone binding and base settings before the publish mode picks an editor
 * screen. URL routing goes through DeepLinkRouter and returns numeric result codes. Type-switched
 * jumps cover messages, posts and chats. Small identity helpers sit alongside: a cached channel
 * name, the version name, a persisted random user id and hash wrappers. The private start helper
 * adds NEW_TASK for non-Activity contexts, while methods that call context.startActivity directly
 * do not.
 */
package com.pelmevex.app73284.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Chat.ChatActivity;
import com.pelmevex.app73284.activity.Forum.ForumPlateActivity;
import com.pelmevex.app73284.activity.Forum.ForumPublishActivity;
import com.pelmevex.app73284.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app73284.activity.Forum.Forum_AllActivity;
import com.pelmevex.app73284.activity.Forum.HomeHotActivity;
import com.pelmevex.app73284.activity.Forum.SelectTypeActivity;
import com.pelmevex.app73284.activity.Forum.SystemPostActivity;
import com.pelmevex.app73284.activity.HomeSpecialTopicActivity;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.My.PersonHomeActivity;
import com.pelmevex.app73284.activity.My.myFriends.MyFriendActivity;
import com.pelmevex.app73284.activity.NewFriendMeetActivity;
import com.pelmevex.app73284.activity.Pai.PaiDetailActivity;
import com.pelmevex.app73284.activity.Pai.PaiFriendActivity;
import com.pelmevex.app73284.activity.Pai.PaiTagActivity;
import com.pelmevex.app73284.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app73284.newforum.activity.NewForumPublishActivity;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.LinkUtil;
import com.wangjing.utilslibrary.StringUtils;

import user.UserManager;
import app.AppApplication;
import channel.ChannelUtil;
import crypto.HashUtil;
import dialog.LoadingDialogUtil;
import app.router.DeepLinkRouter;
import storage.SpHelper;

import java.util.Random;

/**
 * 导航工具类
 */
public class NavigationUtils {
    
    /**
     * 默认导航到发布页面
     */
    public static void navToPublishDefault(Context context) {
        // Position 0 travels on as the sid or position extra of whichever publish screen gets
        // chosen.
        NavigationUtils.navToPublish(context, 0);
    }

    /**
     * 导航到发布页面
     */
    public static void navToPublish(Context context, int position) {
        // Settings are checked in this order. Select mode 1 wins over everything else. Otherwise,
        // publish mode 0 opens the forum editor chosen by forum publish version: 0 gives the
        // classic editor with a face-auth check, 1 gives NewForumPublish2Activity with position,
        // and any other value gives NewForumPublishActivity. A non-zero publish mode opens
        // SelectTypeActivity.
        if (BaseSettingUtils.getInstance().getPublishSelectMode() == 1) {
            Intent intent = new Intent(context, ForumPublishSelectActivity.class);
            intent.putExtra("sid", position);
            start(context, intent);
        } else {
            if (BaseSettingUtils.getInstance().getPublishMode() == 0) {
                // The fid setting is a string, so a non-numeric value makes Integer.valueOf throw
                // NumberFormatException out of this method.
                int fid = Integer.valueOf(BaseSettingUtils.getInstance().getPublishFid());
                if (BaseSettingUtils.getInstance().getForumPublishVersion() == 0) {
                    // Only the classic editor path runs the face-auth limit check; versions 1 and
                    // above go straight to their editors.
                    boolean isLimited = FaceAuthLimitUtil.Companion.isPublishLimited(0);
                    if (isLimited) {
                        return;
                    }
                    Intent intent = new Intent(context, ForumPublishActivity.class);
                    intent.putExtra("fid", fid);
                    start(context, intent);
                } else if (BaseSettingUtils.getInstance().getForumPublishVersion() == 1) {
                    NewForumPublish2Activity.navToActivityWithFid(context, fid, "", position);
                } else {
                    NewForumPublishActivity.navToActivityWithFid(context, fid);
                }
            } else {
                Intent intent = new Intent(context, SelectTypeActivity.class);
                start(context, intent);
            }
        }
    }

    /**
     * 登录及绑定手机检测后再导航到发布页面
     */
    public static void navToPublishChecked(Context context, int position) {
        // Checks run in the order login, phone binding, then base settings. A logged-out user is
        // only sent to LoginActivity.
        if (UserManager.getInstance().isLogin()) {
            if (!BindPhoneUtils.checkBindPhone(context, 1)) {
                return;
            }
            // navToPublish reads several base settings, so these are fetched first when not yet
            // loaded. A spinner dialog stays up until the observer callback arrives.
            if (!BaseSettingUtils.getInstance().isBaseSettingLoaded()) {
                final ProgressDialog dialog = LoadingDialogUtil.create(context);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage("数据加载中...");
                dialog.show();
                BaseSettingUtils.getInstance().requestBaseSetting(new BaseSettingObserver() {
                    @Override
                    public void onBaseSettingReceived(boolean success) {
                        if (success) {
                            navToPublish(context, position);
                        } else {
                            Toast.makeText(context, "数据初始化失败", Toast.LENGTH_SHORT).show();
                        }
                        // The dialog is dismissed after either outcome, after navToPublish has
                        // already started its screen on success.
                        dialog.dismiss();
                    }
                });
            } else {
                NavigationUtils.navToPublish(context, position);
            }
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            start(context, intent);
        }
    }

    /**
     * Starts intent from context. The deep-link handlers pass the router's context, which is the application
     * (MyApplication.onGetIntent), so a non-Activity context gets NEW_TASK, as in navToLogin.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static float unsetFloat = -1f;
    /**
     * This is a cache filled lazily by getChannelName, which does not look the name up again once
     * it is non-empty.
     */
    public static String channelName = "";
    
    /**
     * 获取渠道名称
     */
    /** The app's version name ("" when it cannot be read). */
    public static String getAppVersion() {
        // Any exception while reading the package info, such as NameNotFoundException, is caught
        // and yields an empty string.
        Context context = ActivityUtil.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Lookup runs in order: ChannelUtil's channel, then the channel string resource, then a
     * built-in default name. The result is stored in channelName, so later calls return it without
     * any lookup.
     */
    public static String getChannelName() {
        if (TextUtils.isEmpty(channelName)) {
            String name = ChannelUtil.getChannel(ActivityUtil.getContext());
            if (TextUtils.isEmpty(name)) {
                name = ActivityUtil.getContext().getResources().getString(R.string.umeng_channel);
            }
            if (TextUtils.isEmpty(name)) {
                channelName = "Examplesoft";
            } else {
                channelName = name;
            }
        }
        return channelName;
    }
    
    /**
     * 获取加密后的标识
     */
    public static String getEncodedId() {
        // The application identifier is passed through HashUtil.hash, and only the hashed value is
        // returned.
        return HashUtil.hash(AppApplication.getIdentifier());
    }
    
    /**
     * 获取粉丝列表Intent
     */
    public static Intent buildFansIntent(Context context) {
        Intent intent = new Intent(context, MyFriendActivity.class);
        intent.putExtra("toFans", true);
        return intent;
    }

    /**
     * 跳转到粉丝列表
     */
    public static void navToFans(Context context) {
        // Unlike the start helper, this adds no NEW_TASK flag, so the context is expected to be an
        // Activity.
        context.startActivity(buildFansIntent(context));
    }
    
    /**
     * 统一路由处理
     */
    public static Intent buildRouteIntent(Context context, String url, Bundle extras) {
        // openRoute treats a null result from the router as unhandled and returns 2.
        return DeepLinkRouter.INSTANCE.route(context, url, extras);
    }
    
    /**
     * 字符串拼接方法（字符反转）
     */
    public static String reverseConcat(String s1, String s2) {
        // The two strings are joined first, then the whole result is reversed: reverseConcat("ab",
        // "cd") gives "dcba".
        return new StringBuffer(s1 + s2).reverse().toString();
    }
    
    /**
     * 获取用户ID，没有时生成并保存
     */
    public static String getUserId() {
        // An empty stored value means no id exists yet. The first call creates and saves one, and
        // later calls return that same id.
        String userId = SpHelper.getInstance().getString("KEY_USER_ID", "");
        if ("".equals(userId)) {
            userId = generateRandomId();
            SpHelper.getInstance().putString("KEY_USER_ID", userId);
        }
        return userId;
    }
    
    /**
     * 生成随机ID
     */
    public static String generateRandomId() {
        Random random = new Random();
        // The id is the millisecond timestamp followed by a number from 0 to 998, with no padding.
        // For example, time 1000 and random 42 give "100042", so the id length varies.
        return System.currentTimeMillis() + "" + random.nextInt(999);
    }
    
    /**
     * 拼接盐值后加密
     */
    public static String encodeWithSalt(String source) {
        // The fixed suffix is appended before hashing, so the same source always maps to the same
        // output.
        return HashUtil.hash(source.concat("SALT_PLACEHOLDER"));
    }
    
    /**
     * 通过登录判断后传递参数开启Activity
     */
    public static void navToActivityCheckLogin(Context context, Class<?> target, Bundle bundle, boolean checkLogin) {
        // Login here is judged by a non-null user data entity, whereas other methods in this class
        // use isLogin(). With checkLogin false, the target opens regardless of login.
        if (checkLogin && UserManager.getInstance().getUserDataEntity() == null) {
            navToLogin(context, null);
        } else {
            Intent intent = new Intent();
            intent.setClass(context, target);
            // A null bundle becomes an empty one, so putExtras always receives a value.
            intent.putExtras(bundle == null ? new Bundle() : bundle);
            context.startActivity(intent);
        }
    }
    
    /**
     * 跳转到登录
     */
    public static void navToLogin(Context context, Bundle bundle) {
        Intent intent = new Intent();
        // NEW_TASK is added unconditionally, so this also starts from non-Activity contexts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle == null) {
            bundle = new Bundle();
        }
        intent.setClass(context, LoginActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    
    /**
     * 根据type，判断是否是web页面，若是则使用webview打开跳转
     */
    public static boolean openUrlIfType(Context context, int type, String url) {
        try {
            // Only type 1 with a non-empty url opens a web page. Exceptions while opening are
            // logged and reported as false, which lets callers such as navToTypedTarget fall back
            // to another screen.
            if (type == 1 && !StringUtils.isEmpty(url)) {
                openWebUrl(context, url);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * webView打开url
     */
    public static void openWebUrl(Context context, String url) {
        // No extra bundle is passed; navToTypedTarget case 3 calls the same navigator with a title
        // bundle instead.
        AgreementNavigator.openWebPage(context, url, null);
    }
    
    /**
     * 通过路由跳转，needLogin 为 1 时需要登录
     */
    public static int openUrlWithFlag(Context context, String url, int needLogin) {
        // A needLogin of 1 requires login; any other value, including 0, routes without checking.
        return openUrlWithLogin(context, url, needLogin == 1);
    }

    /**
     * url 为空时按 tid 打开系统帖子，否则走统一路由
     */
    public static int openUrlOrSystemPost(Context context, String url, int needLogin, int tid) {
        // An empty url with tid 0 returns 2, meaning nothing was opened. An empty url with tid 123
        // opens SystemPostActivity with tid "123" and returns 0. A non-empty url ignores tid and
        // goes through the router.
        if (StringUtils.isEmpty(url)) {
            if (tid == 0) {
                return 2;
            }
            Intent intent = new Intent(context, SystemPostActivity.class);
            intent.putExtra("tid", "" + tid);
            start(context, intent);
            return 0;
        }
        return openUrlWithLogin(context, url, needLogin == 1);
    }
    
    /**
     * 使用可返回结果码的情况进行页面跳转需要登录
     */
    public static int openUrlWithLogin(Context context, String url, boolean needLogin) {
        return openRoute(context, url, needLogin, null, false);
    }

    /**
     * 统一路由
     * 返回 0 已跳转，1 需要登录，2 无法处理
     */
    public static int openRoute(Context context, String url, boolean login, Bundle bundle, boolean isMenu) {
        // Login is checked before routing. A logged-out caller with login true gets LoginActivity
        // and result 1, and the url is not routed.
        if (login && !UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            start(context, intent);
            return 1;
        } else {
            Intent intent = buildRouteIntent(context, url, bundle);
            if (intent != null) {
                // isMenu adds isGoToMain to the routed intent before it starts.
                if (isMenu) {
                    intent.putExtra("isGoToMain", true);
                }
                start(context, intent);
                // The transition is overridden right after starting, on the top Activity, which
                // may differ from context. A url with animate=true in its query slides the new
                // page in from the bottom. Parse errors are only logged and do not change the
                // result 0.
                if (!TextUtils.isEmpty(url)) {
                    try {
                        Uri uri = Uri.parse(url);
                        boolean hasAnimate = uri.getBooleanQueryParameter("animate", false);
                        if (hasAnimate) {
                            ActivityUtil.getTopActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return 0;
            } else {
                return 2;
            }
        }
    }

    /**
     * 跳转到私信模块的目标
     */
    public static void navToMessageTarget(Context context, int type, int id, int userId, String nickName, String image) {
        // Types 1 and 2 use id, while types 4 and 5 use userId, all sent as strings. Any other
        // type leaves intent null, so nothing starts.
        Intent intent = null;
        switch (type) {
            case 1:
                intent = new Intent(context, SystemPostActivity.class);
                intent.putExtra("tid", "" + id);
                break;
            case 2:
                intent = new Intent(context, PaiDetailActivity.class);
                intent.putExtra("id", "" + id);
                break;
            case 4:
                intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("uid", "" + userId);
                break;
            case 5:
                intent = new Intent(context, ChatActivity.class);
                intent.putExtra("chatType", 1);
                intent.putExtra("uid", "" + userId);
                intent.putExtra("nickname", nickName);
                intent.putExtra("headimagename", image);
                break;
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 跳转路由
     */
    public static void navToTypedTarget(Context activity, int type, String id, String name, String url, int isLogin, String isNeedLogin) {
        // Types 3 and 6 open through AgreementNavigator and LinkUtil without building an intent.
        // Unlisted types do nothing.
        Intent intent = null;
        switch (type) {
            case 1:
                intent = new Intent(activity, SystemPostActivity.class);
                intent.putExtra("tid", "" + id);
                break;
            case 2:
                intent = new Intent(activity, PaiTagActivity.class);
                intent.putExtra("tag_id", "" + id);
                intent.putExtra("tag_name", "" + name);
                break;
            case 3: {
                Bundle bundle = new Bundle();
                bundle.putString("title", "" + name);
                AgreementNavigator.openWebPage(activity, url, bundle);
                break;
            }
            case 4:
                // isLogin is reused as the type and isNeedLogin as the url. When isLogin is 1 and
                // isNeedLogin is non-empty, that url opens in a web view; otherwise the forum
                // plate for fid id opens.
                if (!openUrlIfType(activity, isLogin, isNeedLogin)) {
                    intent = new Intent(activity, ForumPlateActivity.class);
                    intent.putExtra("fid", "" + id);
                    intent.putExtra("FNAME", "" + name);
                }
                break;
            case 5:
                intent = new Intent(activity, PaiDetailActivity.class);
                intent.putExtra("id", "" + id);
                break;
            case 6:
                LinkUtil.handle(activity, "" + url);
                break;
            case 7:
                intent = new Intent(activity, HomeHotActivity.class);
                break;
            case 17:
                intent = new Intent(activity, PaiFriendActivity.class);
                break;
            case 18:
                intent = new Intent(activity, NewFriendMeetActivity.class);
                break;
            case 19:
                intent = new Intent(activity, Forum_AllActivity.class);
                break;
            case 22: {
                intent = new Intent(activity, HomeSpecialTopicActivity.class);
                Bundle bundle = new Bundle();
                // id must parse as an int here: a null or non-numeric id such as "abc" makes
                // Integer.parseInt throw NumberFormatException.
                bundle.putInt("sid", Integer.parseInt(id));
                intent.putExtras(bundle);
                break;
            }
        }
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * 打开会话页：channelType 1 为与 fromUserId 的私聊，其他为 channelId 的群聊
     */
    public static void toTypeIntent(Context context, int channelType, String channelId, String fromUserId, String chatUserName, int showGift, String category) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatType", channelType);
        // For private chat (type 1), uid is the other user's id; for any other type, uid carries
        // channelId. Building extras with "" + value turns a null into the text "null".
        intent.putExtra("uid", channelType == 1 ? "" + fromUserId : "" + channelId);
        intent.putExtra("nickname", "" + chatUserName);
        intent.putExtra("showGift", showGift);
        intent.putExtra("category", "" + category);
        context.startActivity(intent);
    }
}
