package com.pelmevex.app73284.entity.home;

/**
 * An item of the daily recommendation list: a post.
 */
public class HomeHotEntity {
    private int tid;
    private String title;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
