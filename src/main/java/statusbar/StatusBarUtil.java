package statusbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/** Status bar height and icon colour of a screen. */
public class StatusBarUtil {

    /** Height of the status bar in px (24dp when the system gives none). */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return (int) (24 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Dark icons, for a light status bar background. */
    public static void setDarkFont(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light icons, for a dark status bar background. */
    public static void setLightFont(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setDarkStyle(Activity activity) {
        setDarkFont(activity);
    }

    public static void setLightStyle(Activity activity) {
        setLightFont(activity);
    }
}
