package location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.map.LocationListener;

/**
 * The app's location service. The map vendor's location SDK is not in the app: a request answers
 * with the system's last known location (no street address), given the location permission, else
 * through {@link LocationListener#locationError} that location is unavailable.
 */
public class LocationService {
    public static final String UNAVAILABLE = "定位服务不可用";

    private static final LocationService INSTANCE = new LocationService();

    public static LocationService getInstance() {
        return INSTANCE;
    }

    /** needAddress: the answer should carry the street address too. */
    public void getLocation(Context context, LocationListener listener, boolean needAddress) {
        if (listener == null) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && (granted(context, Manifest.permission.ACCESS_FINE_LOCATION) || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION))) {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    LocationResultEntity result = new LocationResultEntity();
                    result.setLatitude(last.getLatitude());
                    result.setLongitude(last.getLongitude());
                    listener.locationSuccess(result);
                    return;
                }
            }
        }
        listener.locationError(UNAVAILABLE);
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
