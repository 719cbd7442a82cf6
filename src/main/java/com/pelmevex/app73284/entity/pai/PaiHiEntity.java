package com.pelmevex.app73284.entity.pai;

/**
 * Greetings the user can send with "say hi".
 */
public class PaiHiEntity {
    /**
     * One greeting text (id, text); the say-hi dialog lists them.
     */
    public static class PaiHiData {
        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
