/*
 * Source-level annotation holding distinct int codes 1 through 7 for how the publish page was
 * entered. Each code is unique, so comparing by value is unambiguous. ACTIVITY and DRAFTNETERROR
 * carry no description here.
 */
package com.pelmevex.app73284.newforum.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ForumPublicEnterFrom {

    /**
     * 从H5 点击发帖进入的
     */
    int FROMJS = 1;
    /**
     * 从草稿进入的
     */
    int FROMDRAFT = 2;
    /**
     * 从草稿进入编辑的
     */
    int FROMEDIT = 3;
    /**
     * 从论坛默认进入
     */
    int FROMDEFAULT = 4;
    /**
     * 从论坛列表 选择版块进入的
     */
    int FROMFORUM = 5;

    int ACTIVITY = 6;

    int DRAFTNETERROR = 7;

}
