/*
 * Binds the data tab's views to the fields of a DataListFragment and routes taps on the photo
 * area, the voice strip and the "more" text to its onClick. The constructor does all finding and
 * wiring at once. unbind then undoes it in the same field order and removes the listeners from the
 * same three ids. It may run only once per binding. The target and source fields hold the only
 * references that tie the binding to the fragment and to its root view.
 */
package com.pelmevex.app73284.fragment.person;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app73284.wedgit.labelLayout.LabelLayout;

/**
 * ButterKnife binding of the profile's data tab (layout fragment_dynamiclist): its views, and the
 * taps that go to onClick.
 */
public class DataListFragment_ViewBinding implements Unbinder {
    /**
     * The single list of tap targets; the constructor and unbind both loop over it, so adding an
     * id here wires it and unwires it in step.
     */
    private static final int[] CLICKS = {R.id.rl_photo, R.id.ll_yuyintiao, R.id.tv_more};
    /**
     * Non-null from construction until unbind; unbind uses null as the "already cleared" marker.
     */
    private DataListFragment target;
    /**
     * Kept only so unbind can find the clickable views again to remove their listeners.
     */
    private View source;

    @UiThread
    public DataListFragment_ViewBinding(final DataListFragment target, View source) {
        this.target = target;
        this.source = source;
        // Each findRequiredView call throws if the id is not in the inflated layout, and the
        // AsType form also fails if the view is not of the given class. A layout change therefore
        // fails at bind time rather than later as a null field.
        target.vs_info = Utils.findRequiredViewAsType(source, R.id.vs_info, "field 'vs_info'", ViewStub.class);
        target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
        target.ll_jiaoyou_info = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_info, "field 'll_jiaoyou_info'", LinearLayout.class);
        target.ll_age = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'll_age'", LinearLayout.class);
        target.div_jiaoyou = Utils.findRequiredView(source, R.id.div_jiaoyou, "field 'div_jiaoyou'");
        target.div_jiaoyou2 = Utils.findRequiredView(source, R.id.div_jiaoyou2, "field 'div_jiaoyou2'");
        target.div_jiaoyou_age = Utils.findRequiredView(source, R.id.div_jiaoyou_age, "field 'div_jiaoyou_age'");
        target.div_jiaoyou_info = Utils.findRequiredView(source, R.id.div_jiaoyou_info, "field 'div_jiaoyou_info'");
        target.lbl_label = Utils.findRequiredViewAsType(source, R.id.lbl_label, "field 'lbl_label'", LabelLayout.class);
        // The vs_auth_* fields are filled from the ll_auth_* ids as LinearLayouts, despite the
        // stub-like names.
        target.vs_auth_jiaoyou = Utils.findRequiredViewAsType(source, R.id.ll_auth_jiaoyou, "field 'vs_auth_jiaoyou'", LinearLayout.class);
        target.vs_auth_info = Utils.findRequiredViewAsType(source, R.id.ll_auth_info, "field 'vs_auth_info'", LinearLayout.class);
        target.ll_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_photo, "field 'll_jiaoyou_photo'", LinearLayout.class);
        target.ll_tags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'll_tags'", LinearLayout.class);
        target.ll_yuyintiao = Utils.findRequiredViewAsType(source, R.id.ll_yuyintiao, "field 'll_yuyintiao'", LinearLayout.class);
        target.rl_constellation = Utils.findRequiredViewAsType(source, R.id.rl_constellation, "field 'rl_constellation'", RelativeLayout.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
        target.tv_photo_num = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tv_photo_num'", TextView.class);
        target.tv_yuyin_time = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_time, "field 'tv_yuyin_time'", TextView.class);
        target.tv_declaration = Utils.findRequiredViewAsType(source, R.id.tv_declaration, "field 'tv_declaration'", TextView.class);
        target.div_yuyin = Utils.findRequiredView(source, R.id.div_yuyin, "field 'div_yuyin'");
        target.v_bottom_gradient = Utils.findRequiredView(source, R.id.v_bottom_gradient, "field 'v_bottom_gradient'");
        target.rl_yuyin = Utils.findRequiredViewAsType(source, R.id.rl_yuyin, "field 'rl_yuyin'", RelativeLayout.class);
        target.rl_photo = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
        target.rl_jiaoyou = Utils.findRequiredViewAsType(source, R.id.rl_jiaoyou, "field 'rl_jiaoyou'", RelativeLayout.class);
        target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
        target.btn_play_anim = Utils.findRequiredViewAsType(source, R.id.btn_play_anim, "field 'btn_play_anim'", Button.class);
        target.rv_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.rv_jiaoyou_photo, "field 'rv_jiaoyou_photo'", RecyclerView.class);
        target.lineConstellation = Utils.findRequiredView(source, R.id.line_constellation, "field 'lineConstellation'");
        // One listener is shared by all three views. ButterKnife's debouncing drops a tap that
        // arrives before the main thread has re-enabled clicks after the previous one, so a double
        // tap reaches onClick once.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        for (int id : CLICKS) {
            // Uses the required lookup too, so a missing tap target also fails at bind time.
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(click);
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        DataListFragment target = this.target;
        // A second unbind is an error rather than a no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped first; the local copy is used for the field clearing
        // that follows.
        this.target = null;
        // Clearing every bound field lets the fragment's views be collected once the fragment lets
        // go of the binding.
        target.vs_info = null;
        target.svRoot = null;
        target.ll_jiaoyou_info = null;
        target.ll_age = null;
        target.div_jiaoyou = null;
        target.div_jiaoyou2 = null;
        target.div_jiaoyou_age = null;
        target.div_jiaoyou_info = null;
        target.lbl_label = null;
        target.vs_auth_jiaoyou = null;
        target.vs_auth_info = null;
        target.ll_jiaoyou_photo = null;
        target.ll_tags = null;
        target.ll_yuyintiao = null;
        target.rl_constellation = null;
        target.tv_more = null;
        target.tv_age = null;
        target.tv_gender = null;
        target.tv_constellation = null;
        target.tv_photo_num = null;
        target.tv_yuyin_time = null;
        target.tv_declaration = null;
        target.div_yuyin = null;
        target.v_bottom_gradient = null;
        target.rl_yuyin = null;
        target.rl_photo = null;
        target.rl_jiaoyou = null;
        target.iv_loading = null;
        target.btn_play_anim = null;
        target.rv_jiaoyou_photo = null;
        target.lineConstellation = null;
        for (int id : CLICKS) {
            // Removing the listeners breaks the path from the views back to this binding and its
            // target; findViewById here assumes the three views are still under source.
            source.findViewById(id).setOnClickListener(null);
        }
        // Cleared last, after the loop above has used it.
        source = null;
    }
}
