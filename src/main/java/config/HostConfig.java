package config;

import api.ApiUrls;

/**
 * The server's address for pages and links, the same setting as {@link ApiUrls}.
 */
public final class HostConfig {

    /** The base URL when the app started; ends with "/". */
    public static final String BASE_URL = ApiUrls.BASE_URL;

    private HostConfig() {
    }

    /** The base URL as the setting says now; ends with "/". */
    public static String getBaseUrl() {
        return ApiUrls.baseUrl();
    }
}
