package com.pelmevex.app73284.base;

import android.os.Bundle;

/**
 * Base of the older screens: they build their content in {@link #onCreateContent(Bundle)} and then
 * load their data in {@link #onLoadData()}; everything else comes from the app's base screen.
 */
public abstract class BaseActivity extends com.cyrofen.base.base.BaseActivity {

    protected abstract void onCreateContent(Bundle savedInstanceState);

    protected abstract void onLoadData();

    @Override
    protected void setAppTheme() {
        // the application theme as it is
    }

    @Override
    protected final void init(Bundle savedInstanceState) {
        onCreateContent(savedInstanceState);
        onLoadData();
    }
}
