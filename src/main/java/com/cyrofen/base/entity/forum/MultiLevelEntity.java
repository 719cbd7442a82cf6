/*
 * Pairs an option's text with its numeric optionid. It is Serializable, as is
 * SortTypeEntity.DataBean, whose select list holds these options.
 */
package com.cyrofen.base.entity.forum;

import java.io.Serializable;

/**
 * One option of a classify field.
 */
public class MultiLevelEntity implements Serializable {
    private String content;
    private int optionid;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOptionid() {
        return optionid;
    }

    public void setOptionid(int optionid) {
        this.optionid = optionid;
    }
}
