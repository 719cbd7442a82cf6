/*
 * Hosts the info flow's auto-scrolling ad carousel as a single row. bindData sizes the row from
 * the screen width and calls setupPager, which builds a fresh AdPagerAdapter over the shared items
 * list, swaps in a new page listener and wires the circle indicator. The page listener keeps
 * currentPosition on the real item index, which AdRemoveListener uses to close an ad.
 * startPosition tracks where auto-scroll last restarted, so a rebuild resumes there.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app73284.R;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app73284.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app73284.wedgit.autoviewpager.AutoPagerAdapter;
import com.pelmevex.app73284.wedgit.autoviewpager.AutoViewPager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.app.module.util.TrackUtils;
import lib.app.module.util.DirectJumpUtils;

import java.util.List;

/**
 * 信息流板块
 * 轮播广告栏
 */
public class InfoFlowViewpagerAdMainAdapter extends QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> {

    public BaseQfDelegateAdapter delegateAdapter;
    public List<QfModuleAdapter> moduleAdapters;
    public Context context;
    public List<InfoFlowViewPagerAdEntity.Item> items;
    public int itemHeight;
    public int currentPosition;

    public int startPosition = 0;

    public List<DelegateAdapter.Adapter> delegateAdapters;

    public InfoFlowViewpagerAdMainAdapter(Context context, InfoFlowViewPagerAdEntity entity) {
        this.context = context;
        this.items = entity.getItems();
        // The row height is the screen width divided by 2.38095 and then truncated; for example, a
        // 1080 px wide screen gives 1080 / 2.38095 ≈ 453.6, so 453 px.
        itemHeight = (int) (DirectJumpUtils.getScreenWidth(context) / 2.38095);
        startPosition = 0;
    }

    /**
     * This constructor fills delegateAdapter and moduleAdapters, which the two-argument one leaves
     * null; AdRemoveListener reads both when the last ad is closed.
     */
    public InfoFlowViewpagerAdMainAdapter(Context context, InfoFlowViewPagerAdEntity entity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> moduleAdapters) {
        this(context, entity);
        this.delegateAdapter = delegateAdapter;
        this.moduleAdapters = moduleAdapters;
    }

    @Override
    public int getItemViewType(int position) {
        return 1009;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_info_flow_viewpager_ad_main, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public List<InfoFlowViewPagerAdEntity.Item> getData() {
        return items;
    }

    @Override
    public void bindData(@NonNull BaseViewHolder holder, final int position, int type) {
        RelativeLayout adLayout = holder.getView(R.id.rl_ad);
        final AutoViewPager viewPager = holder.getView(R.id.viewpager);
        final AutoCircleIndicator circleIndicator = holder.getView(R.id.circleIndicator);
        final TextView titleView = holder.getView(R.id.tv_ad_title);
        adLayout.setVisibility(View.VISIBLE);
        adLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        setupPager(viewPager, circleIndicator, titleView, position);
    }

    public final void setupPager(final AutoViewPager pager, AutoCircleIndicator indicator,
                            final TextView titleView, final int position) {
        AutoPagerAdapter adapter = new AdPagerAdapter(this,
                context, items, pager, indicator, titleView, position);
        // The previous listener is kept as a tag on the pager under R.id.viewpager. Removing it
        // first stops listeners from piling up when the row is rebound or rebuilt after a close.
        Object oldListener = pager.getTag(R.id.viewpager);
        if (oldListener instanceof ViewPager.OnPageChangeListener) {
            pager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) oldListener);
        }
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                //重新计算position只包含我们设置 content 的项(取余)
                int realPosition = position % items.size();
                // Worked case: with 3 ads, looping pager page 7 maps to 7 % 3 = 1, and that index
                // is what AdRemoveListener later removes.
                currentPosition = realPosition;
                titleView.setText(items.get(realPosition).getTitle());
                // hasPv marks an item whose exposure has already been reported, so looping back to
                // the same item object does not report it again.
                if (!items.get(realPosition).hasPv) {
                    TrackUtils.reportAdExposure(items.get(realPosition).getId(), "4_1",
                            items.get(realPosition).getTitle());
                    items.get(realPosition).hasPv = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        pager.addOnPageChangeListener(pageListener);
        pager.setTag(R.id.viewpager, pageListener);
        adapter.setupViewPager(pager, adapter);
        // startPosition holds the page last passed to onRestart below, so a rebuilt pager resumes
        // from there rather than from page 0.
        adapter.setStartPosition(startPosition);
        indicator.setViewPager(pager);
        // With zero or one real item there is nothing to page between, so the dots are hidden.
        if (adapter.getRealCount() <= 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        pager.setOnRestartListener(new AutoViewPager.OnRestartListener() {
            @Override
            public void onRestart(int p) {
                startPosition = p;
            }
        });
    }
}
