/*
 * Models one feed item and maps it to a layout code for a multi-type list through getItemType. Two
 * getters also adjust data on read. getBigPicUrl adds http: in front of a URL that starts with //,
 * and getUpdateTime cuts the timestamp to its first ten characters.
 */
package com.pelmevex.app73284.entity.baiduflow;

import adapter.MultiItemEntity;

import java.util.List;

public class BaiduInfoItem implements MultiItemEntity {

    public String type ;
    /** 新闻 0 视频 30*/
    public int item_type ;
    //定义帖子类型
    public static final int TYPE_VIDEO = 30 ;
    public static final int TYPE_NEWS = 0 ;

    public static final int NOIMAGE = 9999 ;
    public static final int ONEIMAGE = 9998 ;
    public static final int TWOIMAGE = 9997 ;
    public static final int THREEIMAGE = 9996 ;
    public static final int VIDEO = 9995 ;

    public String id ;

    public boolean hasClick ;

    public String title ;

    public String brief ;

    public List<String> clickDc ;

    public List<String> showDc ;

    public List<String> images ;

    public String bigPicUrl ;

    public String detailUrl ;

    public String updateTime ;

    public BaiduInfoExtend extend ;

    public List<Tag> tags ;



    public String source ;

    public CatInfo catInfo;

    public int readCounts;

    public String getBigPicUrl() {
        // Overwrites the field, so the http: prefix is added only once across repeated calls.
        if (bigPicUrl.startsWith("//")){
            bigPicUrl = "http:" + bigPicUrl ;
        }
        return bigPicUrl;

    }

    @Override
    public int getItemType() {
        // Trace: a news item with no images or a null list gives NOIMAGE, one image gives
        // ONEIMAGE, and two or more give THREEIMAGE. A video gives VIDEO, and any other item_type
        // falls back to NOIMAGE.
        if (  item_type == TYPE_NEWS){
            if ( images == null || images.size() == 0 ){
                return NOIMAGE ;
            }else {
                if (images.size() == 1){
                    return ONEIMAGE ;
                }
                return THREEIMAGE ;
            }
        }else if ( TYPE_VIDEO == item_type){
            return VIDEO ;
        }
        return NOIMAGE ;
    }

    public String getUpdateTime() {
        // A value shorter than ten characters, or a null one, makes this throw. The stack trace is
        // printed and the untrimmed value is returned, which may be null.
        try {
            return updateTime.substring(0, 10) ;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
