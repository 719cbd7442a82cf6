/*
 * Runs the app's launch screen: it gates startup on the privacy-policy dialogs, then loads the
 * start-ad list and the init/skin config together, and routes to a guide page, the main screen or
 * a splash ad. Ads are chosen in priority order (a random own ad, then a cloud-ad fallback, then a
 * gdt splash SDK ad, else a plain logo). Two timers share the activity's state: skipCountDown
 * drives the visible skip button and posts message 1 to DispatchHandler when it ends, while
 * skipTimer is a fallback that jumps to the main screen if media never loads. Every route ends in
 * enterMainScreen or a direct navigation, and each finishes this activity.
 */
package com.pelmevex.app73284.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app73284.MainTabActivity;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.basefunction.BaseFunctionActivity;
import com.pelmevex.app73284.activity.basefunction.BaseFunctionSettingActivity;
import com.pelmevex.app73284.entity.StartMultiEntity;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.pelmevex.app73284.util.LoadingHelper;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.weboffonline.OfflineWebInitializer;
import com.pelmevex.app73284.weboffonline.OfflineWebManager;
import com.pelmevex.app73284.wedgit.AppCountDownTimer;
import com.pelmevex.app73284.wedgit.LightningConstraintLayout;
import com.pelmevex.app73284.wedgit.dialog.PolicyDialog;
import com.pelmevex.app73284.wedgit.dialog.PrivacyDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.powerfulsearch.PowerfulSearchUtils;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.Dispatch;
import com.cyrofen.base.entity.InitStartEntity;
import com.pelmevex.app73284.entity.QfAdEntity;
import com.pelmevex.app73284.entity.cloudad.AdContentEntity;
import com.pelmevex.app73284.entity.cloudad.SmartCloudAdEntity;
import com.cyrofen.base.entity.gdt.GdtAdEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.gdt.GDTSplashADListener;
import com.cyrofen.base.retrofit.rx.IoSchedulerTransformer;
import com.cyrofen.base.retrofit.rx.MainThreadTransformer;
import com.cyrofen.base.retrofit.rx.RxResultSubscriber;
import com.cyrofen.base.util.AdReportUtils;
import com.cyrofen.base.util.CloudAdUtils;
import com.cyrofen.base.util.FileUtils;
import com.cyrofen.base.util.FontScaleUtils;
import com.cyrofen.base.util.GDTUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.expression.ExpressionDataManager;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.cyrofen.skinlibrary.resource.SkinApkManager;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.ColorAlphaUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.FastClickUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ResourceUtils;
import com.wangjing.utilslibrary.RootCheckUtils;
import com.wangjing.utilslibrary.StringUtils;

import callback.HttpCallback;
import callback.ResponseCallback;

import config.AppConfig;
import config.AppState;

import com.bumptech.glide.request.target.Target;

import json.JsonParser;

import network.RetrofitManager;

import io.reactivex.Flowable;

import retrofit2.Call;

import storage.SpHelper;

import timeutil.TimeRangeUtils;

import transition.ImageFade;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.Request;

/**
 * @Description 启动页面
 */
public class StartActivity extends BaseActivity implements CancelAdapt {

    /**
     * Set in onStop; onResume uses it to rerun the startup tasks after the app returns from the
     * background, because onStop has already cancelled the skip countdown.
     */
    public boolean hasStopped = false; //标识app是否进入后台

    /**
     * True while the policy dialog flow is active; onResume reshows the dialog if it was dismissed
     * without agreement, and lateInitApp clears it once the user agrees.
     */
    public boolean policyShown = false; //标识是否已经 显示过政策对话框
    public static final String UPDATE_CONFIG = "update_config";
    public static final String TAG = "StartActivity";
    public static final int MAX_RETRY = 12;
    /**
     * Duration in milliseconds of the skip countdown started by startCountDown; showQfAd sets it
     * from the ad, and the logo-only path resets it to 1000.
     */
    public int adTimeout = 1000;
    public Button btnPass; //跳过按钮
    public CheckBox voiceCheckBox; //开启/关闭声音按钮
    public ImageView imgStart; //广告图片
    public PrivacyDialog promoDialog;
    public PolicyDialog policyDialog;
    /**
     * Two-step gate used by handleSkipClick: the first call only sets it and a second call leaves;
     * onPause clears it so an ad dismissed while another screen is on top waits until onResume.
     */
    public boolean canJump = false;
    public Intent pendingIntent;
    public ImageView imgLogo;
    public TextView tvAdTag;
    public ExoRenderView videoView;
    /**
     * Own ad picked at random by showAdList; bindClickHandler prefers it over fallbackAd when
     * reporting and navigating a click.
     */
    public QfAdEntity currentAd;
    public FrameLayout adContainer;
    /**
     * Ad built from a cloud-ad response by the type 510 callback, marked with content type 1 so
     * showQfAd renders it in cloudAdImage.
     */
    public QfAdEntity fallbackAd;
    public ImageView cloudAdImage;
    public TextView tvWatchAd;
    public LightningConstraintLayout watchAdLayout;
    public RelativeLayout logoLayout;
    public GdtAdEntity gdtAd;
    /**
     * Visible skip-button countdown; every path that leaves early cancels and nulls it so its
     * onFinish cannot send a second jump.
     */
    public SkipCountDownTimer skipCountDown;
    /**
     * Fallback timer armed for the ad's time_skip milliseconds; it is cancelled once the image
     * loads or fails or the video starts playing, so it only fires when media hangs.
     */
    public AdCountDownTimer skipTimer;
    public boolean videoPlaying = false;
    public boolean restartFlag = false;
    public boolean againOpenAd = false;
    public boolean accountRemoved;
    /**
     * Routes message 1 from SkipCountDownTimer to enterMainScreen via DispatchHandler.
     */
    @SuppressLint("HandlerLeak")
    public ActivityHandler handler = new DispatchHandler(StartActivity.this, StartActivity.this);

