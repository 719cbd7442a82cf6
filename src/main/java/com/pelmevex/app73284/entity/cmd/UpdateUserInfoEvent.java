/*
 * Has no fields or methods, so an instance carries only its type.
 */
package com.pelmevex.app73284.entity.cmd;

public class UpdateUserInfoEvent {
}
