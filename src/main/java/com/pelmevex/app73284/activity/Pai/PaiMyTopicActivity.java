package com.pelmevex.app73284.activity.Pai;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;

/**
 * The topics of one user, opened with the int extra "uid".
 */
public class PaiMyTopicActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_targetsb_plain);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_pai_my_topic));
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.targetsb_uid_format, getIntent().getIntExtra("uid", 0)));
    }
}
