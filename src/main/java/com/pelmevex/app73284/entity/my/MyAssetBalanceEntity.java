/*
 * Serves only as a container for MyAssetBalanceData, one entry of the history; the outer class
 * holds no fields of its own.
 */
package com.pelmevex.app73284.entity.my;

/**
 * The user's balance history.
 */
public class MyAssetBalanceEntity {
    /**
     * One balance change. amount and the resulting balance are kept as text, so sums or
     * comparisons need parsing first; date is also text, not a parsed time, and every field comes
     * back exactly as stored.
     */
    public static class MyAssetBalanceData {
        private int id;
        private String title;
        private String amount;
        private String date;
        private String balance;
        private String tips;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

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

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
