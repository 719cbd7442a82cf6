/*
 * Holds a tribe_id and an optional alert made of a message and a list of buttons, each with text
 * and a direct string. All fields are public and have no accessors.
 */
package com.pelmevex.app73284.entity;

import java.util.List;

public class MyTribeStatusEntity {
    public int tribe_id;
    public AlertObjBean alert_obj;

    public static class AlertObjBean {
        public String message;
        public List<ButtonsBean> buttons;

        public static class ButtonsBean {
            public String text;
            public String direct;
        }
    }
}
