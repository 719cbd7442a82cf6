// Stand-in for Umeng's common SDK (com.umeng.umsdk:common; its bytecode fails the JVM verifier): the device id
// Umeng gives ("UMID"), here a random id kept in the app's preferences.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UMConfigure {
    public static String getUMIDString(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("umeng_common", Context.MODE_PRIVATE);
        String umid = prefs.getString("umid", "");
        if (umid.isEmpty()) {
            umid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("umid", umid).apply();
        }
        return umid;
    }
}
