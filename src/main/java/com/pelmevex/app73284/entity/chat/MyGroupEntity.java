package com.pelmevex.app73284.entity.chat;

/**
 * The chat groups the user is in.
 */
public class MyGroupEntity {
    /**
     * No screen reads the fields of a group yet; the app only keeps the list.
     */
    public static class MyGroupList {
        public static class MyGroupData {
        }
    }
}
