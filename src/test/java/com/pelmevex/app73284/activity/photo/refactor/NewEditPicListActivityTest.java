/*
 * Puts one white 100 by 100 PNG into PictureSelector's shared selection, sets its result listener,
 * and opens NewEditPicListActivity. It taps the first control in the first page's tool row, drags
 * a horizontal line across the editor, then commits. The test polls until the listener fires. It
 * checks that one file comes back and that the selected FileEntity is marked edited and now points
 * to a different file that exists.
 */
package com.pelmevex.app73284.activity.photo.refactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.photo.editpic.EditCollectView;
import com.wangjing.utilslibrary.ActivityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import config.AppConfig;

/** Job N3: a doodle on a selected picture is saved to a new file and the selection ends with it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewEditPicListActivityTest {

    @Test
    public void editedPictureIsSavedAndHandedBack() throws Exception {
        ActivityUtil.init(RuntimeEnvironment.getApplication());
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        AppConfig.SAVE_IMAGE_DIR = dir.getAbsolutePath() + File.separator;
        Bitmap white = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        File source = new File(dir, "pick.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FileEntity file = new FileEntity();
        file.setPath(source.getAbsolutePath());
        // The selection list and result listener live on the PictureSelector instance, so both are
        // set before the activity is built.
        PictureSelector.getInstance().selectedFiles.add(file);
        final List<?>[] result = new List<?>[1];
        PictureSelector.getInstance().resultListener = new GetDataListener<List<FileEntity>>() {
            @Override
            public void getData(List<FileEntity> files) {
                result[0] = files;
            }
        };

        NewEditPicListActivity activity = Robolectric.buildActivity(NewEditPicListActivity.class).setup().get();
        EditCollectView page = (EditCollectView) activity.adapter.pageViews.get(0);
        ((ViewGroup) page.getChildAt(1)).getChildAt(0).performClick();
        android.view.View editor = page.getChildAt(0);
        // All three events share one timestamp. The line runs from x 10 to width minus 10 at half
        // the editor's height.
        long t = SystemClock.uptimeMillis();
        float cy = editor.getHeight() / 2f;
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, cy, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, editor.getWidth() - 10, cy, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, editor.getWidth() - 10, cy, 0));

        activity.findViewById(R.id.btn_commit).performClick();
        // Polls for up to 100 rounds of 50 ms, about 5 s, with a looper idle in each round.
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result[0]);
        assertEquals(1, result[0].size());
        assertTrue(file.isHasEdited());
        // file is the same FileEntity object added to the selection. Its new path and edited flag
        // show the entity was updated in place, not replaced.
        assertNotEquals(source.getAbsolutePath(), file.getPath());
        assertTrue(new File(file.getPath()).exists());
    }
}
