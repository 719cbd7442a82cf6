package com.pelmevex.app73284.entity.login;

/**
 * Countries with a mobile prefix, for choosing the phone number's country.
 */
public class SelectCountryEntity {
    /**
     * A group of countries. No screen reads its fields yet.
     */
    public static class CountryDataEntity {
    }
}
