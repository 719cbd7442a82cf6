package event;

/**
 * Asks the account settings to reload the bound accounts.
 */
public class BindRefreshEvent {
}
