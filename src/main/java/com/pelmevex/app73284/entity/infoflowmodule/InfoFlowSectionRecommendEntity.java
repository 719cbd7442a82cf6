package com.pelmevex.app73284.entity.infoflowmodule;

import java.util.List;

/**
 * Module "recommended sections" of an info flow; shown only with at least three items.
 */
public class InfoFlowSectionRecommendEntity {
    private List<Object> items;

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }
}
