package com.pelmevex.app73284.activity.My;

import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

import java.util.ArrayList;

/**
 * The users on my blacklist. No service lists them (user/blacklist only adds and removes), so
 * the list is empty.
 */
public class BlackListActivity extends SimpleScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        showList(getString(R.string.targetsa_blacklist));
        setRows(new ArrayList<>(), getString(R.string.targetsa_empty_blacklist));
    }
}
