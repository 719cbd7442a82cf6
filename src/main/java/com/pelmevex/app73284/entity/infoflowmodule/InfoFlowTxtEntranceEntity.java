package com.pelmevex.app73284.entity.infoflowmodule;

import com.pelmevex.app73284.entity.infoflowmodule.base.ModuleListData;

import java.util.List;

/**
 * Module "text entrances" of an info flow.
 */
public class InfoFlowTxtEntranceEntity {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One text entrance (title, image, link).
     */
    public static class ItemsBean extends ModuleListData.Item {
    }
}
