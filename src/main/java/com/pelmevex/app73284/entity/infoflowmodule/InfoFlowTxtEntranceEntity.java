package com.pelmevex.app73284.entity.infoflowmodule;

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
     * One text entrance. No screen reads its fields yet.
     */
    public static class ItemsBean {
    }
}
