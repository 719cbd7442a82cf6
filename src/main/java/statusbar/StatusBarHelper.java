package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

/** Gives a (third-party) screen the app's status bar: white background with dark icons. */
public class StatusBarHelper {
    public static void apply(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(Color.WHITE);
        StatusBarUtil.setDarkFont(activity);
    }
}
