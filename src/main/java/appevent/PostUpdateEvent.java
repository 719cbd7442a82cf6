package appevent;

/**
 * Asks an open post page to update the post it shows.
 */
public class PostUpdateEvent {
}
