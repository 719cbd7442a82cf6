/*
 * Int constants 0 to 3 for cover styles, kept only at source level. Fields declared with this
 * annotation accept any int.
 */
package com.pelmevex.app73284.newforum.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CoverStyle {
    /**
     * 无图 0
     * 一张 1
     * 三张 2
     * 视频 3
     */
    int NOIMAGE = 0, ONEIMAGE = 1, THREEIMAGE = 2, VIDEO = 3;
}
