package com.cyrofen.base.entity.emoji;

/**
 * One emoji; emojiStr is the text it stands for.
 */
public class Emojicon {
    private String emojiStr;

    public String getEmojiStr() {
        return emojiStr;
    }

    public void setEmojiStr(String emojiStr) {
        this.emojiStr = emojiStr;
    }
}
