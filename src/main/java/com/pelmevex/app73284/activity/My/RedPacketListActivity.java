/*
 * Shows two pages of red packet fragments in a ViewPager under a tab strip, plus an optional tip
 * bar that links to a web page. init sets the layout, binds the views with ButterKnife, enables
 * slide-back and then calls initView, which reads the bound fields and so depends on that order.
 * An int extra "type" other than 0 selects the second page. A non-empty "url" extra shows the tip,
 * and its button opens that url in SystemWebviewActivity. The inner adapter creates each page
 * fragment once and caches it.
 */
package com.pelmevex.app73284.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.fragment.packet.RedPacketActivitiesFragment;
import com.pelmevex.app73284.fragment.packet.RedPacketShareFragment;
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app73284.wedgit.PagerSlidingTabStrip;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.qfui.rlayout.RTextView;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.StringUtils;

import listener.OnNoDoubleClickListener;

public class RedPacketListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.rl_tip)
    RelativeLayout rl_tip;
    @BindView(R.id.tv_button)
    RTextView tv_button;
    public RedPacketPagerAdapter pagerAdapter;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_packet_list);
        // Binding has to follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    private void initView() {

        setBaseBackToolbar(toolbar, mContext.getResources().getString(R.string.red_packet_list));
        int type = 0;
        // type stays 0 when there is no intent or no extra, which leaves the first page selected.
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }
        pagerAdapter = new RedPacketPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments attached once they have been
        // created.
        vpContent.setOffscreenPageLimit(2);
        tabLayout.setViewPager(vpContent);
        // Any nonzero type, for example 1 or 5, selects page index 1, the share fragment.
        if (type != 0) {
            vpContent.setCurrentItem(1);
        }
        setUniversalTitle(tvTitle);

        // Optional tip link, opened in a web view
        final String url = getIntent().getStringExtra("url");
        if (StringUtils.isEmpty(url)) {
            rl_tip.setVisibility(View.GONE);
        } else {
            rl_tip.setVisibility(View.VISIBLE);
            tv_button.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    // The web view is started from whichever activity ActivityUtil reports as the
                    // top one, and it receives the url under the key "url".
                    Intent intent = new Intent(ActivityUtil.getTopActivity(), SystemWebviewActivity.class);
                    intent.putExtras(bundle);
                    ActivityUtil.getTopActivity().startActivity(intent);
                }
            });
        }
    }

    /**
     * Only the url extra is set, so type reads as 0 and the first page opens.
     */
    public static void naveToActivity(Context context, String url) {
        Intent intent = new Intent(context, RedPacketListActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public class RedPacketPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The length of this array sets getCount, and its entries are the tab titles, indexed by
         * position.
         */
        public String[] titles = {"活动红包", "现金红包"};
        public RedPacketActivitiesFragment activitiesFragment;
        public RedPacketShareFragment shareFragment;

        public RedPacketPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Position 1 returns the share fragment, and every other position returns the activities
         * fragment; each is created on first request and then reused.
         */
        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 1:
                    if (shareFragment == null) {
                        shareFragment = RedPacketShareFragment.newInstance();
                    }
                    return shareFragment;
                default:
                    if (activitiesFragment == null) {
                        activitiesFragment = RedPacketActivitiesFragment.newInstance();
                    }
                    return activitiesFragment;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the base class handles the page, the fragment is also removed through its own
            // fragment manager in a separate transaction.
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentManager manager = fragment.getFragmentManager();
            FragmentTransaction trans = manager.beginTransaction();
            trans.remove(fragment);
            trans.commit();
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            // Any exception while restoring saved pager state is printed and ignored, so a failed
            // restore does not stop the activity from being recreated.
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Calls finish directly instead of the superclass handler.
        finish();
    }
}
