package event;

/**
 * Posted when night mode is switched on or off.
 */
public class NightModeEvent {
}
