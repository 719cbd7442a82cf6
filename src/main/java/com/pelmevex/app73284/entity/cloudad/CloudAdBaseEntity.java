/*
 * Generic response envelope with an int code, a boolean status, a message string that starts
 * empty, and a payload of type T that may stay null. Only the msg setter checks for null.
 */
package com.pelmevex.app73284.entity.cloudad;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CloudAdBaseEntity<T> implements Serializable {

    public int code;

    public boolean status;

    @NotNull
    public String msg = "";

    /**
     * Java serialization of this object succeeds only if the runtime payload is null or itself
     * Serializable.
     */
    @Nullable
    public T data;

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final boolean getStatus() {
        return status;
    }

    public final void setStatus(boolean status) {
        this.status = status;
    }

    @NotNull
    public final String getMsg() {
        return msg;
    }

    public final void setMsg(@NotNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    @Nullable
    public final T getData() {
        return data;
    }

    public final void setData(@Nullable T data) {
        this.data = data;
    }
}
