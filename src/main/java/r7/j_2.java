package r7;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The logger: each line goes to every added adapter that accepts it.
 */
public class j_2 {
    static final List<a_2> adapters = new CopyOnWriteArrayList<>();

    /** Adds an adapter. */
    public static void a(a_2 adapter) {
        adapters.add(adapter);
    }

    public static void log(int priority, String tag, String message) {
        for (a_2 adapter : adapters) {
            if (adapter.b(priority, tag)) {
                adapter.c(priority, tag, message);
            }
        }
    }
}
