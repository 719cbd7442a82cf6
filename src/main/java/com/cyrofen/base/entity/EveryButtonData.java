package com.cyrofen.base.entity;

import com.pelmevex.app73284.R;

/**
 * One button of the bottom reply bar a web page configures. icon names the look: "input" and
 * "input-pencil" make an input box (the latter with a pen), any other name a local icon, else the
 * image at icon_url. callBack is the page's function the button calls; login 1 asks for a login first.
 */
public class EveryButtonData {
    public String icon;
    public String icon_url;
    public String msg;
    public String badge;
    public int login;
    public String callBack;

    public boolean isInput() {
        return icon != null && icon.startsWith("input");
    }

    public boolean isNeedPen() {
        return "input-pencil".equals(icon);
    }

    /**
     * The app drawable named after icon ("-" read as "_"), or -1 when the app has none.
     */
    public int getIconResource() {
        if (icon == null || icon.isEmpty()) {
            return -1;
        }
        try {
            return R.drawable.class.getField(icon.replace('-', '_')).getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return -1;
        }
    }
}
