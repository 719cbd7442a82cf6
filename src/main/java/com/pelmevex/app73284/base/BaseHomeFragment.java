/*
 * Base for home pages driven by a configured Module. onCreateView takes the view with id
 * mainTabBar as both topBar and headerView. onActivityCreated then retains the instance, paints
 * the header from the module's bar colours and sets up the top bar for pages other than
 * HomeFragment and ChannelFragment. Last, it hands the module to bindModule, so the module has to
 * be set through setModule before onActivityCreated runs or bindModule receives null.
 * releaseGdtViews detaches ad views from an info-flow adapter.
 */
package com.pelmevex.app73284.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app73284.fragment.HomeFragment;
import com.pelmevex.app73284.fragment.channel.ChannelFragment;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app73284.R;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import common.home.base.module.topbar.ModuleTopBarHelper;
import common.home.base.scroll.ScrollHelper;
import common.ui.core.ad.GdtAdHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHomeFragment extends BaseLazyFragment implements ScrollHelper.Scrollable {

    public Module module;
    /** The page's top bar (view id mainTabBar), if its layout has one; its background is the header. */
    public MainTabBar topBar;
    public View headerView;

    /**
     * Does nothing without a module or header. Empty entries are dropped first, so ["#FF0000", "",
     * "#0000FF"] yields two colours and a left-to-right gradient. One colour gives a solid fill,
     * and none gives the configured main colour. An entry that Color.parseColor cannot read throws
     * IllegalArgumentException.
     */
    private void applyBarColor() {
        // 为标题栏添加颜色
        if (module != null && headerView != null) {
            String[] barColors = module.getBar_color();
            List<String> list = new ArrayList<>();
            if (barColors != null && barColors.length > 0) {
                for (int i = 0; i < barColors.length; i++) {
                    if (!TextUtils.isEmpty(barColors[i])) {
                        list.add(barColors[i]);
                    }
                }
            }
            int[] colors = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                colors[i] = Color.parseColor(list.get(i));
            }
            if (colors.length > 1) {
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                headerView.setBackground(gd);
            } else if (colors.length == 1) {
                ColorDrawable bg = new ColorDrawable(colors[0]);
                headerView.setBackground(bg);
            } else {
                ColorDrawable bg = new ColorDrawable(ConfigHelper.getColorMainInt(context));
                headerView.setBackground(bg);
            }
        }

    }


    public void initView() {
    }

    public abstract void bindModule(Module module);


    /**
     * Handles each child InfoFlowGdtAdapter whose ad entity holds a ViewGroup containing an ad
     * view: it removes the ad view and clears the entity's reference to the group. Groups without
     * an ad view keep their reference. A null delegate adapter or adapter list makes this a no-op.
     */
    public void releaseGdtViews(BaseQfDelegateAdapter infoFlowDelegateAdapter) {
        if (infoFlowDelegateAdapter != null && infoFlowDelegateAdapter.getAdapters() != null) {
            for (int i = 0; i < infoFlowDelegateAdapter.getAdapters().size(); i++) {
                if (infoFlowDelegateAdapter.getAdapters().get(i) instanceof InfoFlowGdtAdapter) {
                    InfoFlowGdtAdapter adapter = (InfoFlowGdtAdapter) infoFlowDelegateAdapter.getAdapters().get(i);
                    if (adapter != null && adapter.getAdEntity() != null && adapter.getAdEntity().getViewGroup() != null) {
                        ViewGroup viewGroup = adapter.getAdEntity().getViewGroup();
                        if (viewGroup != null && GdtAdHelper.hasAdView(viewGroup)) {
                            GdtAdHelper.removeAdView(viewGroup);
                            adapter.getAdEntity().setViewGroup(null);
                        }
                    }
                }
            }
        }
    }

    /** The tab was tapped again: back to the top and reload (pages that scroll override it). */
    public void scrollToTopAndRefresh() {
        refresh();
    }

    public Module getModule() {
        return module;
    }

    public void setModule(Module module) {
        this.module = module;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps fields such as module across a configuration change.
        setRetainInstance(true);
        applyBarColor();
        // HomeFragment and ChannelFragment are left out of the shared top-bar setup.
        if (!(this instanceof HomeFragment) && !(this instanceof ChannelFragment)) {
            ModuleTopBarHelper.setup(module, null, topBar);
        }
        bindModule(module);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // If the layout has no mainTabBar, both fields are null and applyBarColor leaves the
        // background alone.
        topBar = view.findViewById(R.id.mainTabBar);
        headerView = topBar;
        return view;
    }
}
