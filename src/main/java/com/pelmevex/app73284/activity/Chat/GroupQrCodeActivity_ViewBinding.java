/*
 * Binds GroupQrCodeActivity's fields to views looked up by id in a source view, and clears them
 * again in unbind. The single-argument constructor uses the activity's window decor view as that
 * source. Only the ten fields listed here are bound. The QR image and the QR card layout are not
 * included, so the activity finds those itself.
 */
package com.pelmevex.app73284.activity.Chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;

public class GroupQrCodeActivity_ViewBinding implements Unbinder {
    public GroupQrCodeActivity target;

    @UiThread
    public GroupQrCodeActivity_ViewBinding(GroupQrCodeActivity target) {
        // Any view in the activity's content can be reached from the decor view, so that is the
        // search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupQrCodeActivity_ViewBinding(GroupQrCodeActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has the
        // wrong type, and the quoted name appears in that error.
        target.imvFinish = Utils.findRequiredViewAsType(source, R.id.imv_finish, "field 'imvFinish'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.ivGroup = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'ivGroup'", ImageView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.tvGroupDesc = Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field 'tvGroupDesc'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
        target.tvHello = Utils.findRequiredViewAsType(source, R.id.tv_hello, "field 'tvHello'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupQrCodeActivity target = this.target;
        // A second unbind fails here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields bound above are nulled. The two views the activity found itself keep
        // their references.
        target.imvFinish = null;
        target.tvName = null;
        target.toolBar = null;
        target.ivGroup = null;
        target.tvGroupName = null;
        target.tvGroupDesc = null;
        target.tvSave = null;
        target.tvShare = null;
        target.rlButton = null;
        target.tvHello = null;
    }
}
