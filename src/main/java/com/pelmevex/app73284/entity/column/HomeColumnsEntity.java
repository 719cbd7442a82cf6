/*
 * Groups ColumnEditEntity items into three separate lists plus an int is_open. Each list is null
 * until set. The accessors store and return the caller's list object without copying, so one list
 * object can sit in two slots at once.
 */
package com.pelmevex.app73284.entity.column;

import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.util.List;

public class HomeColumnsEntity {
    public int is_open;
    public List<ColumnEditEntity> topped;
    public List<ColumnEditEntity> recommend;
    public List<ColumnEditEntity> others;

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public List<ColumnEditEntity> getTopped() {
        return topped;
    }

    public void setTopped(List<ColumnEditEntity> topped) {
        this.topped = topped;
    }

    public List<ColumnEditEntity> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<ColumnEditEntity> recommend) {
        this.recommend = recommend;
    }

    public List<ColumnEditEntity> getOthers() {
        return others;
    }

    public void setOthers(List<ColumnEditEntity> others) {
        this.others = others;
    }
}
