package event;

/**
 * Asks a profile page to reload.
 */
public class PersonHomeRefreshEvent {
}
