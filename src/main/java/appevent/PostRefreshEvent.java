package appevent;

/**
 * Asks an open post page to reload from its first page.
 */
public class PostRefreshEvent {
}
