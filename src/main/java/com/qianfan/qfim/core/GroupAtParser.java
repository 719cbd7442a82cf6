package com.qianfan.qfim.core;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the people a group chat text mentions ("@name", ended by a space or the next "@").
 */
public class GroupAtParser {

    private static final Pattern AT = Pattern.compile("@([^\\s@]+)");

    /** The mentioned names in order, each once; empty for a text without mentions. */
    public static List<String> parse(String text) {
        List<String> names = new ArrayList<>();
        if (text == null) {
            return names;
        }
        Matcher m = AT.matcher(text);
        while (m.find()) {
            if (!names.contains(m.group(1))) {
                names.add(m.group(1));
            }
        }
        return names;
    }
}
