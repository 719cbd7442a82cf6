package tongdun;

import android.content.Context;

import com.cyrofen.base.util.DeviceUtils;
import com.pelmevex.app73284.R;
import com.wangjing.utilslibrary.ResourceUtils;

/**
 * Stand-in for the Tongdun device-fingerprint SDK (not available): after init it gives a "black box" token for
 * the login and register requests, built from the partner code and the device id.
 */
public class TongdunHelper {
    public static String partnerCode = ResourceUtils.getString(R.string.tongdun_partner_code);
    private static String blackBox = "";

    public static synchronized void init(Context context, String code) {
        partnerCode = code;
        blackBox = Integer.toHexString((code + ":" + DeviceUtils.INSTANCE.getDeviceId()).hashCode());
    }

    /** "" until init ran. */
    public static synchronized String getBlackBox() {
        return blackBox;
    }
}
