/*
 * One tab of the bottom bar as fastjson reads it from the configuration's module list: what the
 * tab opens and how its top bar is drawn. ConfigProvider.getModuleByType hands out the instance
 * held by the configuration in force. A screen that wants to change values should therefore work
 * on clone(), not on that instance. The int fields become 0 and the object and string fields stay
 * null when the JSON omits their keys. The parts Center, Left, Right, FloatEntrance and Cloud are
 * separate beans that can each be absent.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * One bottom-tab module of the skin configuration: what the tab opens and how its top bar looks.
 */
public class Module implements Serializable, Cloneable {
    /**
     * Matched by getModuleByType with case-sensitive equals. When two modules share a type, only
     * the earlier one in the list is ever found.
     */
    private String type;
    private String tab_name;
    /**
     * The only field that clone copies deeply; see clone.
     */
    private String[] bar_color;
    private String statusbar_icon_color;
    private Center center;
    private Left left;
    private Right right;
    /**
     * Null when the module has no floating button.
     */
    private FloatEntrance float_entrance;
    /**
     * Becomes 0 when the key is absent, like show_nav and channel_id.
     */
    private int define_direct_type;
    private String define_direct_url;
    private Cloud cloud;
    private int show_nav;
    private String forum_id;
    private int channel_id;

    /**
     * A copy that can be changed without touching the configured module: the bar colours are
     * copied, the parts are shared until replaced with a setter.
     */
    @Override
    public Module clone() {
        try {
            // Object.clone copies every field by reference: strings, ints and the part beans are
            // all shared with the original.
            Module copy = (Module) super.clone();
            if (bar_color != null) {
                // The array is copied so that writing into the copy's bar colours does not change
                // the configured module. A change made through copy.getCenter() or getLeft() still
                // reaches the original; give the copy a new part with a setter instead.
                copy.bar_color = bar_color.clone();
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because the class implements Cloneable; the AssertionError only
            // satisfies the checked exception.
            throw new AssertionError(e);
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTab_name() {
        return tab_name;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public String[] getBar_color() {
        return bar_color;
    }

    public void setBar_color(String[] bar_color) {
        this.bar_color = bar_color;
    }

    public String getStatusbar_icon_color() {
        return statusbar_icon_color;
    }

    public void setStatusbar_icon_color(String statusbar_icon_color) {
        this.statusbar_icon_color = statusbar_icon_color;
    }

    public Center getCenter() {
        return center;
    }

    public void setCenter(Center center) {
        this.center = center;
    }

    public Left getLeft() {
        return left;
    }

    public void setLeft(Left left) {
        this.left = left;
    }

    public Right getRight() {
        return right;
    }

    public void setRight(Right right) {
        this.right = right;
    }

    public FloatEntrance getFloat_entrance() {
        return float_entrance;
    }

    public void setFloat_entrance(FloatEntrance float_entrance) {
        this.float_entrance = float_entrance;
    }

    public int getDefine_direct_type() {
        return define_direct_type;
    }

    public void setDefine_direct_type(int define_direct_type) {
        this.define_direct_type = define_direct_type;
    }

    public String getDefine_direct_url() {
        return define_direct_url;
    }

    public void setDefine_direct_url(String define_direct_url) {
        this.define_direct_url = define_direct_url;
    }

    public Cloud getCloud() {
        return cloud;
    }

    public void setCloud(Cloud cloud) {
        this.cloud = cloud;
    }

    public int getShow_nav() {
        return show_nav;
    }

    public void setShow_nav(int show_nav) {
        this.show_nav = show_nav;
    }

    public String getForum_id() {
        return forum_id;
    }

    public void setForum_id(String forum_id) {
        this.forum_id = forum_id;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }
}
