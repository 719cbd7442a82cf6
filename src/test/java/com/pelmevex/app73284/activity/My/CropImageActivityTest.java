/*
 * Checks that the crop screen, opened with a path extra pointing at a picture file, writes a
 * square crop to AppConfig.CROP_PATH and finishes with RESULT_OK. The test writes a 400×300 red
 * PNG into the cache directory and deletes any earlier crop file. It then builds the screen
 * through its lifecycle, taps the OK button and decodes the saved file. The expected side of the
 * square is the clip layout's width less 40 dp in pixels.
 */
package com.pelmevex.app73284.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import com.pelmevex.app73284.R;

import config.AppConfig;

/** Job N1: a picture given by path is cropped to the frame and saved to AppConfig.CROP_PATH. */
@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

    @Test
    public void n1_cropsThePictureIntoCropPath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        File source = new File(app.getCacheDir(), "source.png");
        // The picture is deliberately not square, so a square result shows that the frame, not the
        // source's shape, decides the output size.
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(source)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A leftover crop from another run is removed first, so the decode below can only succeed
        // on a file this run wrote.
        new File(AppConfig.CROP_PATH).delete();

        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class,
                new Intent(app, CropImageActivity.class).putExtra("path", source.getPath())).setup().get();
        // Drains the main looper so that work posted while the screen was set up has run before
        // bitmap is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.bitmap);
        activity.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debouncing open again

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A null here means nothing decodable was written to the crop path.
        Bitmap cropped = BitmapFactory.decodeFile(AppConfig.CROP_PATH);
        assertNotNull(cropped);
        // Worked example: at density 2.0 with a clip layout 720 px wide, the expected side is 720
        // - round(40 × 2.0) = 640 px for both width and height.
        int side = activity.findViewById(R.id.id_clipImageLayout).getWidth()
                - Math.round(40 * app.getResources().getDisplayMetrics().density);
        assertEquals(side, cropped.getWidth());
        assertEquals(side, cropped.getHeight());
    }
}
