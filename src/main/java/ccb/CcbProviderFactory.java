package ccb;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.pelmevex.app73284.R;

/**
 * The entry to the China Construction Bank (CCB) service. The bank's SDK can't be had in this build: the
 * provider is set up with the application, and a jump to the bank tells the user the service is not available.
 */
public class CcbProviderFactory {
    private static Application application;

    public static CcbProviderFactory create() {
        return new CcbProviderFactory();
    }

    public void initSDK(Application app) {
        application = app;
    }

    /** Opens the bank's pages for the user uid; false: there is no bank SDK (or it was not set up). */
    public boolean jumpCcb(Context context, int uid) {
        Context from = context != null ? context : application;
        if (from != null) {
            Toast.makeText(from, R.string.deeplinks_ccb_unavailable, Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
