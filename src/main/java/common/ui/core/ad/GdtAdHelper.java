package common.ui.core.ad;

import android.view.ViewGroup;

/**
 * The ad views that GDT (Tencent ad) modules put into their slots. Without the GDT SDK a slot only
 * holds views the app added itself; these are dropped when the page goes away.
 */
public class GdtAdHelper {

    public static boolean hasAdView(ViewGroup slot) {
        return slot != null && slot.getChildCount() > 0;
    }

    public static void removeAdView(ViewGroup slot) {
        if (slot != null) {
            slot.removeAllViews();
        }
    }
}
