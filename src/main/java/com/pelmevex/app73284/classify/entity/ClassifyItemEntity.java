/*
 * Holds one classify list item as read from a reply: its id, link texts, time text, state flags,
 * an attached red packet, its category and its custom list fields. The fields are plain and
 * nothing checks them; each reference field stays null until set, and the nested Category carries
 * its own id and name.
 */
package com.pelmevex.app73284.classify.entity;

/**
 * One item of a classify (classified ads) list.
 */
public class ClassifyItemEntity {
    private int info_id;
    private String link;
    private String direct;
    /**
     * Kept as text; nothing here parses it into a time.
     */
    private String operate_time;
    /** 1 when the item is marked as solved */
    private int done;
    /** pinned to the top right now */
    private boolean top_effective;
    /** already opened by this user */
    private boolean clicked;
    /** red packet attached to the item, null when none */
    private Object redpackage;
    private Category category;
    /**
     * May be null, and each field inside it may be null as well, so a reader checks both levels
     * before reaching a value.
     */
    private VarInListEntity varInList;

    public int getInfo_id() {
        return info_id;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public void setOperate_time(String operate_time) {
        this.operate_time = operate_time;
    }

    public int getDone() {
        return done;
    }

    public void setDone(int done) {
        this.done = done;
    }

    public boolean isTop_effective() {
        return top_effective;
    }

    public void setTop_effective(boolean top_effective) {
        this.top_effective = top_effective;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public Object getRedpackage() {
        return redpackage;
    }

    public void setRedpackage(Object redpackage) {
        this.redpackage = redpackage;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public VarInListEntity getVarInList() {
        return varInList;
    }

    public void setVarInList(VarInListEntity varInList) {
        this.varInList = varInList;
    }

    /**
     * The item's category as id and name; the id stays 0 and the name null until they are set.
     */
    public static class Category {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
