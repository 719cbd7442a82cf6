/*
 * Holds a forum's id, name, description, logo and an entrance flag for a home column. Every field
 * is an int or a String, so Java serialization of the whole object needs nothing more.
 */
package com.cyrofen.base.entity.infoflowmodule;

import java.io.Serializable;

/**
 * The forum a home column shows.
 */
public class HomeColumnForumExt implements Serializable {
    /**
     * An int flag that reads 0 until set.
     */
    private int show_entrance;
    private int fid;
    private String fname;
    private String descrip;
    private String logo;

    public int getShow_entrance() {
        return show_entrance;
    }

    public void setShow_entrance(int show_entrance) {
        this.show_entrance = show_entrance;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
