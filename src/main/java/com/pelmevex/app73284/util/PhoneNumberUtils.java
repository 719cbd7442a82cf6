/*
 * Normalises a dialing prefix by removing "+" and trimming, with null or blank meaning "86", then
 * maps it to a maximum digit count and checks numbers of digits only against it.
 */
package com.pelmevex.app73284.util;

/** Phone number length and format by country dialing prefix ("86", "+852" ...). */
public class PhoneNumberUtils {
    public static final String DEFAULT_PREFIX = "86";

    private static String code(String prefix) {
        String p = prefix == null ? "" : prefix.replace("+", "").trim();
        return p.isEmpty() ? DEFAULT_PREFIX : p;
    }

    public static int getMaxLength(String prefix) {
        switch (code(prefix)) {
            case "86":
                return 11;
            case "852":
            case "853":
                return 8;
            case "886":
                return 10;
            default:
                return 15;
        }
    }

    public static boolean isValid(String prefix, String phone) {
        if (phone == null || !phone.matches("\\d+")) {
            return false;
        }
        // For "86" only the pattern decides: 11 digits starting with 1. Other prefixes accept 5
        // digits up to their maximum, so "+852" takes 5 to 8.
        if ("86".equals(code(prefix))) {
            return phone.matches("1\\d{10}");
        }
        return phone.length() >= 5 && phone.length() <= getMaxLength(prefix);
    }
}
