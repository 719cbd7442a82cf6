package app.state;

/**
 * Posted after a withdrawal from the wallet went through.
 */
public class WithdrawSuccessEvent {
}
