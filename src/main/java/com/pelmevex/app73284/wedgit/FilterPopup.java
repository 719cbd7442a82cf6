/*
 * Builds the sort options each time the popup is shown. The option marked as selected is the sort
 * id remembered for the current tab, or the default sort id when that tab has none. A click
 * records the choice for that tab, posts the event on DefaultBus and closes the popup.
 */
package com.pelmevex.app73284.wedgit;

import android.app.Activity;
import android.util.SparseIntArray;

import com.cyrofen.base.entity.forum.ForumPlateFilterEntity;
import com.cyrofen.base.entity.forum.SortData;
import com.cyrofen.base.util.DefaultBus;

import java.util.ArrayList;
import java.util.List;

import event.FilterSelectEvent;

/**
 * The forum page's sort picker. Each page (tab) keeps its own choice; choosing posts a
 * FilterSelectEvent of type {@link #eventType(int)} carrying the sort id.
 */
public class FilterPopup extends OptionPopup {
    private List<ForumPlateFilterEntity> filters = new ArrayList<>();
    /**
     * Maps each tab to its chosen sort id; a tab with no entry falls back to defaultSortId.
     */
    private final SparseIntArray chosen = new SparseIntArray();
    private int defaultSortId;
    private int currentTab;

    public FilterPopup(Activity activity) {
        super(activity);
    }

    public static String eventType(int tab) {
        return "forum_plate_sort_" + tab;
    }

    public void setData(List<ForumPlateFilterEntity> filters, int sortId) {
        this.filters = filters;
        defaultSortId = sortId;
    }

    public void setCurrentTab(int tab) {
        currentTab = tab;
    }

    @Override
    void fill() {
        // Captured here so that a click records and reports the tab the list was built for, even
        // if setCurrentTab changes the tab before the click.
        final int tab = currentTab;
        for (final ForumPlateFilterEntity filter : filters) {
            addOption(filter.getName(), filter.getSortid() == chosen.get(tab, defaultSortId), v -> {
                chosen.put(tab, filter.getSortid());
                SortData.DataEntity data = new SortData.DataEntity();
                data.setSortid(filter.getSortid());
                data.setContent(filter.getName());
                FilterSelectEvent event = new FilterSelectEvent();
                event.setType(eventType(tab));
                event.setData(data);
                DefaultBus.post(event);
                close();
            });
        }
    }
}
