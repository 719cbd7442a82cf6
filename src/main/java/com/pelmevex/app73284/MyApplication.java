/*
 * Sets up the process at start and keeps app-wide state in static fields that the rest of the app
 * reads and writes. onCreate loads build resources into AppConfig, then sets up storage, the
 * database, image loading and routing. It also installs the event-bus bridge, the network and
 * RxJava error hooks, and screen adaptation, and registers activity lifecycle callbacks. Those
 * callbacks count started activities and run foreground and background work when the count is 0.
 * Third-party SDKs and the IM connection start in lateInit, which onCreate calls only when the
 * stored privacy-agreement flag is true and which returns early outside the main process. IM
 * events feed back into this class: the account checks set a conflict flag that blocks reconnects,
 * and they can clear the user and relaunch MainTabActivity.
 */
package com.pelmevex.app73284;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.database.CursorWindow;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app73284.activity.Chat.AlertDialog;
import com.pelmevex.app73284.activity.Chat.ApplyAddGroupActivity;
import com.pelmevex.app73284.activity.Chat.BaiduMapActivity;
import com.pelmevex.app73284.activity.Chat.ChatActivity;
import com.pelmevex.app73284.activity.Chat.ChatFriendActivity;
import com.pelmevex.app73284.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app73284.activity.Chat.FreeMapActivityWithNavigation;
import com.pelmevex.app73284.activity.Chat.MessageCommentNoticeActivity;
import com.pelmevex.app73284.activity.Chat.MessageLikeActivity;
import com.pelmevex.app73284.activity.Chat.VoiceCallMsgActivity;
import com.pelmevex.app73284.activity.DebugInfoActivity;
import com.pelmevex.app73284.activity.Forum.ForumPlateActivity;
import com.pelmevex.app73284.activity.Forum.ForumPublishActivity;
import com.pelmevex.app73284.activity.Forum.ForumSearchActivity;
import com.pelmevex.app73284.activity.Forum.RankListActivity;
import com.pelmevex.app73284.activity.Forum.SystemPostActivity;
import com.pelmevex.app73284.activity.GiftListActivity;
import com.pelmevex.app73284.activity.GuideActivity;
import com.pelmevex.app73284.activity.HomeSpecialTopicActivity;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.My.MyDraftActivity;
import com.pelmevex.app73284.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app73284.activity.My.PersonDetailActivity;
import com.pelmevex.app73284.activity.My.PersonHomeActivity;
import com.pelmevex.app73284.activity.My.PopularityListActivity;
import com.pelmevex.app73284.activity.My.SelectContactsActivity;
import com.pelmevex.app73284.activity.My.SetBakNameActivity;
import com.pelmevex.app73284.activity.My.UploadFileDetailActivity;
import com.pelmevex.app73284.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app73284.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app73284.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app73284.activity.My.wallet.PayActivity;
import com.pelmevex.app73284.activity.Pai.LocationPicker;
import com.pelmevex.app73284.activity.Pai.PaiDetailActivity;
import com.pelmevex.app73284.activity.Pai.PaiLikeListActivity;
import com.pelmevex.app73284.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app73284.activity.Pai.PaiNewTopicActivity;
import com.pelmevex.app73284.activity.Pai.PaiPublishActivity;
import com.pelmevex.app73284.activity.Pai.PaiTagActivity;
import com.pelmevex.app73284.activity.Pai.Pai_NearDynamicActivity;
import com.pelmevex.app73284.activity.Pai.RewardActivity;
import com.pelmevex.app73284.activity.Pai.VideoPlayActivity;
import com.pelmevex.app73284.activity.Setting.ManagerAccountActivity;
import com.pelmevex.app73284.activity.StartActivity;
import com.pelmevex.app73284.activity.VideoFullScreenActivity;
import com.pelmevex.app73284.activity.circle.CircleMemberActivity;
import com.pelmevex.app73284.activity.expression.ExpressionSortActivity;
import com.pelmevex.app73284.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.pelmevex.app73284.activity.live.StartLiveActivity;
import com.pelmevex.app73284.activity.photo.CaptureActivity;
import com.pelmevex.app73284.activity.photo.NewCropImageActivity;
import com.pelmevex.app73284.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app73284.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app73284.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app73284.activity.photo.editpic.EditPicActivity;
import com.pelmevex.app73284.activity.photo.refactor.NewCameraActivity;
import com.pelmevex.app73284.activity.photo.refactor.NewEditPicListActivity;
import com.pelmevex.app73284.activity.photo.refactor.NewEditVideoActivity;
import com.pelmevex.app73284.activity.photo.refactor.NewFilePhotoSeeSelectedActivity;
import com.pelmevex.app73284.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app73284.activity.photo.refactor.NewPublishEditPhotoActivity;
import com.pelmevex.app73284.activity.photo.refactor.NewViewVideoActivity;
import com.pelmevex.app73284.activity.publish.edit.video.NewPublishEditVideoActivity;
import com.pelmevex.app73284.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app73284.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app73284.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app73284.activity.weather.SearchCityActivity;
import com.pelmevex.app73284.activity.weather.WeatherDetailActivity;
import com.pelmevex.app73284.base.retrofit.NetErrorHandler;
import com.pelmevex.app73284.entity.chat.MyGroupEntity;
import com.pelmevex.app73284.entity.chat.ResultContactsEntity;
import com.pelmevex.app73284.entity.forum.ForumListActivityEntity;
import com.pelmevex.app73284.fragment.channel.ChannelFragment;
import com.pelmevex.app73284.fragment.circle.OtherZhibuActivity;
import com.pelmevex.app73284.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app73284.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app73284.util.AffairHelper;
import com.pelmevex.app73284.util.AppBuildInfo;
import com.pelmevex.app73284.util.LoadingHelper;
import com.pelmevex.app73284.util.LogoutHelper;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.util.NetHelper;
import com.pelmevex.app73284.util.ResumeTracker;
import com.pelmevex.app73284.util.SettingHelper;
import com.pelmevex.app73284.util.log.ImEventLogger;
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.qianfan.DisplayRules;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.qianfan.qfim.core.ImAccountVerifier;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.pelmevex.app73284.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.emoji.Emojicon;
import com.cyrofen.base.entity.event.UpdateModuleEvent;
import com.cyrofen.base.entity.event.chat.RefreshChatEvent;
import com.cyrofen.base.entity.event.chat.RefreshChatHistoryEvent;
import com.cyrofen.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.pelmevex.app73284.entity.forum.ResultAllForumEntity;
import com.cyrofen.base.entity.gold.AffairEntity;
import com.cyrofen.base.entity.gold.JudgeNewGiftEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.my.TagsData;
import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app73284.entity.UserInfoEntity;
import com.cyrofen.base.module.ForumPlateTopAdapterCreator;
import com.cyrofen.base.retrofit.RetrofitTemp;
import com.cyrofen.base.retrofit.rx.IoSchedulerTransformer;
import com.cyrofen.base.retrofit.rx.MainThreadTransformer;
import com.cyrofen.base.retrofit.rx.RxResultSubscriber;
import com.cyrofen.base.router.OnJumpListener;
import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.base.util.BaseLibInitializer;
import com.cyrofen.base.util.ChatUtils;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.util.DeviceUtils;
import com.cyrofen.base.util.DisplayRulesProxy;
import com.cyrofen.base.util.GDTUtils;
import com.cyrofen.base.util.ScreenAdaptUtils;
import com.cyrofen.base.util.SecretKeyUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.DebugLogSwitch;
import com.cyrofen.base.wedgit.QfRefreshHeader;
import com.cyrofen.base.wedgit.expression.ExpressionDataManager;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.wangjing.dbhelper.model.AddImgTextEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ProcessUtils;
import com.wangjing.utilslibrary.ResourceUtils;
import com.wangjing.utilslibrary.StringUtils;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;



import adapter.DelegateAdapterWrapper;
import config.AppConfig;
import config.AppState;
import db.DbHelper;
import db.ViewHistoryManager;
import event.ShowFullAdEvent;
import im.ImMessageHandler;
import im.ImReconnector;
import im.ImSendHandler;
import image.ImageLoader;
import lifecycle.ActivityTracker;
import live.LiveManager;
import logupload.LogUploader;
import map.MapSdkManager;
import network.RetrofitManager;
import news.NewsManager;
import novel.NovelManager;
import storage.SpHelper;
import router.QfRouter;
import router.RouteRegistry;
import stat.ForumStatService;
import stat.NoOpStatService;
import statusbar.StatusBarHelper;
import tongdun.TongdunHelper;
import tracker.AppTracker;
import user.UserManager;

public class MyApplication extends Application {

    public static final String TAG = "MyApplication";

    /**
     * Sentinel for hasSearchCache meaning no value has been set in this process yet; while the
     * cache holds it, the no-argument setIsHasSearch() falls back to the value kept in
     * preferences.
     */
    public static final int NO_VALUE = -1;

    /**
     * Assigned to this Application partway through onCreate, after AppConfig and the listener
     * setup. getSiteId, getUmid, the lifecycle callbacks, the IM callbacks and the router's
     * onGetIntent all dereference it, so they need onCreate to have reached that assignment.
     */
    public static Context mContext;
    /**
     * Created lazily by getBus(). DefaultBus, the IM callbacks and showStartAd all post through
     * this one instance, so subscribers must register on it and not on another EventBus.
     */
    public static EventBus bus;
    /**
     * 环信ID缓存数据
     */
    public static final Map<String, String> hxIdMap = new HashMap<>();
    /**
     * 弹出框提醒缓存
     */
    public static final Map<String,Boolean> dialogStateMap = new HashMap<>();
    public static JudgeNewGiftEntity.DataEntity judgeNewData;
    /**
     * Holds NO_VALUE until setIsHasSearch(int) stores a value; after that the no-argument reader
     * answers from here without touching storage.
     */
    public static int hasSearchCache = NO_VALUE;
    /**
     * Counter bumped by addchannelAuth(); it starts at 1, so the first call returns 2 and each
     * later call returns one more.
     */
    public static int channelAuthCount = 1;
    public static int queryDotState = 0;
    // 当前处于前台的Activity数量
    public int foregroundActivityCount = 0;


