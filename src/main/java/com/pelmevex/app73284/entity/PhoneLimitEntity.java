package com.pelmevex.app73284.entity;

/**
 * The phone_limit part of the user info. No screen reads its fields yet.
 */
public class PhoneLimitEntity {
}
