/*
 * Holds a like count, kept as a string rather than a number.
 */
package com.pelmevex.app73284.entity.baiduflow;

public class BaiduInfoPraise {

    public String like_num ;

}
