package com.pelmevex.app73284.fragment.channel;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.base.BaseColumnFragment;
import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * A channel page: a main-tab module ("cid" community 5, quanzi 1, dynamic 0, my 4, find 2, or a
 * "channel_id") or a column of type 13 ("col_id"). It loads the first page of home/column-data and
 * lists the titles of its head and feed items. When the channel has a head, the channel's own
 * pull-to-refresh is in charge, and the column pages inside it keep theirs off (see the statics).
 */
public class ChannelFragment extends BaseColumnFragment {

    private boolean inTab;
    private int colId;
    private boolean hasHeader;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ArrayAdapter<String> adapter;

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
            String title = getArguments().getString("top_tab_name");
            pageTitle = title != null ? title : getArguments().getString("pagettitle", "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_targetsb_channel;
    }

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    public void initView() {
        swipeRefreshLayout = getContentView().findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, new ArrayList<>());
        ((ListView) getContentView().findViewById(R.id.list_view)).setAdapter(adapter);
        mLoadingView.showLoading();
        loadData();
    }

    @Override
    public void loadData() {
        if (adapter == null) {
            return;
        }
        Map<String, Object> ext = new HashMap<>();
        RetrofitManager.getInstance().create(HomeService.class).getColumData(colId, channelId, 1, "", "", ext)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        ModuleDataEntity.DataEntity data = entity.getData();
                        List<ModuleItemEntity> head = data != null ? data.getHead() : null;
                        hasHeader = head != null && !head.isEmpty();
                        adapter.clear();
                        if (hasHeader) {
                            addTitles(head);
                        }
                        if (data != null && data.getFeed() != null) {
                            addTitles(data.getFeed());
                        }
                        if (adapter.isEmpty()) {
                            mLoadingView.showEmpty(false);
                        } else {
                            mLoadingView.dismissLoadingView();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int err_type) {
                        mLoadingView.showFailed(err_type);
                        mLoadingView.setOnFailedClickListener(v -> loadData());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        mLoadingView.showFailed(false, entity.getText());
                    }

                    @Override
                    public void onAfter() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void addTitles(List<ModuleItemEntity> items) {
        for (ModuleItemEntity item : items) {
            Object data = item.getData();
            Object title = data instanceof Map ? ((Map<?, ?>) data).get("title") : null;
            if (title != null) {
                adapter.add(String.valueOf(title));
            }
        }
    }

    @Override
    public void bindModule(Module module) {
    }

    @Override
    public void initialize() {
        loadData();
    }

    @Override
    public void refresh() {
        loadData();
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
