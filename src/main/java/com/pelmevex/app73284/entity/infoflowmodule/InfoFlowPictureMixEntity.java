package com.pelmevex.app73284.entity.infoflowmodule;

import java.util.List;

/**
 * Module "picture mix" of an info flow.
 */
public class InfoFlowPictureMixEntity {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One picture of the mix. No screen reads its fields yet.
     */
    public static class ItemsBean {
    }
}
