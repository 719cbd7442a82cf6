package com.pelmevex.app73284.entity.infoflowmodule;

import com.pelmevex.app73284.entity.infoflowmodule.base.ModuleListData;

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
     * One picture of the mix (title, image, link).
     */
    public static class ItemsBean extends ModuleListData.Item {
    }
}
