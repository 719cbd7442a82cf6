package event;

/**
 * Posted after the user's account was logged out.
 */
public class UserLoggedOutEvent {
}
