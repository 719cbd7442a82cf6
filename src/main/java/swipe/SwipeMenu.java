/*
 * Holds one direction and an ordered, growable list of items for one side of a row.
 */
package swipe;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one side's swipe menu of a list row.
 */
public class SwipeMenu {
    /**
     * The two sides differ in sign: 1 for left and -1 for right.
     */
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private final int direction;
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public SwipeMenu(int direction) {
        this.direction = direction;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        // The live list, not a copy, so changes made through it change the menu.
        return menuItems;
    }

    public boolean hasMenuItems() {
        return !menuItems.isEmpty();
    }

    public int getDirection() {
        return direction;
    }
}
