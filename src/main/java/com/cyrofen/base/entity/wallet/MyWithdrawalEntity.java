/*
 * Holds the withdrawal page's data in the nested MyWithdrawalData: the balance, int codes named
 * pwd, phone, is_wx and is_ali, three name and account strings, a tip, and the limit and fee
 * values. There is no logic; each value comes back exactly as set through its getter and setter.
 */
package com.cyrofen.base.entity.wallet;

public class MyWithdrawalEntity {
    public static class MyWithdrawalData {
        private String balance;
        /**
         * pwd, phone, is_wx and is_ali are ints with no range check, and each reads 0 when unset.
         */
        private int pwd;
        private int phone;
        private int is_wx;
        private int is_ali;
        private String nickname;
        private String account;
        private String ali_nickname;
        private String tips;
        /**
         * max is text but min and the fee fields are doubles, so checking an amount against both
         * bounds needs a parse on the max side only; for example "200" parses to 200.0, while min
         * is used as it is.
         */
        private String max;
        /**
         * Doubles store money in binary, so sums can drift, as 0.1 + 0.2 gives
         * 0.30000000000000004; use a tolerance or BigDecimal when checking an amount against min
         * or computing with the fee values.
         */
        private double min;
        private double fee;
        private double fee_min;
        private double fee_max;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getPwd() {
            return pwd;
        }

        public void setPwd(int pwd) {
            this.pwd = pwd;
        }

        public int getPhone() {
            return phone;
        }

        public void setPhone(int phone) {
            this.phone = phone;
        }

        public int getIs_wx() {
            return is_wx;
        }

        public void setIs_wx(int is_wx) {
            this.is_wx = is_wx;
        }

        public int getIs_ali() {
            return is_ali;
        }

        public void setIs_ali(int is_ali) {
            this.is_ali = is_ali;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAli_nickname() {
            return ali_nickname;
        }

        public void setAli_nickname(String ali_nickname) {
            this.ali_nickname = ali_nickname;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public double getFee_min() {
            return fee_min;
        }

        public void setFee_min(double fee_min) {
            this.fee_min = fee_min;
        }

        public double getFee_max() {
            return fee_max;
        }

        public void setFee_max(double fee_max) {
            this.fee_max = fee_max;
        }
    }
}
