package novel;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrofen.base.pangolin.novel.GetNovelDataListener;
import com.cyrofen.cloudnovel.NovelUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The ByteDance (Pangolin) novel SDK's entry. The SDK can't be had here: init keeps the settings
 * read from SDK_CSJ_Setting.json so the novel screens can tell whether the content service was set up.
 */
public class NovelManager {
    private static final NovelManager INSTANCE = new NovelManager();

    private String appId;
    private String siteId;
    private String appName;
    private String configFile;
    private String appNamePinyin;
    private int versionCode;
    private boolean debug;
    private boolean privacyAgreed;
    private boolean initialized;

    public static NovelManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initNovelSDK(Context context, String appId, boolean privacyAgreed, String siteId, String appName,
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

    /** The novel store page of the SDK. */
    public Fragment openNovelFragment() {
        return NovelUtils.INSTANCE.getNovelFragment();
    }

    /** The user's reading records; null when the SDK has none. */
    public void goNovelReadRecord(GetNovelDataListener<List<NovelRecord>> listener) {
        NovelUtils.INSTANCE.loadRecordList(items -> {
            List<NovelRecord> records = null;
            if (items != null) {
                records = new ArrayList<>();
                for (NovelListItem item : items) {
                    records.add(new NovelRecord(item.getId(), item.getCover(), item.getBookName(), item.getReadProgress(), item.getWebUrl()));
                }
            }
            listener.getNovelData(records);
        });
    }
}
