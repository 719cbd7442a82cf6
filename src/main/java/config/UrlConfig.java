package config;

/**
 * Web pages of the server, as paths under the base URL: {@code getUrl(FORUM_THREAD_URL) + tid}.
 */
public final class UrlConfig {

    public static final String FORUM_THREAD_URL = "wap-view/thread/";
    public static final String THREAD_MANAGE_URL = "audit-view/thread";
    public static final String CONTENT_MANAGE_URL = "audit-view/content";
    public static final String REPORT_URL = "wap-view/report";

    private UrlConfig() {
    }

    public static String getUrl(String path) {
        return HostConfig.getBaseUrl() + path;
    }
}
