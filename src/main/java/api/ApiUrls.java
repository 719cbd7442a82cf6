package api;

/**
 * Where the app's server lives. The base URL is a setting: the system property
 * {@code app.base.url}, else {@code http://localhost:8080/}. It always ends with "/".
 */
public final class ApiUrls {

    public static final String BASE_URL_PROPERTY = "app.base.url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    /** The base URL as it was when this class was loaded. */
    public static final String BASE_URL = baseUrl();

    private ApiUrls() {
    }

    /** The base URL as the setting says now. */
    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }
}
