package security;

import android.content.Context;

import java.util.UUID;

import storage.SpHelper;

/** The device fingerprint ("black_box") sent with login and register: a per-install id (no fraud-detection SDK in this build). */
public class BlackBoxUtil {
    public static String getBlackBox(Context context) {
        String id = SpHelper.getInstance().getString("black_box", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SpHelper.getInstance().putString("black_box", id);
        }
        return id;
    }
}
