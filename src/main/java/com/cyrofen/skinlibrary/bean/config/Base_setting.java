/*
 * Base part of the skin configuration: login style, start-ad logo and guide images.
 * ConfigProvider.parse puts an empty Base_setting in place when the JSON has none, but it does not
 * fill the nested parts.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * Base part of the skin configuration.
 */
public class Base_setting implements Serializable {
    /**
     * Stays null when the JSON has no login object, because nothing fills it.
     */
    private Login login;
    /** logo shown under the start ad; empty for none */
    private String app_start_ad_logo_bottom;
    /**
     * Also left null when absent, so reading the guide pictures needs a null check here before
     * getStart_guide_normal.
     */
    private App_guide_img app_guide_img;

    public Login getLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
    }

    public String getApp_start_ad_logo_bottom() {
        return app_start_ad_logo_bottom;
    }

    public void setApp_start_ad_logo_bottom(String app_start_ad_logo_bottom) {
        this.app_start_ad_logo_bottom = app_start_ad_logo_bottom;
    }

    public App_guide_img getApp_guide_img() {
        return app_guide_img;
    }

    public void setApp_guide_img(App_guide_img app_guide_img) {
        this.app_guide_img = app_guide_img;
    }
}
