package config;

import android.content.res.Resources;
import android.os.Environment;

import java.io.File;

/**
 * The app's build settings (from resources, set once by {@link #init} in MyApplication) and the
 * folders it writes to, which {@link #prepare} creates.
 */
public final class AppConfig {

    /** Key for {@link #getValue}: the prefix of a thread's share link. */
    public static final String SHARE_URL_PREFIX = UrlConfig.FORUM_THREAD_URL;

    public static int siteId;
    /** The style (frame) the app is built with. */
    public static int FRAME_TYPE;
    public static String userAgent = "";
    /** Added to the WebView's user agent. */
    public static String userAgentSuffix = "";
    public static int screenWidth;
    public static int screenHeight;

    public static String SAVE_IMAGE_DIR;
    public static String TEMP_SHARE_DIR;
    public static String PHOTO_PATH;
    /** The photo file being taken or cropped now. */
    public static String PHOTO_FILE_PATH;
    public static String ZXING_PATH;
    public static String LIVE_COVER_PATH;
    public static String CROP_PATH;
    public static String videoCacheDir;

    private AppConfig() {
    }

    public static void init(String appNamePinyin, String appName, String paiName, String forumName,
                            String versionName, int siteId, String versionCode, String branch,
                            String commitId, String innerVersion, String packageName, String host,
                            boolean hasFindPassword, int im, String forumKey, String uploadKey,
                            String privateKeyLeft, String privateKeyRight, String wxAppId,
                            int launcherIcon, boolean openGdt, int styleId, String flavor,
                            String variant) {
        AppConfig.siteId = siteId;
        FRAME_TYPE = styleId;
        userAgent = appName + " " + versionName;
        userAgentSuffix = appNamePinyin + "/" + versionName;
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        String root = Environment.getExternalStorageDirectory().getPath() + File.separator
                + appNamePinyin + File.separator;
        SAVE_IMAGE_DIR = root + "image" + File.separator;
        TEMP_SHARE_DIR = root + "share" + File.separator;
        PHOTO_PATH = root + "photo" + File.separator;
        ZXING_PATH = root + "zxing" + File.separator;
        LIVE_COVER_PATH = root + "live" + File.separator + "cover.jpg";
        CROP_PATH = root + "crop" + File.separator + "crop.jpg";
        videoCacheDir = root + "video_cache" + File.separator;
    }

    /** Creates the app's folders. */
    public static void prepare() {
        for (String dir : new String[]{SAVE_IMAGE_DIR, TEMP_SHARE_DIR, PHOTO_PATH, ZXING_PATH,
                new File(LIVE_COVER_PATH).getParent(), new File(CROP_PATH).getParent(), videoCacheDir}) {
            new File(dir).mkdirs();
        }
    }

    /** The full URL for a key such as {@link #SHARE_URL_PREFIX}. */
    public static String getValue(String key) {
        return UrlConfig.getUrl(key);
    }
}
