package com.pelmevex.app73284.entity;

import java.util.List;

/**
 * Gifts of the dating section: the number received, the gift log and the gift items.
 */
public class MeetGiftEntity {
    private String gifts_num;
    private List<Object> log;
    private List<Object> items;

    public String getGifts_num() {
        return gifts_num;
    }

    public void setGifts_num(String gifts_num) {
        this.gifts_num = gifts_num;
    }

    public List<Object> getLog() {
        return log;
    }

    public void setLog(List<Object> log) {
        this.log = log;
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }
}
