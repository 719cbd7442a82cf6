package com.cyrofen.base.entity.event;

import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

/**
 * Carries a module pushed by the server, to replace the module shown with the same id.
 */
public class UpdateModuleEvent {
    private ModuleItemEntity itemEntity;

    public UpdateModuleEvent(ModuleItemEntity itemEntity) {
        this.itemEntity = itemEntity;
    }

    public ModuleItemEntity getItemEntity() {
        return itemEntity;
    }

    public void setItemEntity(ModuleItemEntity itemEntity) {
        this.itemEntity = itemEntity;
    }
}
