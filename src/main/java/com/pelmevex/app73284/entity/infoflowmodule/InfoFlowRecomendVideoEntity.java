/*
 * Wraps a single list of ContentPayVideoInfo.
 */
package com.pelmevex.app73284.entity.infoflowmodule;

import com.cyrofen.base.entity.infoflowmodule.ContentPayVideoInfo;

import java.util.List;

/**
 * Module "recommended videos" of an info flow.
 */
public class InfoFlowRecomendVideoEntity {
    /**
     * Public as well as reachable through the accessors, so callers can replace the list either
     * way.
     */
    public List<ContentPayVideoInfo> items;

    public List<ContentPayVideoInfo> getItems() {
        return items;
    }

    public void setItems(List<ContentPayVideoInfo> items) {
        this.items = items;
    }
}
