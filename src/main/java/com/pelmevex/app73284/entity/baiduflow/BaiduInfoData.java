/*
 * Groups feed items under one type string. getItems copies that type onto each item before
 * returning the list.
 */
package com.pelmevex.app73284.entity.baiduflow;

import java.util.List;

/**
 * @Description: 按照帖子类型分的对象
 */

public class BaiduInfoData {

    public List<BaiduInfoItem> items ;

    public String type ;

    /**
     * Rewrites every item's type on each call, so the items report the current type even if
     * setType ran after setItems. A null list comes back as null.
     */
    public List<BaiduInfoItem> getItems() {
        if (items != null) {
            for (BaiduInfoItem baiduInfoItem :
                    items) {
                baiduInfoItem.type = type;
            }
        }
        return items;
    }

    public void setItems(List<BaiduInfoItem> items) {
        this.items = items;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
