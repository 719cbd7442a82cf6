/*
 * Shows a launch-screen ad as a LinearLayout, choosing among a parsed own ad, a cloud ad fetched
 * asynchronously and a GDT splash ad. showAd fills the entity fields and calls showRandomAd, which
 * picks the first available source and hands own or cloud ads to setQfAd, where content, labels,
 * click targets and timers are set up. Two timers share fields: MyCountDownTimer counts show_time
 * down on the skip button and ends the ad, while TimeSkipCountDownTimer ends it after time_skip ms
 * unless an image load result cancels it first. Exits go through jumpMainTab, which cancels both
 * timers, calls CallBack.next and unregisters the view from the current activity's lifecycle,
 * whose pause, stop and destroy events it observes.
 */
package com.pelmevex.app73284.newforum.widget;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.wedgit.AppCountDownTimer;
import com.pelmevex.app73284.wedgit.LightningConstraintLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.pelmevex.app73284.entity.QfAdEntity;
import com.pelmevex.app73284.entity.cloudad.AdContentEntity;
import com.pelmevex.app73284.entity.cloudad.SmartCloudAdEntity;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.gdt.GdtAdEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.gdt.GDTSplashADListener;
import com.cyrofen.base.util.AdReportUtils;
import com.cyrofen.base.util.CloudAdUtils;
import com.cyrofen.base.util.GDTUtils;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.FastClickUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ResourceUtils;

import com.bumptech.glide.request.target.Target;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import config.AppConfig;
import json.JsonParser;
import timeutil.TimeRangeUtils;

public class FullAdWeight extends LinearLayout implements LifecycleObserver {
    /**
     * Longest button tip shown in full; a longer tip is cut to this many characters plus "...".
     */
    private static final int MAX_WATCH_AD_LENGTH = 12;
    CallBack callBack;
    private Button btn_pass;
    private CheckBox cb_voice;
    private FrameLayout fl_layout;
    private GdtAdEntity gtdAdEntity;
    private ImageView img_logo;
    private ImageView img_start;
    /**
     * Display time in ms for the countdown; setQfAd always replaces it before startTimer reads it,
     * so this 1 s start value is not used on the paths here.
     */
    private int show_time = 1 * 1000;
    /**
     * Own ad chosen in showRandomAd; it wins over cloudAdEntity there and in the start-click
     * handler, and it stays set across later showAd calls.
     */
    private QfAdEntity qfAdEntity;
    /**
     * Cloud ad converted from a SmartCloudAdEntity in showAd's async callback and marked with
     * content type 1, so setQfAd shows it in sdvCloudAd.
     */
    private QfAdEntity cloudAdEntity;
    public Context mContext;
    private TextView tvAdTag;
    private MyCountDownTimer myCountDownTimer;
    private TimeSkipCountDownTimer timeSkipCountDownTimer;
    private ExoRenderView videoView;
    private ImageView sdvCloudAd;
    private TextView tvWatchAd;
    private RelativeLayout rlLogo;
    private LightningConstraintLayout lightningConstraintLayout;
    public boolean canJump = false;//判断满足跳转的条件
    /**
     * Set by the video render listener; setQfAd skips binding a new video while it is true, and
     * onPause pauses only while it is true.
     */
    private boolean mIsPlaying = false;

    public FullAdWeight(Context context) {
        super(context);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        ((AppCompatActivity) ActivityUtil.getCurrentActivity()).getLifecycle().addObserver(this);
        this.mContext = context;
        // Inflates into this layout itself; every lookup below depends on ids in layout_full_ad.
        View inflate = View.inflate(context, R.layout.layout_full_ad, this);
        this.btn_pass = (Button) inflate.findViewById(R.id.btn_pass);
        this.cb_voice = (CheckBox) inflate.findViewById(R.id.cb_voice);
        this.img_start = (ImageView) inflate.findViewById(R.id.img_start);
        this.tvAdTag = (TextView) inflate.findViewById(R.id.tv_ad_tag);
        this.videoView = (ExoRenderView) inflate.findViewById(R.id.videoView);
        this.fl_layout = (FrameLayout) inflate.findViewById(R.id.fl_layout);
        this.sdvCloudAd = (ImageView) inflate.findViewById(R.id.sdv_cloud_ad);
        this.tvWatchAd = (TextView) inflate.findViewById(R.id.tv_watch_ad);
        this.lightningConstraintLayout = (LightningConstraintLayout) inflate.findViewById(R.id.rl_watch_ad);
        // The watch-ad strip animates by itself; setQfAd starts the lightning effect and onDestroy
        // stops it.
        this.lightningConstraintLayout.setAutoRun(true);
        this.rlLogo = (RelativeLayout) inflate.findViewById(R.id.rl_logo);
    }

