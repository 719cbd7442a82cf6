/*
 * Connects JoinBoardActivity's back icon and list fields to their views, and clears those fields
 * again on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's content view must already be set. unbind nulls target before anything else, so it may
 * run only once and a second call throws IllegalStateException.
 */
package com.pelmevex.app73284.activity.My;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;

public class JoinBoardActivity_ViewBinding implements Unbinder {
    public JoinBoardActivity target;

    @UiThread
    public JoinBoardActivity_ViewBinding(JoinBoardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinBoardActivity_ViewBinding(JoinBoardActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws at bind time if the id is missing or the view has another
        // type, and the error text names the field.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back_joinboard, "field 'backIv'", ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_joinboard, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinBoardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backIv = null;
        target.rv = null;
    }
}
