package event;

/**
 * Asks a login page to load a new image verification code.
 */
public class ImageVerifyCodeRefreshEvent {
}
