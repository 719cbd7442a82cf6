/*
 * Stand-in for the one-tap-login (number authentication) SDK's authorisation screen, which can't be
 * had. MyApplication only recognises it (instanceof) when it starts; the stand-in is an empty screen
 * that never signs anyone in.
 */
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
