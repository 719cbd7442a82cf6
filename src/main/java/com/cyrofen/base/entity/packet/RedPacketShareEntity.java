/*
 * Models a page of red packet records: DataBean holds a list of ListBean, each one packet with an
 * id, total, count, taken count, amount, wish text and creation time. All fields are plain state
 * with accessors that only read or assign.
 */
package com.cyrofen.base.entity.packet;

import java.util.List;

public class RedPacketShareEntity {
    /**
     * A page of red packet records.
     */
    public static class DataBean {
        /**
         * list starts null and setList keeps the caller's reference, so an unset page reads null
         * rather than an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One red packet record.
         */
        public static class ListBean {
            private int id;
            /**
             * total and amount are Strings, so this class does no arithmetic or rounding on them,
             * and callers must parse them before summing or comparing.
             */
            private String total;
            private int count;
            /**
             * count and taken_count are separate ints; no setter checks one against the other.
             */
            private int taken_count;
            private String amount;
            private String wish;
            private String created_at;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getTaken_count() {
                return taken_count;
            }

            public void setTaken_count(int taken_count) {
                this.taken_count = taken_count;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getWish() {
                return wish;
            }

            public void setWish(String wish) {
                this.wish = wish;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

        }
    }
}
