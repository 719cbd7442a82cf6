/*
 * Callback contract with one method, getLink, which takes no arguments and returns nothing.
 */
package com.pelmevex.app73284.newforum.callback;

public interface GetLinkDataListener {
    void getLink();
}
