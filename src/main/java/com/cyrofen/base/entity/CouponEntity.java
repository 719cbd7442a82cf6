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

    public static class OrderEntity {
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
