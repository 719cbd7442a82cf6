package com.pelmevex.app73284.powerfusearch.activity;

import android.os.Bundle;

import com.cyrofen.base.business.powerfulsearch.PowerfulSearchUtils;
import com.pelmevex.app73284.activity.Forum.ForumSearchActivity;

/**
 * The search screen of search mode 2 (a board's search button, the "powerfulsearch" link): the thread search,
 * opened with the String extra "keyword" put into the search box and, from a board, its "category_id" (the
 * search stays within that board), whose hint is the site's search hint when it sets one.
 */
public class PowerfulSearchActivity extends ForumSearchActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (!PowerfulSearchUtils.INSTANCE.getHint().isEmpty()) {
            searchView.setHint(PowerfulSearchUtils.INSTANCE.getHint());
        }
    }
}
