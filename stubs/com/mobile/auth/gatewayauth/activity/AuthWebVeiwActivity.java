/*
 * Stand-in for the one-tap-login SDK's agreement web page, which can't be had. MyApplication fits its
 * first content child to the system windows when it starts, so the stand-in has one (empty) child.
 */
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class AuthWebVeiwActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
