package tracking;

import com.wangjing.utilslibrary.LogUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Counts how often each post is opened in this process (page-view tracking without an analytics
 * SDK).
 */
public class StatHelper {
    private static final Map<Integer, Integer> POST_VIEWS = new LinkedHashMap<>();

    public static synchronized void trackPost(int tid) {
        Integer n = POST_VIEWS.get(tid);
        POST_VIEWS.put(tid, n == null ? 1 : n + 1);
        LogUtil.d("track post " + tid);
    }

    public static synchronized int getPostViews(int tid) {
        Integer n = POST_VIEWS.get(tid);
        return n == null ? 0 : n;
    }
}
