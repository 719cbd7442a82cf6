package com.cyrofen.base.wedgit.playvideo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * Shows the picture of a video player on a TextureView. The player (see PlayMedia3Util) is
 * attached with setPlayer; the view gives it its surface, keeps the picture's aspect ratio for
 * {@link ScaleType#FIT} (or stretches it for FILL), holds the mute state and reports playing
 * changes made through start / pause to its RenderListener.
 */
public class ExoRenderView extends FrameLayout implements TextureView.SurfaceTextureListener {

    public enum ScaleType {
        /** The whole picture is shown, centred, with its aspect ratio kept. */
        FIT,
        /** The picture is stretched over the whole view. */
        FILL
    }

    /** Callbacks of the rendered player. */
    public static class RenderListener {
        public void onIsPlayingChanged(boolean isPlaying) {
        }
    }

    /** A RenderListener meant to be overridden only where needed. */
    public static class SimpleRenderListener extends RenderListener {
    }

    private final TextureView textureView;
    private ScaleType scaleType = ScaleType.FIT;
    private MediaPlayer player;
    private Surface surface;
    private RenderListener renderListener;
    private boolean mute;
    private int videoWidth;
    private int videoHeight;

    public ExoRenderView(Context context) {
        this(context, null);
    }

    public ExoRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        requestLayout();
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    /** Attaches the player whose picture this view shows; null detaches the current one. */
    public void setPlayer(MediaPlayer player) {
        this.player = player;
        videoWidth = 0;
        videoHeight = 0;
        if (player == null) {
            return;
        }
        player.setSurface(surface);
        player.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        });
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public void setRenderListener(RenderListener renderListener) {
        this.renderListener = renderListener;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            player.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
        }
    }

    public boolean isMute() {
        return mute;
    }

    public void start() {
        if (player != null && !player.isPlaying()) {
            player.start();
            notifyPlaying(true);
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            notifyPlaying(false);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /** Reports a playing change that happened inside the player (for example its end). */
    public void notifyPlaying(boolean isPlaying) {
        if (renderListener != null) {
            renderListener.onIsPlayingChanged(isPlaying);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (scaleType == ScaleType.FIT && videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            // Fit the picture inside the view: the tighter side decides the scale.
            if ((long) videoWidth * height > (long) width * videoHeight) {
                height = (int) ((long) width * videoHeight / videoWidth);
            } else {
                width = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        textureView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
