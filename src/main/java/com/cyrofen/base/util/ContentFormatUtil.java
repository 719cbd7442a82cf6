package com.cyrofen.base.util;

public class ContentFormatUtil {
    /** True when text is non-empty and all digits. */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("\\d+");
    }
}
