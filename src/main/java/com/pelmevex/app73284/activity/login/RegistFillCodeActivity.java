/*
 * Checks the SMS code the user typed against the phone number passed in "regist_phone" and moves
 * registration on. init shows that phone in the header and wires the next button. A blank code
 * stops at a toast. Otherwise the button is disabled, the phone and trimmed code go to
 * checkVerifyCode, and onAfter turns the button back on whatever the outcome. On success the
 * user-info screen opens with the same phone and the "canStPrivacy" flag, which is true when the
 * caller never set it.
 */
package com.pelmevex.app73284.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app73284.R;

import java.util.HashMap;
import java.util.Map;

import app.api.LoginApi;
import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/** Registration step 2: the SMS code sent to "regist_phone" is checked (user/check-verify-code), then the user info step opens. */
public class RegistFillCodeActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_code);
        setIsShowLoadingView(false);
        setSlideBack();
        // getStringExtra returns null when the extra is absent; the phone is then shown and sent
        // as null.
        final String phone = getIntent().getStringExtra("regist_phone");
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_phone)).setText(getString(R.string.regist_code_sent_to, phone));
        final EditText code = findViewById(R.id.et_code);
        final Button next = findViewById(R.id.btn_next);
        next.setOnClickListener(v -> {
            // Trimming makes a code of only spaces, e.g. "   ", count as empty, so it shows the
            // toast and sends nothing.
            if (code.getText().toString().trim().isEmpty()) {
                showToast(getString(R.string.check_verify_code));
                return;
            }
            // Blocks a second tap from sending a duplicate check while this one is in flight.
            next.setEnabled(false);
            Map<String, Object> params = new HashMap<>();
            params.put("phone", phone);
            params.put("code", code.getText().toString().trim());
            RetrofitManager.getInstance().create(LoginApi.class).checkVerifyCode(params).enqueue(new HttpCallback<BaseEntity<String>>() {
                @Override
                public void onSuc(BaseEntity<String> entity) {
                    startActivity(new Intent(RegistFillCodeActivity.this, RegistUserInfoActivity.class)
                            .putExtra("regist_key_phone_number", phone)
                            .putExtra("canStPrivacy", getIntent().getBooleanExtra("canStPrivacy", true)));
                    // Closing after the start keeps the code screen off the back stack, so Back
                    // from the user-info step skips it.
                    finish();
                }

                @Override
                public void onFail(Call<BaseEntity<String>> call, Throwable t, int err_type) {
                    showToast(getString(R.string.request_failed_login));
                }

                @Override
                public void onOtherRet(BaseEntity<String> entity, int ret) {
                    // The server answered with a ret other than success; its own message text is
                    // shown as is.
                    showToast(entity.getText());
                }

                @Override
                public void onAfter() {
                    next.setEnabled(true);
                }
            });
        });
    }
}
