/*
 * Fills twelve view fields of RecordAudioActivity by looking up ids under a root view, and sends
 * clicks on three of those views to the activity's single onClick method. The two-argument
 * constructor does every lookup and attaches the listeners. The one-argument form passes the
 * activity's window decor view as the root. unbind may run only once: it nulls the activity's
 * fields, detaches the three listeners kept in this object, and throws on a second call.
 */
package com.pelmevex.app73284.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;

public class RecordAudioActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set to null by unbind; a null value here is how a repeated unbind is
     * detected.
     */
    public RecordAudioActivity activity;
    /**
     * The three views that carry click listeners, kept here so unbind can detach those listeners
     * after the activity's own fields have been cleared.
     */
    public View yuyintiaoView;
    public View deleteView;
    public View finishView;

    @UiThread
    public RecordAudioActivity_ViewBinding(RecordAudioActivity activity) {
        // The decor view is the window's root, so the lookups cover the whole content the activity
        // has set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RecordAudioActivity_ViewBinding(final RecordAudioActivity target, View view) {
        this.activity = target;

        // Each required lookup fails if the id is missing or the view is not of the given class,
        // and the quoted text names the field in that error.
        target.btn_record = Utils.findRequiredViewAsType(view, R.id.btn_record, "field 'btn_record'", Button.class);
        target.tv_text_time = Utils.findRequiredViewAsType(view, R.id.tv_text_time, "field 'tv_text_time'", TextView.class);
        target.ll_time = Utils.findRequiredViewAsType(view, R.id.ll_time, "field 'll_time'", LinearLayout.class);
        target.tv_second = Utils.findRequiredViewAsType(view, R.id.tv_second, "field 'tv_second'", TextView.class);
        // The view is found as a plain View first so that one instance can be cast into the field
        // and also stored for later listener removal; the description names both the field and the
        // method for error reporting.
        View view2 = Utils.findRequiredView(view, R.id.ll_yuyintiao, "field 'll_yuyintiao' and method 'onClick'");
        target.ll_yuyintiao = Utils.castView(view2, R.id.ll_yuyintiao, "field 'll_yuyintiao'", LinearLayout.class);
        this.yuyintiaoView = view2;
        // DebouncingOnClickListener ignores clicks that follow a handled click in quick
        // succession, so a fast double tap reaches onClick once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same onClick, so the activity must tell the views
                // apart by the id of v.
                target.onClick(v);
            }
        });
        target.tv_description = Utils.findRequiredViewAsType(view, R.id.tv_description, "field 'tv_description'", TextView.class);
        View view3 = Utils.findRequiredView(view, R.id.ll_delete, "field 'll_delete' and method 'onClick'");
        target.ll_delete = Utils.castView(view3, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
        this.deleteView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_yuyin_time = Utils.findRequiredViewAsType(view, R.id.tv_yuyin_time, "field 'tv_yuyin_time'", TextView.class);
        target.btn_play_anim = Utils.findRequiredViewAsType(view, R.id.btn_play_anim, "field 'btn_play_anim'", Button.class);
        View view4 = Utils.findRequiredView(view, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        // The view behind R.id.rl_finish must be a LinearLayout, otherwise castView fails and
        // binding stops here.
        target.rl_finish = Utils.castView(view4, R.id.rl_finish, "field 'rl_finish'", LinearLayout.class);
        this.finishView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_tips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.img_head = Utils.findRequiredViewAsType(view, R.id.img_head, "field 'img_head'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        RecordAudioActivity target = this.activity;
        // A second unbind throws instead of silently clearing already-null fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a later call sees null and fails.
        this.activity = null;

        target.btn_record = null;
        target.tv_text_time = null;
        target.ll_time = null;
        target.tv_second = null;
        target.ll_yuyintiao = null;
        target.tv_description = null;
        target.ll_delete = null;
        target.tv_yuyin_time = null;
        target.btn_play_anim = null;
        target.rl_finish = null;
        target.tv_tips = null;
        target.img_head = null;
        
        // The anonymous listeners capture the activity, so removing them stops these views from
        // holding a reference to it after unbind.
        this.yuyintiaoView.setOnClickListener(null);
        this.yuyintiaoView = null;
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        this.finishView.setOnClickListener(null);
        this.finishView = null;
    }
}
