/*
 * The class and its nested DataEntity are both empty, with no fields.
 */
package com.cyrofen.base.entity.forum;

public class ForumInitEntity {
    public static class DataEntity {
    }
}
