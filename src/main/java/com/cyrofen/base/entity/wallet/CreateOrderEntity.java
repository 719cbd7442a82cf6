package com.cyrofen.base.entity.wallet;

public class CreateOrderEntity {
    /** A created order; it is paid on the pay screen by its id. */
    public static class DataEntity {
        private int order_id;
        private String amount;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
