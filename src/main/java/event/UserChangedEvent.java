package event;

/**
 * Posted when the logged-in user changes.
 */
public class UserChangedEvent {
}
