package com.wangjing.dbhelper.model;

/**
 * A home column tab as the server lists it: its id, name, type (the page ColumnFragmentFactory builds for it)
 * and, for a web column, its address.
 */
public class ColumnEditEntity {
    private int col_id;
    private String col_name;
    private int col_type;
    private String col_url;

    public int getCol_id() {
        return col_id;
    }

    public void setCol_id(int col_id) {
        this.col_id = col_id;
    }

    public String getCol_name() {
        return col_name;
    }

    public void setCol_name(String col_name) {
        this.col_name = col_name;
    }

    public int getCol_type() {
        return col_type;
    }

    public void setCol_type(int col_type) {
        this.col_type = col_type;
    }

    public String getCol_url() {
        return col_url;
    }

    public void setCol_url(String col_url) {
        this.col_url = col_url;
    }
}
