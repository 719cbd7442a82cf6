/*
 * Binds each view field of a CompanyHeaderModuleAdapter.HeaderViewHolder to the view with the
 * matching id inside the row's layout, and clears those fields again on unbind. The constructor
 * looks up every view under source once. unbind may then run only once, because a second call
 * finds target already null and throws.
 */
package com.pelmevex.app73284.activity.My.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.UserLevelLayout;
import com.wangjing.expandablelayout.ExpandableTextview;

import butterknife.internal.Utils;

public class CompanyHeaderModuleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled. unbind sets it to null so that a repeat call can be
     * detected.
     */
    public CompanyHeaderModuleAdapter.HeaderViewHolder target;

    @UiThread
    public CompanyHeaderModuleAdapter$HeaderViewHolder_ViewBinding(CompanyHeaderModuleAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an IllegalStateException if the id is missing under source or the
        // view is of another class. The quoted text names the field in that error message.
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.imv_navigation = Utils.findRequiredViewAsType(source, R.id.imv_navigation, "field 'imv_navigation'", ImageView.class);
        // The divider views are taken as plain View, so no class check is made for them.
        target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_edit_album = Utils.findRequiredViewAsType(source, R.id.tv_edit_album, "field 'tv_edit_album'", TextView.class);
        target.rv_album = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rv_album'", RecyclerView.class);
        target.fl_album = Utils.findRequiredViewAsType(source, R.id.fl_album, "field 'fl_album'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.expandtextview = Utils.findRequiredViewAsType(source, R.id.expandtextview, "field 'expandtextview'", ExpandableTextview.class);
        target.ull_tags = Utils.findRequiredViewAsType(source, R.id.ull_tags, "field 'ull_tags'", UserLevelLayout.class);
        target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyHeaderModuleAdapter.HeaderViewHolder target = this.target;
        if (target == null) {
          throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are reset, so a second unbind hits the null check above
        // instead of running again.
        this.target = null;

        // Dropping every view reference means the holder no longer points at the inflated layout
        // after unbinding.
        target.tv_address = null;
        target.imv_navigation = null;
        target.view_line2 = null;
        target.tv_phone = null;
        target.tv_edit_album = null;
        target.rv_album = null;
        target.fl_album = null;
        target.tv_name = null;
        target.expandtextview = null;
        target.ull_tags = null;
        target.view_line1 = null;
    }
}
