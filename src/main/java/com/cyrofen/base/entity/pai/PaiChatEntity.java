package com.cyrofen.base.entity.pai;

public class PaiChatEntity {
    /**
     * The result of saying hi: the greeting to send as a chat message, and say_hi_alert when the user
     * must pay first; uid is the user greeted.
     */
    public static class PaiChatData {
        private String message;
        private String say_hi_alert;
        private int uid;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getSay_hi_alert() {
            return say_hi_alert;
        }

        public void setSay_hi_alert(String say_hi_alert) {
            this.say_hi_alert = say_hi_alert;
        }
    }
}
