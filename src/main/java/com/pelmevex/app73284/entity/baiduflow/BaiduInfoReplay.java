/*
 * Holds a reply count, kept as a string rather than a number.
 */
package com.pelmevex.app73284.entity.baiduflow;

public class BaiduInfoReplay {

    public String reply_num ;

}
