package com.pelmevex.app73284.entity.infoflowmodule;

import com.pelmevex.app73284.entity.infoflowmodule.base.ModuleListData;

/**
 * Module "content list" of an info flow; style 1 is a grid, 2 a list.
 */
public class ContentListEntiy extends ModuleListData {
    private int style;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
