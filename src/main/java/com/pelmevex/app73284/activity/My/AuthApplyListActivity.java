package com.pelmevex.app73284.activity.My;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app73284.wedgit.FormLayout;

/**
 * The user's authentication applications (extra TYPE: 3 company, else personal). The server offers no list of
 * applications (only user/institution-auth and user/face-result), so the list is empty.
 */
public class AuthApplyListActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        boolean company = getIntent().getIntExtra("TYPE", 0) == 3;
        FormLayout form = new FormLayout(this, company ? "企业认证" : "个人认证");
        form.addText("暂无认证申请");
        setContentView(form.inScrollView());
    }
}
