package event;

/**
 * Posted when the user clears the location shown to nearby users.
 */
public class ClearLocationEvent {
}
