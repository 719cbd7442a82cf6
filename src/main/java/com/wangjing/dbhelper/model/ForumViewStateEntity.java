package com.wangjing.dbhelper.model;

/**
 * Where the reader left a post: the scroll position of thread tid.
 */
public class ForumViewStateEntity {

    private int tid;
    private int scrollY;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }
}
