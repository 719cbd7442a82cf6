package com.cyrofen.base.entity.infoflowmodule;

/**
 * An article of an info flow list: a thread (tid) or a pai post (side_id), or only a link (direct).
 */
public class InfoFlowListEntity {
    private String title;
    private String direct;
    private int tid;
    private int side_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }
}
