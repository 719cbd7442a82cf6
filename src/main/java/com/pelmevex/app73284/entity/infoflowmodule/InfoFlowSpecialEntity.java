package com.pelmevex.app73284.entity.infoflowmodule;

import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * Module "special topic" of an info flow, with the modules it holds.
 */
public class InfoFlowSpecialEntity {
    private List<ModuleItemEntity> items;

    public List<ModuleItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ModuleItemEntity> items) {
        this.items = items;
    }
}
