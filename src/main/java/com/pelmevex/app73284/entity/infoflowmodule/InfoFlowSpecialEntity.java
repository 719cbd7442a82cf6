package com.pelmevex.app73284.entity.infoflowmodule;

import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * Module "special topic" of an info flow, with the modules it holds.
 */
public class InfoFlowSpecialEntity {
    private String title;
    private List<ModuleItemEntity> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ModuleItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ModuleItemEntity> items) {
        this.items = items;
    }
}
