/*
 * Wraps one list of TypesBean with a plain getter and setter.
 */
package com.cyrofen.base.entity.forum;

import com.wangjing.dbhelper.model.TypesBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The theme types of a board.
 */
public class ThemeTypeEntity implements Serializable {
    /**
     * types starts as an empty list, so getTypes is non-null unless setTypes is passed null.
     */
    private List<TypesBean> types = new ArrayList<>();

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }
}
