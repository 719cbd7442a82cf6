package swipe;

/**
 * Told about a tap on a swipe-menu item. direction is SwipeMenu.LEFT_DIRECTION or
 * SwipeMenu.RIGHT_DIRECTION; menuPosition is the item's index in that menu.
 */
public interface SwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
