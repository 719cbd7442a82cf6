package com.pelmevex.app73284.entity.pai;

/**
 * Recommended friends.
 */
public class PaiFriendRecommendEntity {
    /**
     * No screen reads its fields yet.
     */
    public static class PaiFriendRecommendData {
    }
}