    /**
     * Single exit path for the ad: both timers are cancelled first so neither fires after the
     * exit, then the host is told to continue and the observer is dropped. Callers are the skip
     * button, an ad click, either timer's finish and the GDT dismiss or no-ad callbacks.
     */
    private void jumpMainTab() {
        if (timeSkipCountDownTimer != null) {
            timeSkipCountDownTimer.cancel();
            timeSkipCountDownTimer = null;
        }
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        if (this.callBack != null) {
            this.callBack.next();
        }
        ((AppCompatActivity) ActivityUtil.getCurrentActivity()).getLifecycle().removeObserver(this);
    }

    /**
     * Used by the GDT listener callbacks; it only forwards to jumpMainTab.
     */
    private void next() {
        jumpMainTab();
    }

    /**
     * 调整图片尺寸
     */
    private void adjustSdv(ImageView sdv, Drawable resource) {
        // Keeps the image's aspect ratio at full screen width: height = intrinsic height /
        // intrinsic width * screen width, e.g. a 1080x1920 image on a 720 px wide screen gets 1920
        // / 1080 * 720 = 1280 px. A null drawable leaves the params unchanged.
        if (resource != null) {
            ViewGroup.LayoutParams lp = sdv.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = (int) ((float) resource.getIntrinsicHeight() / resource.getIntrinsicWidth() * AppConfig.screenWidth);
            sdv.setLayoutParams(lp);
        }
    }

    /**
     * Glide listener for start images; both outcomes cancel the time-skip timer, so time_skip
     * limits how long the image may take to load rather than how long it is shown.
     */
    public class StartSdvControllerListener implements RequestListener<Drawable> {

        private QfAdEntity qfAdEntity;
        private ImageView sdv;
        private boolean isNeedAdjust;

