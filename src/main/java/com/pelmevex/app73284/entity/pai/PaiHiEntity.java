package com.pelmevex.app73284.entity.pai;

/**
 * Greetings the user can send with "say hi".
 */
public class PaiHiEntity {
    /**
     * One greeting; the say-hi dialog shows them. No screen reads its fields yet.
     */
    public static class PaiHiData {
    }
}
