/*
 * Builds a 200 by 200 red gradient PNG, opens it in EditPicActivity, switches to mosaic mode and
 * drags a stroke along row 100, then saves. The save reports its file path through the listener
 * set on EditPicManager's holder; the test polls for that path and decodes the file. It compares
 * the largest red step between neighbouring pixels on an untouched row with the same measure on
 * the stroked row. NATIVE graphics mode makes the bitmap pixel reads and writes real.
 */
package com.pelmevex.app73284.activity.photo.editpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.photo.editpic.core.EditImage;
import com.pelmevex.app73284.activity.photo.editpic.core.IMGMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import config.AppConfig;
import picedit.EditPicManager;

/** Job N2: mosaic painted over a picture in the editor ends up in the saved picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPicActivityTest {

    /**
     * Compares each pixel with its right neighbour for x from 60 to 139. The stroke from x 20 to
     * 180 covers this whole span.
     */
    private static int maxNeighbourStep(Bitmap b, int y) {
        int max = 0;
        for (int x = 60; x < 140; x++) {
            max = Math.max(max, Math.abs(Color.red(b.getPixel(x + 1, y)) - Color.red(b.getPixel(x, y))));
        }
        return max;
    }

    private static void touch(EditImage view, int action, float ix, float iy) {
        // Maps picture coordinates to view coordinates, assuming the 200 by 200 picture is scaled
        // to fit and centred. For a 400 by 300 view, scale is 1.5 and the x offset is 50, so
        // picture point (20, 100) lands at (80, 150).
        float scale = Math.min(view.getWidth() / 200f, view.getHeight() / 200f);
        float x = (view.getWidth() - 200 * scale) / 2 + ix * scale;
        float y = (view.getHeight() - 200 * scale) / 2 + iy * scale;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void mosaicStrokeIsSaved() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        AppConfig.SAVE_IMAGE_DIR = dir.getAbsolutePath() + File.separator;
        Bitmap gradient = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // x * 255 / 199 spreads 0..199 over 0..255 in integer steps of 1 or 2. An
                // untouched row therefore stays within the limit of 4, while the blocks on the
                // stroked row must reach 6.
                gradient.setPixel(x, y, Color.rgb(x * 255 / 199, 0, 0));
            }
        }
        File source = new File(dir, "source.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            gradient.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        final String[] saved = new String[1];
        EditPicManager.Holder.INSTANCE.setListener(new GetDataListener<String>() {
            @Override
            public void getData(String path) {
                saved[0] = path;
            }
        });

        EditPicActivity activity = Robolectric.buildActivity(EditPicActivity.class,
                new Intent().putExtra("path", source.getAbsolutePath())).setup().get();
        EditImage image = activity.getBinding().imgView;
        // The mask control switches the editor to mosaic mode, and the assertion confirms it
        // before any stroke is drawn.
        activity.findViewById(R.id.tv_mask).performClick();
        assertEquals(IMGMode.MOSAIC, image.getMode());
        touch(image, MotionEvent.ACTION_DOWN, 20, 100);
        touch(image, MotionEvent.ACTION_MOVE, 100, 100);
        touch(image, MotionEvent.ACTION_MOVE, 180, 100);
        touch(image, MotionEvent.ACTION_UP, 180, 100);
        assertTrue(image.hasEdits());

        activity.findViewById(R.id.tv_last_finish).performClick();
        // Polls for up to 100 rounds of 50 ms, about 5 s, idling the looper so a listener call
        // posted to the main thread can run.
        for (int i = 0; i < 100 && saved[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(saved[0]);
        Bitmap result = BitmapFactory.decodeFile(saved[0]);
        assertEquals(200, result.getWidth());
        assertTrue("untouched rows keep the smooth gradient", maxNeighbourStep(result, 10) <= 4);
        assertTrue("the stroke turned the gradient into blocks", maxNeighbourStep(result, 100) >= 6);
    }
}
