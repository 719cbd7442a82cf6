/*
 * Binds DeclarationActivity's editor, counter and close view, and sends clicks on the close view
 * to the activity's onClick. unbind clears the three fields and the stored click view, and refuses
 * to run twice.
 */
package com.pelmevex.app73284.activity.My;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;

public class DeclarationActivity_ViewBinding implements Unbinder {
    public DeclarationActivity target;

    public View rlFinishView;

    @UiThread
    public DeclarationActivity_ViewBinding(DeclarationActivity target) {
        // Searches from the window's decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeclarationActivity_ViewBinding(final DeclarationActivity target, View source) {
        this.target = target;

        View view;
        // The close view is found once and used both as the rl_finish field, cast to LinearLayout,
        // and as the click source, so a view of another type under that id fails at bind time.
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", LinearLayout.class);
        rlFinishView = view;
        // Debounced, so a rapid second tap is dropped instead of posting the declaration and
        // finishing again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.et_declaration = Utils.findRequiredViewAsType(source, R.id.et_declaration, "field 'et_declaration'", EditText.class);
        target.tv_count = Utils.findRequiredViewAsType(source,R.id.tv_count,"field 'tv_count'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeclarationActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.et_declaration = null;
        target.tv_count = null;

        // Detaching the listener stops later clicks from reaching a released activity.
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
    }
}
