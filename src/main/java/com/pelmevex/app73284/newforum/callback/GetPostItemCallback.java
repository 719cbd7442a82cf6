/*
 * Marker interface with no methods, so implementers have nothing to provide.
 */
package com.pelmevex.app73284.newforum.callback;

public interface GetPostItemCallback {
}
