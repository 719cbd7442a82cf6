package com.pelmevex.app73284.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

import java.util.ArrayList;

/**
 * The group chats I am in. Groups live in the IM service, which cannot be had here, so the list stays empty.
 */
public class MyGroupActivity extends SimpleScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        showList(getString(R.string.targetsa_my_group));
        setRows(new ArrayList<>(), getString(R.string.targetsa_empty_group));
    }
}
