package com.pelmevex.app73284.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;

/**
 * The feed of one tag (the "tagFeed" link), with the String extras "tag_id" and "type".
 */
public class TagDetailActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_targetsb_plain);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_tag_detail));
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.targetsb_tag_format,
                getIntent().getStringExtra("tag_id"), getIntent().getStringExtra("type")));
    }
}
