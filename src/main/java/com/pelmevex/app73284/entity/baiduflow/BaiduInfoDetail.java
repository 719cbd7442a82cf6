/*
 * Holds one feed entry's like and reply data, with every value kept as a string.
 */
package com.pelmevex.app73284.entity.baiduflow;

public class BaiduInfoDetail {

    public String feed_id ;
    public String is_like ;
    public String like_num ;
    public String reply_url ;
    public String reply_num ;
}
