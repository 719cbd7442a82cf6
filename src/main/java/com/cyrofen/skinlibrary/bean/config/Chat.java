package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * Chat settings of the global icons; say_hi is 1 when the say-hi button is shown.
 */
public class Chat implements Serializable {
    private int say_hi;

    public int getSay_hi() {
        return say_hi;
    }

    public void setSay_hi(int say_hi) {
        this.say_hi = say_hi;
    }
}
