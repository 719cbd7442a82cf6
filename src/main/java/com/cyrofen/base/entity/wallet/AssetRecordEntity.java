package com.cyrofen.base.entity.wallet;

import java.util.List;

/**
 * A page of wallet records (balance, gold or reward changes).
 */
public class AssetRecordEntity {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /** One change: what it was for, the signed amount and when. */
    public static class Item {
        private String desc;
        private String amount;
        private String created_at;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
