/*
 * Drives the teen-mode screens without any server. The PIN and guardian data live in MMKV, and the
 * mode flags live in YoungModeUtil and AppState.isBaseFunctionMode. setUp registers a launcher
 * activity for the package, so code that looks up the app's launch intent finds StartActivity.
 * Tests type digits through type, read started screens in order through next, and submit the
 * guardian forms through fill.
 */
package com.pelmevex.app73284.activity.Setting.young;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.basefunction.BaseFunctionActivity;
import com.pelmevex.app73284.util.YoungModeUtil;
import com.pelmevex.app73284.wedgit.PasswordGroupView;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.AppState;

/** Jobs E9–E11: the teen-mode PIN is set and confirmed, asked to leave, and reset after the guardian check. */
@RunWith(RobolectricTestRunner.class)
public class YoungModeTest {
    /**
     * The identity number the guardian forms accept in these tests.
     */
    private static final String ID_CARD = "11010519491231002X";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        // The static flag is reset so each test starts outside basic mode.
        AppState.isBaseFunctionMode = false;
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = app.getPackageName();
        launcher.activityInfo.name = app.getPackageName() + ".activity.StartActivity";
        // Robolectric's package manager resolves nothing by default; this entry makes a launcher
        // query for this package return StartActivity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), launcher);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // With no intent given, the screen is built from a plain explicit intent.
        return Robolectric.buildActivity(screen, intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent).setup().get();
    }

    /**
     * Puts one character into each box in order; a PIN longer than the number of boxes fails on a
     * missing child.
     */
    private static void type(Activity screen, String pin) {
        PasswordGroupView view = screen.findViewById(R.id.password_view);
        for (int i = 0; i < pin.length(); i++) {
            ((EditText) view.getChildAt(i)).setText(pin.substring(i, i + 1));
        }
    }

    /**
     * Consumes the oldest started intent and fails unless it targets expected.
     */
    private Intent next(Class<?> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void fill(Activity screen, String name, String idCard) {
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_id_card)).setText(idCard);
        // Submits only after both fields are set, so each call is one attempt.
        screen.findViewById(R.id.sl_submit).performClick();
    }

    @Test
    public void pinIsSetConfirmedAndAskedToLeave() {
        SetYoungModePasswordActivity set = open(SetYoungModePasswordActivity.class, null);
        PasswordGroupView pin = set.findViewById(R.id.password_view);
        // the keyboard takes a digit back through its connection, not by a key: the digit stays
        ((EditText) pin.getChildAt(0)).setText("1");
        ((EditText) pin.getChildAt(0)).setText("");
        assertEquals("1", ((EditText) pin.getChildAt(0)).getText().toString());
        for (int i = 1; i < 4; i++) {
            ((EditText) pin.getChildAt(i)).setText(String.valueOf(i + 1));
        }
        // The fourth digit completes the PIN, which finishes the set screen and starts the confirm
        // screen.
        assertTrue(set.isFinishing());
        // a fifth key is not a second PIN
        ((EditText) pin.getChildAt(3)).setText("5");
        ConfirmYoungModePasswordActivity confirm = open(ConfirmYoungModePasswordActivity.class, next(ConfirmYoungModePasswordActivity.class));
        // After the confirm screen was read, nothing more was started, so the extra key did not
        // trigger a second start.
        assertNull(shadowOf(app).getNextStartedActivity());
        type(confirm, "4321");
        // A PIN that differs from the one set shows the error and leaves teen mode off.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_wrong).getVisibility());
        assertFalse(YoungModeUtil.isOpen());
        type(confirm, "1234");
        // The matching PIN turns on teen mode and basic mode together and stores the PIN under
        // young_mode_password.
        assertTrue(YoungModeUtil.isOpen() && AppState.isBaseFunctionMode);
        assertEquals("1234", MMKV.defaultMMKV().getString("young_mode_password", null));

        BaseFunctionActivity basic = open(BaseFunctionActivity.class, next(BaseFunctionActivity.class));
        // Tapping exit asks for the PIN before basic mode can be left.
        basic.findViewById(R.id.tv_exit).performClick();
        type(basic, "0000");
        assertEquals("密码错误", ((TextView) basic.findViewById(R.id.tv_wrong)).getText().toString());
        assertTrue(YoungModeUtil.isOpen());
        type(basic, "1234");
        // The right PIN turns both flags off and closes the basic screen.
        assertFalse(YoungModeUtil.isOpen() || AppState.isBaseFunctionMode);
        assertTrue(basic.isFinishing());
    }

    @Test
    public void guardianNeedsAValidIdCard() {
        GuardianInfoActivity guardian = open(GuardianInfoActivity.class, null);
        // This number is refused: the error shows and teen mode stays off.
        fill(guardian, "张三", "110105194912310021");
        assertEquals(View.VISIBLE, guardian.findViewById(R.id.tv_error).getVisibility());
        assertFalse(YoungModeUtil.isOpen());
        fill(guardian, "张三", ID_CARD);
        // A valid guardian turns teen mode on at once, without a PIN step.
        assertTrue(YoungModeUtil.isOpen());
        assertEquals(ID_CARD, MMKV.defaultMMKV().getString("guardian_idcard", null));
        // the basic mode replaces the whole task: back does not lead to the full app
        int flags = next(BaseFunctionActivity.class).getFlags();
        // Only these two flags are masked out, so other flags may also be set without failing the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, flags & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void forgottenPinIsResetAfterTheGuardianCheck() {
        MMKV.defaultMMKV().putString("young_mode_password", "1234");
        MMKV.defaultMMKV().putString("guardian_name", "张三");
        MMKV.defaultMMKV().putString("guardian_idcard", ID_CARD);
        // After MAX_WRONG wrong tries, even the stored PIN is refused.
        for (int i = 0; i < YoungModeUtil.MAX_WRONG; i++) {
            YoungModeUtil.checkPassword("0000");
        }
        assertFalse(YoungModeUtil.checkPassword("1234"));

        VerifyGuardianInfoActivity verify = open(VerifyGuardianInfoActivity.class, null);
        // A name that does not match the stored guardian is refused even with the right number,
        // and no screen is started.
        fill(verify, "李四", ID_CARD);
        assertEquals(View.VISIBLE, verify.findViewById(R.id.tv_error).getVisibility());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        fill(verify, "张三", ID_CARD);
        ResetYoungModePasswordActivity reset = open(ResetYoungModePasswordActivity.class, next(ResetYoungModePasswordActivity.class));
        type(reset, "5678");
        // The reset screen starts its own confirm screen, and matching the PIN there finishes it.
        ResetConfirmYoungModePasswordActivity again = open(ResetConfirmYoungModePasswordActivity.class, next(ResetConfirmYoungModePasswordActivity.class));
        type(again, "5678");
        assertTrue(again.isFinishing());
        // The new PIN replaces the old one and also passes the check again after the lockout.
        assertTrue(YoungModeUtil.checkPassword("5678"));
    }
}
