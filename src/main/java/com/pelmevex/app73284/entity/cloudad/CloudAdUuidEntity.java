package com.pelmevex.app73284.entity.cloudad;

import l.x.c.NullCheck;

import org.jetbrains.annotations.NotNull;

public final class CloudAdUuidEntity {

    @NotNull
    public String uuid = "0";

    @NotNull
    public final String getUuid() {
        return uuid;
    }

    public final void setUuid(@NotNull String uuid) {
        NullCheck.checkParameterIsNotNull(uuid, "<set-?>");
        this.uuid = uuid;
    }
}
