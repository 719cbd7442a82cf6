/*
 * Nests PayResultData, a static type with no fields or methods of its own.
 */
package com.cyrofen.base.entity.wallet;

public class PayResultEntity {
    public static class PayResultData {
    }
}
