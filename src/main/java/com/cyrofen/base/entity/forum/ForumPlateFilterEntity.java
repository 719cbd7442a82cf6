package com.cyrofen.base.entity.forum;

/**
 * One sort option of a forum board.
 */
public class ForumPlateFilterEntity {
}
