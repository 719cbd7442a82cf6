/*
 * One address record: id, recipient name, mobile number and address text, each stored and returned
 * as set with no validation.
 */
package com.pelmevex.app73284.entity.my;

/**
 * A shipping address of the user.
 */
public class ShippingAddressEntity {
    /**
     * Stays 0 until set; this class alone cannot tell an unsaved address from one whose id is 0.
     */
    private int id;
    private String name;
    private String mobile;
    private String address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
