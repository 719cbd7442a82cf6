package com.pelmevex.app73284.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;

/**
 * Where a tapped push notification lands: it starts the app at its start screen with the
 * notification's link (Intent data and extras), which routes it once the app is up, and closes.
 */
public class MiPushActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = new Intent(this, StartActivity.class);
        intent.setData(getIntent().getData());
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
