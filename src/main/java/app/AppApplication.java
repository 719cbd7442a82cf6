package app;

import com.cyrofen.base.util.DeviceUtils;
import com.pelmevex.app73284.util.NavigationUtils;

/**
 * The identity of this install: the device id and the install's own user id (NavigationUtils.getUserId).
 */
public class AppApplication {
    public static String getIdentifier() {
        return DeviceUtils.INSTANCE.getDeviceId() + ":" + NavigationUtils.getUserId();
    }
}
