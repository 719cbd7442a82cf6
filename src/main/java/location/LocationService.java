package location;

import android.content.Context;

import com.cyrofen.base.map.LocationListener;

/**
 * The app's location service. The map vendor's location SDK is not in the app, so every request
 * answers through {@link LocationListener#locationError} that location is unavailable.
 */
public class LocationService {
    public static final String UNAVAILABLE = "定位服务不可用";

    private static final LocationService INSTANCE = new LocationService();

    public static LocationService getInstance() {
        return INSTANCE;
    }

    /** needAddress: the answer should carry the street address too. */
    public void getLocation(Context context, LocationListener listener, boolean needAddress) {
        if (listener != null) {
            listener.locationError(UNAVAILABLE);
        }
    }
}
