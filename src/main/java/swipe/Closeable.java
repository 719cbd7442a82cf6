package swipe;

/**
 * A list row whose swipe menu is open and can be closed.
 */
public interface Closeable {
    void closeMenu();
}
