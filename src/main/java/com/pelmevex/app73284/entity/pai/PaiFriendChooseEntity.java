package com.pelmevex.app73284.entity.pai;

/**
 * Result of a choice in the meet (dating) cards.
 */
public class PaiFriendChooseEntity {
    /**
     * No screen reads its fields yet.
     */
    public static class PaiFriendChooseData {
    }
}
