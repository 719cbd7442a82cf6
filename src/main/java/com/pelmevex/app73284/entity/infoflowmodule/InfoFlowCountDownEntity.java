package com.pelmevex.app73284.entity.infoflowmodule;

import com.pelmevex.app73284.entity.infoflowmodule.base.ModuleListData;

/**
 * Module "count down" of an info flow. Its title and entries are in ModuleListData.
 */
public class InfoFlowCountDownEntity extends ModuleListData {
    /**
     * When the count-down ends, in seconds since 1970; 0 = not set.
     */
    private long end_time;

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
}
