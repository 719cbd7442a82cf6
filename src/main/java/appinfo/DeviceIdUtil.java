package appinfo;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device identifier from the phone service.
 */
public final class DeviceIdUtil {

    private DeviceIdUtil() {
    }

    /**
     * The IMEI when the system hands it out (it needs READ_PHONE_STATE and is refused to apps on
     * newer Android), otherwise "".
     */
    @SuppressWarnings("deprecation")
    public static String imei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String id = tm.getDeviceId();
                return id != null ? id : "";
            }
        } catch (Exception e) {
            // SecurityException without the permission.
        }
        return "";
    }
}
