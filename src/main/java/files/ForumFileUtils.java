package files;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;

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

    /**
     * A copy of the file at path named newName (the original extension kept) in the cache folder; the
     * original stays. The original file when it can't be copied.
     */
    public static File renameFile(Context context, String path, String newName) {
        File source = new File(path == null ? "" : path);
        String type = getFileType(source.getName());
        File target = new File(context.getCacheDir(), type.isEmpty() ? newName : newName + "." + type);
        try {
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return target;
        } catch (IOException e) {
            return source;
        }
    }

    /** The file type of a file name: its extension in lower case, "" without one. */
    public static String getFileType(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
