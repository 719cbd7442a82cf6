package com.pelmevex.app73284.entity.login;

/**
 * How the user's phone number may be verified.
 */
public class VerifyMyPhoneTypeEntity {
    /**
     * No screen reads its fields yet.
     */
    public static class VerifyMyPhoneTypeData {
    }
}
