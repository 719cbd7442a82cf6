package webevent;

/**
 * A login finished for a web page (tag = its url) that asked for it.
 */
public class WebviewLoginEvent extends events.BaseEvent {
}
