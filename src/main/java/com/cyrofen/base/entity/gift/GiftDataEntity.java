/*
 * Pairs a count with a cover image string; num reads 0 until set.
 */
package com.cyrofen.base.entity.gift;

/**
 * A gift and how many were sent.
 */
public class GiftDataEntity {
    private int num;
    private String cover;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
