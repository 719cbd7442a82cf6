package com.wangjing.utilslibrary;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** String checks and formats shared by the screens. */
public class StringUtils {

    /** True for null, "" and strings of blanks only. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** A password of 6 to 20 characters that holds both letters and digits. */
    public static boolean isValidPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) {
            return false;
        }
        boolean letter = false;
        boolean digit = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isWhitespace(c)) {
                return false;
            }
            if (c >= '0' && c <= '9') {
                digit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                letter = true;
            }
        }
        return letter && digit;
    }

    /** 13812345678 -> 138****5678; other lengths are returned unchanged. */
    public static String formatPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** A time in seconds (or milliseconds) since the epoch as yyyy-MM-dd HH:mm. */
    public static String formatTimeYMDHM(long time) {
        long millis = time < 100000000000L ? time * 1000 : time;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static String formatTimeYMDHM(String time) {
        if (isEmpty(time)) {
            return "";
        }
        try {
            return formatTimeYMDHM(Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            return time;
        }
    }
}
