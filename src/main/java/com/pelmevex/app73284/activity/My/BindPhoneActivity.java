/*
 * Binds a phone number to the account in two taps. sendCode asks the server to text a code to the
 * entered number, and bind sends the number with that code to change the account's mobile. Only
 * after the server accepts does the session's phone change, and then the screen closes. Both
 * fields are built in code on a FormLayout, which is placed into the shared container layout.
 */
package com.pelmevex.app73284.activity.My;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.FormLayout;

import java.util.HashMap;
import java.util.Map;

import app.api.LoginApi;
import callback.ToastCallback;
import network.RetrofitManager;
import user.UserManager;

/**
 * Binds a phone number to the account: SMS code to the new number, then user/change-mobile.
 * Result 109 tells the wallet to reload.
 */
public class BindPhoneActivity extends BaseActivity {
    /**
     * Read on each button tap; they keep their text between the two requests.
     */
    private EditText phoneField;
    private EditText codeField;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        FormLayout form = new FormLayout(this, "");
        phoneField = form.addField("请输入手机号", InputType.TYPE_CLASS_PHONE);
        codeField = form.addField("请输入验证码", InputType.TYPE_CLASS_NUMBER);
        form.addButton("获取验证码", v -> sendCode());
        form.addButton("绑定", v -> bind());
        // The layout must be set before findViewById can find the toolbar and fl_container that
        // the form goes into.
        setContentView(R.layout.activity_coupon);
        setBaseBackToolbar(findViewById(R.id.toolbar), "绑定手机号");
        ((ViewGroup) findViewById(R.id.fl_container)).addView(form.inScrollView());
    }

    private void sendCode() {
        String phone = phoneField.getText().toString().trim();
        // Trimmed first, so a number made only of spaces counts as empty and sends no request.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // The request type is fixed at 1 here.
        params.put("type", 1);
        RetrofitManager.getInstance().create(LoginApi.class).sendVerifyCode(params).enqueue(new ToastCallback<BaseEntity<String>>(this) {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                Toast.makeText(BindPhoneActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void bind() {
        final String phone = phoneField.getText().toString().trim();
        String code = codeField.getText().toString().trim();
        // Both values are needed; a missing one stops the bind before any request.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入手机号和验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        RetrofitManager.getInstance().create(LoginApi.class).changeMobile(params).enqueue(new ToastCallback<BaseEntity<String>>(this) {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                // The session phone changes only inside onSuc, so a failed or rejected bind leaves
                // it as it was.
                UserManager.getInstance().updatePhone(phone);
                Toast.makeText(BindPhoneActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                setResult(109);
                finish();
            }
        });
    }
}
