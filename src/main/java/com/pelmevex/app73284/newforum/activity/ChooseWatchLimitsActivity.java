/*
 * Lists the show_range entries of the shared publish config and marks with a check the entry whose
 * type equals the range passed to navToActivity. On a tap it sends that entry's type to the static
 * listener and closes. The current range and the listener are static fields that navToActivity
 * sets before the screen starts.
 */
package com.pelmevex.app73284.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.forum.newforum.PublishInitConfig;
import com.cyrofen.base.entity.forum.newforum.ShowRangeBean;
import com.pelmevex.app73284.activity.SimpleScreenActivity;
import com.pelmevex.app73284.newforum.utils.ForumPublishDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks who may see a new post among the publish config's visibility choices; the chosen type
 * goes to the caller's listener.
 */
public class ChooseWatchLimitsActivity extends SimpleScreenActivity {
    private static String current;
    private static GetDataListener<String> listener;
    /**
     * Filled in the same order as the row names, so a row position indexes the entry that row
     * shows.
     */
    private final List<ShowRangeBean> ranges = new ArrayList<>();

    public static void navToActivity(Context context, String showRange, GetDataListener<String> callback) {
        current = showRange;
        listener = callback;
        context.startActivity(new Intent(context, ChooseWatchLimitsActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        showList("谁可以看");
        PublishInitConfig config = ForumPublishDataManager.getInstance().publishInitConfig;
        List<String> names = new ArrayList<>();
        // With no config, or no show_range in it, both lists stay empty and no row can be picked.
        if (config != null && config.show_range != null) {
            for (ShowRangeBean range : config.show_range) {
                ranges.add(range);
                // equals is called on range.type, so a null current range simply marks no row.
                names.add((range.type.equals(current) ? "✓ " : "") + range.name);
            }
        }
        setRows(names, "没有可选的范围");
    }

    @Override
    protected void onRowClick(int position) {
        if (listener != null) {
            listener.getData(ranges.get(position).type);
        }
        finish();
    }
}
