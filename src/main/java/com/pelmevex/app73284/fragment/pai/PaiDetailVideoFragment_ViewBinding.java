/*
 * Butter Knife binder for the video detail fragment. The constructor looks up seven views by id in
 * the inflated layout and writes them straight into the fragment's public fields. unbind nulls the
 * same seven fields, so the fragment keeps no view references after teardown. Each binding can be
 * unbound only once. A new binding is needed for every newly inflated view.
 */
package com.pelmevex.app73284.fragment.pai;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.DragOutLayout;

public class PaiDetailVideoFragment_ViewBinding implements Unbinder {
    public PaiDetailVideoFragment target;

    @UiThread
    public PaiDetailVideoFragment_ViewBinding(PaiDetailVideoFragment target, View source) {
        this.target = target;

        // Each lookup is required. A missing id, or a view of a different class, stops
        // construction with an exception naming the field, and the fields assigned before it stay
        // set.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.flBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'flBack'", FrameLayout.class);
        target.flShare = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'flShare'", FrameLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
        // DragOutLayout is the app's own widget class, and the cast is checked against it just
        // like the platform types.
        target.dragOutLayout = Utils.findRequiredViewAsType(source, R.id.dragOutLayout, "field 'dragOutLayout'", DragOutLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiDetailVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind fails at the check above even if
        // something goes wrong further down.
        this.target = null;

        // Every field bound in the constructor is nulled here. A field added there must also be
        // added here, or the fragment keeps a reference to the old view.
        target.recyclerView = null;
        target.flBack = null;
        target.flShare = null;
        target.llTop = null;
        target.flContent = null;
        target.progressBar = null;
        target.dragOutLayout = null;
    }
}
