/*
 * Hosts a news fragment under a custom toolbar, and picks either a single-list fragment or a
 * tabbed fragment from the "type" intent extra. init builds a page key from that choice and uses
 * it to request the fragment. onDestroy passes the same key back to the news manager, so both
 * methods must see the same pageKey value.
 */
package com.pelmevex.app73284.activity.pangolin;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import news.NewsManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;

public class ArticleActivity extends BaseActivity {

    @BindView(R.id.tool_bar_article)
    Toolbar toolbar;
    @BindView(R.id.finish_article)
    RelativeLayout rl_finish;
    @BindView(R.id.title_article)
    TextView titleTv;
    @BindView(R.id.root_article)
    LinearLayout root;

    /**
     * Sent in the intent as a Serializable under "type"; the switch in init has a case for each
     * value.
     */
    public enum TabType {
        SINGLE_TAB,
        MULTI_TAB
    }

    /**
     * Base key. init appends a suffix for each layout, so SINGLE_TAB yields
     * "ArticleActivity_single" and MULTI_TAB yields "ArticleActivity_multi".
     */
    public String pageKey = "ArticleActivity";

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_article);
        // Binding must follow setContentView, because the generated binding finds its views in the
        // window's decor view.
        ButterKnife.bind(this);
        setSlideBack();


        root.setBackgroundColor(Color.WHITE);

        // Zero insets let the toolbar's own content start at the screen edge, and hiding the
        // built-in title leaves only the layout's title view.
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //两种布局类型使用不同的 KEY
        TabType tabType = (TabType) getIntent().getSerializableExtra("type");
        switch (tabType) {
            case SINGLE_TAB:
                pageKey = pageKey + "_single";
                Fragment singleFragment = NewsManager.getInstance().getNews(pageKey);
                // commitAllowingStateLoss lets the transaction run even after state has been
                // saved, at the cost that this change may not survive a restore.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, singleFragment).commitAllowingStateLoss();
                break;
            case MULTI_TAB:
                pageKey = pageKey + "_multi";
                Fragment multiFragment = NewsManager.getInstance().getTabNews(pageKey);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, multiFragment).commitAllowingStateLoss();
                break;
        }

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the suffixed key built in init, so the manager releases the same page it handed
        // out.
        NewsManager.getInstance().newsDestory(pageKey);
    }
}
