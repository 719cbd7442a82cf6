/*
 * Binds the views of the forum-plate layout to the fields of a ForumPlateFragment, and clears them
 * again. The constructor looks up each required view by id in the given root and assigns it, cast
 * to its declared type, to the matching field on the target. unbind then nulls the same seventeen
 * fields and drops the target. It must follow construction and may run only once per instance: a
 * second call finds the target already null and throws.
 */
package com.pelmevex.app73284.fragment.forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmevex.app73284.wedgit.AlphaMaskLayout;
import com.pelmevex.app73284.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app73284.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app73284.wedgit.QFSwipeRefreshLayout;

/**
 * ButterKnife binding of the fragment's views (layout fragment_forum_plate).
 */
public class ForumPlateFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It is null after unbind, which is how a repeated unbind is detected.
     */
    private ForumPlateFragment target;

    @UiThread
    public ForumPlateFragment_ViewBinding(ForumPlateFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the root or the view has another
        // type, and the message names the field given in the string. Ids and field names do not
        // always match (appBar goes to barLayout, imv_search to imvSearch, fl_ad to flAd), so a
        // layout change must update the id here, not the field name.
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'barLayout'", AppBarLayout.class);
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoHScrollFixedViewPager.class);
        target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", DoubleTapRelativeLayout.class);
        target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", QFSwipeRefreshLayout.class);
        target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", FloatingActionButton.class);
        target.tv_forum_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'tv_forum_name'", TextView.class);
        target.imvSearch = Utils.findRequiredViewAsType(source, R.id.imv_search, "field 'imvSearch'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", LinearLayout.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
        target.imv_filter = Utils.findRequiredViewAsType(source, R.id.imv_filter, "field 'imv_filter'", ImageView.class);
        target.iv_forward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'iv_forward'", ImageView.class);
        target.aml_layout = Utils.findRequiredViewAsType(source, R.id.aml_layout, "field 'aml_layout'", AlphaMaskLayout.class);
        target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local so the field can be cleared before the views are nulled
        // through the local.
        ForumPlateFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind hit the null check and throw, instead
        // of nulling the fields again.
        this.target = null;
        // Each view field is set to null so the fragment no longer holds references into the
        // unbound view tree.
        target.barLayout = null;
        target.rv_content = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.rl_toolbar = null;
        target.srf_refresh = null;
        target.iv_publish = null;
        target.tv_forum_name = null;
        target.imvSearch = null;
        target.toolbar = null;
        target.icon_share = null;
        target.rl_finish = null;
        target.mainTabBar = null;
        target.imv_filter = null;
        target.iv_forward = null;
        target.aml_layout = null;
        target.flAd = null;
    }
}
