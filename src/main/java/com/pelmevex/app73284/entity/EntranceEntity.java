/*
 * Pairs an Entrance object with an isCancel flag. Both are set through setters after construction,
 * with isCancel starting false and entrance starting null.
 */
package com.pelmevex.app73284.entity;

import com.cyrofen.skinlibrary.bean.config.Entrance;

public class EntranceEntity {
    private Entrance entrance;
    private boolean isCancel;

    public Entrance getEntrance() {
        return entrance;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public void setEntrance(Entrance entrance) {
        this.entrance = entrance;
    }
}
