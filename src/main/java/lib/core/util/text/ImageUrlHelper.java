package lib.core.util.text;

/**
 * Image addresses from the server: protocol-relative ones ("//host/a.jpg") get https, "null"/blank ones become
 * empty.
 */
public class ImageUrlHelper {

    public static String convert(String url) {
        if (url == null || url.trim().isEmpty() || "null".equals(url)) {
            return "";
        }
        return url.startsWith("//") ? "https:" + url : url;
    }
}
