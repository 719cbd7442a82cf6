/*
 * Splits the subscription screen into two tabs, each backed by a child fragment in one container.
 * When a tab is selected, the other tab's fragment is hidden and this one is shown, or added the
 * first time it is needed. This keeps both fragments alive instead of replacing them. initTabs
 * must run before setupTabListener, because the listener uses the fragment manager it stores. The
 * screen registers with the application bus and, on an unsubscribe event, selects the first tab
 * again.
 */
package com.pelmevex.app73284.fragment.pai;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import lib.base.app.event.UnsubscribeEvent;

/**
 * 描述： 订阅
 */

public class PaiSubscribeFragment extends BaseFragment {
    /**
     * The tab order must match the switch cases: index 0 is the 24-hour activity list and index 1
     * is the total activity list.
     */
    public final String[] tabTitles = {"24h活跃度", "总活跃度"};
    @BindView(R.id.subscribe_tabLayout)
    public TabLayout subscribe_tabLayout;
    public PaiActiveFragment activeFragment;
    public PaiTotalActiveFragment totalActiveFragment;
    public FragmentManager fragmentManager;
    /**
     * Records the index of the most recently selected tab: 0 or 1.
     */
    public int selectedPosition;
    /**
     * Always the first tab, which onEvent re-selects.
     */
    public TabLayout.Tab selectedTab;

    @Override
    public void initData() {
        initTabs();
        setupTabListener();
    }

    public final void setupTabListener() {
        // Listener callbacks run only for selections after this call. The first tab's content is
        // therefore added directly in initTabs rather than here.
        subscribe_tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        // Hide and show go through separate transactions, each committed on its
                        // own.
                        if (totalActiveFragment != null) {
                            fragmentManager.beginTransaction().hide(totalActiveFragment).commit();
                        }
                        if (activeFragment != null) {
                            fragmentManager.beginTransaction().show(activeFragment).commit();
                        } else {
                            fragmentManager.beginTransaction().add(R.id.fragment_participate_container, activeFragment).commit();
                        }
                        selectedPosition = 0;
                        break;
                    case 1:
                        if (activeFragment != null) {
                            fragmentManager.beginTransaction().hide(activeFragment).commit();
                        }
                        // The total activity fragment is created only on the first selection of
                        // tab 1. After that it is shown and hidden, so its list and scroll
                        // position survive switching tabs.
                        if (totalActiveFragment == null) {
                            totalActiveFragment = new PaiTotalActiveFragment();
                            fragmentManager.beginTransaction().add(R.id.fragment_participate_container, totalActiveFragment).commit();
                        } else {
                            fragmentManager.beginTransaction().show(totalActiveFragment).commit();
                        }
                        selectedPosition = 1;
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public final void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            subscribe_tabLayout.addTab(subscribe_tabLayout.newTab().setText(tabTitles[i]));
        }

        // Kept so the bus event can return to the first tab. If that tab is already selected,
        // select() fires onTabReselected, which does nothing.
        selectedTab = subscribe_tabLayout.getTabAt(0);
        // The child fragment manager ties the tab fragments to this fragment's lifecycle instead
        // of the activity's.
        fragmentManager = getChildFragmentManager();
        // The first tab's fragment is added at once, since no listener exists yet to do it. A view
        // made again finds it still in the child manager.
        if (activeFragment == null) {
            activeFragment = PaiActiveFragment.newInstance(0);
            fragmentManager.beginTransaction().add(R.id.fragment_participate_container, activeFragment).commit();
        }

        // This registration is paired with the unregister in onDestroyView, so events arrive only
        // while the view exists.
        MyApplication.getBus().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops onEvent from touching selectedTab after the tab layout is gone.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Called through the application bus. Any unsubscribe event sends the user back to the first
     * tab.
     */
    public void onEvent(UnsubscribeEvent unsubscribe) {
        selectedTab.select();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paisubscribe;
    }

}
