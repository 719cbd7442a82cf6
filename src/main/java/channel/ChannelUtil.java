package channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel the build was packed for: the manifest meta-data "CHANNEL" ("" when the build has none).
 */
public class ChannelUtil {
    public static final String META_KEY = "CHANNEL";

    public static String getChannel(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get(META_KEY);
            return channel == null ? "" : channel.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
