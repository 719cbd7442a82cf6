package tracker;

import android.os.SystemClock;
import android.util.Log;

/** Tracks how long the user looks at a dialog: trackDialogShow(name) when it appears, trackDialogDismiss() when it goes. */
public class Tracker {
    public static final Tracker INSTANCE = new Tracker();
    private String dialog;
    private long shownAt;

    public synchronized void trackDialogShow(String name) {
        dialog = name;
        shownAt = SystemClock.elapsedRealtime();
    }

    public synchronized void trackDialogDismiss() {
        if (dialog != null) {
            Log.i("Tracker", "dialog \"" + dialog + "\" shown " + (SystemClock.elapsedRealtime() - shownAt) + " ms");
            dialog = null;
        }
    }
}
