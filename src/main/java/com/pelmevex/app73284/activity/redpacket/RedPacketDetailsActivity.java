/*
 * Shows a plain screen with a back toolbar, whose content text holds the page id taken from the
 * "pid" extra and formatted by a string resource.
 */
package com.pelmevex.app73284.activity.redpacket;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;

/**
 * The red-packet record of a shared page, opened with the int extra "pid".
 */
public class RedPacketDetailsActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    /**
     * A missing "pid" extra becomes 0, which is shown the same way as any real id.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_targetsb_plain);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_red_packet_details));
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.targetsb_id_format,
                String.valueOf(getIntent().getIntExtra("pid", 0))));
    }
}
