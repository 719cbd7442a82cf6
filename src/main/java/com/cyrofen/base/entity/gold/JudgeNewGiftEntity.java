/*
 * Holds only an empty nested DataEntity; neither class has fields or methods.
 */
package com.cyrofen.base.entity.gold;

public class JudgeNewGiftEntity {
    public static class DataEntity {
    }
}
