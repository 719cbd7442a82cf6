/*
 * Holds a boxed need_change flag, the current nickname and a list of name strings, each read and
 * written only through its accessor.
 */
package com.pelmevex.app73284.entity.home;

import java.util.List;

/**
 * Whether the dating nickname must be changed, with suggested names.
 */
public class NameInfoEntity {
    /**
     * Null until set, and unboxing a missing value throws.
     */
    private Integer need_change;
    private String nickname;
    private List<String> list;

    public Integer getNeed_change() {
        return need_change;
    }

    public void setNeed_change(Integer need_change) {
        this.need_change = need_change;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
