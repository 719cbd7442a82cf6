/*
 * Binds NewEditVideoActivity's seven view fields to views in its layout and clears them again,
 * under ButterKnife's Unbinder contract. The constructors assign each field from a required lookup
 * by id, casting to the field's type. unbind() releases the target and nulls all seven fields.
 */
package com.pelmevex.app73284.activity.photo.refactor;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.video.edit.TwoSideSeekBar;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;

public class NewEditVideoActivity_ViewBinding implements Unbinder {
    public NewEditVideoActivity target;

    /**
     * Uses the window's decor view as the search root, so setContentView must have run first.
     */
    @UiThread
    public NewEditVideoActivity_ViewBinding(NewEditVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or wrong widget type throws at once, naming the field from its quoted
     * description; fields bound before the failure stay set.
     */
    @UiThread
    public NewEditVideoActivity_ViewBinding(NewEditVideoActivity target, View source) {
        this.target = target;

        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", ExoRenderView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", TwoSideSeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewEditVideoActivity target = this.target;
        // A null target means unbind() already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlFinish = null;
        target.tvTitle = null;
        target.btnCommit = null;
        target.toolbar = null;
        target.videoView = null;
        target.recyclerView = null;
        target.seekBar = null;
    }
}
