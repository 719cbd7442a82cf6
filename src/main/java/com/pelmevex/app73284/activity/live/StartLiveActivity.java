package com.pelmevex.app73284.activity.live;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.entity.live.LiveEntity;
import com.cyrofen.base.base.BaseActivity;

/**
 * Stand-in for the anchor's live screen: the live-streaming SDK can't be had, so nothing is
 * captured or pushed. It keeps the state the StartLive* helpers read and set (closing, music,
 * stopped, started, duration) and times the live between startLive and stopLive.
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
    public final Handler handler = new Handler(Looper.getMainLooper());

    private long startedAt;
    private TextView tvContent;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_targetsb_plain);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_start_live));
        tvContent = findViewById(R.id.tv_content);
    }

    /** The server accepted the live ([live] may be null): the clock starts, unless this is a restart. */
    public void startLive(LiveEntity live, boolean isRestart) {
        if (!isRestart || startedAt == 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
        tvContent.setText(R.string.targetsb_living);
    }

    /** Ends the live and keeps its duration; silently the screen just closes, else it shows the duration. */
    public void stopLive(boolean isSilent) {
        if (startedAt > 0) {
            long seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000;
            duration = String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
            startedAt = 0;
        }
        if (isSilent) {
            finish();
        } else {
            tvContent.setText(getString(R.string.targetsb_live_duration, duration));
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
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
