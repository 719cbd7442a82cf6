/*
 * Holds five fields, with name, logo, favors and fid as strings and isfavor as an int, and plain
 * accessors that neither check nor convert values. It is a separate type from the SubforumEntity
 * nested in ResultAllForumEntity, even though that class has the same five fields.
 */
package com.pelmevex.app73284.entity.forum;

public class SubForumEntity {

    public String name;
    public String logo;
    public int isfavor;
    public String favors;
    public String fid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getFavors() {
        return favors;
    }

    public void setFavors(String favors) {
        this.favors = favors;
    }

    public String getFid() {
        return fid;
    }


    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
}
