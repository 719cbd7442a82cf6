/*
 * The outer class has no fields of its own. GroupCanCreateData carries limit, max and now as ints,
 * and any field that is never set reads as 0.
 */
package com.pelmevex.app73284.entity.chat;

/**
 * Whether the user may create another chat group.
 */
public class GroupCanCreateEntity {
    public static class GroupCanCreateData {
        private int limit;
        private int max;
        private int now;

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getNow() {
            return now;
        }

        public void setNow(int now) {
            this.now = now;
        }
    }
}
