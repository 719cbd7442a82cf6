/*
 * Serves as a container for MyRewardBalanceData, one reward entry, with the user tied to that
 * reward nested inside it as User. The outer class carries no fields itself, and every value below
 * is a plain stored field with no checks.
 */
package com.pelmevex.app73284.entity.my;

/**
 * Rewards the user received.
 */
public class MyRewardBalanceEntity {
    public static class MyRewardBalanceData {
        /**
         * The amount is text, not a number, so any arithmetic has to parse it first.
         */
        private String amount;
        private String date;
        private String desc;
        /** 1 thread, 2 local-circle post, 3 link */
        private int sourcetype;
        /**
         * Id of the item the reward came from; it is read together with sourcetype, which says
         * what kind of item that is.
         */
        private int sourceid;
        /**
         * Link of the source, kept as its own string beside sourceid.
         */
        private String sourcelink;
        /**
         * The user tied to the reward, nested so that avatar, name and vip flag come as one
         * object; null until set.
         */
        private User user;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getSourcetype() {
            return sourcetype;
        }

        public void setSourcetype(int sourcetype) {
            this.sourcetype = sourcetype;
        }

        public int getSourceid() {
            return sourceid;
        }

        public void setSourceid(int sourceid) {
            this.sourceid = sourceid;
        }

        public String getSourcelink() {
            return sourcelink;
        }

        public void setSourcelink(String sourcelink) {
            this.sourcelink = sourcelink;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public static class User {
            private String avatar;
            private String username;
            /**
             * Kept as an int rather than a boolean, so callers compare it with a number.
             */
            private int is_vip;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }
        }
    }
}
