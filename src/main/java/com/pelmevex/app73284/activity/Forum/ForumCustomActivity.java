/*
 * Hosts a forum section page: it reads an optional section name from a VIEW deep link, packs it
 * with a page title into a Bundle, and loads a single ForumCustomFragment into the container. The
 * fragment gets all of its setup data from that Bundle, so the keys written here must match the
 * ones it reads.
 */
package com.pelmevex.app73284.activity.Forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.fragment.forum.ForumCustomFragment;
import com.cyrofen.base.base.BaseActivity;

/**
 * @ClassName ForumCustomActivity
 * @Description 自定义版块的装载页面
 */
public class ForumCustomActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_custom);
        setSlideBack();
        // Default tab name, used when the activity was not opened through a VIEW intent carrying a
        // data URI.
        String firstTabName = "社区";
        if (getIntent() != null) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    // getQueryParameter returns null when the link has no "forumname" parameter,
                    // so in that case the fragment receives null rather than the default name.
                    firstTabName = uri.getQueryParameter("forumname");
                }
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("top_tab_name", firstTabName);
        // Tells the fragment that it sits inside this standalone activity and not inside another
        // screen.
        bundle.putBoolean("fromActivity", true);
        bundle.putString("pagettitle", getValueFromScheme("pagettitle"));

        loadRootFragment(R.id.fl_container, ForumCustomFragment.newInstance(bundle));
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
