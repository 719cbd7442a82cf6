package com.cyrofen.base.entity;

/**
 * The like count after a like.
 */
public class PraiseResult {
    private String like_num;

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }
}
