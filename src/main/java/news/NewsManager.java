package news;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bytedance.novel.pangolin.UnavailableFragment;
import com.cyrofen.base.pangolin.videoandarticle.VideoListener;
import com.cyrofen.base.pangolin.videoandarticle.VideoMethodType;

import java.util.HashMap;
import java.util.Map;

/**
 * The ByteDance (Pangolin) news/video content SDK's entry. The SDK can't be had here: init keeps the settings
 * read from SDK_CSJ_Setting.json so the content screens can tell whether the content service was set up.
 */
public class NewsManager {
    private static final NewsManager INSTANCE = new NewsManager();
    public static final String UNAVAILABLE = "内容服务不可用";

    private String appId;
    private String siteId;
    private String appName;
    private String configFile;
    private String appNamePinyin;
    private int versionCode;
    private boolean debug;
    private boolean privacyAgreed;
    private boolean initialized;
    /** Pages handed out, by the key or tag the screen releases them with. */
    private final Map<String, Fragment> pages = new HashMap<>();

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

    /** A content page; without the SDK it says the service is unavailable. */
    private synchronized Fragment page(String key, VideoListener listener) {
        Fragment page = UnavailableFragment.of(UNAVAILABLE);
        pages.put(key, page);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.requestFail(0, UNAVAILABLE, null));
        }
        return page;
    }

    /** Single-tab article feed. */
    public Fragment getNews(String key) {
        return page(key, null);
    }

    /** Multi-tab article feed. */
    public Fragment getTabNews(String key) {
        return page(key, null);
    }

    public Fragment getVideoFragment(String tag, boolean hideBack, boolean isBottomTab, VideoListener listener) {
        return page(tag, listener);
    }

    public Fragment getVideoGridFragment(String tag, VideoListener listener) {
        return page(tag, listener);
    }

    /** The user's collected videos. */
    public Fragment getCollectVideoPage(String tag) {
        return page(tag, null);
    }

    public synchronized void newsDestory(String key) {
        pages.remove(key);
    }

    public synchronized void videoLifecycle(VideoMethodType type, String tag, boolean isBottomTab) {
        if (type == VideoMethodType.MethodType_Destroy) {
            pages.remove(tag);
        }
    }
}
