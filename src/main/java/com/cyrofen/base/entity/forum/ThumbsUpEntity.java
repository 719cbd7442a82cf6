package com.cyrofen.base.entity.forum;

/**
 * The result of a like.
 */
public class ThumbsUpEntity {
}