        public StartSdvControllerListener(QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust) {
            super();
            this.qfAdEntity = qfAdEntity;
            this.isNeedAdjust = isNeedAdjust;
            this.sdv = sdv;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                       DataSource dataSource, boolean isFirstResource) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            // Skip button visible only for show_pass_type 0, the same rule setQfAd applies,
            // applied again once the image is ready.
            if (qfAdEntity.getShow_pass_type() == 0) {
                btn_pass.setVisibility(VISIBLE);
            } else {
                btn_pass.setVisibility(GONE);
            }
            if (isNeedAdjust) {
                adjustSdv(sdv, resource);
            }
            // Returning false lets Glide put the drawable into the target as usual.
            return false;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            // Returning false lets Glide show the transparent error drawable; the ad then stays
            // until MyCountDownTimer or the skip button ends it.
            return false;
        }
    }

    private void displayBottomLogo(boolean isFullScreen, QfAdEntity qfAdEntity) {
        // The watch-ad strip appears only for click area 1; GDT ads pass null and never show it.
        if (qfAdEntity != null && qfAdEntity.getStart_ad_click_area() == 1) {
            lightningConstraintLayout.setVisibility(View.VISIBLE);
        } else {
            lightningConstraintLayout.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lightningConstraintLayout.getLayoutParams();
        // Full screen hides the logo and pins the strip 150 dp above the parent bottom; otherwise
        // the strip sits 55 dp above rl_logo. Each branch removes the other branch's rule because
        // the same params object is reused between calls.
        if (isFullScreen) {
            rlLogo.setVisibility(View.GONE);
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 150);
            layoutParams.removeRule(RelativeLayout.ABOVE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            // The bottom logo is shown only when the app config holds a non-empty bottom logo
            // value.
            if (!StringUtils.isEmpty(ConfigProvider.getInstance(mContext).getConfig().getBase_setting().getApp_start_ad_logo_bottom())) {
                rlLogo.setVisibility(View.VISIBLE);
            } else {
                rlLogo.setVisibility(View.GONE);
            }
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 55);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_logo);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        // Setting the params again makes the view lay out with the changed rules and margin.
        lightningConstraintLayout.setLayoutParams(layoutParams);
    }

    private void setOnStartOnClickListener(View v) {
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops repeated taps in quick succession so the click is not reported or opened
                // twice.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Own ad wins over the cloud ad, the same order as in showRandomAd.
                QfAdEntity qfAdEntity = FullAdWeight.this.qfAdEntity != null ? FullAdWeight.this.qfAdEntity : cloudAdEntity;
                // An ad with no target link ignores the tap and keeps counting down.
                if (StringUtils.isEmpty("" + qfAdEntity.getDirect())) {
                    return;
                }
                // Timers are stopped before navigation so neither can run jumpMainTab while the
                // link opens; jumpMainTab below then runs once, after gotoWebView.
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                if (timeSkipCountDownTimer != null) {
                    timeSkipCountDownTimer.cancel();
                    timeSkipCountDownTimer = null;
                }
                // The click is reported twice, to the server with the ad type and to a local
                // record with the ad name, both with "1" as the second argument.
                AdReportUtils.reportAdClick(mContext, qfAdEntity.getAd_type(), "1", String.valueOf(qfAdEntity.getAd_id()));
                AdReportUtils.recordAdClick(qfAdEntity.getAd_id(), "1", qfAdEntity.getName());

                NavigationUtils.openUrlWithLogin(mContext, qfAdEntity.getDirect(), false);
                callBack.gotoWebView();
                jumpMainTab();
            }
        });
    }

    private void setQfAd(QfAdEntity qfAdEntity) {

        // Full screen only when full_screen equals 1; this decides where the strip and logo go.
        boolean isFullScreen = qfAdEntity.getFull_screen() == 1;
        displayBottomLogo(isFullScreen, qfAdEntity);
        if (qfAdEntity.getShow_ad() == 1) {
            tvAdTag.setVisibility(VISIBLE);
        } else {
            tvAdTag.setVisibility(GONE);
        }
        // Cloud ads, content type 1, use their own tag text; all others show the fixed ad label.
        if (qfAdEntity.getAdContentType() == 1) {
            tvAdTag.setText(qfAdEntity.getTag_text());
        } else {
            tvAdTag.setText("广告");
        }
        // A time of 0 falls back to 3000 ms; e.g. a time of 5000 runs the countdown for 5 seconds.
        this.show_time = qfAdEntity.getTime() != 0 ? qfAdEntity.getTime() : 3 * 1000;

        String buttonTip;
        if (StringUtils.isEmpty(qfAdEntity.getButton_tip())) {
            buttonTip = "点击立刻观看";
        } else {
            buttonTip = qfAdEntity.getButton_tip();
        }

        String trunBtnTip = buttonTip;
        // e.g. a 15-character tip keeps its first 12 characters followed by "...", 15 characters
        // in all.
        if (buttonTip.length() > MAX_WATCH_AD_LENGTH) {
            trunBtnTip = buttonTip.substring(0, MAX_WATCH_AD_LENGTH) + "...";
        }
        tvWatchAd.setText(trunBtnTip);
        lightningConstraintLayout.startLightning();

        // Time-skip limit in ms; 0 or less starts no time-skip timer.
        int timeSkip = qfAdEntity.getTime_skip();
        if (qfAdEntity.getShow_pass_type() == 0) {
            btn_pass.setVisibility(VISIBLE);
        } else {
            btn_pass.setVisibility(GONE);
        }
        // Only the first attachment is used: type 2 plays as video, any other type is shown as an
        // image. For type 500 items showAd has already checked that this attachment exists and has
        // a URL.
        if (qfAdEntity.getAttach().get(0).getType() == 2) {// 视频模式
            img_start.setVisibility(GONE);
            videoView.setVisibility(VISIBLE);
            cb_voice.setVisibility(VISIBLE);
            // mIsPlaying keeps the player from being bound and started again while a video is
            // already playing.
            if (videoView != null && !mIsPlaying) {
                PlayMedia3Util.INSTANCE.bindView(videoView, ExoRenderView.ScaleType.FIT
                        , true);
                PlayMedia3Util.INSTANCE.play(qfAdEntity.getAttach().get(0).getUrl(), true);
                videoView.setRenderListener(new ExoRenderView.RenderListener() {
                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {
                        super.onIsPlayingChanged(isPlaying);
                        mIsPlaying = isPlaying;
                    }
                });
                // is_mute 1 starts muted; the checkbox is checked when sound is on, so it starts
                // as the inverse of the mute flag and the listener below keeps the two in step.
                videoView.setMute(qfAdEntity.getIs_mute() == 1);
                cb_voice.setChecked(qfAdEntity.getIs_mute() == 0);
                if (timeSkip > 0) {
                    if (timeSkipCountDownTimer != null) {
                        timeSkipCountDownTimer.cancel();
                        timeSkipCountDownTimer = null;
                    }
                    // For video nothing here cancels this timer; only a click on the ad or leaving the ad does. The
                    // ad ends after time_skip ms even if show_time is longer, whichever timer
                    // fires first.
                    timeSkipCountDownTimer = new TimeSkipCountDownTimer(timeSkip, 1 * 1000);
                    timeSkipCountDownTimer.start();
                }
                cb_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
        } else {
            // Content type 0 is an own ad shown in img_start inside fl_layout; other types are
            // cloud ads shown in sdvCloudAd and scaled to screen width.
            if (qfAdEntity.getAdContentType() == 0) {
                img_start.setVisibility(VISIBLE);
                fl_layout.setVisibility(VISIBLE);
                sdvCloudAd.setVisibility(GONE);
                setSdvAttribute(qfAdEntity, img_start, false, timeSkip);
            } else {
                img_start.setVisibility(GONE);
                fl_layout.setVisibility(GONE);
                sdvCloudAd.setVisibility(VISIBLE);
                // Click area 1 reports the cloud click from the strip, area 2 from the whole
                // image.
                if (qfAdEntity.getStart_ad_click_area() == 1) {//点击区域1~LOGO区域
                    lightningConstraintLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CloudAdUtils.INSTANCE.onAdClick(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                        }
                    });
                } else {//点击区域2~全图
                    sdvCloudAd.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CloudAdUtils.INSTANCE.onAdClick(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                        }
                    });
                }
                setSdvAttribute(qfAdEntity, sdvCloudAd, true, timeSkip);
            }
        }

        // The navigating click handler goes on the strip for area 1 and on fl_layout otherwise.
        if (qfAdEntity.getStart_ad_click_area() == 1) {//点击区域1
            setOnStartOnClickListener(lightningConstraintLayout);
        } else {//点击区域2
            setOnStartOnClickListener(fl_layout);
        }
        // The display countdown starts once content is set up, whether or not the image or video
        // has loaded.
        startTimer();

    }

    /**
     * Shared by both image branches: hides the video controls, restarts the time-skip timer and
     * loads the first attachment with Glide.
     */
    private void setSdvAttribute(QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust, int timeSkip) {
        cb_voice.setVisibility(GONE);
        videoView.setVisibility(GONE);
        if (timeSkip > 0) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            timeSkipCountDownTimer = new TimeSkipCountDownTimer(timeSkip, 1 * 1000);
            timeSkipCountDownTimer.start();
        }
        // Transparent placeholder and error drawables keep the background visible while loading or
        // after a failure; the listener handles the timer and resizing.
        Glide.with(sdv)
                .load(Uri.parse("" + qfAdEntity.getAttach().get(0).getUrl()))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .dontAnimate()
                .listener(new StartSdvControllerListener(qfAdEntity, sdv, isNeedAdjust))
                .into(sdv);
    }

    /**
     * Shows the first available source in this order: own ad, cloud ad with a non-zero ad id, then
     * GDT when the open_gdt flag is on. When none qualifies nothing is shown and no timer starts,
     * so this call never reaches next().
     */
    private void showRandomAd(List<QfAdEntity> list) {
        Random random = new Random();
        // As filled by showAd the list holds at most one entry, so the random pick returns it; an
        // empty list leaves qfAdEntity as it was.
        if (list.size() > 0) {
            qfAdEntity = list.get(random.nextInt(list.size()));
        }
        if (qfAdEntity != null) {
            fl_layout.setVisibility(VISIBLE);
            sdvCloudAd.setVisibility(INVISIBLE);
            setQfAd(qfAdEntity);
        } else if (cloudAdEntity != null && cloudAdEntity.getAd_id() != 0) {
            fl_layout.setVisibility(INVISIBLE);
            sdvCloudAd.setVisibility(VISIBLE);
            setQfAd(cloudAdEntity);
        } else if (gtdAdEntity != null && ResourceUtils.getBoolean(R.bool.open_gdt)) {
            fl_layout.setVisibility(VISIBLE);
            sdvCloudAd.setVisibility(INVISIBLE);
            displayBottomLogo(gtdAdEntity.getFull_screen() == 1, null);
            // GDT timeout is given in seconds and turned into ms, with 0 meaning 3000 ms; e.g. 5
            // gives 5000.
            int timeout = gtdAdEntity.getTimeout() != 0 ? gtdAdEntity.getTimeout() * 1000 : 3 * 1000;
            //隐藏"广告"中文标识
            tvAdTag.setVisibility(GONE);

            //清空gdt广告布局
            fl_layout.removeAllViews();
            // The skip button is hidden and handed to GDTUtils together with the emptied
            // container.
            btn_pass.setVisibility(INVISIBLE);
            GDTUtils.showSplashAd(ActivityUtil.getCurrentActivity(), fl_layout, btn_pass, gtdAdEntity.getAndroid_media_id(), gtdAdEntity.getAndroid_ad_id()
                    , new GDTSplashADListener() {
                        @Override
                        public void onADDismissed() {
                            next();
                        }

                        @Override
                        public void onNoAD() {
                            next();
                        }

                        @Override
                        public void onADPresent() {
                        }

                        @Override
                        public void onADTick(long millisUntilFinished) {
                            // Rounds to whole seconds and shows at least 1, e.g. 2400 ms gives 2,
                            // while 300 ms rounds to 0 and is raised to 1.
                            int i = Math.round(millisUntilFinished / 1000f);
                            //至少显示1秒
                            i = Math.max(1, i);
                            // Site id 26 uses the close wording, every other site the skip
                            // wording; MyCountDownTimer applies the same rule.
                            if (getResources().getInteger(R.integer.site_id) == 26) {
                                btn_pass.setText(String.format("关闭 %ds", i));
                            } else {
                                btn_pass.setText(String.format("跳过 %ds", i));
                            }
                        }

                        @Override
                        public void onClick() {
                            AdReportUtils.reportAdClick(mContext, gtdAdEntity.getAd_type(), "1", gtdAdEntity.getAndroid_ad_id());
                            AdReportUtils.recordAdClick(gtdAdEntity.getAndroid_ad_id(), "1", "");
                        }

                        @Override
                        public void onClose() {
                        }
                    }, timeout);
        }
    }

    /**
     * startTimer runs only from setQfAd, so GDT ads never get this listener; any previous
     * countdown is replaced by a fresh one of show_time ms with 1 s ticks.
     */
    private void startTimer() {
        btn_pass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                jumpMainTab();
            }
        });
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        myCountDownTimer = new MyCountDownTimer(show_time, 1 * 1000);
        myCountDownTimer.start();
    }

    public CallBack getCallBack() {
        return this.callBack;
    }

    /**
     * Stops both timers and the strip animation when the activity is destroyed, so no timer runs
     * jumpMainTab after that.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (null != myCountDownTimer) {
            myCountDownTimer.cancel();   //销毁计时器
            myCountDownTimer = null;
        }
        if (timeSkipCountDownTimer != null) {
            timeSkipCountDownTimer.cancel();
            timeSkipCountDownTimer = null;
        }
        if (lightningConstraintLayout != null) {
            lightningConstraintLayout.stopLightning();
        }

    }

    /**
     * Pauses only a visible video that is playing; image ads and their timers keep running.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (videoView.getVisibility() == VISIBLE && mIsPlaying) {
            videoView.pause();
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {


    }

    /**
     * Releases the shared player when a video was shown and stops the display countdown; the
     * time-skip timer is left running.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (videoView.getVisibility() == VISIBLE) {
            PlayMedia3Util.INSTANCE.release();
        }
        if (null != myCountDownTimer) {
            myCountDownTimer.cancel();//移除定时器
            myCountDownTimer = null;
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Entry point where the item type picks the source. 500 is an own ad, kept only when parsed,
     * inside its start/expire range and with a first attachment that has a URL; 501 stores a GDT
     * config; 510 loads a cloud ad and shows from its callback; other types reuse whatever fields
     * earlier calls left.
     */
    public void showAd(ModuleItemEntity item) {
        final List<QfAdEntity> list = new ArrayList<>();
        switch (item.getType()) {
            case 500:
                QfAdEntity adEntity = (QfAdEntity) JsonParser.parseObject(item.getData(), QfAdEntity.class);
                if (adEntity != null && TimeRangeUtils.isInRange(adEntity.getStart_at(), adEntity.getExpire_at())
                        && adEntity.getAttach() != null && adEntity.getAttach().size() > 0
                        && adEntity.getAttach().get(0) != null && !TextUtils.isEmpty(adEntity.getAttach().get(0).getUrl())) {
                    list.add(adEntity);
                }
                showRandomAd(list);
                break;
            case 501:
                gtdAdEntity = (GdtAdEntity) JsonParser.parseObject(item.getData(), GdtAdEntity.class);
                showRandomAd(list);
                break;
            case 510:
                final SmartCloudAdEntity smartCloudAdEntity = (SmartCloudAdEntity) JsonParser.parseObject(item.getData(), SmartCloudAdEntity.class);
                // A position type of 0 skips the load, so nothing is shown from this call.
                if (smartCloudAdEntity != null && smartCloudAdEntity.getPosition_type() != 0) {
                    CloudAdUtils.INSTANCE.loadAd(smartCloudAdEntity.getPosition_type(), 1, new CloudAdUtils.CloudDataObserver() {
                        @Override
                        public void update(@NonNull AdContentEntity adContentEntity) {
                            // An img_show_type of 0 leaves cloudAdEntity unchanged, so
                            // showRandomAd falls back to a stored own ad or GDT config.
                            if (adContentEntity != null && adContentEntity.getImg_show_type() != 0) {
                                cloudAdEntity = CloudAdUtils.INSTANCE.toQfAdEntity(smartCloudAdEntity, adContentEntity);
                                if (cloudAdEntity != null) {
                                    cloudAdEntity.setAdContentType(1);
                                }
                            }
                            showRandomAd(list);

                        }

                        @Override
                        public void loadEmpty() {
                            // An empty load also clears the GDT config, leaving only an own ad
                            // stored earlier as a candidate.
                            gtdAdEntity = null;
                            showRandomAd(list);
                        }

                        @Override
                        public void loadFail() {
                            showRandomAd(list);
                        }
                    });
                }
                break;
            default:
                showRandomAd(list);
                break;
        }
    }

    public interface CallBack {
        void next();

        void gotoWebView();
    }

    /**
     * Counts the display time down on the skip button and ends the ad when it runs out.
     */
    public class MyCountDownTimer extends AppCountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Rounds the remaining time up, e.g. 2100 ms shows 3 s and 1000 ms shows 1 s.
                int newSecond = (int) Math.ceil(millisUntilFinished / 1000f);
                if (getResources().getInteger(R.integer.site_id) == 26) {
                    FullAdWeight.this.btn_pass.setText("关闭" + newSecond + "s");
                } else {
                    FullAdWeight.this.btn_pass.setText("跳过 " + newSecond + "s");
                }

            } catch (Exception e) {
                // Text update failures are only logged, so the countdown keeps going.
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            if (getResources().getInteger(R.integer.site_id) == 26) {
                FullAdWeight.this.btn_pass.setText("关闭");
            } else {
                FullAdWeight.this.btn_pass.setText("跳过");
            }
            // The field is cleared before jumpMainTab so that method finds no timer left to
            // cancel.
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            jumpMainTab();
        }
    }

    /**
     * Ends the ad after time_skip ms unless a load result, a click, leaving the ad or destroy cancels it first.
     */
    public class TimeSkipCountDownTimer extends AppCountDownTimer {
        public TimeSkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            jumpMainTab();
        }
    }
}
