package com.pelmevex.app73284.activity.live;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.databinding.ActivityStartliveBinding;
import com.pelmevex.app73284.entity.live.LiveEntity;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import app.api.LiveApi;
import callback.HttpCallback;
import dialog.LoadingDialogUtil;
import livestream.LiveUtils;
import livestream.StreamSession;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * Stand-in for the anchor's live screen: the live-streaming SDK can't be had, so nothing is captured or pushed
 * (livestream.* stand-ins). "Start" opens the live on the server (StartLiveCallback), the push session reports
 * ready (StartLiveReadyListener, message 100) and the live runs with its clock; "end" asks, then closes it on the
 * server (StartLiveResultCallback), which opens the summary (LiveFinishActivity).
 */
public class StartLiveActivity extends BaseActivity {
    public boolean isClosing;
    public boolean isMusicEnabled;
    public boolean musicClosed;
    public String musicPath;
    public String musicName;
    public boolean isStopped;
    public boolean hasStarted;
    /** The length of the last live, "mm:ss". */
    public String duration = "00:00";
    public ProgressDialog loadingDialog;
    public ActivityStartliveBinding binding;
    public StreamSession streamSession;
    /** The opened live (its id and anchor); null before the server accepted it. */
    public BaseEntity<LiveEntity> liveBean;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 100 && streamSession != null) {
            streamSession.startStreaming();
            binding.preparePanel.root.setVisibility(View.GONE);
            binding.liveLayout.root.setVisibility(View.VISIBLE);
        }
        return true;
    });

    private long startedAt;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding = (ActivityStartliveBinding) new StartLiveBindingInflater(this).invoke();
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_start_live));
        for (ActivityStartliveBinding.Prepare panel : new ActivityStartliveBinding.Prepare[]{binding.preparePanel, binding.preparePanelAlt}) {
            panel.startButton.setOnClickListener(v -> createLive());
            panel.secondaryButton.setOnClickListener(v -> finish());
        }
        binding.liveLayout.closeButton.setOnClickListener(v -> confirm("确定结束直播吗？", "closelive"));
        binding.musicButton.setOnClickListener(v -> confirm("确定关闭背景音乐吗？", "music"));
    }

    private void createLive() {
        binding.preparePanel.startButton.setEnabled(false);
        binding.preparePanelAlt.startButton.setEnabled(false);
        binding.preparePanel.secondaryButton.setEnabled(false);
        binding.preparePanelAlt.secondaryButton.setEnabled(false);
        loadingDialog = LoadingDialogUtil.create(this);
        loadingDialog.show();
        RetrofitManager.getInstance().create(LiveApi.class).createLive().enqueue(new StartLiveCallback(this));
    }

    /** Asks before an action of StartLiveActionClickListener ("closelive", "living") or StartLiveMusicClickListener ("music"). */
    private void confirm(String message, String action) {
        Custom2btnDialog dialog = new Custom2btnDialog(this);
        dialog.showInfo(message, "确定", "取消");
        dialog.getConfirmButton().setOnClickListener("music".equals(action)
                ? new StartLiveMusicClickListener(dialog, action, this) : new StartLiveActionClickListener(dialog, action, this));
    }

    /** The server accepted the live ([live] may be null): the push session opens and the clock starts, unless this is a restart. */
    public void startLive(LiveEntity live, boolean isRestart) {
        if (!isRestart || startedAt == 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
        liveBean = new BaseEntity<>();
        liveBean.setData(live);
        streamSession = LiveUtils.prepare(new StartLiveReadyListener(this));
        binding.tvContent.setText(R.string.targetsb_living);
        binding.tvContent.setVisibility(View.VISIBLE);
    }

    /** Ends the live and keeps its duration and viewers, then closes it on the server; silently the screen just closes. */
    public void stopLive(boolean isSilent) {
        if (startedAt > 0) {
            long seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000;
            duration = String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
            startedAt = 0;
        }
        binding.tvContent.setText(getString(R.string.targetsb_live_duration, duration));
        LiveEntity live = liveBean != null ? liveBean.getData() : null;
        if (live != null) {
            // the live's viewers so far (the summary reads them off tvWatchNum), then it is closed on the server
            LiveApi liveApi = RetrofitManager.getInstance().create(LiveApi.class);
            liveApi.getLive(String.valueOf(live.getId())).enqueue(new HttpCallback<BaseEntity<LiveEntity>>() {
                @Override
                public void onSuc(BaseEntity<LiveEntity> entity) {
                    if (entity.getData() != null) {
                        binding.liveLayout.tvWatchNum.setText(entity.getData().getLook_num() + "观看");
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<LiveEntity>> call, Throwable t, int err_type) {
                }

                @Override
                public void onOtherRet(BaseEntity<LiveEntity> entity, int ret) {
                }

                @Override
                public void onAfter() {
                    liveApi.closeLive(live.getId()).enqueue(new StartLiveResultCallback(isSilent, StartLiveActivity.this));
                }
            });
        } else {
            LiveUtils.releaseLive();
        }
        if (isSilent || live == null) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (streamSession != null && streamSession.isStreaming() && !isClosing) {
            confirm("正在直播，确定退出吗？", "living");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStopped = false;
    }

    @Override
    protected void onStop() {
        isStopped = true;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        LiveUtils.releaseLive();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
