/*
 * Builds a plain vertical layout of check boxes in code, each bound to one boolean in the
 * WebViewSettings preferences file. Each box starts from the saved value and writes every change
 * back.
 */
package com.pelmevex.app73284.activity.Setting.help;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app73284.webviewlibrary.WebViewSettings;

/**
 * Debug screen with the web-view switches of {@link WebViewSettings}: page cache and the back button
 * over full-screen web video. A change is saved at once.
 */
public class X5SettingActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setSlideBack();
        SharedPreferences prefs = getSharedPreferences(WebViewSettings.PREFS, Context.MODE_PRIVATE);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(toggle(prefs, WebViewSettings.KEY_CACHE_ENABLED, "网页缓存"));
        root.addView(toggle(prefs, WebViewSettings.KEY_VIDEO_BACK_ENABLED, "全屏视频返回按钮"));
        setContentView(root);
    }

    private CheckBox toggle(SharedPreferences prefs, String key, String label) {
        CheckBox box = new CheckBox(this);
        box.setText(label);
        // A key never written reads as true, so both switches start on until the user turns one
        // off.
        box.setChecked(prefs.getBoolean(key, true));
        // apply writes to disk in the background, so a tap does not block the UI, while readers of
        // the same preferences see the new value at once.
        box.setOnCheckedChangeListener((view, on) -> prefs.edit().putBoolean(key, on).apply());
        return box;
    }
}
