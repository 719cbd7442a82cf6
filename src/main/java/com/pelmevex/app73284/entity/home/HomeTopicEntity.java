package com.pelmevex.app73284.entity.home;

import java.io.Serializable;

/**
 * Topic home data as cached by older versions; kept to recognise such cache entries.
 */
public class HomeTopicEntity {
    public static class DataEntity implements Serializable {
    }
}
