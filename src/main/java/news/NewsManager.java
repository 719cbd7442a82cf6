package news;

import android.content.Context;

/**
 * The ByteDance (Pangolin) news/video content SDK's entry. The SDK can't be had here: init keeps the settings
 * read from SDK_CSJ_Setting.json so the content screens can tell whether the content service was set up.
 */
public class NewsManager {
    private static final NewsManager INSTANCE = new NewsManager();

    private String appId;
    private String siteId;
    private String appName;
    private String configFile;
    private String appNamePinyin;
    private int versionCode;
    private boolean debug;
    private boolean privacyAgreed;
    private boolean initialized;

    public static NewsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initSDK(Context context, String appId, boolean privacyAgreed, String siteId, String appName,
                                     boolean debug, String configFile, String appNamePinyin, int versionCode) {
        this.appId = appId;
        this.privacyAgreed = privacyAgreed;
        this.siteId = siteId;
        this.appName = appName;
        this.debug = debug;
        this.configFile = configFile;
        this.appNamePinyin = appNamePinyin;
        this.versionCode = versionCode;
        this.initialized = privacyAgreed && appId != null && !appId.isEmpty();
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    public synchronized String getAppId() {
        return appId;
    }

    public synchronized String getSiteId() {
        return siteId;
    }
}
