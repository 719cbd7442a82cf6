/*
 * Holds a single uuid string that starts as "0" rather than empty, and whose setter throws on
 * null.
 */
package com.pelmevex.app73284.entity.cloudad;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CloudAdUuidEntity {

    @NotNull
    public String uuid = "0";

    @NotNull
    public final String getUuid() {
        return uuid;
    }

    public final void setUuid(@NotNull String uuid) {
        Intrinsics.checkNotNullParameter(uuid, "<set-?>");
        this.uuid = uuid;
    }
}
