package com.pelmevex.app73284.activity.basefunction;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;

/**
 * A thread shown in basic-function mode (the "thread" link while AppState.isBaseFunctionMode), with
 * the String extra "tid".
 */
public class BaseFunctionPostActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_targetsb_plain);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_post));
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.targetsb_id_format, getIntent().getStringExtra("tid")));
    }
}
