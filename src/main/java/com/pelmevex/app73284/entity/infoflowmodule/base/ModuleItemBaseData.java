package com.pelmevex.app73284.entity.infoflowmodule.base;

import java.util.List;

/**
 * Data of an info-flow module that is a plain list of items of type T.
 */
public class ModuleItemBaseData<T> {
    private List<T> items;

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
