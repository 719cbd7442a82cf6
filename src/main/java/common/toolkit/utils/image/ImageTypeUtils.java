package common.toolkit.utils.image;

import java.util.Locale;

/**
 * Tells image types apart by their file name.
 */
public class ImageTypeUtils {

    /** True when the url's path, query and fragment left off, ends in .gif (any case). */
    public static boolean isGif(String url) {
        if (url == null) {
            return false;
        }
        String path = url.split("[?#]", 2)[0];
        return path.toLowerCase(Locale.ROOT).endsWith(".gif");
    }
}
