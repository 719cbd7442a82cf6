package r7;

/**
 * Where formatted log lines go (the app's LogPrinter prints them to logcat).
 */
public interface h_2 {
    void a(int priority, String tag, String message);
}
