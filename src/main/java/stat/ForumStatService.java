/*
 * Keeps one shared recorder that turns each statistics call into a pipe-joined line, adds it to a
 * synchronized list and writes it to the debug log. Every report method goes through record, and
 * getReports hands out a snapshot.
 */
package stat;

import android.content.Context;

import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Content statistics (visits, collections, likes, publish and login reports). There is no
 * statistics backend in this build: each report is logged and kept in memory, newest last, as
 * "event|field|field...".
 */
public class ForumStatService {
    private static final ForumStatService INSTANCE = new ForumStatService();
    private final List<String> reports = Collections.synchronizedList(new ArrayList<String>());
    private boolean initialized;

    public static ForumStatService getInstance() {
        return INSTANCE;
    }

    public void sdkInitV2(Context context, String appId, String area, String version, String device, String channel) {
        // Only this method sets the flag, so a subclass that overrides it without calling super
        // leaves isInitialized false.
        initialized = true;
        record("sdk_init", appId, area, version, device, channel);
    }

    public void appLoginV2(String uid) {
        record("app_login", uid);
    }

    public void newsInfoVisitV2(String uid, String contentId, String authKey, String title, String action, String version,
                                int readSeconds, String contentType, String time, String extra1, String extra2) {
        // Only uid, content id, action, read seconds and content type are kept; the other
        // arguments are ignored.
        record("news_visit", uid, contentId, action, String.valueOf(readSeconds), contentType);
    }

    public void newsInfoCollectV2(String uid, String contentId, String title, String contentType, boolean collect) {
        record("news_collect", uid, contentId, contentType, collect ? "1" : "0");
    }

    public void thumbsUpLogV2(String uid, String contentId, String targetId, int action, String contentType) {
        record("thumbs_up", uid, contentId, String.valueOf(action), contentType);
    }

    public void reportLogV2(String uid, String contentId, String content, String title, String contentType) {
        record("publish", uid, contentId, title, contentType);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public List<String> getReports() {
        synchronized (reports) {
            // Copying under the list's own lock stops a concurrent record from breaking the
            // iteration that builds the copy.
            return new ArrayList<>(reports);
        }
    }

    /**
     * Builds the event name, then each field after a '|': record("app_login", "42") yields
     * "app_login|42", and a null field appears as "null".
     */
    private void record(String event, String... fields) {
        StringBuilder sb = new StringBuilder(event);
        for (String f : fields) {
            sb.append('|').append(f);
        }
        reports.add(sb.toString());
        LogUtil.d("stat " + sb);
    }
}
