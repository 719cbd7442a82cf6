package shared.app.common.widget.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Calls a phone number the user tapped: opens the dialer with the number filled in (ACTION_DIAL needs no
 * permission; the user places the call).
 */
public class PhoneCallHelper {
    private final Context context;

    public PhoneCallHelper(Context context) {
        this.context = context;
    }

    public void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
