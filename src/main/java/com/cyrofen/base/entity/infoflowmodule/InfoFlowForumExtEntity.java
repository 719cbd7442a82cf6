/*
 * Holds a board's id, name, logo, favourite and sort flags, its filter list and its theme type as
 * a serializable bean. Java serialization of it succeeds only if the list and the ThemeTypeEntity
 * it holds are serializable at runtime.
 */
package com.cyrofen.base.entity.infoflowmodule;

import com.cyrofen.base.entity.forum.ForumPlateFilterEntity;
import com.cyrofen.base.entity.forum.ThemeTypeEntity;
import java.io.Serializable;
import java.util.List;

/**
 * A forum board as the board page shows it.
 */
public class InfoFlowForumExtEntity implements Serializable {
    /**
     * Null until set; nothing here replaces a null with an empty list.
     */
    private List<ForumPlateFilterEntity> sort;
    private ThemeTypeEntity type;
    private int fid;
    private String name;
    private String logo;
    /**
     * isfavor and is_sort are int flags that read 0 until set.
     */
    private int isfavor;
    private int is_sort;

    public List<ForumPlateFilterEntity> getSort() {
        return sort;
    }

    public void setSort(List<ForumPlateFilterEntity> sort) {
        this.sort = sort;
    }

    public ThemeTypeEntity getType() {
        return type;
    }

    public void setType(ThemeTypeEntity type) {
        this.type = type;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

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

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public int getIs_sort() {
        return is_sort;
    }

    public void setIs_sort(int is_sort) {
        this.is_sort = is_sort;
    }
}
