/*
 * Binds the views of the user home page layout to fields of a PersonHomeActivity and routes taps
 * on six views to its onClick, in the ButterKnife Unbinder manner. The constructor looks up every
 * view under the source view, by default the window's decor view, and installs one shared
 * debouncing listener. unbind may run once; it nulls every field the constructor set and detaches
 * the listeners from the same ids. The CLICKS array is walked by both steps, so an id added there
 * is both bound and unbound.
 */
package com.pelmevex.app73284.activity.My;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

/**
 * ButterKnife binding of the user's home page (layout activity_company): its views, and the
 * taps that go to onClick.
 */
public class PersonHomeActivity_ViewBinding implements Unbinder {
    /**
     * Ids whose taps go to target.onClick. Both the constructor and unbind read this array, so the
     * two always cover the same views. rl_share and bt_care_top are also bound to fields below.
     */
    private static final int[] CLICKS = {R.id.rl_finish, R.id.iv_sayhi_company, R.id.iv_active_company, R.id.bt_care_top, R.id.iv_gift_company, R.id.rl_share};
    /**
     * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
     */
    private PersonHomeActivity target;
    /**
     * Kept so unbind can find the clicked views again by id and detach their listeners.
     */
    private View source;

    @UiThread
    public PersonHomeActivity_ViewBinding(PersonHomeActivity target) {
        // The decor view is the search root, so the activity's content view must already be set
        // when this runs, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonHomeActivity_ViewBinding(final PersonHomeActivity target, View source) {
        this.target = target;
        this.source = source;
        // Each required lookup throws an IllegalStateException naming the field when the id is
        // absent under source. The AsType variants also cast the found view to the given class.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", QFSlidingTabLayout.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", LinearLayout.class);
        target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
        target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
        target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
        // divider_bottom and topSpace are bound as plain View, so any view type in the layout fits
        // them.
        target.divider_bottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'divider_bottom'");
        target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
        target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
        target.btTopFollow = Utils.findRequiredViewAsType(source, R.id.bt_care_top, "field 'btTopFollow'", VariableStateButton.class);
        target.ivTopAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivTopAvatar'", ImageView.class);
        target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
        target.activeView = Utils.findRequiredViewAsType(source, R.id.view_active_company, "field 'activeView'", LinearLayout.class);
        target.ivActive = Utils.findRequiredViewAsType(source, R.id.iv_active_company, "field 'ivActive'", RImageView.class);
        target.ivSayhi = Utils.findRequiredViewAsType(source, R.id.iv_sayhi_company, "field 'ivSayhi'", RImageView.class);
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift_company, "field 'ivGift'", RImageView.class);
        target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
        target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'", ImageView.class);
        target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
        target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
        target.topSpace = Utils.findRequiredView(source, R.id.space_company, "field 'topSpace'");
        // A single listener instance serves all six ids, and each debounced tap is passed to the
        // activity's onClick with the tapped view.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        for (int id : CLICKS) {
            // The "method 'onClick'" text is what the exception reports if one of these ids is
            // missing.
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(click);
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying target into a local lets the field be marked cleared first while the activity's
        // fields are still reachable for nulling.
        PersonHomeActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mViewPager = null;
        target.mPagerSlidingTabStrip = null;
        target.rl_title = null;
        target.rl_share = null;
        target.rv_header = null;
        target.scrollableLayout = null;
        target.icon_arrow_left = null;
        target.icon_more = null;
        target.divider_bottom = null;
        target.tv_title_username = null;
        target.tv_title_bakname = null;
        target.btTopFollow = null;
        target.ivTopAvatar = null;
        target.cl_root = null;
        target.activeView = null;
        target.ivActive = null;
        target.ivSayhi = null;
        target.ivGift = null;
        target.ll_blacklist = null;
        target.iv_black_msg = null;
        target.tv_black_msg = null;
        target.flShopContainer = null;
        target.topSpace = null;
        for (int id : CLICKS) {
            // Removing the listeners drops the views' references to the anonymous listener, which
            // holds the activity.
            source.findViewById(id).setOnClickListener(null);
        }
        // source is nulled last because the loop above still needs it.
        source = null;
    }
}
