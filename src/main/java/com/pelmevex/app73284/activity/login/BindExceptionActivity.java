/*
 * Builds a small form in code for a third-party account that is already bound to another user.
 * init reads the BindInfoEntity from the intent into the info field and shows its details with two
 * buttons. rebind sends the fields of that same entity to the unbind-and-rebind call. On success
 * it shows a toast and closes.
 */
package com.pelmevex.app73284.activity.login;

import android.os.Bundle;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app73284.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app73284.wedgit.FormLayout;

import java.util.HashMap;
import java.util.Map;

import app.api.LoginApi;
import callback.ToastCallback;
import network.RetrofitManager;

/**
 * The third-party account (extra beanData) already belongs to another user: shows which, and can
 * move the binding to the signed-in account (user/change-platform-unbind-user).
 */
public class BindExceptionActivity extends BaseActivity {
    private BindInfoEntity info;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        info = (BindInfoEntity) getIntent().getSerializableExtra("beanData");
        FormLayout form = new FormLayout(this, "账号已被绑定");
        // Without the extra there is nothing to show or send, so the screen closes before any
        // content is set; the form built just above is then never used.
        if (info == null) {
            finish();
            return;
        }
        form.addText("该" + info.getThirdPartyType() + "账号（" + info.getNickname() + "）已绑定用户ID " + info.getUser_id());
        form.addButton("解除原绑定并绑定到当前账号", v -> rebind());
        form.addButton("取消", v -> finish());
        // The form is wrapped in a scroll view so long text and both buttons stay reachable.
        setContentView(form.inScrollView());
    }

    private void rebind() {
        // The keys are the parameter names of the rebind request, each taken directly from the
        // bound-account info.
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", info.getThirdPartyType());
        params.put("bindType", info.getThirdBindType());
        params.put("openId", info.getOpenId());
        params.put("unionId", info.getUnionId());
        params.put("nickname", info.getNickname());
        // Only onSuc is overridden; every other outcome is handled by ToastCallback.
        RetrofitManager.getInstance().create(LoginApi.class).unbindPlatformUser(params).enqueue(new ToastCallback<BaseEntity<String>>(this) {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                Toast.makeText(BindExceptionActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
