package com.pelmevex.app73284.entity.login.v5_0;

/**
 * The user's data after an update. No screen reads its fields yet.
 */
public class NewUserInfoEntity {
}
