/*
 * Shows the user's collected videos, with a toolbar and a close button that finishes the activity.
 * The page comes from NewsManager, keyed by videoTag, and is placed in layout2 under the tag
 * favouriteVide.
 */
package com.pelmevex.app73284.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import news.NewsManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;

public class UserCollectVideoActivity extends BaseActivity {
    @BindView(R.id.tool_bar_collect_video)
    Toolbar toolbar;
    @BindView(R.id.finish_collect_video)
    RelativeLayout rl_finish;
    @BindView(R.id.title_collect_video)
    TextView titleTv;
    /**
     * Passed to getCollectVideoPage as the page's key. Unlike the two video activities, this one
     * sends no destroy lifecycle call for it.
     */
    public String videoTag = "UserCollectVideoActivity";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_usercollectvideo);
        ButterKnife.bind(this);
        setSlideBack();

        toolbar.setContentInsetsAbsolute(0, 0); //取消左边的空白
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // A new page is built only when no page is already present under tag "favouriteVide".
        // It is added, not replaced, so anything already in layout2 stays.
        if (getSupportFragmentManager().findFragmentByTag("favouriteVide") == null) {
            // The tag check keeps a recreated activity, whose fragment manager may already hold
            // the restored page, from stacking a second copy in layout2.
            Fragment collectVideoPage = NewsManager.getInstance().getCollectVideoPage(videoTag);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout2, collectVideoPage, "favouriteVide")
                    .commitAllowingStateLoss();
        }

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }
}
