/*
 * Builds a small form in code that asks for the SMS code sent to the currently bound phone. It has
 * one button that requests a code and one that checks it, and both go through send. A request only
 * toasts on success, while a successful check opens BindPhoneActivity, sets RESULT_OK and
 * finishes. The phone is read from UserManager on every call, so an empty bound phone blocks both
 * actions.
 */
package com.pelmevex.app73284.activity.My;

import android.content.Intent;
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
import com.wangjing.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import app.api.LoginApi;
import callback.ToastCallback;
import network.RetrofitManager;
import user.UserManager;

/**
 * Changing the bound phone, step one: an SMS code to the phone bound now (user/send-verify-code,
 * user/check-verify-code); once it checks out, binding the new phone (BindPhoneActivity) opens and
 * this screen finishes with RESULT_OK.
 */
public class VerifyBindPhoneActivity extends BaseActivity {
    /**
     * Created in init and read by send, so send must not run before init.
     */
    private EditText codeField;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        FormLayout form = new FormLayout(this, "");
        form.addText("验证码将发送至 " + StringUtils.formatPhone(UserManager.getInstance().getPhone()));
        codeField = form.addField("请输入验证码", InputType.TYPE_CLASS_NUMBER);
        form.addButton("获取验证码", v -> send(false));
        form.addButton("下一步", v -> send(true));
        // The form is built before the content view is set but attached only afterwards, because
        // fl_container exists only once this layout is inflated.
        setContentView(R.layout.activity_coupon);
        setBaseBackToolbar(findViewById(R.id.toolbar), "验证已绑定的手机号");
        ((ViewGroup) findViewById(R.id.fl_container)).addView(form.inScrollView());
    }

    /** Sends a code to the bound phone, or (check) checks the code typed in. */
    private void send(boolean check) {
        String phone = UserManager.getInstance().getPhone();
        String code = codeField.getText().toString().trim();
        // && binds tighter than ||, so the guard stops when the phone is empty, or when checking
        // with an empty code; requesting a code ignores the field.
        if (TextUtils.isEmpty(phone) || check && TextUtils.isEmpty(code)) {
            Toast.makeText(this, TextUtils.isEmpty(phone) ? "请先绑定手机号" : "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // A check sends phone and code; a request sends phone and type 1 instead and leaves the
        // code out.
        if (check) {
            params.put("code", code);
        } else {
            params.put("type", 1);
        }
        LoginApi api = RetrofitManager.getInstance().create(LoginApi.class);
        (check ? api.checkVerifyCode(params) : api.sendVerifyCode(params)).enqueue(new ToastCallback<BaseEntity<String>>(this) {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                if (!check) {
                    Toast.makeText(VerifyBindPhoneActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The next screen is started before this one sets RESULT_OK and finishes, so the
                // caller gets the result while BindPhoneActivity is already opening.
                startActivity(new Intent(VerifyBindPhoneActivity.this, BindPhoneActivity.class));
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
