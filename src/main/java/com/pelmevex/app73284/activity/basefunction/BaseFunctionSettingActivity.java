package com.pelmevex.app73284.activity.basefunction;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app73284.R;
import com.tencent.mmkv.MMKV;

import config.AppState;

/**
 * Offered to a user who does not consent to the privacy policy: the basic mode (public content only, no
 * personal data). "Use basic mode" turns it on for good (MMKV useBaseFunctionMode) and opens the basic-mode
 * screen; "back" returns to the start page, where the consent is asked again.
 */
public class BaseFunctionSettingActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
        setIsShowLoadingView(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_function_setting);
        ((TextView) findViewById(R.id.tv_base_function_desc)).setText(getString(R.string.base_function_setting_desc, getString(R.string.app_name)));
        findViewById(R.id.btn_use_base_function).setOnClickListener(v -> useBaseFunction());
        findViewById(R.id.btn_base_function_back).setOnClickListener(v -> finish());
    }

    public void useBaseFunction() {
        MMKV.defaultMMKV().encode("useBaseFunctionMode", true);
        AppState.isBaseFunctionMode = true;
        Intent intent = new Intent(this, BaseFunctionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
