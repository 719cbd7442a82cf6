/*
 * Puts one global-layout listener on an activity's decor view. On each layout pass it measures the
 * gap between the root view's height and the bottom of the visible frame, and calls the listener
 * only when that gap differs from the last one. The layout listener is kept in a weak map keyed by
 * activity, so unregister can find it and remove it.
 */
package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

/**
 * Reports the height the soft keyboard takes from a screen (0 when it is down) each time the
 * window's visible area changes.
 */
public class SoftInputUtil {
    public interface SoftInputListener {
        void onSoftInputChanged(int heightDiff);
    }

    private static final WeakHashMap<Activity, ViewTreeObserver.OnGlobalLayoutListener> listeners = new WeakHashMap<>();

    public static void registerSoftInputChangedListener(Activity activity, final SoftInputListener listener) {
        // Clearing first keeps at most one listener per activity, so registering twice does not
        // report each change twice.
        unregisterSoftInputChangedListener(activity);
        final View decor = activity.getWindow().getDecorView();
        // A one-element array so the lambda can update it; starting at -1 makes the first layout
        // always report, even a gap of 0.
        final int[] last = {-1};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            Rect visible = new Rect();
            decor.getWindowVisibleDisplayFrame(visible);
            // Example: a root height of 2000 and a visible bottom of 1200 give 800; a frame
            // reaching past the root is clamped to 0.
            int diff = Math.max(0, decor.getRootView().getHeight() - visible.bottom);
            if (diff != last[0]) {
                last[0] = diff;
                listener.onSoftInputChanged(diff);
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        listeners.put(activity, layoutListener);
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = listeners.remove(activity);
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
