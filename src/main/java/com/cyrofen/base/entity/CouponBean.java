package com.cyrofen.base.entity;

/**
 * One coupon of the user.
 */
public class CouponBean {
}
