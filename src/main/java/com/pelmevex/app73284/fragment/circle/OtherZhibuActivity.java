package com.pelmevex.app73284.fragment.circle;

import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;

/**
 * Another user's branches (zhibu); reached only through the router's class map, without extras.
 */
public class OtherZhibuActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_targetsb_plain);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_other_zhibu));
    }
}