    public static boolean hasColumnEdit = false; //是否发生过栏目授权
    /**
     * Created empty in onCreate and refilled in place by addAllForumData. followForumPlate edits
     * the entries inside it, and both account-reset paths clear it while the user is logged in.
     */
    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForumsList;

    /**
     * Overwritten at the very start of onCreate from the 'open_umeng_push' preference, which
     * defaults to true when nothing is stored.
     */
    public static boolean pushStatus = false;
    public static String pushErrStr = "";

    public static String thirdPushToken = null;
    public static String thirdPushTokenErr = null;

    public static String init_avatar_path, sync_avatar_path;

    public static List<TagsData> mTags = new ArrayList<>();
    /**
     * These lists exist from class load. getForumPTList and getUploadFailedList re-create the
     * photo-text list and the failed-upload list if either field has been set to null.
     */
    public static List<AddImgTextEntity> forumPhotoTextList = new ArrayList<>();
    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> uploadFailedThreadList = new ArrayList<>();

    public static String cachedString;
    public static String rewardTxt;
    public static ResultContactsEntity.ContactsDataEntity contactsDataEntity;

    public static List<MyGroupEntity.MyGroupList.MyGroupData> groupEntityList;
    public static List<String> imagPathInPhone = new ArrayList<>();
    public static List<FileEntity> mVideoFilePathList = new ArrayList<>();
    /**
     * While this is true, returning to the foreground never triggers the config-refresh jump to
     * StartActivity, whatever mConfigLastUpdateTime holds; only when it is false does the
     * three-hour check in onActivityStarted apply.
     */
    public static boolean mIsConfigFirstConfig = true;

    /**
     * When false, the next onActivityStarted skips all foreground work (notification clearing,
     * config check, reopening ad) and sets it back to true. The reset happens on that call
     * whatever foregroundActivityCount is, so setting it to false suppresses a single
     * onActivityStarted pass.
     */
    public static boolean showAd = true;
    /**
     * Same one-shot pattern for the background toast in onActivityStopped: false skips one toast
     * for the listed sites and is reset to true.
     */
    public static boolean showHackHint = true;

    // 正在校验其他设备登录后的登录状态
    public static boolean isConflict = false;

    public static boolean playVideoAnyway = false;

    // 收到后台消息通知的时间
    public long bgMsgNotifyTime = 0;

    /**
     * Epoch milliseconds of the last config update. onActivityStarted compares it with the current
     * time against a three-hour window.
     */
    public static long mConfigLastUpdateTime;

    /**
     * Set to the LoginAuthActivity instance each time one starts.
     */
    public static Context umAuthContext;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


    /**
     * Picks the map key by comparing R.string.lbs_type with three fixed values. For any other
     * value the key stays the empty string and is still passed to initSdk. An exception from
     * initSdk is caught and only logged, so startup continues without a working map SDK.
     */
    public void initMapSdk(){
        String key = "";
        if ("gaode".equals(mContext.getString(R.string.lbs_type))) {
            LogUtil.d("gaode 初始化");
            key = mContext.getString(R.string.map_api_key);
        } else if ("baidu".equals(mContext.getString(R.string.lbs_type))) {
            LogUtil.d("百度 初始化");
            key = mContext.getString(R.string.location_baidu_api_key);
        } else if ("huawei".equals(mContext.getString(R.string.lbs_type))) {
            LogUtil.d("huawei 初始化");
            key = mContext.getString(R.string.huawei_map_api_key);
        }
        try {
            MapSdkManager.getInstance().initSdk(getApplicationContext(), key, getResources().getBoolean(R.bool.isHuaWeiPoiCacheOpen));
        }catch (Exception e){
            LogUtil.d("地图初始化异常");
        }
    }

