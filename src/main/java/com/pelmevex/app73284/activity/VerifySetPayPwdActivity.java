/*
 * Builds a form in code with an SMS code field, a send-code button and two pay password fields,
 * then sends the code and a salted password to the wallet API. sendCode asks the login API for a
 * code to the phone held by UserManager and refuses when none is bound. submit checks the code
 * first, then the six-digit rule, then the match, and stops with a toast at the first failure. On
 * success it sets result 108 and closes.
 */
package com.pelmevex.app73284.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.wedgit.FormLayout;

import java.util.HashMap;
import java.util.Map;

import app.api.LoginApi;
import app.api.WalletApi;
import callback.ToastCallback;
import network.RetrofitManager;
import user.UserManager;

/**
 * Activates the wallet: an SMS code to the bound phone, then a six-digit pay password (salted the
 * same way withdrawals send it). Result 108 tells the wallet screens the wallet is active.
 */
public class VerifySetPayPwdActivity extends BaseActivity {
    private EditText codeField;
    private EditText pwdField;
    private EditText confirmField;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        FormLayout form = new FormLayout(this, "设置支付密码");
        form.addText("验证码将发送至 " + UserManager.getInstance().getPhone());
        codeField = form.addField("请输入验证码", InputType.TYPE_CLASS_NUMBER);
        form.addButton("获取验证码", v -> sendCode());
        int pwdType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        pwdField = form.addField("请输入6位支付密码", pwdType);
        confirmField = form.addField("请再次输入支付密码", pwdType);
        form.addButton("确定", v -> submit());
        setContentView(form.inScrollView());
    }

    private void sendCode() {
        String phone = UserManager.getInstance().getPhone();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请先绑定手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", 1);
        // Only success is handled here, with a toast; the button stays usable, so each tap sends
        // another request.
        RetrofitManager.getInstance().create(LoginApi.class).sendVerifyCode(params).enqueue(new ToastCallback<BaseEntity<String>>(this) {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                Toast.makeText(VerifySetPayPwdActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void submit() {
        String code = codeField.getText().toString().trim();
        // The password is not trimmed, so a space makes it fail the digit check below rather than
        // being dropped.
        String pwd = pwdField.getText().toString();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // For example "123456" passes, "12345" fails on length and "12345a" fails on isDigitsOnly.
        if (pwd.length() != 6 || !TextUtils.isDigitsOnly(pwd)) {
            Toast.makeText(this, "支付密码为6位数字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!pwd.equals(confirmField.getText().toString())) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the encoded password is sent; the plain text never leaves the form.
        RetrofitManager.getInstance().create(WalletApi.class).setPayPassword(code, NavigationUtils.encodeWithSalt(pwd))
                .enqueue(new ToastCallback<BaseEntity<String>>(this) {
                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        Toast.makeText(VerifySetPayPwdActivity.this, "支付密码设置成功", Toast.LENGTH_SHORT).show();
                        // Set before finish so it is delivered when the screen closes; leaving by
                        // back press keeps the default canceled result.
                        setResult(108);
                        finish();
                    }
                });
    }
}
