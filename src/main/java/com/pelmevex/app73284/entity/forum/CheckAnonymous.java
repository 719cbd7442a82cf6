package com.pelmevex.app73284.entity.forum;

/**
 * Single int that is 0 until set.
 */
public class CheckAnonymous {
    public int anonymous;
}
