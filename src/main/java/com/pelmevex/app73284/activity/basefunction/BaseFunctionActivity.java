/*
 * Reads YoungModeUtil.isOpen() once in init and uses that flag for the title, the exit label and
 * what the exit tap does. Outside teen mode the exit leaves at once. In teen mode it only reveals
 * the PIN panel; a completed PIN is checked by YoungModeUtil.checkPassword, which leaves on
 * success and shows a shaking error otherwise. Leaving closes the mode and restarts the app's
 * launch screen in a fresh task.
 */
package com.pelmevex.app73284.activity.basefunction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Setting.young.VerifyGuardianInfoActivity;
import com.pelmevex.app73284.util.YoungModeUtil;
import com.pelmevex.app73284.wedgit.PasswordGroupView;

import ext.ViewShakeKt;
import kotlin.Unit;

/**
 * The basic-function mode the app runs in when teen mode is on (or privacy consent was refused).
 * Leaving teen mode needs its PIN; "forgot" goes to the guardian check.
 */
public class BaseFunctionActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_function);
        // Captured once, so a mode change while this screen stays open does not relabel it.
        final boolean young = YoungModeUtil.isOpen();
        ((TextView) findViewById(R.id.tv_title)).setText(young ? "青少年模式已开启" : "基本功能模式");
        TextView exit = findViewById(R.id.tv_exit);
        exit.setText(young ? "关闭青少年模式" : "退出基本功能模式");
        exit.setOnClickListener(v -> {
            if (young) {
                findViewById(R.id.ll_password).setVisibility(View.VISIBLE);
            } else {
                leave();
            }
        });
        findViewById(R.id.tv_forget).setOnClickListener(v -> startActivity(new Intent(this, VerifyGuardianInfoActivity.class)));
        PasswordGroupView passwordView = findViewById(R.id.password_view);
        TextView wrong = findViewById(R.id.tv_wrong);
        passwordView.setOnInputPasswordSuccess(pin -> {
            if (YoungModeUtil.checkPassword(pin)) {
                leave();
            } else {
                // Clears the entered digits so the next attempt starts empty.
                passwordView.reset();
                // isLocked is read after the failed check, so the attempt just made counts toward
                // the lock message.
                wrong.setText(YoungModeUtil.isLocked() ? "错误次数过多，请通过忘记密码重置" : "密码错误");
                wrong.setVisibility(View.VISIBLE);
                ViewShakeKt.shake(wrong);
            }
            // The callback is a Kotlin function type, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    /** Back to the launcher screen, now outside the basic mode. */
    private void leave() {
        // Closed before the restart, so the launch screen starts with the mode already off.
        YoungModeUtil.close();
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // CLEAR_TASK with NEW_TASK drops every activity in the task, this one included, so Back
        // cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
