/*
 * Connects CropImageActivity's views to the activity. It looks up the clip layout into
 * mClipImageLayout and sends clicks on the OK and close views to the activity's single onClick.
 * Both click views are kept in fields so that unbind can detach their listeners and then drop
 * every reference.
 */
package com.pelmevex.app73284.activity.My;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.My.view.ClipImageLayout;

public class CropImageActivity_ViewBinding implements Unbinder {
    public CropImageActivity target;

    public View btnOkView;
    public View rlFinishView;

    @UiThread
    public CropImageActivity_ViewBinding(CropImageActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or has the wrong type, so a layout
        // without these views fails at bind time instead of later.
        target.mClipImageLayout = Utils.findRequiredViewAsType(source, R.id.id_clipImageLayout, "field 'mClipImageLayout'", ClipImageLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        btnOkView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one is handled,
        // which keeps a double tap on OK from cropping and saving twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        rlFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CropImageActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClipImageLayout = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
    }
}
