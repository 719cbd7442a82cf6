/*
 * Holds mutable formatting flags. resetDate clears every style flag, but sets hasFocus to true.
 */
package com.pelmevex.app73284.newforum.entity;

public class BottomNav2Config {
    public boolean   isItlia,hasFocus,
            isBold, isOrderedlist, isUnorderedlist, isQuote, isH1,isH2,isH3;

    public void resetDate() {
        isBold = false;
        isItlia = false;
        isOrderedlist = false;
        isUnorderedlist = false;
        isQuote = false;

        isH1 = false;
        isH2 = false;
        isH3 = false;
        // hasFocus is the one field resetDate sets to true instead of clearing.
        hasFocus=true;
    }
}
