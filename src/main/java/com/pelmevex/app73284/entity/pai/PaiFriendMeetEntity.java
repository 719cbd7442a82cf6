package com.pelmevex.app73284.entity.pai;

/**
 * A page of meet (dating) cards.
 */
public class PaiFriendMeetEntity {
    /**
     * No screen reads its fields yet.
     */
    public static class PaiFriendMeetData {
    }
}
