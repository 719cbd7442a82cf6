package com.cyrofen.base.entity.infoflowmodule;

import java.util.List;

/**
 * A video module; items holds its videos.
 */
public class InfoFlowVideoEntity {
    private List<ContentPayVideoInfo> items;

    public List<ContentPayVideoInfo> getItems() {
        return items;
    }

    public void setItems(List<ContentPayVideoInfo> items) {
        this.items = items;
    }
}
