/*
 * Names a tab and its source type, with the TYPE_ constants serving as the codes stored in
 * source_type.
 */
package com.pelmevex.app73284.entity.baiduflow;

public class BaiduTabEntity {
    /** 帖子分类 */
    public static final int TYPE_NEW = 0 ;
    public static final int TYPE_IMAGE = 1 ;
    public static final int TYPE_VIDEO = 2 ;
    /**
     * Shares the value 2 with TYPE_VIDEO, so a source_type of 2 matches both constants in any
     * comparison.
     */
    public static final int TYPE_INFO_FLOW = 2 ;
    public static final int TYPE_FORUM = 3 ;
    public static final int TYPE_TOPIC = 4 ;
    public static final int TYPE_PAI = 5 ;
    public static final int TYPE_FORUM_HOT = 6 ;
    public static final int TYPE_SPECIAL_TOPIC = 7 ;
    public static final int TYPE_WEB = 8 ;
    public static final int TYPE_ACTIVITY = 9 ;
    public static final int TYPE_CLASSIFY = 10 ;
    public BaiduTabEntity(int type , String name){
        this.source_type = type ;
        this.tabName = name ;
    }

    public int     source_type ;
    public String  tabName ;
}
