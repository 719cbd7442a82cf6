package com.pelmevex.app73284.fragment.channel;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.channel.ChannelAuthEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app73284.base.BaseColumnFragment;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app73284.entity.ChannelModuleEntity;
import com.pelmevex.app73284.util.ColumnFragmentFactory;
import com.pelmevex.app73284.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app73284.wedgit.QFSwipeRefreshLayout;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.util.ArrayList;
import java.util.List;

import callback.HttpCallback;
import common.home.base.module.topbar.ModuleTopBarHelper;
import event.RefreshEvent;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * A channel page: a main-tab module ("cid" community 5, quanzi 1, dynamic 0, my 4, find 2, or a
 * "channel_id") or a column of type 13 ("col_id"). It loads its channel (home/channel): the head
 * modules on top, then one column page per ext.tabs entry (ColumnFragmentFactory; a tab strip when
 * there are several, starting at ext.tab_position) or, with no tabs, the head and then the feed
 * modules as one list, paged.
 * When the channel has a head, the channel's own pull-to-refresh is in charge: it reloads the head
 * and tells the page shown (a RefreshEvent tagged with the page's tab), and the column pages keep
 * theirs off (see the statics).
 */
public class ChannelFragment extends BaseColumnFragment {

    private boolean inTab;
    private int colId;
    private String cid;
    private boolean hasHeader;
    private QFSwipeRefreshLayout swipeRefreshLayout;
    private InfoFlowDelegateAdapter headAdapter;
    private InfoFlowDelegateAdapter feedAdapter;
    private RecyclerView headView;
    private RecyclerView feedView;
    private PagerSlidingTabStrip tabLayout;
    private ViewPager viewPager;
    /** The column tabs the pages were built from; null until the channel first loaded. */
    private List<ColumnEditEntity> tabs;
    /** The column pages by position, as the pager made them. */
    private final SparseArray<BaseColumnFragment> pages = new SparseArray<>();
    private int page = 1;
    private String cursor = "0";
    private boolean loading;
    private boolean hasMore;
    /** Bumped by each first-page load; answers from an older round are dropped. */
    private int loadGeneration;

    /** [inTab]: the channel sits inside a column tab (the column factory) rather than a main tab. */
    public static ChannelFragment newInstance(Bundle args, boolean inTab) {
        ChannelFragment fragment = new ChannelFragment();
        args.putBoolean("is_in_tab", inTab);
        fragment.setArguments(args);
        return fragment;
    }

    public static ChannelFragment newInstanceByChannelId(int channelId, boolean isInMaintab, String pageTitle, boolean inTab) {
        Bundle args = new Bundle();
        args.putInt("channel_id", channelId);
        args.putBoolean("isInMaintab", isInMaintab);
        args.putString("pagettitle", pageTitle);
        return newInstance(args, inTab);
    }

    /** True when [child] sits in a channel whose own refresh is in charge (the channel has a head). */
    public static boolean isRefreshByChannel(Fragment child) {
        Fragment parent = child.getParentFragment();
        return parent instanceof ChannelFragment && ((ChannelFragment) parent).hasHeader;
    }

    public static boolean isChannelRefreshEnabled(Fragment child) {
        return isRefreshByChannel(child);
    }

    public static boolean hasChannelHeader(Fragment child) {
        return isRefreshByChannel(child);
    }

    public boolean isInTab() {
        return inTab;
    }

    @Override
    public void readArguments() {
        super.readArguments();
        if (getArguments() != null) {
            inTab = getArguments().getBoolean("is_in_tab", false);
            colId = getArguments().getInt("col_id");
            cid = getArguments().getString("cid");
            String title = getArguments().getString("top_tab_name");
            pageTitle = title != null ? title : getArguments().getString("pagettitle", "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    public void init() {
        // a new view (a retained page's too) gets its pages built again from the next answer
        tabs = null;
        pages.clear();
        View root = getContentView();
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewpager);
        headView = root.findViewById(R.id.rv_head);
        feedView = root.findViewById(R.id.rv_feed);
        headAdapter = createAdapter(headView);
        feedAdapter = createAdapter(feedView);
        swipeRefreshLayout.setOnRefreshListener(this::reload);
        InfLoaderExecutor more = new InfLoaderExecutor() {
            @Override
            public boolean openPreLoad() {
                return true;
            }

            @Override
            public void getMoreData() {
                feedAdapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_LOADING);
                loadChannel(page);
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }
        };
        feedView.addOnScrollListener(new RecyclerViewMoreLoader(more));
        // a failed page's footer (加载失败，点击重试) asks for it again when tapped
        feedAdapter.setLoadListener(type -> {
            if (type == BaseQfDelegateAdapter.LoadMoreState.STATE_ERROR) {
                more.getMoreData();
            }
        });
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        mLoadingView.showLoading(false);
        mLoadingView.setOnFailedClickListener(v -> {
            mLoadingView.showLoading(false);
            loadChannel(1);
        });
        loadChannel(1);
    }

    private InfoFlowDelegateAdapter createAdapter(RecyclerView list) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        list.setLayoutManager(layoutManager);
        InfoFlowDelegateAdapter adapter = new InfoFlowDelegateAdapter(context, list.getRecycledViewPool(), layoutManager, getChildFragmentManager());
        list.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        list.setAdapter(adapter);
        return adapter;
    }

    /** Loads one page of the channel: page 1 brings its head (and its tabs, the first time). */
    private void loadChannel(int pageIndex) {
        loading = true;
        final int generation = pageIndex == 1 ? ++loadGeneration : loadGeneration;
        RetrofitManager.getInstance().create(HomeService.class)
                .getChannelData(cid, channelId, colId, pageIndex, pageIndex == 1 ? "0" : cursor)
                .enqueue(new HttpCallback<BaseEntity<ChannelModuleEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ChannelModuleEntity> entity) {
                        ChannelModuleEntity data = entity.getData();
                        if (data == null || feedAdapter == null || !isAdded() || generation != loadGeneration) {
                            return;
                        }
                        if (pageIndex == 1) {
                            showChannel(data);
                        } else {
                            feedAdapter.addModuleItems(data.getFeed());
                        }
                        hasMore = data.getFeed() != null && !data.getFeed().isEmpty();
                        feedAdapter.setFooterState(hasMore ? BaseQfDelegateAdapter.LoadMoreState.STATE_LOAD_COMPLETE
                                : BaseQfDelegateAdapter.LoadMoreState.STATE_NO_MORE_DATA);
                        cursor = data.getCursors();
                        page = pageIndex + 1;
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ChannelModuleEntity>> call, Throwable t, int errType) {
                        if (pageIndex == 1 && tabs == null) {
                            mLoadingView.showFailed(errType);
                        } else if (feedAdapter != null) {
                            feedAdapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_ERROR);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ChannelModuleEntity> entity, int ret) {
                        if (pageIndex == 1 && tabs == null) {
                            mLoadingView.showFailed(false, entity.getText());
                        } else if (feedAdapter != null) {
                            feedAdapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_ERROR);
                        }
                    }

                    @Override
                    public void onAfter() {
                        if (generation == loadGeneration) {
                            loading = false;
                        }
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * A first page arrived: the head over the pages (built once, from the first answer's tabs) or, with no
     * tabs, the head and the feed in one list.
     */
    private void showChannel(ChannelModuleEntity data) {
        hasHeader = data.getHead() != null && !data.getHead().isEmpty();
        if (tabs == null) {
            ChannelModuleEntity.ExtBean ext = data.getExt();
            tabs = ext != null && ext.getTabs() != null ? ext.getTabs() : new ArrayList<>();
            buildPages(ext);
        }
        if (tabs.isEmpty()) {
            List<ModuleItemEntity> items = new ArrayList<>();
            if (hasHeader) {
                items.addAll(data.getHead());
            }
            if (data.getFeed() != null) {
                items.addAll(data.getFeed());
            }
            feedAdapter.replaceModuleItems(items);
        } else {
            headView.setVisibility(hasHeader ? View.VISIBLE : View.GONE);
            headAdapter.replaceModuleItems(data.getHead());
        }
        // With a head the channel refreshes for its pages; without one each page keeps its own pull.
        swipeRefreshLayout.setEnabled(hasHeader || tabs.isEmpty());
        if (tabs.isEmpty() && !data.hasModuleData()) {
            mLoadingView.showEmpty(false);
        } else {
            mLoadingView.dismissLoadingView();
        }
    }

    private void buildPages(ChannelModuleEntity.ExtBean ext) {
        feedView.setVisibility(tabs.isEmpty() ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(tabs.isEmpty() ? View.GONE : View.VISIBLE);
        tabLayout.setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
        if (tabs.isEmpty()) {
            return;
        }
        // The pages share the channel's share data (BaseColumnFragment.share inside a channel).
        ChannelAuthEntity pageAuth = new ChannelAuthEntity();
        pageAuth.setShare(ext.getShare());
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getCol_name();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                ColumnEditEntity tab = tabs.get(position);
                return ColumnFragmentFactory.createColumnFragment(tab.getCol_type(), tab.getCol_id(), tab.getCol_url(),
                        tab.getCol_name(), channelId, true, pageAuth, "");
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                BaseColumnFragment page = (BaseColumnFragment) super.instantiateItem(container, position);
                page.channelTab = tabLayout.getTabView(position);
                pages.put(position, page);
                return page;
            }
        });
        viewPager.setCurrentItem(ext.getTab_position());
        tabLayout.setViewPager(viewPager);
        // Each tab's tag names its page in the RefreshEvents of this channel.
        for (int i = 0; i < tabs.size(); i++) {
            tabLayout.getTabView(i).setTag("channel" + System.identityHashCode(this) + "/" + i);
        }
    }

    /** The pull: the channel again, and the page shown reloads itself. */
    private void reload() {
        loadChannel(1);
        BaseColumnFragment current = tabs == null || tabs.isEmpty() ? null : pages.get(viewPager.getCurrentItem());
        if (current != null) {
            current.channelTab = tabLayout.getTabView(viewPager.getCurrentItem());
            RefreshEvent event = new RefreshEvent();
            event.setTag((String) current.channelTab.getTag());
            MyApplication.getBus().post(event);
        }
    }

    /** A login or a logout: the channel loads again for whoever is signed in now (the user card, the pages). */
    public void onEventMainThread(LoginEvent event) {
        refresh();
    }

    public void onEventMainThread(LoginOutEvent event) {
        refresh();
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void bindModule(Module module) {
        floatEntrance = module != null ? module.getFloat_entrance() : null;
        if (topBar != null) {
            topBar.setVisibility(module != null ? View.VISIBLE : View.GONE);
            if (module != null) {
                // A double tap on the bar brings the channel to its top and reloads it.
                ModuleTopBarHelper.setup(module, this::scrollToTopAndRefresh, topBar);
            }
        }
    }

    @Override
    public void refresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
            reload();
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (feedView != null) {
            feedView.scrollToPosition(0);
        }
        refresh();
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getPageTitle() {
        return pageTitle;
    }
}
