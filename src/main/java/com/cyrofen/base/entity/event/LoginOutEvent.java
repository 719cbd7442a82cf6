package com.cyrofen.base.entity.event;

/**
 * Posted on the bus after the current account logs out.
 */
public class LoginOutEvent {
}
