/*
 * Writes a 40×30 solid red PNG into the cache directory and loads its path into an ImageView
 * through ImageLoader.INSTANCE. It first checks that a ColorDrawable placeholder appears at once.
 * It then polls the main looper for up to 10 s until a BitmapDrawable arrives, and checks the
 * bitmap's width and its centre pixel.
 */
package image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelmevex.app73284.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** A local photo goes into an ImageView through ImageLoader, as the upload list shows its first picture. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Test
    public void localFileIsDecodedIntoTheImageView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both colour arguments are the same resource. The loader has to be initialised before
        // loadImage.
        ImageLoader.INSTANCE.init(app, R.color.color_primary, R.color.color_primary);

        File file = new File(app.getCacheDir(), "photo.png");
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ImageView view = new ImageView(app);
        // A fixed size equal to the photo's, against which the shown width of 40 is checked.
        view.setLayoutParams(new ViewGroup.LayoutParams(40, 30));
        ImageLoader.INSTANCE.loadImage(view, file.getAbsolutePath());
        assertTrue("placeholder while loading", view.getDrawable() instanceof ColorDrawable);

        // Glide decodes on its own threads and posts the result to the main looper.
        long end = System.currentTimeMillis() + 10_000;
        // Stops at whichever comes first: the bitmap appears or 10 s pass. After a timeout the
        // cast below fails the test.
        while (!(view.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        // (20, 15) is the centre of the 40×30 photo, which is solid red.
        assertEquals(Color.RED, shown.getPixel(20, 15));
    }
}
