package com.cyrofen.base.entity.pai;

public class PaiChatEntity {
    /**
     * The greeting message to send after saying hi.
     */
    public static class PaiChatData {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
