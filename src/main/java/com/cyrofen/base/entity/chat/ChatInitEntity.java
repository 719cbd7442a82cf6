package com.cyrofen.base.entity.chat;

public class ChatInitEntity {
    /** The chat just opened; in_blacklist 1: the other user is on my blacklist. */
    public static class DataEntity {
        private int in_blacklist;

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public void setIn_blacklist(int in_blacklist) {
            this.in_blacklist = in_blacklist;
        }
    }
}
