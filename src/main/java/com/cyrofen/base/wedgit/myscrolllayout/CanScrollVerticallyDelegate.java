package com.cyrofen.base.wedgit.myscrolllayout;

/**
 * A page that answers for its own content whether it can still scroll (direction &lt; 0: up toward
 * the start, &gt; 0: down), in place of ScrollableHelper looking at its scrollable view.
 */
public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
