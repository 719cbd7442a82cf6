package appinfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Remembers, for this process, which items (by id) the user has already opened.
 */
public final class ReadStateHelper {

    private static final Set<String> READ_IDS = Collections.synchronizedSet(new HashSet<String>());

    private ReadStateHelper() {
    }

    public static void markRead(String id) {
        if (id != null) {
            READ_IDS.add(id);
        }
    }

    public static boolean isRead(String id) {
        return id != null && READ_IDS.contains(id);
    }
}
