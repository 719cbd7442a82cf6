/*
 * Holds formatting state: font size, color and nine boolean flags. resetDate clears all nine flags
 * but leaves fontSize and color unchanged.
 */
package com.pelmevex.app73284.newforum.entity;

public class BottomNavConfig {
    /**
     * Starts at 3, and resetDate does not restore it.
     */
    public int fontSize = 3;
    public String color;
    public boolean   isBold, isItlia, isUnderline,
            isStrikethrough, isLeft, isCenter, isRight, isOrderedlist, isunorderedlist;

    public void resetDate() {
        isBold = false;
        isItlia = false;
        isUnderline = false;
        isStrikethrough = false;
        isLeft = false;
        isCenter = false;
        isRight = false;
        isOrderedlist = false;
        isunorderedlist = false;
    }
}
