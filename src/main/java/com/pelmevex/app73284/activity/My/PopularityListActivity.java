package com.pelmevex.app73284.activity.My;

import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

import java.util.ArrayList;

/**
 * The popularity ranking. No service answers it, so the list is empty.
 */
public class PopularityListActivity extends SimpleScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        showList(getString(R.string.targetsa_popularity));
        setRows(new ArrayList<>(), getString(R.string.targetsa_empty_rank));
    }
}
