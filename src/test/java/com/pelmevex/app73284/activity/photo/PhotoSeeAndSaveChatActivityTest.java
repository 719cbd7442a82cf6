/*
 * Checks that navToActivity, given three local paths and position 1, starts the chat photo viewer
 * with a three-page pager on page 1 and a "2/3" label. It also checks that tapping an image in a
 * loaded page finishes the activity once the main looper has run.
 */
package com.pelmevex.app73284.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app73284.R;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The chat photo viewer opens at the tapped photo and closes on the pages' tap message (1203). */
@RunWith(RobolectricTestRunner.class)
public class PhotoSeeAndSaveChatActivityTest {

    @Test
    public void opensAtPositionAndClosesOnTap() {
        Application app = RuntimeEnvironment.getApplication();
        List<PhotoPreviewEntity> photos = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c"}) {
            PhotoPreviewEntity entity = new PhotoPreviewEntity();
            entity.src = "/sdcard/" + name + ".png";
            photos.add(entity);
        }
        // Position 1 is zero-based. The label shows position plus one over the count, so 1 of 3
        // photos reads "2/3".
        PhotoSeeAndSaveChatActivity.navToActivity(app, photos, 1, true);
        // The viewer is built from the intent that navToActivity started, so the list and position
        // reach it as a real launch would deliver them.
        Intent started = shadowOf(app).getNextStartedActivity();

        PhotoSeeAndSaveChatActivity activity = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, started).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.tv_position)).getText().toString());

        pager.getChildAt(0).findViewById(R.id.image).performClick();
        // The finish arrives as a posted message, so the looper is idled before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
