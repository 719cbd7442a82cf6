package com.pelmevex.app73284.entity.forum;

/**
 * Single int that is 0 until set.
 */
public class CheckAnonymous {
    public int anonymous;
    /** 1: the reply box offers an anonymous switch. */
    public int select_anonymous_btn;
}
