package com.pelmevex.app73284.activity.Pai;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.fragment.pai.Pai_Topic_HotFragment;
import com.pelmevex.app73284.fragment.pai.Pai_Topic_NewFragment;
import com.pelmevex.app73284.util.NavigationUtils;
import com.cyrofen.base.base.BaseActivity;

/**
 * One pai topic (tag), with the String extras "tag_id" and "tag_name": tabs of its newest and hottest
 * posts (fragment/pai Pai_Topic_NewFragment, Pai_Topic_HotFragment, argument "topic_id"). A pull reloads the
 * current tab ({@link TopicPage}); the tabs stop the pull through {@link #setRefeshing(boolean)}. The publish
 * button (hidden while a tab scrolls down) opens the pai publisher, after login, with "#tag_name#" as its content.
 */
public class PaiTagActivity extends BaseActivity {

    private SwipeRefreshLayout swipeRefreshLayout;
    private FloatingActionButton fab;
    private static final String[] PAGES = {"com.pelmevex.app73284.fragment.pai.Pai_Topic_NewFragment",
            "com.pelmevex.app73284.fragment.pai.Pai_Topic_HotFragment"};
    public final Fragment[] pages = new Fragment[2];

    /** A tab of this screen: reloads its first page. */
    public interface TopicPage {
        void refreshData();
    }

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_tag);
        String name = getIntent().getStringExtra("tag_name");
        setBaseBackToolbar(findViewById(R.id.toolbar), name != null ? name : getString(R.string.targetsb_pai_tag));
        String tagId = getIntent().getStringExtra("tag_id");
        Bundle args = new Bundle();
        args.putString("topic_id", tagId);
        for (int i = 0; i < pages.length; i++) {
            pages[i] = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), PAGES[i]);
            pages[i].setArguments(args);
        }
        FabListener fabListener = new FabListener();
        ((Pai_Topic_NewFragment) pages[0]).setFabListener(fabListener);
        ((Pai_Topic_HotFragment) pages[1]).setFabListener(fabListener);
        fab = findViewById(R.id.fab_publish);
        fab.setOnClickListener(v -> NavigationUtils.openUrlWithLogin(this, getString(R.string.app_name_pinyin)
                + "://paipublish?is_text_only=1&content=" + (name != null ? Uri.encode("#" + name + "#") : ""), true));
        ViewPager pager = findViewById(R.id.viewpager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Fragment f = (Fragment) super.instantiateItem(container, position);
                if (f instanceof Pai_Topic_NewFragment) {
                    ((Pai_Topic_NewFragment) f).setFabListener(fabListener);
                } else if (f instanceof Pai_Topic_HotFragment) {
                    ((Pai_Topic_HotFragment) f).setFabListener(fabListener);
                }
                pages[position] = f;
                return f;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "最新" : "最热";
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(pager);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(() -> ((TopicPage) pages[pager.getCurrentItem()]).refreshData());
    }

    /** Hides the publish button while a tab scrolls down, shows it on the way up (a nested class: the tabs name this one). */
    private class FabListener implements Pai_Topic_NewFragment.NewFabListener, Pai_Topic_HotFragment.HotFabListener {
        @Override
        public void showFab() {
            fab.show();
        }

        @Override
        public void hideFab() {
            fab.hide();
        }
    }

    public void setRefeshing(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }
}
