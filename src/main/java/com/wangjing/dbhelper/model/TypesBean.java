package com.wangjing.dbhelper.model;

/**
 * A post category (theme type) of a forum, and whether it is selected in a list.
 */
public class TypesBean implements java.io.Serializable {

    private int typeid;
    private String typename;
    private boolean select;

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
