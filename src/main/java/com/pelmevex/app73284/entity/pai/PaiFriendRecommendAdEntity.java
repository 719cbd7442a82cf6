package com.pelmevex.app73284.entity.pai;

/**
 * Ads shown between recommended friends.
 */
public class PaiFriendRecommendAdEntity {
    /**
     * No screen reads its fields yet.
     */
    public static class DataBean {
    }
}
