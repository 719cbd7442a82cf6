/*
 * Gathers the wallet page's data in the nested MyWalletDetailData: amounts kept as text, names and
 * link addresses for several entries, a set of int codes, and a tip with its type. The outer class
 * only namespaces the nested one. There is no logic, so every value is read back exactly as set,
 * with unset strings null and unset ints 0.
 */
package com.cyrofen.base.entity.wallet;

public class MyWalletDetailEntity {
    public static class MyWalletDetailData {
        /**
         * balance and gold are text, so any arithmetic or comparison needs a parse, and
         * Double.parseDouble throws on null or non-numeric text; for example "12.50" parses to
         * 12.5, while the string itself keeps the trailing zero for display.
         */
        private String balance;
        private String gold;
        /**
         * These four strings are names and link addresses; nothing here checks that a url is
         * present or well formed, so callers must handle null.
         */
        private String gold_name;
        private String gold_url;
        private String gold_store_name;
        private String store_url;
        /**
         * These four ints have no range check, and an unset one reads as 0, so a test for equality
         * with 1 fails for a value the source never set.
         */
        private int show_store_entry;
        private int buy_gold;
        private int cash;
        private int charge;
        /**
         * record is a String, unlike the int codes around it, so it is null rather than 0 when
         * absent.
         */
        private String record;
        /**
         * The encourage_coin amount is text like balance, with its own description and transfer
         * link beside it.
         */
        private String encourage_coin;
        private String encourage_desc;
        private String encourage_transfer_url;
        /**
         * tips is text and tips_type an int code kept beside it; the two are set separately, so
         * tips_type can be 0 while tips holds text.
         */
        private String tips;
        private int tips_type;
        /**
         * open_tbk is an int code, and tbk_today_profit is text like the other amounts, so it
         * needs a parse before any sum.
         */
        private int open_tbk;
        private String tbk_name;
        private String tbk_today_profit;
        private String tbk_url;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getGold_name() {
            return gold_name;
        }

        public void setGold_name(String gold_name) {
            this.gold_name = gold_name;
        }

        public String getGold_url() {
            return gold_url;
        }

        public void setGold_url(String gold_url) {
            this.gold_url = gold_url;
        }

        public String getGold_store_name() {
            return gold_store_name;
        }

        public void setGold_store_name(String gold_store_name) {
            this.gold_store_name = gold_store_name;
        }

        public String getStore_url() {
            return store_url;
        }

        public void setStore_url(String store_url) {
            this.store_url = store_url;
        }

        public int getShow_store_entry() {
            return show_store_entry;
        }

        public void setShow_store_entry(int show_store_entry) {
            this.show_store_entry = show_store_entry;
        }

        public int getBuy_gold() {
            return buy_gold;
        }

        public void setBuy_gold(int buy_gold) {
            this.buy_gold = buy_gold;
        }

        public int getCash() {
            return cash;
        }

        public void setCash(int cash) {
            this.cash = cash;
        }

        public int getCharge() {
            return charge;
        }

        public void setCharge(int charge) {
            this.charge = charge;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public String getEncourage_coin() {
            return encourage_coin;
        }

        public void setEncourage_coin(String encourage_coin) {
            this.encourage_coin = encourage_coin;
        }

        public String getEncourage_desc() {
            return encourage_desc;
        }

        public void setEncourage_desc(String encourage_desc) {
            this.encourage_desc = encourage_desc;
        }

        public String getEncourage_transfer_url() {
            return encourage_transfer_url;
        }

        public void setEncourage_transfer_url(String encourage_transfer_url) {
            this.encourage_transfer_url = encourage_transfer_url;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getTips_type() {
            return tips_type;
        }

        public void setTips_type(int tips_type) {
            this.tips_type = tips_type;
        }

        public int getOpen_tbk() {
            return open_tbk;
        }

        public void setOpen_tbk(int open_tbk) {
            this.open_tbk = open_tbk;
        }

        public String getTbk_name() {
            return tbk_name;
        }

        public void setTbk_name(String tbk_name) {
            this.tbk_name = tbk_name;
        }

        public String getTbk_today_profit() {
            return tbk_today_profit;
        }

        public void setTbk_today_profit(String tbk_today_profit) {
            this.tbk_today_profit = tbk_today_profit;
        }

        public String getTbk_url() {
            return tbk_url;
        }

        public void setTbk_url(String tbk_url) {
            this.tbk_url = tbk_url;
        }
    }
}
