/*
 * Holds one channel's module data: three lists of ModuleItemEntity named top, head and feed, a
 * cursor held both as an int and as a String, and an ExtBean with display and sharing settings.
 * hasModuleData is the only logic, and it tells whether any of the three lists holds an item.
 * Getters return the stored list references, so a caller that changes a returned list also changes
 * this entity. ExtBean is Serializable while the outer class is not, so only the settings part can
 * be serialized on its own.
 */
package com.pelmevex.app73284.entity;

import com.cyrofen.base.entity.FloatBtnEntity;
import com.cyrofen.base.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app73284.entity.column.HomeColumnsEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 默认频道模块实体
 *
 */
public class ChannelModuleEntity {
    /**
     * cursor and cursors are stored independently, and nothing here keeps them in step.
     */
    private int cursor;
    private String cursors;
    private List<ModuleItemEntity> top;
    private List<ModuleItemEntity> feed;
    private List<ModuleItemEntity> head;
    /**
     * ext stays null until setExt is called, so callers of getExt must check for null.
     */
    private ChannelModuleEntity.ExtBean ext;


    public int getCursor() {
        return cursor;
    }

    public String getCursors() {
        return cursors;
    }

    public ChannelModuleEntity.ExtBean getExt() {
        return ext;
    }

    public List<ModuleItemEntity> getFeed() {
        return feed;
    }

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    /**
     * Returns false only when top, head and feed are each null or empty. For example, top null,
     * head empty and feed with one item gives true. The order of the nested checks does not change
     * the result.
     */
    public boolean hasModuleData(){
        if(top == null || top.size() == 0){
            if(head == null || head.size() == 0){
                if(feed == null || feed.size() == 0){
                    return false;
                }
            }
        }

        return true;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public void setCursors(String cursors) {
        this.cursors = cursors;
    }

    public void setExt(ChannelModuleEntity.ExtBean ext) {
        this.ext = ext;
    }

    public void setFeed(List<ModuleItemEntity> feed) {
        this.feed = feed;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }

    /**
     * Serializing an ExtBean also serializes the FloatBtnEntity, the share objects, the tabs and
     * the HomeColumnsEntity it holds. It fails if any non-null one of them is not Serializable.
     */
    public static class ExtBean implements Serializable {
        /**
         * Starts at 1 rather than 0, so an ExtBean whose content_type is never set reports 1.
         */
        private int content_type = 1;
        private FloatBtnEntity float_btn;
        private int tab_position;
        private String share_title;
        private String share_url;
        /**
         * share and share_model are two separate values of the same type, and nothing here picks
         * one over the other.
         */
        private ForumPlateShareEntity share;
        private ForumPlateShareEntity share_model;
        private int tab_align;
        private int tab_align_style;
        /**
         * Stays null until setTabs is called, so callers must not assume an empty list.
         */
        private List<ColumnEditEntity> tabs;
        private String title;
        private HomeColumnsEntity channel_tabs;

        public HomeColumnsEntity getChannel_tabs() {
            return channel_tabs;
        }

        public int getContent_type() {
            return content_type;
        }

        public FloatBtnEntity getFloat_btn() {
            return float_btn;
        }

        public ForumPlateShareEntity getShare() {
            return share;
        }

        public ForumPlateShareEntity getShare_model() {
            return share_model;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getTab_align() {
            return tab_align;
        }

        public int getTab_align_style() {
            return tab_align_style;
        }

        public int getTab_position() {
            return tab_position;
        }

        public List<ColumnEditEntity> getTabs() {
            return tabs;
        }

        public String getTitle() {
            return title;
        }

        public void setChannel_tabs(HomeColumnsEntity channel_tabs) {
            this.channel_tabs = channel_tabs;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public void setFloat_btn(FloatBtnEntity float_btn) {
            this.float_btn = float_btn;
        }

        public void setShare(ForumPlateShareEntity share) {
            this.share = share;
        }

        public void setShare_model(ForumPlateShareEntity share_model) {
            this.share_model = share_model;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setTab_align(int tab_align) {
            this.tab_align = tab_align;
        }

        public void setTab_align_style(int tab_align_style) {
            this.tab_align_style = tab_align_style;
        }

        public void setTab_position(int tab_position) {
            this.tab_position = tab_position;
        }

        public void setTabs(List<ColumnEditEntity> tabs) {
            this.tabs = tabs;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
