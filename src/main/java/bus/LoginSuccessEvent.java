package bus;

/**
 * Posted once a login has completed.
 */
public class LoginSuccessEvent {
}
