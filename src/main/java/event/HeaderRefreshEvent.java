package event;

/**
 * Asks a profile page to reload its header.
 */
public class HeaderRefreshEvent {
}
