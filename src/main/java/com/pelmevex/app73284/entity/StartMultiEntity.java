/*
 * Bundles a list of ModuleItemEntity items with an InitStartEntity so both can be handled as one
 * value. The constructor takes both, and setters can replace either one later. Getters return the
 * stored references unchanged, so either value is null if null was passed in.
 */
package com.pelmevex.app73284.entity;

import com.cyrofen.base.entity.InitStartEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * 闪屏和广告多合一的实体
 */
public class StartMultiEntity {
    private List<ModuleItemEntity> adListEntity;
    private InitStartEntity initStartEntity;

    public StartMultiEntity(List<ModuleItemEntity> adListEntity, InitStartEntity initStartEntity) {
        this.adListEntity = adListEntity;
        this.initStartEntity = initStartEntity;
    }

    public List<ModuleItemEntity> getAdListEntity() {
        return adListEntity;
    }

    public InitStartEntity getInitStartEntity() {
        return initStartEntity;
    }

    public void setAdListEntity(List<ModuleItemEntity> adListEntity) {
        this.adListEntity = adListEntity;
    }

    public void setInitStartEntity(InitStartEntity initStartEntity) {
        this.initStartEntity = initStartEntity;
    }
}
