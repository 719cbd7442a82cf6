package com.cyrofen.base.wedgit.playvideo;

import android.media.MediaPlayer;

/**
 * One app-wide video player (on the platform MediaPlayer) shown in an ExoRenderView. The tag names the screen that
 * owns it, so a screen releases it only when it is still its own.
 */
public class PlayMedia3Util {
    public static final PlayMedia3Util INSTANCE = new PlayMedia3Util();

    private MediaPlayer player;
    private ExoRenderView renderView;
    private String tag = "";

    public void bindView(ExoRenderView view, ExoRenderView.ScaleType scaleType, boolean attach) {
        renderView = view;
        view.setScaleType(scaleType);
        if (attach && player != null) {
            view.setPlayer(player);
        }
    }

    public void setTag(String tag) {
        this.tag = tag == null ? "" : tag;
    }

    public String getTag() {
        return tag;
    }

    /** Plays url (looping when asked) in the bound view; an unplayable source is reported as not playing. */
    public void play(String url, boolean loop) {
        release();
        player = new MediaPlayer();
        player.setLooping(loop);
        if (renderView != null) {
            renderView.setPlayer(player);
        }
        final ExoRenderView view = renderView;
        player.setOnPreparedListener(mp -> {
            mp.start();
            if (view != null) {
                view.notifyPlaying(true);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (view != null && !mp.isLooping()) {
                view.notifyPlaying(false);
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            if (view != null) {
                view.notifyPlaying(false);
            }
        }
    }

    public void resume() {
        if (renderView != null && renderView.getPlayer() == player) {
            renderView.start();
        } else if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public void pause() {
        if (renderView != null && renderView.getPlayer() == player) {
            renderView.pause();
        } else if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /** Playback speed (1.0 normal); kept by a paused player, which this does not start. */
    public void setSpeed(float speed) {
        if (player != null) {
            boolean paused = !player.isPlaying();
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
            if (paused) {
                player.pause();
            }
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void release() {
        if (player != null) {
            if (renderView != null && renderView.getPlayer() == player) {
                renderView.setPlayer(null);
            }
            player.release();
            player = null;
        }
    }
}
