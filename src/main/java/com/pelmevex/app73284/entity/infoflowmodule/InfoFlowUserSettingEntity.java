/*
 * Holds a module header (a title, two int switches, a description text with its own link) followed
 * by a list of Item rows. Both the outer type and Item only store values, and nothing here reads
 * the int flags or acts on them.
 */
package com.pelmevex.app73284.entity.infoflowmodule;

import java.util.List;

/**
 * Module "user settings" of an info flow: a titled list of setting entries.
 */
public class InfoFlowUserSettingEntity {
    private String title;
    /**
     * show_title and desc_status are primitive ints, so an absent value reads as 0 rather than
     * null.
     */
    private int show_title;
    private int desc_status;
    private String desc_content;
    private String desc_direct;
    /**
     * Stored by reference; a null list stays null and getItems returns it unchanged.
     */
    private List<Item> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getShow_title() {
        return show_title;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public String getDesc_content() {
        return desc_content;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public String getDesc_direct() {
        return desc_direct;
    }

    public void setDesc_direct(String desc_direct) {
        this.desc_direct = desc_direct;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /** One setting entry: icon, title, a short note on the right, its link. */
    public static class Item {
        /**
         * Item does not extend ModuleListData.Item; it declares its own icon, title, desc and
         * direct fields.
         */
        private String icon;
        private String title;
        private String desc;
        private String direct;
        /**
         * A primitive int defaulting to 0, like the switches of the outer type.
         */
        private int need_login;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }
    }
}