    /**
     * Whenever the base settings arrive, copies the search setting into PowerfulSearchUtils.
     */
    private void initSettingObserver() {
        BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
            @Override
            public void onBaseSettingReceived(boolean isFirst) {
                PowerfulSearchUtils.INSTANCE.updateSetting(BaseSettingUtils.getInstance().getSearchSetting());
            }
        });
    }

    /**
     * Fallback timer: ticks are ignored and only the end matters, when it jumps straight to the
     * main screen.
     */
    public class AdCountDownTimer extends AppCountDownTimer {

        public AdCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            enterMainScreen();
        }
    }

    /**
     * Startup work run only once the privacy policy is agreed: from init, from lateInitApp, or
     * again from onResume after the app was stopped.
     */
    private void startInitTasks() {
        initUmengNotificaiton();
        loadStartData();
    }

    /**
     * Starts the background initialisers, then requests the start-ad list and the init config in
     * parallel and decides the route when both are in.
     */
    private void loadStartData() {
        CloudAdUtils.INSTANCE.init();
        loadShareWords();
        OfflineWebInitializer.INSTANCE.init(mContext);
        OfflineWebManager.INSTANCE.checkUpdate(mContext);
        ExpressionDataManager.getInstance().init();
        // Errors are turned into an empty list so the zip below still emits and the screen falls
        // back to the logo path.
        Flowable<List<ModuleItemEntity>> quanziListFlowable = RetrofitManager.getInstance().create(HomeService.class).getStartAd()
                .compose(IoSchedulerTransformer.create()).compose(MainThreadTransformer.create()).onErrorReturn(throwable -> new ArrayList<>());
        // Errors become a NullInitStartEntity for the same reason, keeping one failed request from
        // failing the combined result.
        Flowable<InitStartEntity> topFlowable = RetrofitManager.getInstance().create(HomeService.class).getInitStart()
                .compose(IoSchedulerTransformer.create()).compose(MainThreadTransformer.create()).onErrorReturn(throwable -> new InitStartEntity.NullInitStartEntity());

        Flowable<StartMultiEntity> multiFlowable = Flowable.zip(
                quanziListFlowable,
                topFlowable,
                StartMultiEntity::new
        );

        // Records that config was loaded now; the values are kept in MyApplication static fields.
        MyApplication.mIsConfigFirstConfig = false;
        MyApplication.mConfigLastUpdateTime = System.currentTimeMillis();
        // The combined request must finish within 3 seconds; a timeout lands in onFail and goes
        // straight to the main screen without any ad.
        multiFlowable.timeout(3, TimeUnit.SECONDS).subscribe(new RxResultSubscriber<StartMultiEntity>() {
            @Override
            public void onSuccess(StartMultiEntity startMultiEntity) {
                LogUtil.logDebug("multiFlowable-->onSuccess");
                // Caches or clears the ad list before it is used, so a later launch can read
                // "start_ad" from SpHelper.
                saveStartAdList(startMultiEntity.getAdListEntity());
                String adListString = JSON.toJSONString(startMultiEntity.getAdListEntity());
                Dispatch dispatch = startMultiEntity.getInitStartEntity().getDispatch();
                if (dispatch != null) {
                    String time = dispatch.getTime();
                    // Dispatch time "0" removes any downloaded skin and reloads resources from the
                    // built-in ones.
                    if ("0".equals(time)) {
                        SkinApkManager.deleteApk(mContext);
                        ResourcesHelper.loadResource(mContext);
                    } else {
                        if (isNewSkinAvailable(dispatch)) {
                            downloadSkinApk(dispatch, adListString);
                            // Returns here because downloadSkinApk calls routeAfterLoad itself
                            // once the download ends, whether it succeeds or fails; falling
                            // through would route twice.
                            return;
                        }
                    }
                }
                routeAfterLoad(adListString);
            }

            @Override
            public void onFail(Throwable msg, int errorType) {
                LogUtil.logDebug("multiFlowable-->onFail:" + msg.getCause());
                // Any failure of the combined request, including the 3-second timeout, skips ads
                // and opens the main screen.
                enterMainOnFailure();
            }

            @Override
            public void onOtherRet(BaseEntity t, int code) {
                enterMainOnFailure();
            }

            @Override
            public void onAfter() {

            }
        });
        // Deletes cached .mp4 files older than two days on a background thread.
        clearOldVideoCache(2);
        initSettingObserver();
    }

    @Override
    public void setAppTheme() {
        // Splash-specific window setup: no translucent bar, no auto-size and no loading view, then
        // fullscreen flags that hide status and navigation bars.
        setTransparencyBar(false);
        setUseAutoSize(false);
        setIsShowLoadingView(false);

        /**
         * 设置内容全屏
         */
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /**
     * 隐藏状态栏
     */
    public void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public final void applyFontScale() {
        // Only applies the configured scale while the user has not picked a font size; the flag
        // maps 0..3 to 1.0, 1.08, 1.16 and 1.24 (steps of 0.08), and any other value to 1.0.
        if (!SpHelper.getInstance().getBoolean("isUserEditFont", false)) {
            //用户未修改字体时,取配置中的字体设置
            int fontScaleFlag = ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getFont_size_flag();
            switch (fontScaleFlag) {
                case 0:
                    FontScaleUtils.setScale(1.0f);
                    break;
                case 1:
                    FontScaleUtils.setScale(1.08f);
                    break;
                case 2:
                    FontScaleUtils.setScale(1.16f);
                    break;
                case 3:
                    FontScaleUtils.setScale(1.24f);
                    break;
                default:
                    FontScaleUtils.setScale(1.0f);
                    break;
            }
        }
    }

    /**
     * Sorts the cached ad list by module type into own ads, a gdt ad and a cloud-ad request, then
     * shows one via showAdList.
     */
    public final void handleStartAdList(String adListString) {
        List<ModuleItemEntity> adList = null;
        if (!TextUtils.isEmpty(adListString)) {
            adList = JSON.parseArray(adListString, ModuleItemEntity.class);
        }
        List<QfAdEntity> qfAdEntities = new ArrayList<>();
        boolean isCloudAdReady = false;
        // An empty or missing list shows the logo; showAdList below then still runs with no own
        // ads.
        if (adList != null && !adList .isEmpty()) {
            for (ModuleItemEntity moduleItemEntity : adList) {
                switch (moduleItemEntity.getType()) {
                    case 500: //广告
                        QfAdEntity qfAdEntity = JsonParser.parseObject(moduleItemEntity.getData(), QfAdEntity.class);
                        // An own ad qualifies only if it is inside its start/expire window and has
                        // a first attachment with a non-empty URL, since showQfAd and loadAdImage
                        // read attachment 0.
                        if (qfAdEntity != null && TimeRangeUtils.isInRange(qfAdEntity.getStart_at(), qfAdEntity.getExpire_at())
                                && qfAdEntity.getAttach() != null && qfAdEntity.getAttach().size() > 0 && qfAdEntity.getAttach().get(0) != null && !TextUtils.isEmpty(qfAdEntity.getAttach().get(0).getUrl())) {
                            qfAdEntities.add(qfAdEntity);
                        }
                        break;
                    case 501: //gdt广点通
                        GdtAdEntity mGdtAd = JsonParser.parseObject(moduleItemEntity.getData(), GdtAdEntity.class);
                        // The last type 501 entry wins; showAdList later checks the open_gdt
                        // boolean resource before using it.
                        gdtAd = mGdtAd;
                        break;
                    case 510:
                        SmartCloudAdEntity cloudAdEntity = JsonParser.parseObject(moduleItemEntity.getData(), SmartCloudAdEntity.class);
                        // A cloud-ad entry with position type 0 is ignored and leaves
                        // isCloudAdReady false.
                        if (cloudAdEntity != null && cloudAdEntity.getPosition_type() != 0) { //有广告开屏配置
                            // Marks that showAdList will be called from the cloud-ad callback, so
                            // the synchronous call at the end is skipped.
                            isCloudAdReady = true;
                            CloudAdUtils.INSTANCE.loadAd(cloudAdEntity.getPosition_type(), 1, new CloudAdUtils.CloudDataObserver() {
                                @Override
                                public void update(@Nullable AdContentEntity adContentEntity) {
                                    // Only a response with a non-zero image show type becomes the
                                    // fallback ad; otherwise the callback still calls showAdList
                                    // with the own ads.
                                    if (adContentEntity != null && adContentEntity.getImg_show_type() != 0) {
                                        fallbackAd = CloudAdUtils.INSTANCE.toQfAdEntity(cloudAdEntity, adContentEntity);
                                        if (fallbackAd != null) {
                                            fallbackAd.setAdContentType(1);
                                        }
                                    }
                                    showAdList(qfAdEntities);
                                }

                                @Override
                                public void loadEmpty() {
                                    // An empty cloud response also drops the gdt ad, so showAdList
                                    // goes to own ads or the logo.
                                    gdtAd = null;
                                    showAdList(qfAdEntities);
                                }

                                @Override
                                public void loadFail() {
                                    showAdList(qfAdEntities);
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            logoLayout.setVisibility(View.VISIBLE);
        }
        // Without a pending cloud-ad load the choice is made now, even if the list held no usable
        // ads.
        if (!isCloudAdReady) {
            showAdList(qfAdEntities);
        }
    }

    /**
     * Single exit towards the main screen; it cancels the fallback timer first so it cannot fire a
     * second time after this runs.
     */
    public final void enterMainScreen() {
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        if (getIntent() != null && getIntent().getData() != null) { //页面跳转
            Uri uri = getIntent().getData();
            // A launch URI whose host is anything other than "startapp" is opened as a route
            // instead of the main screen, and the splash finishes.
            if (uri.getHost() != null && !"startapp".equals(uri.getHost())) {
                NavigationUtils.openRoute(mContext, getIntent().getData().toString(), false, null, true);
                finishActivity();
                return;
            }
        }
        Intent mainIntent = new Intent(StartActivity.this, MainTabActivity.class);
        // A pending push message saved in SpHelper is handed to the main screen once and then
        // cleared, so it is not delivered again.
        String msgJson = SpHelper.getInstance().getString("pushMsg", null);
        if (!TextUtils.isEmpty(msgJson)) {
            mainIntent.putExtra("pushMsg", msgJson);
            SpHelper.getInstance().putString("pushMsg", null);
        }
        // Restart after a config update: clears activities above MainTabActivity and flags the
        // restart.
        if (restartFlag) {
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //清空任务栈，再启动首页
            mainIntent.putExtra("restart", true);
            startActivity(mainIntent);
        } else if (againOpenAd || ActivityUtil.isActivityExist(MainTabActivity.class)) { //MainTabActivity是否存在
            // Starts MainTabActivity unless both it still exists and this is a second ad showing,
            // in which case finishing the splash reveals the existing one.
            if (!ActivityUtil.isActivityExist(MainTabActivity.class) || !againOpenAd) {//二次打开应用，如果主页面没有清空则不再启动
                startActivity(mainIntent);
            }
        } else {
            // Fresh launch: starts the main screen in a new task and passes on whether the account
            // was removed.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.putExtra("account_removed", accountRemoved);
            startActivity(mainIntent);
        }
        finishActivity();

    }

    public final void finishActivity() {
        finish();
    }

    public final void enterMainOnFailure() {
        enterMainScreen();
    }

    /**
     * Saves the raw list to "start_ad" when at least one own ad or gdt ad is usable, otherwise
     * stores an empty string so a stale list is not reused.
     */
    public final void saveStartAdList(@Nullable List<ModuleItemEntity> moduleItemEntityList) {
        if (moduleItemEntityList != null && moduleItemEntityList.size() > 0) {
            boolean adVaild = false; //广告是否有效
            boolean gdtVaild = false; //gdt广告是否有效
            for (ModuleItemEntity moduleItem : moduleItemEntityList) {
                if (moduleItem.getType() == 500) {
                    //广告
                    QfAdEntity qfAdEntity = JsonParser.parseObject(moduleItem.getData(), QfAdEntity.class);
                    if (qfAdEntity != null && TimeRangeUtils.isInRange(qfAdEntity.getStart_at(), qfAdEntity.getExpire_at())
                            && qfAdEntity.getAttach() != null && qfAdEntity.getAttach().size() > 0 && qfAdEntity.getAttach().get(0) != null && !TextUtils.isEmpty(qfAdEntity.getAttach().get(0).getUrl())) {
                        adVaild = true;
                    }
                } else if (moduleItem.getType() == 501) { //gdt广点通
                    GdtAdEntity adGdtEntity = JsonParser.parseObject(moduleItem.getData(), GdtAdEntity.class);
                    // A gdt entry is usable only when both its ad id and media id are present.
                    if (adGdtEntity != null && !TextUtils.isEmpty(adGdtEntity.getAndroid_ad_id()) && !TextUtils.isEmpty(adGdtEntity.getAndroid_media_id())) {
                        gdtVaild = true;
                    }
                }
            }

            if (adVaild || gdtVaild) {
                //有有效广告就保存到本地
                String adListJson = JSON.toJSONString(moduleItemEntityList);
                SpHelper.getInstance().putString("start_ad", adListJson);
            } else {
                //清除本地广告
                SpHelper.getInstance().putString("start_ad", "");
            }
        } else {
            //清除本地广告
            SpHelper.getInstance().putString("start_ad", "");
        }
    }

    /**
     * 清除 maxAgeInDay 天前的视频缓存文件
     */
    public final void clearOldVideoCache(final float maxAgeInDay) {
        // Runs off the main thread because it walks and deletes files in the video cache
        // directory.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File videoPath = new File(AppConfig.videoCacheDir);
                if (videoPath.exists()) {
                    long curTime = System.currentTimeMillis();
                    for (File cacheFile : videoPath.listFiles()) {
                        // Age in days is milliseconds divided by 86,400,000; with maxAgeInDay 2, a
                        // file last modified 3 days ago gives 259,200,000 / 86,400,000 = 3 > 2 and
                        // is deleted.
                        if (cacheFile.getName().contains(".mp4")
                                && 1.0f * (curTime - cacheFile.lastModified()) / 8.64E07F > maxAgeInDay) {
                            cacheFile.delete();
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Shows an image ad: hides the video controls, arms the fallback timer for aDisplayTime ms
     * when positive, and loads the first attachment URL with Glide.
     */
    public final void loadAdImage(final QfAdEntity adEntity, final ImageView imageView, final boolean needPassBtn, int aDisplayTime) {
        //隐藏声音按钮与视频控件
        voiceCheckBox.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        // 避免上次的倒计时没走完，跳走了 多次执行的情况
        if (aDisplayTime > 0) {
            // Cancels any earlier fallback timer so only one can fire.
            if (skipTimer != null) {
                skipTimer.cancel();
                skipTimer = null;
            }
            skipTimer = new AdCountDownTimer(aDisplayTime, 1000);
            skipTimer.start();
        }
        // Glide must not be started for an activity that is finishing or destroyed.
        if (!isFinishing() && !isDestroyed()) {
            Glide.with(imageView)
                    .load(Uri.parse("" + adEntity.getAttach().get(0).getUrl()))
                    .transition(ImageFade.withDuration(300))
                    .placeholder(R.color.transparent)//加载中图片
                    .error(R.color.transparent)//加载失败图片
                    .dontAnimate()
                    .listener(new AdImageLoadListener(adEntity, imageView, needPassBtn))//图片加载监听
                    .into(imageView);
        }
    }

    /**
     * Downloads the skin APK behind a loading view, then continues routing either way.
     */
    public final void downloadSkinApk(final Dispatch dispatch, final String adListString) {
        final String skinUrl = dispatch.getUrl();
        LoadingHelper.show(6);
        FileUtils.downloadFile(mContext, false, skinUrl, 0, SkinApkManager.getApkPath(mContext), new ResponseCallback<String>() {
            @Override
            public void onError(Request request, Exception e, int id) {
                LoadingHelper.dismiss();
                // A failed download removes any partial APK so resources keep using the current
                // skin.
                SkinApkManager.deleteApk(mContext);
                routeAfterLoad(adListString);
            }

            @Override
            public void onResponse(String urlResult) {
                LoadingHelper.dismiss();
                try {
                    // The stored skin_time is what isNewSkinAvailable compares against next time;
                    // a parse failure is caught and routing still continues.
                    SpHelper.getInstance().putInt("skin_time",
                            Integer.parseInt(dispatch.getTime()));
                    ResourcesHelper.loadResource(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                routeAfterLoad(adListString);
            }
        });
    }

    /**
     * Called after the user agrees to the policy: finishes the deferred application init, then
     * starts the startup tasks.
     */
    public final void lateInitApp() {
        ((MyApplication) getApplication()).lateInit();

        // Cleared so onResume neither reshows the policy dialog nor blocks the hasStopped restart.
        policyShown = false;
        startInitTasks();
    }

    public final void loadShareWords() {
        RetrofitManager.getInstance().create(HomeService.class).getShareWords().enqueue(new HttpCallback<BaseEntity<List<String>>>() {
            @Override
            public void onFail(Call<BaseEntity<List<String>>> call, Throwable t, int errorType) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<List<String>> t, int code) {

            }

            @Override
            public void onSuc(BaseEntity<List<String>> result) {
                // Shared words are only replaced by a non-empty list; failures keep whatever
                // AppState already holds.
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    AppState.setShareWords(result.getData());
                }
            }
        });
    }

    public void initUmengNotificaiton() {
        MobclickAgent.enableEncrypt(true);
        MobclickAgent.setCatchUncaughtExceptions(true);
        SpHelper.getInstance().getBoolean("open_umeng_push", true);
    }

    /**
     * Returns true when the remote dispatch time, parsed as a long, is greater than the stored
     * skin_time and a download URL is present; e.g. remote 5 over local 0 with a URL gives true.
     */
    public final boolean isNewSkinAvailable(final Dispatch dispatch) {
        String remoteSkinTime = dispatch.getTime();
        if (!TextUtils.isEmpty(remoteSkinTime)) {
            long timeSkinNet = Long.parseLong(remoteSkinTime);
            long timeSkinLocal = SpHelper.getInstance().getLong("skin_time",
                    0L);
            LogUtil.logDebug("remoteSkinTime--->" + timeSkinNet + "  localSkinTime--->" + timeSkinLocal);
            if (timeSkinNet > timeSkinLocal) {
                String apkUrl = dispatch.getUrl();
                LogUtil.logDebug("apkUrl--->" + apkUrl);
                if (!TextUtils.isEmpty(apkUrl)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Called by the gdt SDK on dismiss or no-ad and by onResume: leaves only when canJump is
     * already set, otherwise arms it for the next call.
     */
    public final void handleSkipClick() {
        if (canJump) {
            enterMainScreen();
        } else {
            canJump = true;
        }
    }

    /**
     * 判断是否展示引导页
     */
    public final boolean shouldShowGuide() {
        // No guide images configured means never show the guide; otherwise it shows once until
        // has_show_guide is set in routeAfterLoad.
        if (ConfigProvider.getInstance(mContext).getOldConfig().getBase_setting().getApp_guide_img().getStart_guide_normal().length == 0) {
            return false;
        }
        return !SpHelper.getInstance().getBoolean("has_show_guide", false);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Grey mode is a stored MMKV flag applied to the whole window.
        if (MMKV.defaultMMKV().getInt("is_grey", 0) == 1) {
            ColorAlphaUtil.setGrey(getWindow().getDecorView());
        }
        // A relaunch from the launcher icon while the app already has a task just closes this new
        // copy, leaving the existing task in front.
        if (!this.isTaskRoot()) {
            //判断该Activity是不是任务空间的源Activity
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    !TextUtils.isEmpty(action) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        // Views are bound before anything else because every ad and logo path uses these fields.
        initViews();

        if (getIntent() != null) {
            // Extras that steer enterMainScreen: a second ad showing, a removed account, or a
            // restart after config update.
            againOpenAd = getIntent().getBooleanExtra("again_open_ad", false);
            accountRemoved = getIntent().getBooleanExtra("account_removed", false);
            restartFlag = getIntent().getBooleanExtra(UPDATE_CONFIG, false);
        }

        if (AppState.isBaseFunctionMode) {
            startActivity(new Intent(mContext, BaseFunctionActivity.class));
            finish();
        } else {
            // Without agreement no startup task runs; dismissing the policy dialog either
            // continues via lateInitApp or opens the privacy dialog, whose buttons go to
            // basic-function settings or back to the policy dialog.
            if (!BaseSettingUtils.agreePrivacyPolicy) {
                policyDialog = new PolicyDialog(mContext);
                policyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (BaseSettingUtils.agreePrivacyPolicy) {
                            lateInitApp();
                        } else {
                            promoDialog = new PrivacyDialog(mContext);
                            promoDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    promoDialog.dismiss();
                                    StartActivity.this.startActivity(new Intent(mContext, BaseFunctionSettingActivity.class));
                                }
                            });
                            promoDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    promoDialog.dismiss();
                                    policyDialog.showDialog();
                                }
                            });
                            promoDialog.showDialog();
                        }
                    }
                });
                policyDialog.showDialog();
                policyShown = true;
            } else {
                // Already agreed: records it and starts loading right away.
                SpHelper.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true); //标记已经同意隐私，下次不需要再弹
                BaseSettingUtils.agreePrivacyPolicy = true;
                startInitTasks();
            }
        }

        // The root warning toast is shown only once per install, guarded by the is_root_hint MMKV
        // flag.
        if (RootCheckUtils.isRooted() && !MMKV.defaultMMKV().getBoolean("is_root_hint", false)) {
            Toast.makeText(mContext, "您当前设备已经root，存在数据泄露风险。", Toast.LENGTH_SHORT).show();
            MMKV.defaultMMKV().putBoolean("is_root_hint", true);
        }
    }

    /**
     * 初始化布局
     */
    public final void initViews() {
        // Screen width is measured only once, when AppState has no value yet.
        if (AppState.getScreenWidth() <= 0) {
            AppState.setScreenWidth(DensityUtil.getScreenWidth(getWindowManager()));
        }
        setContentView(R.layout.activity_start);
        btnPass = findViewById(R.id.btn_pass);
        voiceCheckBox = findViewById(R.id.cb_voice);
        imgLogo = findViewById(R.id.img_logo);
        imgStart = findViewById(R.id.img_start);
        tvAdTag = findViewById(R.id.tv_ad_tag);
        videoView = findViewById(R.id.videoView);
        adContainer = findViewById(R.id.fl_layout);
        cloudAdImage = findViewById(R.id.sdv_cloud_ad);
        tvWatchAd = findViewById(R.id.tv_watch_ad);
        watchAdLayout = findViewById(R.id.rl_watch_ad);
        // The watch-ad button animates on its own; onDestroy stops the animation.
        watchAdLayout.setAutoRun(true);
        logoLayout = findViewById(R.id.rl_logo);
        applyFontScale();
    }

    /**
     * Wires the skip button and restarts the visible countdown for adTimeout ms, ticking every
     * second.
     */
    public final void startCountDown() {
        btnPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Double taps are ignored so enterMainScreen does not run twice.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (skipCountDown != null) {
                    skipCountDown.cancel();
                    skipCountDown = null;
                }
                enterMainScreen();
            }
        });
        // Any earlier countdown is cancelled so only one onFinish can post the jump message.
        if (skipCountDown != null) {
            skipCountDown.cancel();
            skipCountDown = null;
        }
        skipCountDown = new SkipCountDownTimer(adTimeout, 1000);
        skipCountDown.start();
    }

    /**
     * Base handler that only keeps a weak reference to its activity; DispatchHandler adds the
     * message handling.
     */
    public class ActivityHandler extends Handler {
        public WeakReference<Activity> activityRef;

        public ActivityHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    public class SkipCountDownTimer extends AppCountDownTimer {

        public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Remaining time is rounded up to whole seconds: 2500 ms shows 3s and 1 ms shows
                // 1s.
                int time = (int) Math.ceil(millisUntilFinished / 1000f);
                // The site_id integer resource equal to 26 selects the "关闭" wording instead of
                // "跳过".
                if (getResources().getInteger(R.integer.site_id) == 26) {
                    btnPass.setText("关闭" + time + "s");
                } else {
                    btnPass.setText("跳过 " + time + "s");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            if (getResources().getInteger(R.integer.site_id) == 26) {
                btnPass.setText("关闭");
            } else {
                btnPass.setText("跳过");
            }
            // Posts the jump rather than calling enterMainScreen directly; DispatchHandler runs it
            // on the handler's thread.
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Chooses what the splash shows: a random own ad, else a cloud fallback with a non-zero ad id,
     * else a gdt splash when open_gdt is enabled, else just the logo for 1 second.
     */
    public final void showAdList(List<QfAdEntity> adEntityList) {
        Random rand = new Random();
        if (adEntityList.size() > 0) {
            currentAd = adEntityList.get(rand.nextInt(adEntityList.size()));
        }

        if (currentAd != null) {
            adContainer.setVisibility(View.VISIBLE);
            cloudAdImage.setVisibility(View.INVISIBLE);
            showQfAd(currentAd);
        } else if (fallbackAd != null && fallbackAd.getAd_id() != 0) {
            adContainer.setVisibility(View.INVISIBLE);
            cloudAdImage.setVisibility(View.VISIBLE);
            showQfAd(fallbackAd);
        } else if (gdtAd != null && ResourceUtils.getBoolean(R.bool.open_gdt)) {
            adContainer.setVisibility(View.VISIBLE);
            cloudAdImage.setVisibility(View.INVISIBLE);
            applyAdLayout(gdtAd.getFull_screen() == 1, null);
            // Gdt timeout is given in seconds: 5 becomes 5000 ms, and 0 keeps the 3000 ms default.
            int timeout = 3000;
            if (gdtAd.getTimeout() != 0) {
                timeout = gdtAd.getTimeout() * 1000;
            }

            tvAdTag.setVisibility(View.GONE);
            // The container is cleared and the skip button hidden because the SDK draws the ad
            // into it and drives the button itself.
            adContainer.removeAllViews();
            btnPass.setVisibility(View.INVISIBLE);
            GDTUtils.showSplash(StartActivity.this, adContainer, btnPass, gdtAd.getAndroid_media_id(), gdtAd.getAndroid_ad_id(), new GDTSplashADListener() {
                @Override
                public void onADDismissed() {
                    handleSkipClick();
                }

                @Override
                public void onADPresent() {

                }

                @Override
                public void onADTick(long l) {
                    // Rounds to the nearest second but never shows 0: 400 ms gives 1s and 2600 ms
                    // gives 3s.
                    int time = Math.max(1, Math.round(l / 1000f));
                    if (getResources().getInteger(R.integer.site_id) == 26) {
                        btnPass.setText(String.format("关闭 %ds", time));
                    } else {
                        btnPass.setText(String.format("跳过 %ds", time));
                    }
                }

                @Override
                public void onClick() {
                    AdReportUtils.reportClick(mContext, gdtAd.getAd_type(), "1", gdtAd.getAndroid_ad_id());
                    AdReportUtils.reportClickStat(gdtAd.getAndroid_ad_id(), "1", "");
                }

                @Override
                public void onClose() {

                }

                @Override
                public void onNoAD() {
                    handleSkipClick();
                }
            }, timeout);
        } else {
            logoLayout.setVisibility(View.VISIBLE);
            tvAdTag.setVisibility(View.GONE);
            // With no ad, the skip button stays hidden and the 1000 ms countdown leaves for the
            // main screen.
            adTimeout = 1000;
            imgStart.setVisibility(View.INVISIBLE);
            btnPass.setVisibility(View.GONE);
            startCountDown();
        }
    }

    /**
     * After loading, the guide wins over everything, then a restart goes straight to the main
     * screen, and otherwise the start ads are shown.
     */
    public final void routeAfterLoad(String adListString) {
        if (shouldShowGuide()) {
            SpHelper.getInstance().putBoolean("has_show_guide", true);
            startActivity(new Intent(StartActivity.this, GuideActivity.class));
            finish();
        } else if (restartFlag) {
            enterMainScreen();
        } else {
            handleStartAdList(adListString);
        }
    }

    public final void showQfAd(final QfAdEntity qfAdEntity) {
        new StringBuilder().append("qfAdEntity: getTime_skip").append(qfAdEntity.getTime_skip());
        new StringBuilder().append("qfAdEntity:getShow_pass_type ").append(qfAdEntity.getShow_pass_type());
        new StringBuilder().append("qfAdEntity:getTime ").append(qfAdEntity.getTime());
        // Layout and the watch-ad button depend on full_screen and the click area.
        applyAdLayout(qfAdEntity.getFull_screen() == 1, qfAdEntity);
        if (qfAdEntity.getShow_ad() == 1) {
            tvAdTag.setVisibility(View.VISIBLE);
        } else {
            tvAdTag.setVisibility(View.GONE);
        }
        // Cloud ads show their own tag text; own ads use the fixed "广告" label.
        if (qfAdEntity.getAdContentType() == 1) {
            tvAdTag.setText(qfAdEntity.getTag_text());
        } else {
            tvAdTag.setText("广告");
        }
        // Ad time 0 falls back to a 3000 ms countdown.
        if (qfAdEntity.getTime() != 0) {
            adTimeout = qfAdEntity.getTime();
        } else {
            adTimeout = 3000;
        }
        String btnText = "";
        if (StringUtils.isEmpty(qfAdEntity.getButton_tip())) {
            btnText = "点击立刻观看";
        } else {
            btnText = qfAdEntity.getButton_tip();
        }
        // Button text longer than 12 characters is cut: a 15-character tip becomes its first 12
        // characters plus "...".
        if (btnText.length() > 12) {
            btnText = btnText.substring(0, 12) + "...";
        }
        tvWatchAd.setText(btnText);
        watchAdLayout.startAnim();
        int adDisplayTime = qfAdEntity.getTime_skip();
        // Show_pass_type 0 shows the skip button; any other value hides it.
        if (qfAdEntity.getShow_pass_type() == 0) {
            btnPass.setVisibility(View.VISIBLE);
        } else {
            btnPass.setVisibility(View.GONE);
        }

        // Attachment type 2 is played as a video; every other type is shown as an image.
        if (qfAdEntity.getAttach().get(0).getType() == 2) {
            imgStart.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            voiceCheckBox.setVisibility(View.VISIBLE);
            if (videoView != null) {
                // The player is bound only once; the listener below keeps videoPlaying in step
                // with playback.
                if (!videoPlaying) {
                    PlayMedia3Util playMediaUtil = PlayMedia3Util.INSTANCE;
                    playMediaUtil.bindView(videoView, ExoRenderView.ScaleType.FIT, true);
                    playMediaUtil.setTag(TAG);
                    videoView.setRenderListener(new ExoRenderView.SimpleRenderListener() {
                        @Override
                        public void onIsPlayingChanged(boolean isPlaying) {
                            super.onIsPlayingChanged(isPlaying);
                            videoPlaying = isPlaying;
                            // Once the video actually plays, the fallback timer is no longer
                            // needed.
                            if (isPlaying && skipTimer != null) {
                                skipTimer.cancel();
                                skipTimer = null;
                            }
                        }
                    });
                    playMediaUtil.play(qfAdEntity.getAttach().get(0).getUrl(), true);
                    // Is_mute 1 starts muted; the checkbox is checked when sound is on, so it
                    // starts as the opposite.
                    videoView.setMute(qfAdEntity.getIs_mute() == 1);
                    voiceCheckBox.setChecked(qfAdEntity.getIs_mute() == 0);

                    if (adDisplayTime > 0) {
                        //避免上次的倒计时没走完，跳走了 多次执行的情况
                        if (skipTimer != null) {
                            skipTimer.cancel();
                            skipTimer = null;
                        }
                        skipTimer = new AdCountDownTimer(adDisplayTime, 1000);
                        skipTimer.start();
                    }

                    voiceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                videoView.setMute(false);
                            } else {
                                videoView.setMute(true);
                            }
                        }
                    });
                }
            }

        } else {
            // Content type 0 is an own ad shown in imgStart; cloud ads use cloudAdImage and report
            // clicks to CloudAdUtils.
            if (qfAdEntity.getAdContentType() == 0) {
                imgStart.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.VISIBLE);
                cloudAdImage.setVisibility(View.GONE);
                loadAdImage(qfAdEntity, imgStart, false, adDisplayTime);
            } else {
                imgStart.setVisibility(View.GONE);
                adContainer.setVisibility(View.GONE);
                cloudAdImage.setVisibility(View.VISIBLE);
                View clickView = cloudAdImage;
                if (qfAdEntity.getStart_ad_click_area() == 1) {
                    clickView = watchAdLayout;
                }
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CloudAdUtils.INSTANCE.onAdClick(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                    }
                });
                loadAdImage(qfAdEntity, cloudAdImage, true, adDisplayTime);
            }
        }
        // Click area 1 makes only the watch-ad button clickable; otherwise the whole ad container
        // is.
        if (qfAdEntity.getStart_ad_click_area() == 1) {
            bindClickHandler(watchAdLayout);
        } else {
            bindClickHandler(adContainer);
        }
        // The visible countdown starts last, using the adTimeout set above.
        startCountDown();
    }

    public final void bindClickHandler(View clickView) {
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Uses the own ad when one was picked, otherwise the cloud fallback.
                QfAdEntity clickedAd = currentAd != null ? currentAd : fallbackAd;
                if (clickedAd != null && !StringUtils.isEmpty(clickedAd.getDirect() + "")) {
                    // Both timers are stopped so neither jumps to the main screen while the ad
                    // target opens.
                    if (skipCountDown != null) {
                        skipCountDown.cancel();
                        skipCountDown = null;
                    }
                    if (skipTimer != null) {
                        skipTimer.cancel();
                        skipTimer = null;
                    }
                    AdReportUtils.reportClick(mContext, clickedAd.getAd_type(), "1", String.valueOf(clickedAd.getAd_id()));
                    AdReportUtils.reportClickStat(clickedAd.getAd_id(), "1", clickedAd.getName());
                    // With a removed account the click still counts but goes to the main screen
                    // instead of the ad target.
                    if (accountRemoved) {
                        enterMainScreen();
                        return;
                    }
                    AgreementNavigator.navigate(StartActivity.this, clickedAd.getDirect(), null);
                    StartActivity.this.finish();
                }
            }
        });
    }

    /**
     * Places the watch-ad button: 150 dp above the bottom for full-screen ads, otherwise 55 dp
     * above the logo bar.
     */
    public final void applyAdLayout(boolean isFullScreen, QfAdEntity qfAdEntity) {
        if (qfAdEntity != null && qfAdEntity.getStart_ad_click_area() == 1) {
            watchAdLayout.setVisibility(View.VISIBLE);
        } else {
            watchAdLayout.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) watchAdLayout.getLayoutParams();
        if (isFullScreen) {
            logoLayout.setVisibility(View.GONE);
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 150f);
            layoutParams.removeRule(RelativeLayout.ABOVE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            // The bottom logo is shown only when config has a start-ad bottom logo.
            if (!StringUtils.isEmpty(ConfigProvider.getInstance(mContext).getConfig().getBase_setting().getApp_start_ad_logo_bottom())) {
                logoLayout.setVisibility(View.VISIBLE);
            } else {
                logoLayout.setVisibility(View.GONE);
            }
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 55f);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_logo);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        watchAdLayout.setLayoutParams(layoutParams);
    }

    /**
     * Glide callback for ad images; both outcomes cancel the fallback timer, leaving the skip
     * countdown to end the splash.
     */
    public class AdImageLoadListener implements RequestListener<Drawable> {
        public QfAdEntity adEntity;
        public boolean showImage;
        public ImageView imageView;

        public AdImageLoadListener(QfAdEntity adEntity, ImageView imageView, boolean showImage) {
            this.adEntity = adEntity;
            this.showImage = showImage;
            this.imageView = imageView;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (skipTimer != null) {
                skipTimer.cancel();
                skipTimer = null;
            }
            if (adEntity.getShow_pass_type() == 0) {
                btnPass.setVisibility(View.VISIBLE);
            } else {
                btnPass.setVisibility(View.GONE);
            }
            // Only cloud-ad images are resized to the screen width.
            if (showImage) {
                scaleAdImage(imageView, resource);
            }
            // Returning false lets Glide still put the drawable or error placeholder into the
            // view.
            return false;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (skipTimer != null) {
                skipTimer.cancel();
                skipTimer = null;
            }
            return false;
        }
    }

    /**
     * Keeps the image's aspect ratio at full screen width: a 1080x1920 image on a 720-pixel screen
     * gets a height of 1920 / 1080 * 720 = 1280.
     */
    public final void scaleAdImage(ImageView imageView, Drawable resources) {
        if (resources != null) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = (int) (resources.getIntrinsicHeight() * 1.0f / resources.getIntrinsicWidth() * AppConfig.screenWidth);
            imageView.setLayoutParams(params);
        }
    }

    /**
     * Back is swallowed so the splash can only end through its own routes.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (policyDialog != null) {
            // Listeners are removed before dismissing so closing the dialogs here cannot run
            // lateInitApp or open the privacy dialog.
            policyDialog.setOnDismissListener(null);
            policyDialog.dismiss();
        }
        if (promoDialog != null) {
            promoDialog.setOnDismissListener(null);
            promoDialog.dismiss();
        }
        if (skipCountDown != null) {
            skipCountDown.cancel();
            skipCountDown = null;
        }
        if (watchAdLayout != null) {
            watchAdLayout.stopAnim();
        }
        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
            // The player is shared; it is released only while it is still tagged for this screen.
            if (PlayMedia3Util.INSTANCE.getTag().equals(TAG)) {
                PlayMedia3Util.INSTANCE.release();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            if (AppState.isBaseFunctionMode) {
                startActivity(new Intent(mContext, BaseFunctionActivity.class));
                finish();
            } else {
                // Replacing the intent lets enterMainScreen read the new launch URI.
                setIntent(intent);
                if (intent != null) {
                    accountRemoved = intent.getBooleanExtra("account_removed", false);
                } else {
                    if (skipCountDown != null) {
                        skipCountDown.cancel();
                        skipCountDown = null;
                    }
                    skipCountDown = new SkipCountDownTimer(adTimeout, 1000);
                    skipCountDown.start();
                }
            }
        } catch (Exception e) {
            // Any failure while handling the new intent simply closes the splash.
            finishActivity();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.logWithTag("onPause", "removeQfAdapterWithDivider runnable");
        // Stops a pending ad dismissal from leaving while the user is on another screen; onResume
        // re-arms it.
        canJump = false;
        if (videoView.getVisibility() == View.VISIBLE) {
            if (videoPlaying) {
                videoView.pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 只有当应用程序重新 onResume 并且政策Dialog已经show过且dismiss的情况下，才重新加载政策Dialog
        if (policyShown && null != policyDialog && !policyDialog.isShowing()) {
            // 重新加载隐私政策
            policyDialog.showDialog();
        }
        // Coming back after onStop, which cancelled the skip countdown, reruns loading so the
        // splash routes again.
        if (hasStopped && !policyShown && BaseSettingUtils.agreePrivacyPolicy) {
            startInitTasks();
        }
        // A jump that was armed while paused runs now that the screen is visible.
        if (canJump) {
            handleSkipClick();
        }
        canJump = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes the ad video when returning to the screen if it is not already playing.
        if (videoView.getVisibility() == View.VISIBLE) {
            if (!videoPlaying) {
                PlayMedia3Util.INSTANCE.resume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        hasStopped = true;
        // The countdown is cancelled so the app does not jump to the main screen while in the
        // background.
        if (skipCountDown != null) {
            skipCountDown.cancel();
            skipCountDown = null;
        }
        // Drops a pending push message once the splash leaves the foreground.
        SpHelper.getInstance().putString("pushMsg", null);
    }

}
