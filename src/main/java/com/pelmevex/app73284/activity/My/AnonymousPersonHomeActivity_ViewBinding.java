/*
 * Connects the anonymous home page's layout to the activity. The two-argument constructor looks up
 * each required view under a root view, stores it on the activity's field, and wires the close and
 * share buttons to one debounced listener that forwards to the activity's onClick. The
 * one-argument constructor uses the window's decor view as that root, so it can only work after
 * the activity has set its content view. unbind undoes both steps: it clears every bound field and
 * both click listeners, and it accepts only one call.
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
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.pelmevex.app73284.wedgit.PagerSlidingTabStrip;

/**
 * ButterKnife binding of the anonymous user's home page (layout activity_anonymous_person): its views, and the
 * taps that go to onClick.
 */
public class AnonymousPersonHomeActivity_ViewBinding implements Unbinder {
    /**
     * The ids whose taps go to onClick. The constructor and unbind both walk this array, so an id
     * added here is wired and cleared in the same way.
     */
    private static final int[] CLICKS = {R.id.rl_finish, R.id.rl_share};
    /**
     * Kept until unbind and set to null there; a null target is how a second unbind is detected.
     */
    private AnonymousPersonHomeActivity target;
    /**
     * The root the views were found under, kept so that unbind can look up the click views again
     * and remove their listeners.
     */
    private View source;

    @UiThread
    public AnonymousPersonHomeActivity_ViewBinding(AnonymousPersonHomeActivity target) {
        // The decor view contains the whole window, so every id in the content layout can be
        // reached from it. Before setContentView, the first required lookup would throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnonymousPersonHomeActivity_ViewBinding(final AnonymousPersonHomeActivity target, View source) {
        this.target = target;
        this.source = source;
        // findRequiredView throws when the id is not in the layout, and names the field in the
        // message; findRequiredViewAsType also checks the view's class. The field name does not
        // have to match the id, as here with space_company.
        target.topSpace = Utils.findRequiredView(source, R.id.space_company, "field 'topSpace'");
        target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'", ImageView.class);
        target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
        target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
        target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
        target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
        target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
        target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
        target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
        target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
        // ll_sayhi is bound to the id view_active_company, not to an id of the same name.
        target.ll_sayhi = Utils.findRequiredViewAsType(source, R.id.view_active_company, "field 'll_sayhi'", LinearLayout.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", LinearLayout.class);
        target.divider_bottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'divider_bottom'");
        target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
        // Both click ids share this one listener. ButterKnife's debouncing drops a tap that
        // follows another too closely, so a fast double tap calls onClick once.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        for (int id : CLICKS) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(click);
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        AnonymousPersonHomeActivity target = this.target;
        // Throwing here makes unbinding one-shot.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.topSpace = null;
        target.iv_black_msg = null;
        target.tv_black_msg = null;
        target.icon_arrow_left = null;
        target.ll_blacklist = null;
        target.flShopContainer = null;
        target.mViewPager = null;
        target.scrollableLayout = null;
        target.mPagerSlidingTabStrip = null;
        target.tv_title_bakname = null;
        target.tv_title_username = null;
        target.rv_header = null;
        target.icon_more = null;
        target.ll_sayhi = null;
        target.rl_title = null;
        target.divider_bottom = null;
        target.rl_share = null;
        target.cl_root = null;
        // Looks the click views up with plain findViewById on the same root; these are the views
        // the constructor wired.
        for (int id : CLICKS) {
            source.findViewById(id).setOnClickListener(null);
        }
        // Drops the root as well, so after unbind the binding holds no views.
        source = null;
    }
}
