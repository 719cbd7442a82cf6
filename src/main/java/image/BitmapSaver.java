package image;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes bitmaps to image files.
 */
public class BitmapSaver {

    private static final String TAG = "BitmapSaver";

    /**
     * Compresses bitmap into file, as PNG when the name ends in .png and as JPEG at the given
     * quality (0-100) otherwise, creating missing parent folders. With recycle the bitmap is freed
     * afterwards, so pass false for a bitmap that a view still owns (a drawing cache).
     *
     * @return the file's path, or null if the bitmap is null or the write failed
     */
    public static String save(Bitmap bitmap, File file, int quality, boolean recycle) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, quality, out)) {
                return null;
            }
        } catch (IOException e) {
            Log.e(TAG, "can't write " + file, e);
            return null;
        } finally {
            if (recycle) {
                bitmap.recycle();
            }
        }
        return file.getAbsolutePath();
    }
}
