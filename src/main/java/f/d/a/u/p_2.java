package f.d.a.u;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device identifier from the phone service.
 */
public final class p_2 {

    private p_2() {
    }

    /**
     * The IMEI when the system hands it out (it needs READ_PHONE_STATE and is refused to apps on
     * newer Android), otherwise "".
     */
    @SuppressWarnings("deprecation")
    public static String a(Context context) {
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
