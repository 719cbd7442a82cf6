/*
 * Holds a post detail, a web address and display settings. The style value decides which layout
 * resource the post is drawn with.
 */
package com.pelmevex.app73284.entity;

import com.pelmevex.app73284.R;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;

public class CustomPostEntity {
    public int from = 0;
    /**
     * 决定所用布局，见 getLayoutId()
     */
    public int style = 3;
    public PaiNewDetailEntity paiNewDetailEntity;
    /**
     * 动态打开地址
     */
    public String webUrl = "";
    /***************** 内容相关 ***************************************/
    public boolean isHidenContent;//是否隐藏展开
    public int postContentHeight;//内容高度
    public double currentShow = 0.3;

    /**
     * Maps style to a layout: 3 and any unlisted value such as 0 give new_post_style_three, 2
     * gives new_post_style_one and 1 gives new_post_style_two.
     */
    public int getLayoutId() {
        if (style == 3) {
            return R.layout.new_post_style_three;
        } else if (style == 2) {
            return R.layout.new_post_style_one;
        } else if (style == 1) {
            return R.layout.new_post_style_two;
        } else {
            return R.layout.new_post_style_three;
        }
    }

}
