/*
 * Wraps the video details of a feed item. video stays null when absent.
 */
package com.pelmevex.app73284.entity.baiduflow;

public class BaiduInfoExtend {

    public BaiduInfoVideo video ;
}
