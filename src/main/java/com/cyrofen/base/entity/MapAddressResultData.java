package com.cyrofen.base.entity;

/**
 * A place chosen on the map.
 */
public class MapAddressResultData {
    public String latitude;
    public String lontitude;
    public String poi_name;
}
