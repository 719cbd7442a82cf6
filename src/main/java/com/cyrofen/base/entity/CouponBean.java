/*
 * A plain bean for one coupon, as CouponEntity lists it. The getters return exactly what was set,
 * with no parsing or checks.
 */
package com.cyrofen.base.entity;

/**
 * One coupon of the user.
 */
public class CouponBean {
    private int user_coupon_id;
    private String name;
    /**
     * Amount and min_amount are kept as strings, so any arithmetic or comparison needs parsing
     * first. Nothing here checks that they hold numbers.
     */
    private String amount;
    private String min_amount;
    /**
     * An int code whose values are not defined here. It reads 0 when the field was never set.
     */
    private int status;
    /**
     * Both times are stored as the strings received, and no format is enforced.
     */
    private String get_time;
    private String expire_time;
    /**
     * Stored as given. This class neither builds nor reads anything from it.
     */
    private String qr_key;

    public int getUser_coupon_id() {
        return user_coupon_id;
    }

    public void setUser_coupon_id(int user_coupon_id) {
        this.user_coupon_id = user_coupon_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGet_time() {
        return get_time;
    }

    public void setGet_time(String get_time) {
        this.get_time = get_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getQr_key() {
        return qr_key;
    }

    public void setQr_key(String qr_key) {
        this.qr_key = qr_key;
    }
}
