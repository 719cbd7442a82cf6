package com.pelmevex.app73284.entity;

import java.io.Serializable;

/**
 * @Descrip: 评论点赞、回复公用实体
 */
public class ChoosePraiseAndReplyEntity implements Serializable{
    /**
     * Both flags start at 1, so replying and liking are allowed unless a value of 0 is set.
     */
    public int allow_reply = 1; // 是否允许回复，1 是 0 否
    public int allow_like = 1;  // 是否允许赞 1 是 0 否

}
