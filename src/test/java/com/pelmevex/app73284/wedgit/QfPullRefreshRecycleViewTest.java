/*
 * Feeds a two-module page through QfPullRefreshRecycleView into a BaseQfDelegateAdapter and checks
 * every step from the page request to the laid-out rows. The refresh listener answers in place of
 * a server. It records each page number it is asked for, parses the fixed page for page 1 or an
 * empty feed for any other page, and hands the result to onLoadSuccess. The test then checks the
 * pages requested, the page counter, the module adapter types, the text and position of each row,
 * and the footer state.
 */
package com.pelmevex.app73284.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowCardAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowRollNoticeAdapter;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A page of two info-flow modules, as the server sends it, goes through QfPullRefreshRecycleView into a
 * BaseQfDelegateAdapter, whose sub-adapters vlayout's VirtualLayoutManager lays out as rows.
 */
@RunWith(RobolectricTestRunner.class)
public class QfPullRefreshRecycleViewTest {

    @Test
    public void twoModulesAreLaidOutAsRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QfPullRefreshRecycleView list = new QfPullRefreshRecycleView(activity);
        // The fixed height of 2000 px leaves room that the two rows do not fill, and this is why
        // the list asks for page 2 straight away.
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2000));
        // The adapter shares the list's recycled view pool and layout manager, and the empty
        // createModules override adds nothing of its own, yet two module adapters appear below.
        BaseQfDelegateAdapter adapter = new BaseQfDelegateAdapter(activity, list.getRecycleView().getRecycledViewPool(),
                list.getmLayoutManager()) {
            @Override
            public void createModules(List<QfModuleAdapter> modules, ModuleItemEntity moduleItem) {
            }
        };
        // The feed holds a type 204 module with two items and a type 206 module with one item; the
        // checks below expect these to become a card adapter and a roll-notice adapter.
        String page = "{\"ret\":0,\"text\":\"\",\"data\":{\"cursors\":\"9\",\"feed\":["
                + "{\"type\":204,\"line\":1,\"data\":{\"title\":\"Today\",\"items\":[{\"title\":\"Market opens\"},{\"title\":\"Road works\"}]}},"
                + "{\"type\":206,\"line\":0,\"data\":{\"title\":\"Notices\",\"items\":[{\"title\":\"Water off at 9\"}]}}]}}";
        List<Integer> asked = new ArrayList<>();
        list.setAdapter(adapter).setOnRefreshListener(p -> {
            asked.add(p);
            // Page 1 gets the two-module page and any other page gets an empty feed, which is what
            // ends the paging.
            BaseEntity<ModuleDataEntity.DataEntity> entity = JSON.parseObject(p == 1 ? page : "{\"ret\":0,\"data\":{\"feed\":[]}}",
                    new TypeReference<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    });
            list.onLoadSuccess(entity);
        });

        list.autoRefresh(false);
        // Draining the main looper runs the posted work, including the follow-up request for page
        // 2, before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();

        // the two rows don't fill the list, so it asks for page 2 at once; that one comes back empty
        assertEquals(Arrays.asList(1, 2), asked);
        // The page counter is left at the last page requested, and it does not fall back after the
        // empty reply.
        assertEquals(2, list.getmPage());
        assertEquals(2, adapter.getModules().size());
        assertTrue(adapter.getModules().get(0) instanceof InfoFlowCardAdapter);
        assertTrue(adapter.getModules().get(1) instanceof InfoFlowRollNoticeAdapter);
        // two module rows and the footer, one under the other
        assertEquals(3, list.getmLayoutManager().getChildCount());
        View card = list.getmLayoutManager().findViewByPosition(0);
        View notices = list.getmLayoutManager().findViewByPosition(1);
        assertEquals("Today", ((TextView) card.findViewById(R.id.tv_module_title)).getText().toString());
        LinearLayout cardLines = card.findViewById(R.id.ll_module_items);
        assertEquals(2, cardLines.getChildCount());
        assertEquals("Road works", ((TextView) cardLines.getChildAt(1)).getText().toString());
        assertEquals("Notices", ((TextView) notices.findViewById(R.id.tv_module_title)).getText().toString());
        // The notices row starts at or below the bottom of the card row, so the layout manager
        // stacks the modules vertically.
        assertTrue(notices.getTop() >= card.getBottom());
        // The empty second page sets the footer to the no-more-data state.
        assertEquals(BaseQfDelegateAdapter.LoadMoreState.STATE_NO_MORE_DATA, adapter.getFooterState());
    }
}
