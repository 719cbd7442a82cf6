package files;

import java.io.File;

/**
 * File helpers of the forum/chat screens.
 */
public class ForumFileUtils {

    /** Creates the directory (and its parents) if missing. */
    public static boolean createDirs(String dir) {
        File file = new File(dir);
        return file.isDirectory() || file.mkdirs();
    }

    /** Deletes a file, or a directory with everything in it. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
