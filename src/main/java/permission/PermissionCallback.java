package permission;

import androidx.annotation.NonNull;

import java.util.List;

/** Answer of PermissionHelper.with(..).permission(..).request(..). */
public interface PermissionCallback {
    /** all: every permission asked for was granted. */
    void onGranted(@NonNull List<String> permissions, boolean all);

    /** never: one of them is refused for good (only the settings page can grant it now). */
    void onDenied(@NonNull List<String> permissions, boolean never);
}
