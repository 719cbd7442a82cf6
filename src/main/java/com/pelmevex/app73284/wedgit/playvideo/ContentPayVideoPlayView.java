/*
 * A FrameLayout that stacks a 210 dp VideoView, a full-size notice text over it, and a hidden
 * share icon in the top end corner. bindData picks one of three states from the info: the purchase
 * notice, the invalid-address notice, or playback starting at the stored progress. The progress is
 * written back into that same info object when the window hides or the view detaches, so a later
 * bindData with that object resumes from there. Tapping the video switches between landscape at
 * full height and portrait at 210 dp.
 */
package com.pelmevex.app73284.wedgit.playvideo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.wangjing.utilslibrary.DensityUtil;

/**
 * The native player of a paid video. A video not bought yet (need_pay 1) shows the purchase notice
 * and does not play; otherwise it plays video_url from the viewer's last position, keeps the
 * position in the info, and a tap switches landscape full screen on and off.
 */
public class ContentPayVideoPlayView extends FrameLayout {
    private final VideoView videoView;
    private final TextView notice;
    private final ImageView shareIcon;
    private ContentPayVideoInfo info;

    public ContentPayVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        // -1 is MATCH_PARENT. The 210 dp height is the normal size that exitFullScreen restores.
        addView(videoView, new LayoutParams(-1, DensityUtil.dp2px(context, 210)));
        notice = new TextView(context);
        notice.setGravity(Gravity.CENTER);
        // Added after the video so it draws on top; it stays visible unless bindData starts
        // playback.
        addView(notice, new LayoutParams(-1, -1));
        shareIcon = new ImageView(context);
        shareIcon.setImageResource(android.R.drawable.ic_menu_share);
        shareIcon.setVisibility(GONE);
        addView(shareIcon, new LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
        // setRequestedOrientation belongs to Activity, so this view must be created with an
        // Activity context for the casts to succeed.
        videoView.setOnClickListener(v -> {
            // The choice follows the current configuration, not a stored flag, so it matches the
            // screen's actual orientation.
            if (isPortrait()) {
                ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                videoView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                videoView.requestLayout();
            } else {
                ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                exitFullScreen();
            }
        });
    }

    public void bindData(ContentPayVideoInfo info, String videoId) {
        this.info = info;
        if (info.getNeed_pay() == 1) {
            notice.setText("付费内容，购买后观看");
        } else if (TextUtils.isEmpty(info.getVideo_url())) {
            notice.setText("视频地址无效");
        } else {
            notice.setVisibility(GONE);
            videoView.setVideoURI(Uri.parse(info.getVideo_url()));
            // The progress saved from getCurrentPosition is in milliseconds, the unit seekTo
            // expects; a value of 0 starts from the beginning.
            videoView.seekTo((int) info.getCurrentProgress());
            videoView.start();
        }
    }

    public void setShareIconVisiable(GetDataListener listener) {
        shareIcon.setVisibility(VISIBLE);
        // The listener is passed null; it only learns that the icon was tapped.
        shareIcon.setOnClickListener(v -> listener.getData(null));
    }

    public boolean isPortrait() {
        // Any orientation other than landscape, including undefined, counts as portrait.
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public void exitFullScreen() {
        videoView.getLayoutParams().height = DensityUtil.dp2px(getContext(), 210);
        videoView.requestLayout();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // Progress is saved only while the video is playing; a paused video keeps the value saved
        // earlier.
        if (visibility != VISIBLE && info != null && videoView.isPlaying()) {
            info.setCurrentProgress(videoView.getCurrentPosition());
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (info != null && videoView.isPlaying()) {
            info.setCurrentProgress(videoView.getCurrentPosition());
            videoView.stopPlayback();
        }
        super.onDetachedFromWindow();
    }
}
