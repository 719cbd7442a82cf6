/*
 * A dating home page made of the top and head module lists plus extra page data. None of the
 * fields is initialized, so each getter returns null until its setter runs.
 */
package com.pelmevex.app73284.entity.home;

import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * A dating home page: its modules and the extra data of the page.
 */
public class DataEntity {
    private List<ModuleItemEntity> top;
    private List<ModuleItemEntity> head;
    private ExtItemEntity ext;

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }

    public ExtItemEntity getExt() {
        return ext;
    }

    public void setExt(ExtItemEntity ext) {
        this.ext = ext;
    }
}
