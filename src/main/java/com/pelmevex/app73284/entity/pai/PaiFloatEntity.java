package com.pelmevex.app73284.entity.pai;

/**
 * Scroll direction of a local-circle list, for the floating publish button.
 */
public class PaiFloatEntity {
    private boolean isScrollUp;

    public boolean isScrollUp() {
        return isScrollUp;
    }

    public void setIsScrollUp(boolean isScrollUp) {
        this.isScrollUp = isScrollUp;
    }
}
