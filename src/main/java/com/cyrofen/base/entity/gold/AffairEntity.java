package com.cyrofen.base.entity.gold;

/**
 * A gold affair pushed by the server (IM command "affair"): a title, its text and the gold it brings.
 */
public class AffairEntity {
    private String title;
    private String content;
    private int gold;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
