package com.wangjing.utilslibrary;

/** Number checks on server strings. */
public class NumberUtils {
    /** True for an integer or decimal number, optionally signed. */
    public static boolean isNumber(String s) {
        return s != null && s.trim().matches("[+-]?\\d+(\\.\\d+)?");
    }
}
