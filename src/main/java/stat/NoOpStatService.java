package stat;

import android.content.Context;

/**
 * A statistics service that reports nowhere: where it is the service in force, the app skips the SDK start.
 */
public class NoOpStatService extends ForumStatService {
    @Override
    public void sdkInitV2(Context context, String appId, String area, String version, String device, String channel) {
        // reports nowhere, by design
    }
}
