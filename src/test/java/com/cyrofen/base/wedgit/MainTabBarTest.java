/*
 * Builds the main tab bar and the sliding tab strip directly on the application context, then
 * checks what they draw and report. The first test binds a skin Module, reads the title and the
 * right-side entrance container by id, then feeds raw touch events to check double-tap reporting.
 * The second attaches a three-page adapter to a ViewPager, builds a QFSlidingTabLayout on it,
 * clicks its tab views and records the listener callbacks in order.
 */
package com.cyrofen.base.wedgit;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.qfui.tablelayout.OnTabSelectListener;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.cyrofen.skinlibrary.bean.config.Center;
import com.cyrofen.skinlibrary.bean.config.Entrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.bean.config.Right;
import com.pelmevex.app73284.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A tab page's top bar is drawn from its skin module; tab strips are built from the pager's titles. */
@RunWith(RobolectricTestRunner.class)
public class MainTabBarTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void moduleGivesTitleAndEntrancesAndDoubleTapIsReported() {
        // The tab name and the centre title differ, so the title check shows the bar draws the
        // centre title, not the tab name.
        Module module = new Module();
        module.setTab_name("发现");
        Center center = new Center();
        center.setTitle("我");
        module.setCenter(center);
        Right right = new Right();
        // Two flat entrances must become two children of the right-hand container.
        right.setFlat_entrances(Arrays.asList(new Entrance(), new Entrance()));
        module.setRight(right);
        MainTabBar bar = new MainTabBar(context);
        bar.bindModule(module);
        assertEquals("我", ((TextView) bar.findViewById(R.id.main_tab_bar_title)).getText().toString());
        assertEquals(2, ((ViewGroup) bar.findViewById(R.id.main_tab_bar_right)).getChildCount());

        int[] doubleTaps = {0};
        bar.setOnDoubleClickListener(() -> doubleTaps[0]++);
        // The down comes at t, the up at t + 50 and a second down at t + 150. The listener must
        // fire once on that second down, with no second up sent.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(1, doubleTaps[0]);
    }

    @Test
    public void tabsComeFromPagerTitlesAndSelectingOneNotifiesTheListener() {
        ViewPager pager = new ViewPager(context);
        // The adapter creates no pages; the strip needs only the count and the titles.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "tab" + position;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        QFSlidingTabLayout tabs = new QFSlidingTabLayout(context);
        tabs.setViewPager(pager);
        List<String> events = new ArrayList<>();
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                events.add("select" + position);
            }

            @Override
            public void onDoubleClick(int position) {
                events.add("double" + position);
            }

            @Override
            public void onTabReselect(int position) {
                events.add("reselect" + position);
            }

            @Override
            public void onTabPublish(int position) {
                events.add("publish" + position);
            }
        });
        // The layout's first child is the strip, with one view per page: three here, the last
        // titled tab2.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        assertEquals(3, strip.getChildCount());
        assertEquals("tab2", ((TextView) strip.getChildAt(2)).getText().toString());

        // The first click selects tab 2 and moves the pager. A second click on the already
        // selected tab reports onDoubleClick and no reselect, leaving exactly select2 then
        // double2.
        strip.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        strip.getChildAt(2).performClick();
        assertEquals(Arrays.asList("select2", "double2"), events);
    }
}
