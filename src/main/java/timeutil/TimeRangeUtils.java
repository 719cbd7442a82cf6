package timeutil;

/**
 * Validity windows in epoch seconds: 0 for a bound means "no bound".
 */
public class TimeRangeUtils {
    public static boolean isInRange(long startAt, long expireAt) {
        long now = System.currentTimeMillis() / 1000;
        return (startAt <= 0 || now >= startAt) && (expireAt <= 0 || now <= expireAt);
    }
}
