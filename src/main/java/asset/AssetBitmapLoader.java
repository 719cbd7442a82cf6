package asset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images shipped in the app's assets.
 */
public class AssetBitmapLoader {

    /** The bitmap at path inside assets/, or null if it is missing or not an image. */
    public static Bitmap load(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
