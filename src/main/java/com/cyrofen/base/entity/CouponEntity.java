package com.cyrofen.base.entity;

import java.util.List;

/**
 * A page of the user's coupons with the sort orders offered.
 */
public class CouponEntity {
    private List<OrderEntity> order;
    private List<CouponBean> list;

    public List<OrderEntity> getOrder() {
        return order;
    }

    public void setOrder(List<OrderEntity> order) {
        this.order = order;
    }

    public List<CouponBean> getList() {
        return list;
    }

    public void setList(List<CouponBean> list) {
        this.list = list;
    }

    /** A sort order of the menu: type is sent back as order_type; selected 1 is the current one. */
    public static class OrderEntity {
        private int type;
        private String name;
        private int selected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
