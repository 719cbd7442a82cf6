package com.cyrofen.base.entity.event.my;

/**
 * Posted after the user followed or unfollowed someone.
 */
public class UpdateMyFollowEvent {
}
