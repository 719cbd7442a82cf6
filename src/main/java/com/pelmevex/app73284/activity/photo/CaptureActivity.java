package com.pelmevex.app73284.activity.photo;

import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;

/**
 * The QR-code scanner, opened once the camera permission is granted (int extra "type"). There is no
 * camera here: the screen opens without a preview.
 */
public class CaptureActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_targetsb_plain);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_capture));
    }
}