    /**
     * 应用是否为可调试包
     *
     * @return
     */
    public boolean isDebuggable() {
        // Bitwise test of the debuggable bit in ApplicationInfo.flags; any non-zero result means
        // the installed build is debuggable. startSafeGuard uses it to exit at once.
        return (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    /**
     * Runs once per process, secondary processes included. The try below catches only
     * Resources.NotFoundException, so any other exception from these initialisers escapes
     * onCreate. An absent resource skips the rest of the block but still reaches the site check
     * and lateInit after it.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        try {

            // Read before AppConfig and MMKV are set up. It defaults to true when nothing has been
            // stored.
            pushStatus = SpHelper.getInstance().getBoolean("open_umeng_push", true);
            //初始化AppConfig这个静态类
            AppConfig.init(getResources().getString(R.string.app_name_pinyin),
                    getResources().getString(R.string.app_name),
                    getResources().getString(R.string.pai_name),
                    getResources().getString(R.string.forum_name),
                    getResources().getString(R.string.versionName),
                    getResources().getInteger(R.integer.site_id),
                    getResources().getString(R.string.versionCode),
                    getResources().getString(R.string.branch),
                    getResources().getString(R.string.commtid),
                    getResources().getString(R.string.inner_version),
                    ResourceUtils.getString(R.string.package_name),
                    ResourceUtils.getString(R.string.host),
                    getResources().getString(R.string.has_find_password).equals("true"),
                    getResources().getInteger(R.integer.im),
                    ResourceUtils.getString(R.string.forum_key),
                    ResourceUtils.getString(R.string.upload_key),
                    ResourceUtils.getString(R.string.app_private_key_left),
                    ResourceUtils.getString(R.string.app_private_key_right),
                    getResources().getString(R.string.wx_appId),
                    R.mipmap.ic_launcher,
                    getResources().getBoolean(R.bool.open_gdt),
                    getResources().getInteger(R.integer.style_id),
                    AppBuildInfo.getFlavor(),
                    AppBuildInfo.getVariant()
            );
            // AppConfig.init above has to come first because later steps read AppConfig.userAgent
            // and, after the try, AppConfig.siteId. MMKV.initialize must run before
            // MMKV.defaultMMKV() is used a few lines down, as that library requires.
            MMKV.initialize(this);
            BaseLibInitializer.init();
            // 兼容多进程
            AutoSize.initCompatMultiProcess(this);

            //设置是否同意隐私协议
            BaseSettingUtils.agreePrivacyPolicy = SpHelper.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false);
            LogUploader.getInstance().init(this);
            //初始化RxJava异常处理
            initRxErrorHandler();
            //初始化路由
            initRouter();
            // Each of these calls installs a listener or delegate on a shared base-library object
            // so library code can reach app classes. None of them reads mContext while being
            // installed, which is why they can run before it is assigned below.
            initForumPlateAdapter();
            initDefaultBus();
            // Removes the RouteRegistry entry stored under ForumPlateActivity's simple class name.
            // onGetClass in initRouter still maps the enum value ForumPlateActivity directly to
            // the class.
            removeForumPlateRoute();
            initDisplayRules();
            initRetrofit();

            mContext = this;
            // The list starts empty here, so once onCreate has passed this point addAllForumData,
            // followForumPlate and the restart methods can use it without a null check.
            parentForumsList = new ArrayList<>();
            mContext = this;
            // A four-thread pool that, in this method, only runs initLogger, which keeps logger
            // setup off the main thread.
            Executor mExecutor = Executors.newFixedThreadPool(4);
            ActivityUtil.init(this);//初始化Activity堆栈，请保留
            // Must come after MMKV.initialize. The stored flag defaults to false when absent.
            AppState.isBaseFunctionMode = MMKV.defaultMMKV().decodeBool("useBaseFunctionMode", false);
            DbHelper.init(this);
            // Needs DbHelper.init first because it queries both the legacy and the new
            // view-history tables. It runs synchronously on the main thread during startup.
            migrateDatabase();
            LoadingHelper.init();


            initPlaceholder();


            // The empty builder yields a VmPolicy with no detections and no penalties, so from API
            // 24 on every VM-level StrictMode check for this process is switched off.
            if (Build.VERSION.SDK_INT >= 24) {
                // 使用空的VmPolicy替换默认策略
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }

            ImageLoader.INSTANCE.init(mContext, R.color.color_f2f2f2, R.color.color_f2f2f2);

            Map<String, String> headers = new HashMap<>();
            // Spaces are stripped from the configured user agent before it becomes the User-Agent
            // header for image requests; for example 'App 1.0' would be sent as 'App1.0'.
            headers.put("User-Agent", AppConfig.userAgent.replaceAll(" ", ""));
            ImageLoader.INSTANCE.setHeaders(headers);
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    initLogger();
                }
            });


            // The callbacks share foregroundActivityCount. onActivityStarted does its foreground
            // work while the count is still 0 and only then increments it, and onActivityStopped
            // decrements first and does its background work when the count reaches 0. Starting A,
            // then B, then stopping A gives 0, 1, 2, 1, so moving between activities in that order
            // is not treated as leaving the app.
            registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Matched by the fully qualified class name string instead of instanceof, so
                    // no compile-time reference to that class is needed. Only that activity gets
                    // the shared status-bar styling on creation.
                    if("com.ccbsdk.ui.activity.CCBDefaultWebViewActivity".equals(activity.getClass().getName())){
                        StatusBarHelper.apply(activity);
                    }


                    new StringBuilder().append("onActivityCreated==>").append(activity);
                }

                @Override
                @RequiresApi(api = 20)
                public void onActivityStarted(Activity activity) {
                    // The trackers are told about every start, before the showAd and
                    // foreground-count checks below.
                    ActivityTracker.getInstance().onActivityStarted(activity);
                    ImMessageHandler.INSTANCE.onActivityStarted();

                    new StringBuilder().append("onActivityStarted==>").append(activity);

                    if (showAd) {
                        // A count of 0 here means no other activity is currently started: the app
                        // is being launched or is coming back from the background.
                        if (foregroundActivityCount == 0) {
                            // 回到前台时清除已展示的推送通知
                            HashSet<String> msgIds = SpHelper.getInstance().getStringSet("msgId", null);
                            if (msgIds != null && msgIds.size() > 0) {
                                NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(NOTIFICATION_SERVICE);
                                Iterator<String> mIt = msgIds.iterator();
                                while (mIt.hasNext()) {
                                    int msgId = Integer.parseInt(mIt.next());
                                    notificationManager.cancel(msgId);
                                }
                            }

                            ChatUtils.onAppForeground();

                            LogUtil.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到前台 " + activity);
                            //判断是否需要更新配置
                            if (!mIsConfigFirstConfig && (System.currentTimeMillis() - mConfigLastUpdateTime > 1000 * 60 * 60 * 3)
                                    && !(activity instanceof StartActivity)) {
                                // Three hours is 1000*60*60*3 = 10,800,000 ms. For example, if the
                                // last update was 4 hours ago (14,400,000 ms) and the returning
                                // activity is not StartActivity, StartActivity opens with
                                // update_config=true and the reopening-ad check is skipped for
                                // this return.
                                LogUtil.log("跳转启动页更新配置");
                                Intent startIntent = new Intent(activity, StartActivity.class);
                                startIntent.putExtra("update_config", true);
                                activity.startActivity(startIntent);
                            } else {
                                // 不需要更新配置时，再判断是否展示开屏广告
                                showStartAd(activity);
                            }
                        }
                    } else {
                        // Consumes the one-shot suppression no matter what the foreground count
                        // is.
                        showAd = true;
                    }
                    // Checked on every start, not only on a return to the foreground. The first
                    // child of the content view is set to fit system windows and insets are
                    // requested again, so the padding for the system bars is applied before the
                    // shared status-bar styling.
                    if (activity instanceof AuthWebVeiwActivity) {
                        ViewGroup content = (ViewGroup) getRootView(activity).findViewById(android.R.id.content);
                        content.getChildAt(0).setFitsSystemWindows(true);
                        content.getChildAt(0).requestApplyInsets();


                        StatusBarHelper.apply(activity);

                    } else if (activity instanceof LoginAuthActivity) {
                        // That activity's window is stretched to full width and height, and the
                        // instance is kept in umAuthContext.
                        activity.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        umAuthContext = activity;
                    }

                    // A reconnect is attempted only outside StartActivity, only for a logged-in
                    // user, and only while MyApplication.isConflict is false, that is, not while
                    // the other-device-login check from initImSdk is running. Entering
                    // ChatActivity forces an attempt even when the reconnector reports no need.
                    if (!(activity instanceof StartActivity)) {
                        ImReconnector reconnector = ImReconnector.INSTANCE;
                        if ((reconnector.needReconnect() || activity instanceof ChatActivity)) {
                            if (UserManager.getInstance().isLogin()) {
                                if (!isConflict()) {
                                    // 资源重连
                                    reconnector.reconnect();
                                }
                            }
                        }
                    }

                    // Incremented last, so every check above still sees the count from before this
                    // start.
                    foregroundActivityCount++;
                }


                @Override
                public void onActivityResumed(Activity activity) {
                    new StringBuilder().append("onActivityResumed==>").append(activity);
                    ResumeTracker.count = 0;
                    ImMessageHandler.INSTANCE.onActivityResumed();


                    // Live handling is skipped while the top activity is StartLiveActivity, which
                    // is detected through QfRouter and not by a class check.
                    if (!QfRouter.isActivityOf(ActivityUtil.getTopActivity(), QfRouterClass.StartLiveActivity)){
                        LiveManager.INSTANCE.onActivityResumed(mContext);
                    }
                    // This reads AppState's conflict flag, which restartMainTab sets, not
                    // MyApplication.isConflict. While that flag stays set, every resume relaunches
                    // MainTabActivity with NEW_TASK and CLEAR_TOP. The launch goes through the top
                    // activity if there is one and through the application context otherwise.
                    if (AppState.isConflict()) {
                        LogUtil.log("onActivityResumed:isConflict");
                        Intent intent = new Intent(ActivityUtil.getContext(), MainTabActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (ActivityUtil.getTopActivity() != null) {
                            ActivityUtil.getTopActivity().startActivity(intent);
                        } else {
                            ActivityUtil.getContext().startActivity(intent);
                        }
                    }

                    //若在activity未初始化之前收到后台通知，则判断
                    if (activity.getIntent() != null) {
                        String bgMsgNotify = activity.getIntent().getStringExtra("bg_msg_notify");
                        if (!TextUtils.isEmpty(bgMsgNotify)) {
                            // A non-empty extra is timestamped into bgMsgNotifyTime and saved to
                            // preferences, then blanked on the intent. Resuming the same activity
                            // again therefore does not record it a second time.
                            MyApplication.this.bgMsgNotifyTime = System.currentTimeMillis();
                            //新增一个msg通知
                            SpHelper.getInstance().putString("bg_msg_notify", bgMsgNotify);
                            activity.getIntent().putExtra("bg_msg_notify", "");
                        }
                    }

                    //当前不是启动页且三分钟内收到过后台通知，则处理缓存的通知
                    if (!(ActivityUtil.getTopActivity() instanceof StartActivity)
                            && ((System.currentTimeMillis() - MyApplication.this.bgMsgNotifyTime) < 180000)) {
                        // 180,000 ms is three minutes. bgMsgNotifyTime starts at 0, so before any
                        // notification is recorded the difference is the whole epoch time and this
                        // block is skipped. A notification recorded at t followed by a resume at
                        // t+120 s is routed; a resume at t+200 s is not. The stored value is
                        // cleared after one attempt whether or not buildRouteIntent returned an
                        // intent.
                        String bgMsgStr = String.valueOf(SpHelper.getInstance().getString("bg_msg_notify", null));
                        Intent routeIntent = NavigationUtils.buildRouteIntent(activity, bgMsgStr, null);
                        if (routeIntent != null) {
                            activity.startActivity(routeIntent);
                        }
                        //用完之后清掉缓存
                        SpHelper.getInstance().putString("bg_msg_notify", null);
                    }


                }

                @Override
                public void onActivityPaused(Activity activity) {
                    new StringBuilder().append("onActivityPaused==>").append(activity);

                }

                @Override
                public void onActivityStopped(final Activity activity) {
                    new StringBuilder().append("onActivityStopped==>").append(activity);
                    ActivityTracker.getInstance().onActivityStopped(activity);
                    // Decremented before the check, mirroring the increment at the end of
                    // onActivityStarted.
                    foregroundActivityCount--;
                    if (foregroundActivityCount == 0) {
                        // The toast is tied to the four listed site IDs only. Every other site
                        // reaches only the log line and the background timestamp that showStartAd
                        // later reads.
                        int site_id = activity.getResources().getInteger(R.integer.site_id);
                        if (site_id == 534 || site_id == 575 || site_id == 3765 || site_id == 120) {
                            if (showHackHint) {
                                Toast.makeText(activity, ResourceUtils.getString(R.string.app_name) + "已进入后台运行", Toast.LENGTH_SHORT).show();
                            } else {
                                showHackHint = true;
                            }
                        }
                        LogUtil.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到后台  lifecycle");
                        //切到后台记录此时时间用于计算后台时间
                        SpHelper.getInstance().putLong("new_foreground_time", System.currentTimeMillis());
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    new StringBuilder().append("onActivitySaveInstanceState==>").append(activity);

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    new StringBuilder().append("onActivityDestroyed==>").append(activity);

                }
            });
            //使用今日头条方案适配屏幕
            AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
                @Override
                public void onAdaptBefore(Object target, Activity activity) {
                    // Runs before each adaptation. excludeFontScale is set to true every time, so
                    // AutoSize leaves the system font-size setting out of its scaling.
                    ScreenAdaptUtils.adapt(activity);
                    AutoSizeConfig.getInstance().setExcludeFontScale(true);
                }

                @Override
                public void onAdaptAfter(Object target, Activity activity) {
                }
            });
            //修改cursorwindow的大小限制
            try {
                // Reflection sets the static CursorWindow size field to 100 * 1024 * 1024 =
                // 104,857,600 bytes for windows created afterwards. If the field is absent or
                // cannot be written on a platform version, the exception is printed and startup
                // goes on.
                Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
                field.setAccessible(true);
                field.set(null, 100 * 1024 * 1024); // 100M
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // 指定站点开启防调试检测
        if (AppConfig.siteId == 797
                || AppConfig.siteId == 6
                || AppConfig.siteId == 3438
                || AppConfig.siteId == 2245
                || AppConfig.siteId == 5029
        ) {
            // This runs outside the try, so it happens even if a resource lookup failed, provided
            // AppConfig.siteId was set. For the five listed site IDs the process exits whenever
            // debugging or tracing is detected.
            startSafeGuard();
        }

        // lateInit runs from here only when the privacy flag read inside the try is true.
        if (BaseSettingUtils.agreePrivacyPolicy) {
            //同意隐私协议后再初始化其余SDK & im
            lateInit();
        }


    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LogUtil.log("myapplication onTerminate");
    }

    @Override
    public void onTrimMemory(int level) {
        // Only logs and defers to the platform; no cache held by this class is released.
        LogUtil.log("myapplication onTrimMemory");
        super.onTrimMemory(level);
    }

    /**
     * 检测到可调试包、调试器连接或进程被跟踪时退出进程
     */
    public final void startSafeGuard() {
        // There are three checks. A debuggable build exits at once. A background thread then polls
        // every 100 ms for an attached debugger or a non-zero TracerPid. One more tracer check
        // runs immediately on the calling thread. The thread loops for the life of the process, an
        // interrupt is only printed, and System.exit(0) ends the whole process.
        if (isDebuggable()) {
            System.exit(0);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(100);
                        if (Debug.isDebuggerConnected()) {
                            System.exit(0);
                        }
                        if (isTraced()) {
                            System.exit(0);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "SafeGuardThread").start();

        // The background thread's first poll is 100 ms away, so this immediate check covers the
        // moment right after startup.
        if (isTraced()) {
            System.exit(0);
        }
    }

    /**
     * 初始化日志打印
     */
    public final void initLogger() {
        // Runs on the executor thread started in onCreate. Nothing is set up unless DebugLogSwitch
        // is open at that moment. Once the adapter is installed, it re-reads the switch on every
        // log call, so closing the switch later silences output without removing the adapter.
        if (DebugLogSwitch.isOpen()) {
            LogUtil.init();
            // Output shows two stack frames after skipping one, omits thread info, and goes
            // through LogPrinter under the tag 'QF Log'.
            FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(false)
                    .methodCount(2)
                    .methodOffset(1)
                    .logStrategy(new LogPrinter())
                    .tag("QF Log")
                    .build();
            Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
                @Override
                public boolean isLoggable(int priority, @Nullable String tag) {
                    return DebugLogSwitch.isOpen();
                }
            });
        }
    }

    public final void initPlaceholder() {
    }

    public void lateInit() {

        // Returns in any process other than the main one, so this method never starts the SDKs,
        // maps or IM in secondary processes.
        if (!ProcessUtils.isMainProcess(mContext)) {
            return;
        }

        AppConfig.prepare();

        AppTracker.init(this);
        SettingHelper.init(getApplicationContext(),false);
        //初始化地图
        initMapSdk();

        // The stat SDK is initialised only when the service singleton is not the no-op
        // implementation.
        if (!(ForumStatService.getInstance() instanceof NoOpStatService)) {
            ForumStatService.getInstance().sdkInitV2(this, getString(R.string.rongmedia_appid), getString(R.string.rongmedia_area), getString(R.string.versionName), NetHelper.getDeviceName(mContext), NavigationUtils.getChannelName() + "");
        }
        GDTUtils.init(mContext, mContext.getString(R.string.gdt_appid));
        initImSdk();

        initBuryPoint();

        // 初始化同盾
        if (!StringUtils.isEmpty(this.getResources().getString(R.string.tongdun_partner_code))) {
            // Enabled when the partner-code resource string is non-empty; the value actually
            // passed comes from TongdunHelper.partnerCode.
            initTongdun(TongdunHelper.partnerCode);
        }


        // 初始化穿山甲内容SDK
        try {
            // cloud_content_open selects the content SDKs. A value of 0 or below does nothing, 1
            // starts only NovelManager, 2 starts only NewsManager, and any other positive value
            // starts both, news first. All of them take app_id and site_id from the asset file's
            // 'init' object, so 3 with a non-empty asset starts news and then novel.
            int newsProviderWithResId = getResources().getInteger(R.integer.cloud_content_open);
            String newsSdkConfig = ConfigProvider.getJson(getResources().getAssets(),
                    "SDK_CSJ_Setting.json");
            if (newsProviderWithResId > 0 && !TextUtils.isEmpty(newsSdkConfig)) {
                // Absent keys, malformed JSON or a non-numeric versionCode throw here. The catch
                // at the end of the method then also skips the refresh-header setup below, because
                // both steps are in the same try.
                JSONObject sdkConfig = new JSONObject(newsSdkConfig).getJSONObject("init");
                String appId = sdkConfig.getString("app_id");
                String sId = sdkConfig.getString("site_id");
                if (newsProviderWithResId == 1) {
                    NovelManager.getInstance().initNovelSDK(this, appId, BaseSettingUtils.agreePrivacyPolicy, sId, ResourceUtils.getString(R.string.app_name), ResourceUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json",
                            ResourceUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResourceUtils.getString(R.string.versionCode)));
                } else if (newsProviderWithResId == 2) {
                    NewsManager.getInstance().initSDK(this, appId, BaseSettingUtils.agreePrivacyPolicy, sId, ResourceUtils.getString(R.string.app_name), ResourceUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json",
                            ResourceUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResourceUtils.getString(R.string.versionCode)));
                } else {
                    NewsManager.getInstance().initSDK(this, appId, BaseSettingUtils.agreePrivacyPolicy, sId, ResourceUtils.getString(R.string.app_name), ResourceUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json",
                            ResourceUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResourceUtils.getString(R.string.versionCode)));
                    NovelManager.getInstance().initNovelSDK(this, appId, BaseSettingUtils.agreePrivacyPolicy, sId, ResourceUtils.getString(R.string.app_name), ResourceUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json",
                            ResourceUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResourceUtils.getString(R.string.versionCode)));
                }
            }


            // 设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                @Override
                @NonNull
                public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                    // Called for each SmartRefreshLayout that needs a header; it sets a 1000 ms
                    // rebound duration on that layout and returns a new QfRefreshHeader.
                    layout.setReboundDuration(1000);
                    return new QfRefreshHeader(context);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bridges the base library's DefaultBus to this class's EventBus. Each method calls getBus()
     * when it runs, so register, post, postSticky and unregister all reach the same lazily created
     * instance.
     */
    public final void initDefaultBus() {
        DefaultBus.INSTANCE.setListener(new DefaultBus.EventBusListener() {
            @Override
            public void register(@NonNull Object subscriber) {
                getBus().register(subscriber);
            }

            @Override
            public void post(@NonNull Object event) {
                getBus().post(event);
            }

            @Override
            public void postSticky(@NonNull Object event) {
                getBus().postSticky(event);
            }

            @Override
            public void unregister(@NonNull Object subscriber) {
                getBus().unregister(subscriber);
            }
        });
    }

    /**
     * Lets base-library code build and fill the forum plate header through this delegate. addData
     * and cleanData cast the adapter, so they must receive the ForumPlateTopDelegateAdapter that
     * createAdapter built; any other adapter throws ClassCastException.
     */
    public final void initForumPlateAdapter() {
        ForumPlateTopAdapterCreator.INSTANCE.setDelegate(new ForumPlateTopAdapterCreator.ForumPlateTopDelegate() {
            @NonNull
            @Override
            public DelegateAdapterWrapper createAdapter(@NonNull Context context, @NonNull RecyclerView.RecycledViewPool viewPool, @NonNull VirtualLayoutManager layoutManager) {
                final BaseQfDelegateAdapter adapter = new ForumPlateTopDelegateAdapter(context, viewPool, layoutManager);
                return new DelegateAdapterWrapper(adapter, adapter.getAdapters());
            }

            @Override
            public void addData(@NonNull RecyclerView.Adapter<?> adapter, @NonNull List<ModuleItemEntity> data) {
                ForumPlateTopDelegateAdapter forumPlateTopDelegateAdapter = (ForumPlateTopDelegateAdapter) adapter;
                forumPlateTopDelegateAdapter.addData(data);
            }

            @Override
            public void cleanData(@NonNull RecyclerView.Adapter<?> adapter) {
                ForumPlateTopDelegateAdapter forumPlateTopDelegateAdapter = (ForumPlateTopDelegateAdapter) adapter;
                forumPlateTopDelegateAdapter.cleanData();
            }
        });
    }


    /**
     * 初始化表情数据
     */
    public final void initDisplayRules() {
        // Emoji lookups go straight to DisplayRules, while picture paths are looked up in
        // ExpressionDataManager's classifications.
        DisplayRulesProxy.setListener(new DisplayRulesProxy.DisplayRulesProxyListener() {
            @NonNull
            @Override
            public List<Emojicon> getAllByType(int digitCount) {
                return DisplayRules.getAllByType(digitCount);
            }

            @NonNull
            @Override
            public Emojicon getEmojiFromName(@NonNull String name) {
                return DisplayRules.getEmojiFromName(name);
            }

            @NonNull
            @Override
            public Map<String, Integer> getMapAll() {
                return DisplayRules.getMapAll();
            }

            @NonNull
            @Override
            public String getPicPathFromName(@NonNull String name) {
                // Linear scan over every classification and then over every expression in it. The
                // first exact name match wins, and no match returns an empty string. For example,
                // a name that only appears in the second classification is returned after every
                // entry of the first has been compared.
                List<ExpressionClassification> classifications = ExpressionDataManager.getInstance().getClassifications();
                for (ExpressionClassification expressionClassification : classifications) {
                    List<EveryExpression> expressions = expressionClassification.allExpression;
                    for (EveryExpression expression : expressions) {
                        if (expression.getName().equals(name)) {
                            return expression.getLocalSmilePath();
                        }
                    }
                }
                return "";
            }
        });
    }

    /**
     * 日志输出，tag前加一个与上次不同的随机数字
     */
    public class LogPrinter implements LogStrategy {
        /**
         * The last prefix digit handed out; it starts at 0.
         */
        public int lastTag;

        @Override
        public void log(int priority, String tag, String message) {
            // Each line's tag gets a single digit in front, so the tag 'QF Log' might become '3QF
            // Log'.
            Log.println(priority, randomTag() + tag, message);
        }

        public final String randomTag() {
            // Math.random()*10, truncated, gives 0 to 9. A repeat of lastTag moves up by one and
            // wraps 9 to 0: last 4 with a draw of 4 gives 5, and last 9 with a draw of 9 gives 0.
            // Since (t+1)%10 never equals t, two prefixes in a row always differ.
            int tag = (int) (Math.random() * 10);
            if (tag == lastTag) {
                tag = (tag + 1) % 10;
            }
            lastTag = tag;
            return String.valueOf(tag);
        }
    }

    public final void initBuryPoint() {
        String ocean_key = SecretKeyUtils.getSecretKey();
        // The secret key, host name, uid, device ID and version are read once, when lateInit runs;
        // the uid becomes a string by concatenation with an empty string.
        BuryPointManager.getInstance().init(mContext,
                ResourceUtils.getString(R.string.site_hostname),
                "" + UserManager.getInstance().getUid(),
                DeviceUtils.INSTANCE.getDeviceId(),
                ResourceUtils.getString(R.string.versionName),
                ocean_key);

    }

    /**
     * Registers the message listener, then initialises ImCore with the host, an app name and an
     * account provider, then adds the event listener. The account provider reads UserManager on
     * every call instead of storing values, so each call returns the current user's data.
     */
    public final void initImSdk() {
        ImCore imCore = ImCore.INSTANCE;
        imCore.addMessageListener(new ImCore.ImMessageListener() {
            /**
             * 接收消息
             *
             * @param message qf message
             */
            @Override
            public void onMessageReceived(@NonNull final QfMessage message) {
                // Messages from the logged-in IM account itself are not passed on. Others go to
                // ImMessageHandler, and those with chat_type 1 also raise a notification.
                if (!message.getFrom().equals(UserManager.getInstance().getImAccount())) {
                    ImMessageHandler.INSTANCE.onMessageReceived(message);
                    if (message.getChat_type() == 1) {
                        ChatUtils.showNotification(message, mContext);
                    }
                }
                // System-account messages are detected separately, whoever sent them relative to
                // the current user. The check is skipped when no system account is configured.
                if (!StringUtils.isEmpty(BaseSettingUtils.getInstance().getSystemImAccount())) {
                    if (message.getFrom().equals(BaseSettingUtils.getInstance().getSystemImAccount())) {
                        ChatUtils.onSystemMessage();
                    }
                }

            }


            /**
             * 接收透传消息
             * @param message commandMessage
             */
            @Override
            public void onCmdMessageReceived(@NonNull QfMessage message) {
                // Commands without an 'action' extra are ignored; unknown actions reach default
                // and do nothing.
                String action = message.getStringExt("action");
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                switch (action) {
                    case "uploadlog":
                        LogUploader.getInstance().upload(true);
                        break;
                    case "affair": {
                        String data = message.getStringExt("data");
                        if (!TextUtils.isEmpty(data)) {
                            com.alibaba.fastjson.JSONObject affairJsonObject = JSON.parseObject(data);
                            int recType = affairJsonObject.getInteger("hasaffair");
                            String affairStr = affairJsonObject.getString("affair");
                            // The data JSON carries hasaffair, affair and expire_at. expire_at is
                            // compared in seconds, so the current milliseconds are divided by
                            // 1000. With expire_at 1700, a current time of 1699 s shows the affair
                            // and 1701 s does not.
                            long expireAt = affairJsonObject.getLong("expire_at");
                            if ((System.currentTimeMillis() / 1000) <= expireAt) {
                                if (!TextUtils.isEmpty(affairStr)) {
                                    final AffairEntity affairEntity = JSON.parseObject(affairStr, AffairEntity.class);
                                    AffairHelper.showAffair(recType, affairEntity);
                                }
                            }
                        }
                    }
                    // affair 处理完后继续处理 module 字段
                    case "module":
                        // Reached for 'module' and, by fall-through, after every 'affair'. The
                        // update is posted only when the message has a module object with a data
                        // field that parses to a non-null ModuleItemEntity. A JSONException is
                        // printed and the command is dropped.
                        if (message.containsKey("module")) {
                            try {
                                JSONObject jsonObject = message.getJsonObjectExt("module");
                                if (jsonObject != null && jsonObject.has("data")) {
                                    String data = jsonObject.getString("data");
                                    ModuleItemEntity itemEntity = JSON.parseObject(data, ModuleItemEntity.class);
                                    if (itemEntity != null) {
                                        getBus().post(new UpdateModuleEvent(itemEntity));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case "userinfo":
                        // Builds a new UserDataEntity from the extras and hands it to UserManager,
                        // then posts UpdateUserInfoEvent on the UI thread. Without a top activity
                        // the user data is still updated, but no event is posted.
                        String username = message.getStringExt("username");
                        String faceurl = message.getStringExt("faceurl");
                        String phone = message.getStringExt("phone");
                        String sign = message.getStringExt("sign");
                        int gender = message.getIntExt("gender");
                        String birthday = message.getStringExt("birthday");
                        String email = message.getStringExt("email");
                        final UserDataEntity entity = new UserDataEntity();
                        entity.setUsername(username);
                        entity.setAvatar(faceurl);
                        entity.setPhone(phone);
                        entity.setSign(sign);
                        entity.setGender(gender);
                        entity.setBirthday(birthday);
                        entity.setEmail(email);
                        UserManager.getInstance().updateUserInfo(entity);
                        if (ActivityUtil.getTopActivity() != null) {
                            ActivityUtil.getTopActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getBus().post(new UpdateUserInfoEvent());
                                }
                            });
                        }
                        break;
                    case "logout":
                        //异地登录
                        final String text = message.getStringExt("text");
                        // The toast needs both a non-empty text and a top activity. The logout
                        // flow below runs either way, through the top activity's UI thread or
                        // directly, and showLogoutDialog itself posts to the main looper as well.
                        if (!TextUtils.isEmpty(text) && ActivityUtil.getTopActivity() != null) {
                            ActivityUtil.getTopActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ActivityUtil.getTopActivity(), text, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        if (ActivityUtil.getTopActivity() != null) {
                            ActivityUtil.getTopActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showLogoutDialog();
                                }
                            });
                        } else {
                            showLogoutDialog();
                        }
                        break;
                    default:
                        break;

                }
            }

            /**
             * 消息读回执
             *
             * @param message qf message
             */
            @Override
            public void onMessageRead(@NonNull QfMessage message) {
            }

            /**
             * 消息撤回
             *
             * @param message qf message
             */
            @Override
            public void onMessageReCall(@NonNull QfMessage message) {
            }

            @Override
            public void onUnReadMessageCountChanged() {
            }

        });
        // The stored im_host value applies only when the package_name resource equals one fixed
        // package name; otherwise the first chat_api entry is used as is. Both paths read index 0,
        // so the chat_api array needs at least one entry.
        boolean isForum = ResourceUtils.getString(R.string.package_name)
                .equals("com.qianfanyidong.forum");

        String host = getResources().getStringArray(R.array.chat_api)[0];
        if (isForum) {
            String defaultHost = getResources().getStringArray(R.array.chat_api)[0];
            String appUseHost = MMKV.defaultMMKV().decodeString("im_host", defaultHost);
            host = "" + appUseHost;
        }
        // The IM app name is a fixed prefix followed by the site_id integer, so site 120 ends in
        // '120'. The account provider is queried by ImCore whenever it needs credentials.
        imCore.init(this, host, "qianfan_" + getResources().getInteger(R.integer.site_id), new ImCore.AccountProvider() {
            @NonNull
            @Override
            public String getAccount() {
                return UserManager.getInstance().getImAccount();
            }

            @NonNull
            @Override
            public String getPassword() {
                return UserManager.getInstance().getImPassword();
            }

            @Override
            public String getUid() {
                // The numeric uid is concatenated with an empty string to produce the String this
                // interface returns.
                return UserManager.getInstance().getUid() + "";
            }

            @NonNull
            @Override
            public String getUsername() {
                return UserManager.getInstance().getUserName();
            }

            @NonNull
            @Override
            public String getFaceUrl() {
                return UserManager.getInstance().getAvatar();
            }

        }, false);

        // ImCore 回执监听事件
        imCore.addEventListener(new ImCore.ImEventListener() {

            /**
             * ImCore 关闭
             *
             * @param code   code
             * @param reason reason
             */
            @Override
            public void onClosed(int code, @NonNull String reason) {
                // Most event callbacks only build a multi-line text and pass it to ImEventLogger
                // with a short label. The ones that also act are login success, send success, mute
                // update, token invalid and other-device login.
                String errLog = "event:onClosed" + "\n"
                        + "code:" + code + "\n"
                        + "reason:" + reason;
                ImEventLogger.INSTANCE.log(errLog, "连接关闭");
            }

            /**
             * ImCore 正在关闭
             *
             * @param code   code
             * @param reason reason
             */
            @Override
            public void onClosing(int code, @NonNull String reason) {
                String errLog = "event:onClosing" + "\n"
                        + "code:" + code + "\n"
                        + "reason:" + reason;
                ImEventLogger.INSTANCE.log(errLog, "连接正在关闭");
            }

            /**
             * ImCore 连接失败
             *
             * @param t       异常
             * @param response http Response
             */
            @Override
            public void onFailure(@NonNull Throwable t, @Nullable Response response) {
                String errLog = "event:onFailure" + "\n"
                        + "reason:" + t.getMessage();
                ImEventLogger.INSTANCE.log(errLog, "连接报错");
            }

            /**
             * 获取Token失败
             */
            @Override
            public void onGetTokenFailure(@NonNull String url, @NonNull String token, @NonNull String code) {
                // Logged with an empty label, unlike the other events.
                String errLog = "event:onGetTokenFailure" + "\n"
                        + "reason:" + url + "\n"
                        + token + "\n"
                        + code;
                ImEventLogger.INSTANCE.log(errLog, "");
            }

            /**
             * 登录失败
             *
             * @param error error 错误信息
             */
            @Override
            public void onLoginFailure(@NonNull String error) {

            }

            /**
             * 登录成功回调
             */
            @Override
            public void onLoginSuccess() {
                // Login success asks chat history and chat lists to refresh through the shared
                // bus, then logs.
                getBus().post(new RefreshChatHistoryEvent());
                getBus().post(new RefreshChatEvent());
                String errLog = "event:onLoginSuccess";
                ImEventLogger.INSTANCE.log(errLog, "登录成功");
            }

            /**
             * websocket 收到数据
             *
             * @param text data
             */
            @Override
            public void onMessage(@NonNull String text) {
                String errLog = "event:onMessage" + "\n"
                        + "text:" + text;
                ImEventLogger.INSTANCE.log(errLog, "收到消息");
            }

            /**
             * ImCore 消息标记已读
             *
             * @param message qf message
             */
            @Override
            public void onMessageMarkRead(@NonNull QfMessage message) {

            }

            /**
             * ImCore 消息开始发送
             *
             * @param text data
             */
            @Override
            public void onMessageSend(@NonNull String text) {
                String errLog = "event:onMessageSend" + "\n"
                        + "text:" + text;
                ImEventLogger.INSTANCE.log(errLog, "发送消息");
            }

            /**
             * ImCore 消息发送失败
             *
             * @param error 错误码
             * @param errorMsg 错误信息
             */
            @Override
            public void onMessageSendFailure(int error, @NonNull String errorMsg) {
                String errLog = "event:onMessageSendFailure" + "\n"
                        + "code:" + error + "\n"
                        + "reason:" + errorMsg;
                ImEventLogger.INSTANCE.log(errLog, "消息发送失败");
            }

            /**
             * ImCore 消息发送成功回调
             */
            @Override
            public void onMessageSendSuccess(@NonNull QfMessage from, @NonNull String data) {
                // Only a successful send is forwarded to ImSendHandler; the start of a send and a
                // failed send are only logged.
                ImSendHandler.INSTANCE.onSendSuccess(from, data);
            }

            /**
             * 会话消息屏蔽控制改变通知
             */
            @Override
            public void onMuteUpdate() {
                getBus().post(new UpdateUnreadLabelEvent());
            }

            /**
             * 开始本地初始化
             */
            @Override
            public void onConversationInitLocalStart() {
                String errLog = "event:onConversationInitLocalStart" + "\n"
                        + "startTime:" + System.currentTimeMillis();
                ImEventLogger.INSTANCE.log(errLog, "初始化会话消息");
            }

            /**
             * 本地初始化结束
             */
            @Override
            public void onConversationInitLocalEnd() {
                String errLog = "event:onConversationInitLocalEnd" + "\n"
                        + "endTime:" + System.currentTimeMillis();
                ImEventLogger.INSTANCE.log(errLog, "初始化会话消息");

            }

            /**
             * ImCore 连接开启
             *
             * @param response http Response
             */
            @Override
            public void onOpen(@NonNull Response response) {
                String errLog = "event:onOpen" + "\n"
                        + "response:" + response;
                ImEventLogger.INSTANCE.log(errLog, "连接开启");
            }

            /**
             * 收到的数据解析失败
             *
             * @param error 错误原因
             * @param data 收到的数据
             */
            @Override
            public void onReceiveMessageParseFailure(@NonNull String error, @NonNull String data) {
                String errLog = "event:onMessageParseFailure" + "\n"
                        + "reason:" + error + "\n"
                        + "text:" + data;
                ImEventLogger.INSTANCE.log(errLog, "消息解析失败");
            }


            /**
             * 发送Token
             *
             * @param token token
             */
            @Override
            public void onSendToken(@NonNull String token) {
                String errLog = "event:onSendToken";
                ImEventLogger.INSTANCE.log(errLog, "发送token");
            }

            /**
             * Token失效，非404时重新校验登录状态
             *
             * @param errCode 错误码
             * @param errMsg  错误信息
             */
            @Override
            public void onTokenInvalid(int errCode, @NonNull String errMsg) {
                String errLog = "event:onTokenInvalid" + "\n"
                        + "code:" + errCode + "\n"
                        + "reason:" + errMsg;
                ImEventLogger.INSTANCE.log(errLog, "token失效");
                // A 404 code is only logged. Any other code asks the server for the login state
                // with the device ID. Status 1 re-verifies the IM account and reconnects; any
                // other status clears the user and restarts MainTabActivity with account_removed.
                // Request failures and other ret codes are only logged, and onAfter clears
                // MyApplication's conflict flag.
                if (errCode != 404) {
                    RetrofitManager.getInstance().create(UserService.class)
                            .getToken(DeviceUtils.INSTANCE.getDeviceId())
                            .compose(MainThreadTransformer.create())
                            .compose(IoSchedulerTransformer.create())
                            .subscribe(new RxResultSubscriber<UserInfoEntity>() {
                                @Override
                                public void onSuccess(UserInfoEntity data) {
                                    String errLog = "event:onTokenInvalid，通过验证当前登录状态,onSuccess" + "\n"
                                            + "Login_status:" + data.getLogin_status();
                                    ImEventLogger.INSTANCE.log(errLog, "token失效");
                                    if (data.getLogin_status() == 1) {
                                        ImAccountVerifier.INSTANCE.verify();
                                        //去尝试资源重连
                                        ImReconnector.INSTANCE.reconnect();
                                    } else {
                                        restartAfterAccountRemoved();
                                    }
                                }

                                @Override
                                public void onFail(Throwable error, int errorCode) {
                                    String errLog = "event:onTokenInvalid，通过验证当前登录状态,onFail" + "\n"
                                            + "httpCode:" + errorCode;
                                    ImEventLogger.INSTANCE.log(errLog, "token失效");
                                }

                                @Override
                                public void onOtherRet(BaseEntity data, int ret) {
                                    String errLog = "event:onTokenInvalid，通过验证当前登录状态,onOtherRet" + "\n"
                                            + "ret:" + ret;
                                    ImEventLogger.INSTANCE.log(errLog, "token失效");
                                }

                                @Override
                                public void onAfter() {
                                    setConflict(false);
                                }
                            });
                }
            }

            /**
             * 单点登录拦截
             *
             * @param errCode 错误码
             * @param errMsg  错误信息
             */
            @Override
            public void onOtherDeviceLogin(int errCode, @NonNull String errMsg) {
                String errLog = "event:onOtherDeviceLogin" + "\n"
                        + "code:" + errCode + "\n"
                        + "reason:" + errMsg;
                ImEventLogger.INSTANCE.log(errLog, "其他设备登录");
                // Set before the request, so onActivityStarted starts no reconnects while the
                // check runs; onAfter clears it again. A status other than 1 goes to
                // restartMainTab, which, unlike the token path, also sets AppState's conflict flag
                // that onActivityResumed reacts to.
                setConflict(true);
                RetrofitManager.getInstance().create(UserService.class)
                        .getToken(DeviceUtils.INSTANCE.getDeviceId())
                        .compose(MainThreadTransformer.create())
                        .compose(IoSchedulerTransformer.create())
                        .subscribe(new RxResultSubscriber<UserInfoEntity>() {
                            @Override
                            public void onSuccess(UserInfoEntity data) {
                                String errLog = "event:onOtherDeviceLogin，通过验证当前登录状态,onSuccess" + "\n"
                                        + "Login_status:" + data.getLogin_status();
                                ImEventLogger.INSTANCE.log(errLog, "其他设备登录");
                                if (data.getLogin_status() == 1) {
                                    ImAccountVerifier.INSTANCE.verify();
                                    ImReconnector.INSTANCE.reconnect();
                                } else {
                                    restartMainTab();
                                }
                            }

                            @Override
                            public void onFail(Throwable error, int errorCode) {
                                String errLog = "event:onOtherDeviceLogin，通过验证当前登录状态,onFail" + "\n"
                                        + "httpCode:" + errorCode;
                                ImEventLogger.INSTANCE.log(errLog, "其他设备登录");
                            }

                            @Override
                            public void onOtherRet(BaseEntity data, int ret) {
                                String errLog = "event:onOtherDeviceLogin，通过验证当前登录状态,onOtherRet" + "\n"
                                        + "ret:" + ret;
                                ImEventLogger.INSTANCE.log(errLog, "其他设备登录");
                            }

                            @Override
                            public void onAfter() {
                                setConflict(false);
                            }
                        });
            }
        });

    }

    public final void removeForumPlateRoute() {
        RouteRegistry.INSTANCE.remove(ForumPlateActivity.class.getSimpleName());
    }

    public final void initRouter() {
        // Gives the router its app-side behaviour. URL jumps, channel-type intents and route
        // intents go to NavigationUtils, location picking goes to LocationPicker, and onGetClass
        // maps each QfRouterClass value to a concrete class.
        QfRouter.setOnJumpListener(new OnJumpListener() {
            @Override
            public void onJump(@NonNull Context context, String url, int channelId, int topicId) {
                NavigationUtils.openUrlOrSystemPost(context, url, channelId, topicId);
            }

            @Override
            public void toTypeIntent(@NonNull Context context, int channelType, @NonNull String channelId, @NonNull String fromUserId, String chatUserName, int showGift, @NonNull String category) {
                NavigationUtils.toTypeIntent(context, channelType, channelId, fromUserId, chatUserName, showGift, category);
            }

            @Override
            public int onJump(@NonNull Context context, String Url, @Nullable Boolean needLogin) {
                // A null needLogin counts as false, because only Boolean.TRUE equals TRUE.
                return NavigationUtils.openUrlWithLogin(context, Url, Boolean.TRUE.equals(needLogin));
            }

            @Override
            public void startWithCallBackForNavigate(@NonNull Context context, @Nullable String type, @Nullable String latitude, @Nullable String longtitude, boolean toShowSignInAddress, @NonNull String isHouse, @NonNull GetDataListener<MapAddressResultData> listener) {
                LocationPicker.start(context, type, latitude, longtitude, toShowSignInAddress, isHouse, listener);
            }

            @Override
            public Intent onGetIntent(@NonNull Context context, String route, Bundle bundle) {
                // The route intent is built from the application context, not from the context
                // passed in.
                return NavigationUtils.buildRouteIntent(mContext, route, bundle);
            }

            @Override
            public Class onGetClass(QfRouterClass qfRouterClass) {
                // Enum values without a case fall through default to the null return below, so
                // callers must handle null. ChannelFragment maps to a fragment class, not an
                // activity.
                switch (qfRouterClass) {
                    case Login:
                        return LoginActivity.class;
                    case PersonDetailActivity:
                        return PersonDetailActivity.class;
                    case ChatActivity:
                        return ChatActivity.class;
                    case PersonHomeActivity:
                        return PersonHomeActivity.class;
                    case PhotoSeeAndSaveActivity:
                        return PhotoSeeAndSaveActivity.class;
                    case RankListActivity:
                        return RankListActivity.class;
                    case GiftListActivity:
                        return GiftListActivity.class;
                    case PaiLikeListActivity:
                        return PaiLikeListActivity.class;
                    case Pai_NearDynamicActivity:
                        return Pai_NearDynamicActivity.class;
                    case RewardActivity:
                        return RewardActivity.class;
                    case PhotoSeeAndSaveChatActivity:
                        return PhotoSeeAndSaveChatActivity.class;
                    case MyWalletDetailActivity:
                        return MyWalletDetailActivity.class;
                    case RedPacketDetailsActivity:
                        return RedPacketDetailsActivity.class;
                    case PopularityListActivity:
                        return PopularityListActivity.class;
                    case ForumPublishActivity:
                        return ForumPublishActivity.class;
                    case IdentificationInfoActivity:
                        return IdentificationInfoActivity.class;
                    case VerifiedResultActivity:
                        return VerifiedResultActivity.class;
                    case ChatFriendActivity:
                        return ChatFriendActivity.class;
                    case MessageCommentNoticeActivity:
                        return MessageCommentNoticeActivity.class;
                    case MessageLikeActivity:
                        return MessageLikeActivity.class;
                    case StartActivity:
                        return StartActivity.class;
                    case SearchCityActivity:
                        return SearchCityActivity.class;
                    case WeatherDetailActivity:
                        return WeatherDetailActivity.class;
                    case CircleMemberActivity:
                        return CircleMemberActivity.class;
                    case ForumSearchActivity:
                        return ForumSearchActivity.class;
                    case PowerfulSearchActivity:
                        return com.pelmevex.app73284.powerfusearch.activity.PowerfulSearchActivity.class;
                    case PaiMyTopicActivity:
                        return PaiMyTopicActivity.class;
                    case PaiNewTopicActivity:
                        return PaiNewTopicActivity.class;
                    case PaiTagActivity:
                        return PaiTagActivity.class;
                    case ApplyAddGroupActivity:
                        return ApplyAddGroupActivity.class;
                    case VideoFullScreenActivity:
                        return VideoFullScreenActivity.class;
                    case RewardRedPackDetailActivity:
                        return RewardRedPackDetailActivity.class;
                    case OtherZhibuActivity:
                        return OtherZhibuActivity.class;
                    case ForumPlateActivity:
                        return ForumPlateActivity.class;
                    case PayActivity:
                        return PayActivity.class;
                    case SystemWebviewActivity:
                        return SystemWebviewActivity.class;
                    case PayMakeFriendsActivity:
                        return PayMakeFriendsActivity.class;
                    case SelectContactsActivity:
                        return SelectContactsActivity.class;
                    case AlertDialog:
                        return AlertDialog.class;
                    case NewCropImageActivity:
                        return NewCropImageActivity.class;
                    case NewPhotoActivity:
                        return NewPhotoActivity.class;
                    case NewCameraActivity:
                        return NewCameraActivity.class;
                    case NewViewVideoActivity:
                        return NewViewVideoActivity.class;
                    case NewPublishEditPhotoActivity:
                        return NewPublishEditPhotoActivity.class;
                    case NewPublishEditVideoActivity:
                        return NewPublishEditVideoActivity.class;
                    case NewFilePhotoSeeSelectedActivity:
                        return NewFilePhotoSeeSelectedActivity.class;
                    case NewEditVideoActivity:
                        return NewEditVideoActivity.class;
                    case EditPicActivity:
                        return EditPicActivity.class;
                    case NewEditPicListActivity:
                        return NewEditPicListActivity.class;
                    case VideoPlayActivity:
                        return VideoPlayActivity.class;
                    case SeeSelectedPhotoActivity:
                        return SeeSelectedPhotoActivity.class;
                    case ChatRecentlyActivity:
                        return ChatRecentlyActivity.class;
                    case SetBakNameActivity:
                        return SetBakNameActivity.class;
                    case SendRedPacketActivity:
                        return SendRedPacketActivity.class;
                    case PaiDetailActivity:
                        return PaiDetailActivity.class;
                    case BaiduMapActivity:
                        return BaiduMapActivity.class;
                    case FreeMapActivityWithNavigation:
                        return FreeMapActivityWithNavigation.class;
                    case ExpressionSortActivity:
                        return ExpressionSortActivity.class;
                    case ChannelFragment:
                        return ChannelFragment.class;
                    case SystemPostActivity:
                        return SystemPostActivity.class;
                    case GuideActivity:
                        return GuideActivity.class;
                    case StartLiveActivity:
                        return StartLiveActivity.class;
                    case MainTabActivity:
                        return MainTabActivity.class;
                    case UploadFileDetailActivity:
                        return UploadFileDetailActivity.class;
                    case MyDraftActivity:
                        return MyDraftActivity.class;
                    case CaptureActivity:
                        return CaptureActivity.class;
                    case DebugInfoActivity:
                        return DebugInfoActivity.class;
                    case PayContentVideoDetailActivity:
                        return PayContentVideoDetailActivity.class;
                    case VoiceCallMsgActivity:
                        return VoiceCallMsgActivity.class;
                    case PaiPublishActivity:
                        return PaiPublishActivity.class;
                    case ManagerAccountActivity:
                        return ManagerAccountActivity.class;
                    default:

                }
                return null;
            }
        });
    }

    /**
     * 初始化同盾
     *
     * @param partnerCode 同盾
     */
    public final void initTongdun(String partnerCode) {
        TongdunHelper.init(mContext, partnerCode);
    }


    public final ViewGroup getRootView(Activity activity) {
        // The decor view is the window's top-level view, which is why onActivityStarted can reach
        // android.R.id.content through it.
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    public final void initRetrofit() {
        // Forwards ret-code errors and request failures from the base network layer to the app's
        // handlers.
        RetrofitTemp.INSTANCE.setListener(new RetrofitTemp.RetrofitTempListener() {
            @Override
            public void netErrorHandler(int ret, String status, @NonNull String api) {
                NetErrorHandler.handleRet(ret, status, api);
            }

            @Override
            public void handleFailure(@NonNull String api, @NonNull String error) {
                NetHelper.handleFailure(api, error);
            }
        });
    }

    public final void initRxErrorHandler() {
        // RxJava 2 sends errors that cannot be delivered, for example after a disposal, to the
        // thread's uncaught-exception handler. With this global handler they are only printed, and
        // the process keeps running.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();

            }
        });
    }

    public final void migrateDatabase(){
        // Runs on every launch from onCreate. The raw list from the legacy DAO is inserted as it
        // is, so both DAOs must accept the same element type. The legacy rows are deleted only
        // after insertAll has returned.
        long startTime = System.currentTimeMillis();
        //把旧表中的浏览记录迁移到新表
        List forumViewHistories =  ViewHistoryManager.getLegacyHistoryDao().queryAll();
        // Existing rows are read, inserted into the new table, then removed from the legacy one.
        // Once the legacy table is empty, each launch only logs.
        if (forumViewHistories != null && !forumViewHistories.isEmpty()){
            LogUtil.e("updateSql", "数据存在，正在迁移");
            LogUtil.e("updateSql", "" + forumViewHistories.size());
            ViewHistoryManager.getHistoryDao().insertAll(forumViewHistories);
            ViewHistoryManager.getLegacyHistoryDao().deleteAll();
        }else {
            LogUtil.e("updateSql", "数据不存在");
        }
        new StringBuilder().append("updateSql spend-->").append((System.currentTimeMillis() - startTime));
    }

    public final void restartMainTab() {
        Intent intent = new Intent(ActivityUtil.getContext(), MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Setting AppState's flag before the launch makes onActivityResumed relaunch
        // MainTabActivity on every resume while the flag stays set.
        AppState.setConflict(true);
        // User data and the forum list are cleared only for a logged-in user.
        // Either way, AppState's conflict flag is set and MainTabActivity is started.
        if (UserManager.getInstance().isLogin()) {
            LogoutHelper.clearUserData(UserManager.getInstance().getUid());
            // 清空自己的登录信息
            UserManager.getInstance().clearUser();
            getParentForumsList().clear();
        }
        // Launches from the top activity when one exists and from the application context
        // otherwise; NEW_TASK makes the launch from a non-activity context possible.
        if (ActivityUtil.getTopActivity() != null) {
            ActivityUtil.getTopActivity().startActivity(intent);
        } else {
            ActivityUtil.getContext().startActivity(intent);
        }
    }


    /**
     * Differs from restartMainTab in three ways: it adds account_removed=true, leaves AppState's
     * conflict flag unchanged and always launches from ActivityUtil's context.
     */
    public final void restartAfterAccountRemoved() {
        Intent intent = new Intent(ActivityUtil.getContext(), MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("account_removed", true);
        if (UserManager.getInstance().isLogin()) {
            LogoutHelper.clearUserData(UserManager.getInstance().getUid());
            // 清空自己的登录信息
            UserManager.getInstance().clearUser();
            getParentForumsList().clear();
        }
        ActivityUtil.getContext().startActivity(intent);
    }

    public static EventBus getBus() {
        // Lazy creation of a separate EventBus, not the library's default instance, so only
        // subscribers registered through getBus() or DefaultBus receive these posts.
        if (bus == null) {
            bus = new EventBus();
        }
        return bus;
    }

    public static ResultContactsEntity.ContactsDataEntity getContactsDataEntity() {
        return contactsDataEntity;
    }

    public static void setContactsDataEntity(ResultContactsEntity.ContactsDataEntity contactsDataEntity) {
        // A null argument drops the cache. Otherwise the cached object is reused: its fixed and
        // list collections are cleared and refilled with the argument's elements, so references
        // taken earlier through getContactsDataEntity see the new contents. On the first call a
        // new empty entity is created, and its getters must return lists for the addAll calls to
        // work.
        if (contactsDataEntity != null) {
            if (MyApplication.contactsDataEntity == null) {
                MyApplication.contactsDataEntity = new ResultContactsEntity.ContactsDataEntity();
            } else {
                if (MyApplication.contactsDataEntity.getFixed() != null) {
                    MyApplication.contactsDataEntity.getFixed().clear();
                }
                if (MyApplication.contactsDataEntity.getList() != null) {
                    MyApplication.contactsDataEntity.getList().clear();
                }
            }
            MyApplication.contactsDataEntity.getFixed().addAll(contactsDataEntity.getFixed());
            MyApplication.contactsDataEntity.getList().addAll(contactsDataEntity.getList());
        } else {
            MyApplication.contactsDataEntity = null;
        }
    }

    /**
     * 将环信对应的id存入
     */
    public static void addId(String hxId, String id) {
        // Both strings must be non-empty; a later call with the same hxId overwrites the earlier
        // id.
        if (!StringUtils.isEmpty(hxId) && !StringUtils.isEmpty(id)) {
            if (hxIdMap != null) {
                hxIdMap.put(hxId, id);
            }
        }

    }

    /**
     * 获得id
     */
    public static String getHxId(String hxId) {
        // Empty or unknown keys give an empty string rather than null.
        if (!StringUtils.isEmpty(hxId)) {
            if (hxIdMap.containsKey(hxId)) {
                return hxIdMap.get(hxId);
            }
        }
        return "";
    }

    /**
     * 设置对应popDialog的显示状态
     */
    public static void setCustomDialogState(String dialogFlag, boolean dialogState) {
        if(StringUtils.isEmpty(dialogFlag)){
            return;
        }
        if (dialogStateMap != null) {
            dialogStateMap.put(dialogFlag, dialogState);
        }
    }

    /**
     * 获得dialog的状态
     */
    public static boolean getDialogState(String dialogFlag) {
        // Empty or unknown flags read as false, so a dialog whose state was never set counts as
        // false.
        if(!StringUtils.isEmpty(dialogFlag)){
            if (dialogStateMap.containsKey(dialogFlag)) {
                return dialogStateMap.get(dialogFlag);
            }
        }
        return false;
    }

    public static void followForumPlate(String forumPlateId, int isFavor) {
        try {
            // Holds the class lock while scanning. Only the first subforum whose fid equals
            // forumPlateId is updated, and then the method returns. Parents with a null or empty
            // subforum list are skipped, and any exception is printed and ignored.
            synchronized (MyApplication.class) {
                for (ResultAllForumEntity.DataEntity.ForumsEntity entity : parentForumsList) {
                    if (entity.getSubforum() != null && entity.getSubforum().size() != 0) {
                        for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subforumEntity : entity.getSubforum()) {
                            if (subforumEntity.getFid().equals(forumPlateId)) {
                                subforumEntity.setIsfavor(isFavor);
                                LogUtil.e("MyApplication_followForumPlate", "find the follow plate,forumPlateId: " + forumPlateId);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getUmid() {
        // A umid cached in preferences is returned first. Otherwise UMConfigure is asked, and only
        // a non-empty answer is stored, so an empty result is asked for again on the next call.
        if (!TextUtils.isEmpty(SpHelper.getInstance().getString("umid", ""))) {
            return SpHelper.getInstance().getString("umid", "");
        }
        String umidString = UMConfigure.getUMIDString(mContext);
        if (TextUtils.isEmpty(umidString)) {
            return "";
        }
        SpHelper.getInstance().putString("umid", umidString);
        return umidString;
    }

    /**
     * Separate from AppState's conflict flag. initImSdk sets it for the length of the
     * other-device-login check, and onActivityStarted skips reconnects while it is true.
     */
    public static boolean isConflict() {
        return isConflict;
    }

    public static void setConflict(boolean conflict) {
        isConflict = conflict;
    }

    public static int getSiteId() {
        // Reads the resource through mContext and not through AppConfig, so it needs onCreate to
        // have assigned mContext.
        return mContext.getResources().getInteger(R.integer.site_id);
    }

    public static synchronized int addchannelAuth() {
        // synchronized on the class, so concurrent callers each get a distinct value.
        channelAuthCount++;
        return channelAuthCount;
    }


    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> getUploadFailedList() {
        // Re-creates the list if the field was set to null, so callers always receive a non-null
        // list.
        if (uploadFailedThreadList != null) {
            return uploadFailedThreadList;
        } else {
            uploadFailedThreadList = new ArrayList<>();
            return uploadFailedThreadList;
        }
    }

    public static List<AddImgTextEntity> getForumPTList() {
        if (forumPhotoTextList != null) {
            return forumPhotoTextList;
        } else {
            forumPhotoTextList = new ArrayList<>();
            return forumPhotoTextList;
        }
    }

    public static int getQueryDotState() {
        return queryDotState;
    }

    public static void setQueryDotState(int value) {
        queryDotState = value;
    }

    public static List<String> getImagPathInPhone() {
        return imagPathInPhone;
    }

    /**
     * Replaces the list reference; callers that fetched the old list keep that old list.
     */
    public static void setImagPathInPhone(List<String> ImagePahtInPhone) {
        imagPathInPhone = ImagePahtInPhone;
    }

    public static boolean getPlayVideoAnyway() {
        return playVideoAnyway;
    }

    public static void setPlayVideoAnyway(boolean playVideo) {
        playVideoAnyway = playVideo;
    }


    public static List<FileEntity> getVideoFilePathList() {
        return mVideoFilePathList;
    }

    public static void setVideoFile(List<FileEntity> mFileList) {
        mVideoFilePathList = mFileList;
    }

    public static boolean isHasColumnEdit() {
        return hasColumnEdit;
    }

    public static void setHasColumnEdit(boolean hasEdit) {
        hasColumnEdit = hasEdit;
    }

    public static String getInit_avatar_path() {
        return init_avatar_path;
    }

    public static void setInit_avatar_path(String init_avatar_path) {
        MyApplication.init_avatar_path = init_avatar_path;
    }

    public static String getSync_avatar_path() {
        return sync_avatar_path;
    }

    public static void setSync_avatar_path(String sync_avatar_path) {
        MyApplication.sync_avatar_path = sync_avatar_path;
    }


    /**
     * This no-argument overload reads the value. Until setIsHasSearch(int) runs in this process,
     * it returns the stored 'hasSearch' (0 if none), and after that the cached value. With 1
     * stored and no set yet, it returns 1; after setIsHasSearch(0) it returns 0 without reading
     * storage.
     */
    public static int setIsHasSearch() {
        // 未设置过时读取本地存储的值
        if (hasSearchCache == NO_VALUE) {
            return SpHelper.getInstance().getInt("hasSearch", 0);
        }
        return hasSearchCache;
    }

    public static void setIsHasSearch(int hasSearch) {
        // Writes to both the cache and preferences, so the value is still there after a restart.
        hasSearchCache = hasSearch;
        SpHelper.getInstance().putInt("hasSearch", hasSearchCache);
    }


    public static JudgeNewGiftEntity.DataEntity getJudgeNewData() {
        return judgeNewData;
    }

    public static void setJudgeNewData(JudgeNewGiftEntity.DataEntity judgeNewData) {
        MyApplication.judgeNewData = judgeNewData;
    }

    public static String getRewardTxt() {
        return rewardTxt;
    }

    public static void setRewardTxt(String rewardTxt) {
        MyApplication.rewardTxt = rewardTxt;
    }

    public static List<MyGroupEntity.MyGroupList.MyGroupData> getGroupEntityList() {
        return groupEntityList;
    }

    public static void setGroupEntityList(List<MyGroupEntity.MyGroupList.MyGroupData> groupEntityList) {
        MyApplication.groupEntityList = groupEntityList;
    }

    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> getParentForumsList() {
        return parentForumsList;
    }

    public static void addAllForumData(List<ResultAllForumEntity.DataEntity.ForumsEntity> data) {
        // Replaces the contents in place, keeping the same list object that callers of
        // getParentForumsList hold. It needs onCreate to have created the list first.
        parentForumsList.clear();
        parentForumsList.addAll(data);
    }


    public final void showStartAd(Activity activity) {
        //存在开屏广告且开关打开、后台停留时间超过设定值时，再次展示开屏广告
        long afterTime = System.currentTimeMillis() - SpHelper.getInstance().getLong("new_foreground_time", 0L);
        if (SpHelper.getInstance().getString("start_ad", null) != null && BaseSettingUtils.getInstance().getAdReopenSwitch() == 1) {
            if (afterTime > 1000 * BaseSettingUtils.getInstance().getAdReopenInterval()) {
                // needShowFullAd is set in both branches. When the top activity has
                // HomeSpecialTopicActivity's simple name, the ad is requested by an event on the
                // bus; otherwise StartActivity opens with again_open_ad and no transition
                // animation.
                HomeSpecialTopicActivity.needShowFullAd = true;
                if (ActivityUtil.getTopActivity().getClass().getSimpleName().equals(HomeSpecialTopicActivity.class.getSimpleName())) {
                    MyApplication.getBus().post(new ShowFullAdEvent());
                } else {
                    Intent start = new Intent(activity, StartActivity.class);
                    start.putExtra("again_open_ad", true);
                    activity.startActivity(start);
                    activity.overridePendingTransition(0, 0);
                }

            }
        }

    }

    public final void showLogoutDialog() {
        // Posted to the main looper, so callers on IM threads can use it. On success LoginActivity
        // opens with NEW_TASK only if ActivityUtil still tracks at least one activity; on failure
        // a short toast is shown.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LogoutHelper.logout(new LogoutHelper.LogoutCallback() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess() {
                        if (ActivityUtil.getActivityCount() > 0) {
                            Intent intent = new Intent(ActivityUtil.getTopActivity(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityUtil.getTopActivity().startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        Toast.makeText(mContext,
                                "退出登录失败……",
                                Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }

    public final boolean isTraced() {
        // Builds the path of this process's kernel status file, for example /proc/1234/status for
        // pid 1234, and scans it for the TracerPid line.
        String fileName = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid());
        File file = new File(fileName);

        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            while (true) {
                String line = br.readLine();
                if (line == null)
                    break;
                if (line.contains("TracerPid")) {
                    String[] pair = line.split(":");
                    // 'TracerPid:\t4321' splits into two parts and trims to 4321, which is
                    // non-zero, so the result is true; 'TracerPid:\t0' does not return here. Any
                    // read or parse exception is printed and the method returns false.
                    if (pair.length == 2 && Integer.parseInt(pair[1].trim()) != 0)
                        return true;
                }
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
