package com.cyrofen.base.entity.follow;

/**
 * The follow module of an info flow.
 */
public class InfoFollowEntity {
}
