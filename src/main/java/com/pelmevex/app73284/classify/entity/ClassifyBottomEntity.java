package com.pelmevex.app73284.classify.entity;

import java.io.Serializable;

/**
 * The classify item a bottom sheet acts on: its id and where it sits in the list.
 */
public class ClassifyBottomEntity implements Serializable {
    private int info_id;
    private int position;
    private int index;

    public int getInfo_id() {
        return info_id;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
