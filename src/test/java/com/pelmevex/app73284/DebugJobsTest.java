/*
 * Robolectric tests of the debug menu. Tapping its device row must start DebugDetailInfoActivity
 * with type 2, and that page, opened with type 2, must show the device heading plus label and
 * value pairs for the SDK level and the OS release.
 */
package com.pelmevex.app73284;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.pelmevex.app73284.activity.DebugDetailInfoActivity;
import com.pelmevex.app73284.activity.DebugInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Jobs Q1-Q2: the debug menu and its detail pages. */
@RunWith(RobolectricTestRunner.class)
public class DebugJobsTest {

    @Test
    public void q1_deviceRowOpensTheDetailPageWithItsType() {
        DebugInfoActivity menu = Robolectric.buildActivity(DebugInfoActivity.class).setup().get();
        menu.findViewById(R.id.rl_device_debuginfo).performClick();
        Intent next = CycleTestSupport.nextStarted();
        assertEquals(DebugDetailInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
    }

    @Test
    public void q2_deviceTypeShowsSdkLevelAndOs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugDetailInfoActivity.class).putExtra("type", 2);
        DebugDetailInfoActivity detail = Robolectric.buildActivity(DebugDetailInfoActivity.class, intent).setup().get();
        // Runs the work queued on the main looper so the detail rows are filled in before the
        // texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = CycleTestSupport.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("设备信息"));
        int sdk = texts.indexOf("安卓版本:");
        // The value must be the next visible text after its label. If the label is missing,
        // indexOf returns -1, and get(-1 + 1) compares the first text instead.
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), texts.get(sdk + 1));
        int os = texts.indexOf("操作系统:");
        assertEquals("Android " + Build.VERSION.RELEASE, texts.get(os + 1));
    }
}
