package com.cyrofen.base.entity.pai;

public class PaiChatEntity {
    /**
     * The result of saying hi: the greeting to send as a chat message, and say_hi_alert when the user
     * must pay first.
     */
    public static class PaiChatData {
        private String message;
        private String say_hi_alert;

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
