package lib.base.app.event;

/**
 * Posted when the user unsubscribed from a topic.
 */
public class UnsubscribeEvent {
}
