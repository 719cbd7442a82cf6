/*
 * Wraps a nested Data object whose one int, open, is the flag, so getData() must be non-null
 * before getOpen() can be called on it.
 */
package com.pelmevex.app73284.entity.login;

/**
 * Whether image verification codes are switched on (data.open 1).
 */
public class VerifyCodeEntiry {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * A primitive int, so it reads 0 when absent.
         */
        private int open;

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }
    }
}
