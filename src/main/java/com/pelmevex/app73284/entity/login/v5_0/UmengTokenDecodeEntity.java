package com.pelmevex.app73284.entity.login.v5_0;

/**
 * The phone number decoded from a one-tap login token. No screen reads its fields yet.
 */
public class UmengTokenDecodeEntity {
}
