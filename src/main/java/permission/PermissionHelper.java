package permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for runtime permissions and answers through a callback.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

    /**
     * Location (fine or coarse): answers at once when one is held, else asks the user (showing tip first when
     * it is not empty) and answers with the outcome; either grant counts.
     */
    public static void requestLocationPermission(FragmentActivity activity, String tip, PermissionCallback callback) {
        request(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, tip, callback);
    }

    /** Any of permissions: answers at once when one is held, else asks as above. */
    public static void request(FragmentActivity activity, String[] permissions, String tip, PermissionCallback callback) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                callback.hasPermission();
                return;
            }
        }
        if (!TextUtils.isEmpty(tip)) {
            Toast.makeText(activity, tip, Toast.LENGTH_LONG).show();
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        fragment.requestPermissions(permissions, 1);
    }

    /** Headless fragment that receives the answer of one request, then removes itself. */
    public static class RequestFragment extends Fragment {
        PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) {
                return;
            }
            for (int result : results) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    callback.hasPermission();
                    return;
                }
            }
            callback.noPermission();
        }
    }
}
