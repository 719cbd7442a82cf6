package com.pelmevex.app73284.activity.Pai;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;

/**
 * One pai topic (tag), with the String extras "tag_id" and "tag_name". Its hot/new topic fragments
 * stop the pull-to-refresh through {@link #setRefeshing(boolean)} when their load ends.
 */
public class PaiTagActivity extends BaseActivity {

    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_targetsb_list);
        String name = getIntent().getStringExtra("tag_name");
        setBaseBackToolbar(findViewById(R.id.toolbar), name != null ? name : getString(R.string.targetsb_pai_tag));
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
    }

    public void setRefeshing(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }
}
