package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** A request for all of several permissions: with(activity).permission(...).request(callback). */
    public static Request with(FragmentActivity activity) {
        return new Request(activity);
    }

    /** Opens the app's page in the system settings, where the user can grant the permissions. */
    public static void openPermissionSettings(Context context, String... permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static class Request {
        private final FragmentActivity activity;
        private String[] permissions = new String[0];

        Request(FragmentActivity activity) {
            this.activity = activity;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * Answers at once when all are held, else asks the user: onGranted(the granted ones, all granted) when any
         * was granted, onDenied(the refused ones, whether one of them is refused for good) when any was refused.
         */
        public void request(permission.PermissionCallback callback) {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                callback.onGranted(Arrays.asList(permissions), true);
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.resultCallback = callback;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
            fragment.requestPermissions(permissions, 1);
        }
    }

    /** Headless fragment that receives the answer of one request, then removes itself. */
    public static class RequestFragment extends Fragment {
        PermissionCallback callback;
        permission.PermissionCallback resultCallback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCallback != null) {
                List<String> granted = new ArrayList<>();
                List<String> denied = new ArrayList<>();
                boolean never = false;
                for (int i = 0; i < permissions.length; i++) {
                    if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) {
                        granted.add(permissions[i]);
                    } else {
                        denied.add(permissions[i]);
                        never |= !shouldShowRequestPermissionRationale(permissions[i]);
                    }
                }
                if (!granted.isEmpty()) {
                    resultCallback.onGranted(granted, denied.isEmpty());
                }
                if (!denied.isEmpty()) {
                    resultCallback.onDenied(denied, never);
                }
                return;
            }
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
