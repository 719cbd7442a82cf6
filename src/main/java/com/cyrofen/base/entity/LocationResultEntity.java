/*
 * Stores a longitude, latitude and address for a located position and returns them unchanged.
 */
package com.cyrofen.base.entity;

/**
 * A located position with its address.
 */
public class LocationResultEntity {
    /**
     * The coordinates are doubles that default to 0.0, so an unset position reads as 0,0 rather
     * than as missing.
     */
    private double longitude;
    private double latitude;
    private String address;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
