package com.pelmevex.app73284.activity.Pai;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;

/**
 * One pai (dynamic) post, opened with its id as the String extra "id".
 */
public class PaiDetailActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_targetsb_plain);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_pai_detail));
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.targetsb_id_format, getIntent().getStringExtra("id")));
    }
}
