/*
 * Pairs a numeric sortid with its display name. sortid reads 0 and name reads null until set.
 */
package com.cyrofen.base.entity.forum;

/**
 * One sort option of a forum board.
 */
public class ForumPlateFilterEntity {
    private int sortid;
    private String name;

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
