/*
 * Shows a server-built discover feed in a RecyclerView with pull-to-refresh, a main tab bar and a
 * loading view that covers the page until data arrives. init registers on the app event bus, shows
 * loading, wires up the views and starts the first fetch. Every reload goes through loadData:
 * pull-to-refresh, a double tap on the tab bar, retry taps on the loading view, and login or
 * logout events. On success loadData replaces the adapter's content; on any failure it puts the
 * loading view into its failed state. The bus registration made in init is undone in onDestroy.
 */
package com.pelmevex.app73284.fragment.discover;

import network.RetrofitManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app73284.activity.photo.CaptureActivity;
import com.pelmevex.app73284.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app73284.base.BaseHomeFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app73284.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.base.wedgit.doubleclick.OnDoubleClickListener;
import com.cyrofen.skinlibrary.bean.config.Module;

import callback.HttpCallback;

import app.api.DiscoverApi;

import retrofit2.Call;

import permission.PermissionTipHelper;

public class DiscoveryFragment extends BaseHomeFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    QFSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;

    /**
     * Created in initViews, so it stays null until init has run; the login and logout handlers
     * check it for null and skip the reload before then.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Reached from anonymous callbacks through the static getAdapter; created in initViews and
     * replaced wholesale on each successful load.
     */
    public InfoFlowDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;

    /**
     * Passes the bundle as fragment arguments, which Android keeps across fragment recreation.
     */
    public static DiscoveryFragment newInstance(Bundle bundle) {
        DiscoveryFragment fragment = new DiscoveryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    public void init() {
        ButterKnife.bind(getActivity());
        // After this call the onEvent and onEventMainThread methods below receive bus posts;
        // onDestroy unregisters.
        MyApplication.getBus().register(this);

        try {
            // loadingView is inherited and may already exist; it is only created here if missing.
            // Exceptions are printed so init still goes on to wire the views.
            if (loadingView == null) {
                loadingView = new LoadingView(getActivity());
            }
            loadingView.showLoading(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Order matters: initViews attaches listeners to loadingView, so it must come after the
        // block above, and loadData's success path uses the adapter that initViews creates.
        initViews();
        refreshTabBar();
        loadData();
    }

    @Override
    public void bindModule(Module skinValuesConfig) {
        if (mainTabBar != null) {
            mainTabBar.applyModule(skinValuesConfig);
        }
    }

    private void refreshTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refreshState();
        }
    }

    /**
     * Runs asynchronously through Retrofit and returns at once. A ret of 0 hides the loading view
     * and rebuilds the feed; a non-zero ret such as 5 calls showFailed(true, 5); a transport
     * failure passes the HTTP status instead. onAfter then turns off the pull-to-refresh spinner.
     */
    public void loadData() {
        RetrofitManager.getInstance().create(DiscoverApi.class).getSiteDiscover().enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                try {
                    if (baseEntity.getRet() == 0) {
                        if (loadingView.isShowing()) {
                            loadingView.dismissLoadingView();
                        }
                        // Clearing before adding makes each successful load replace the feed
                        // rather than append to it.
                        getAdapter(DiscoveryFragment.this).clearAndRebuild();
                        getAdapter(DiscoveryFragment.this).addDataEntity(baseEntity.getData());
                    } else {
                        loadingView.showFailed(true, baseEntity.getRet());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int statusCode) {
                loadingView.showFailed(true, statusCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int statusCode) {
                loadingView.showFailed(true, baseEntity.getRet());
            }

            @Override
            public void onAfter() {
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Static accessors let anonymous listeners read the fragment's fields through an explicit
     * instance.
     */
    public static InfoFlowDelegateAdapter getAdapter(DiscoveryFragment fragment) {
        return fragment.adapter;
    }

    public static VirtualLayoutManager getLayoutManager(DiscoveryFragment fragment) {
        return fragment.layoutManager;
    }

    private void initViews() {
        // Children are recycled when the layout manager is detached, which returns their views to
        // the pool.
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);

        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(DiscoveryFragment.this);
            }
        };

        // The adapter shares the RecyclerView's recycled view pool and the layout manager. The
        // divider is built from the adapter's sub-adapters, so it must be added after the adapter
        // exists.
        adapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));

        if (recyclerView.getItemAnimator() != null) {
            // 加上这行 局部刷新不闪屏
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        // Four colours that the refresh spinner cycles through.
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        // Updates lastVisiblePosition from the layout manager on every scroll event.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                lastVisiblePosition = getLayoutManager(DiscoveryFragment.this).findLastVisibleItemPosition();
            }
        });

        // A double tap on the tab bar jumps the list to the top and reloads it.
        mainTabBar.setOnDoubleClickListener(new OnDoubleClickListener() {

            @Override
            public void onDoubleClick() {
                scrollToTopAndRefresh();
            }
        });

        // The failed and empty states react to a tap the same way: they show the loading view
        // again and reload.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingView.showLoading(true);
                refresh(DiscoveryFragment.this);
            }
        });

        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingView.showLoading(true);
                refresh(DiscoveryFragment.this);
            }
        });
    }

    /**
     * Redraws the tab bar whenever the user's info changes.
     */
    public void onEvent(UpdateUserInfoEvent updateUserInfoEvent) {
        refreshTabBar();
    }

    /**
     * Calls the listener directly, so the page reloads under the loading view without the pull
     * gesture.
     */
    public void onEventMainThread(LoginEvent loginEvent) {
        if (refreshListener != null) {
            loadingView.showLoading(true);
            refreshListener.onRefresh();
        }
    }

    /**
     * Same as login, and it also redraws the tab bar first so it shows the logged-out state.
     */
    public void onEventMainThread(LoginOutEvent loginOutEvent) {
        refreshTabBar();
        if (refreshListener != null) {
            loadingView.showLoading(true);
            refreshListener.onRefresh();
        }
    }

    public void onHomeAction() {
    }

    public void onHomeExtraAction() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the tab bar on every return to the foreground so it picks up changes made while
        // the page was paused.
        refreshTabBar();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Handles only request code 125. It always notifies PermissionTipHelper first. If the first
     * permission is granted (0 is PackageManager.PERMISSION_GRANTED), it opens CaptureActivity
     * with type 0. An empty result array, as from a cancelled request, counts as a denial and
     * shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 125) {
            PermissionTipHelper.INSTANCE.onRequestResult();
            if (grantResults.length > 0 && grantResults[0] == 0) {
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the bus drops its reference once the fragment
        // is destroyed.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        refresh(DiscoveryFragment.this);
                    }
                }, 1000);
            }
        }
    }

    /**
     * Animated version of scrollToTopAndRefresh; it also checks the refresh layout for null. The
     * one-second delay gives the smooth scroll time to run before the reload.
     */
    public void smoothScrollToTopAndRefresh() {
        if (recyclerView != null && swipeRefreshLayout != null) {
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        refresh(DiscoveryFragment.this);
                    }
                }, 1000);
            }
        }
    }

    /**
     * Shared entry point used by every refresh trigger; it just starts a new loadData.
     */
    public static void refresh(DiscoveryFragment fragment) {
        fragment.loadData();
    }
}
