/*
 * Holds a video's size, duration and play count, all as strings, so callers must parse them.
 */
package com.pelmevex.app73284.entity.baiduflow;

public class BaiduInfoVideo {

    public String video_size ;

    public String duration ;

    public String play_counts ;
}
