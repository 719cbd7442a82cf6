/*
 * Shows one "my meet" list in a RecyclerView built in code and loads it page by page from the meet
 * API with the tab type, page and filter. load replaces the rows on page 1 (with the vip flag) and
 * appends them after that, advances page, and reports the filter type to the listener. Scrolling
 * to the bottom, or a message the adapter posts, loads the next page. setFilterType and matching
 * refresh events restart from page 1. The bus subscriptions let greetings and deletions made
 * elsewhere reach the tab.
 */
package com.pelmevex.app73284.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.pai.PaiGreetEvent;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.entity.MeetRecordListUserEntity;
import com.pelmevex.app73284.fragment.DatingLoadCallback;
import com.pelmevex.app73284.fragment.adapter.MyMeetFragmentAdapter;
import com.pelmevex.app73284.util.DatingHiUtil;

import java.util.List;

import app.api.MeetApi;
import event.RefreshEvent;
import network.RetrofitManager;

/**
 * One "my meet" tab (argument type 2 like each other, 1 I like, 0 like me, 3 special remind), paged, filtered by
 * setFilterType (1 = online only). Reports its type once loaded; a greeting chosen in its say-hi dialog is sent from
 * the visible tab; RefreshEvent(2) (a record deleted) reloads the other tabs.
 */
public class MyMeetFragment extends BaseFragment {
    public interface OnTypeChangedListener {
        void onTypeChanged(int type);
    }

    /**
     * Set only through newInstance, so a fragment the system recreates without this factory has
     * none, and load then skips the callback.
     */
    private OnTypeChangedListener typeChangedListener;
    private MyMeetFragmentAdapter adapter;
    /**
     * page is the next page to request. filterType is sent with every request and stays 0 until
     * setFilterType is called.
     */
    private int page = 1, filterType;

    public static MyMeetFragment newInstance(Bundle args, OnTypeChangedListener listener) {
        MyMeetFragment fragment = new MyMeetFragment();
        fragment.setArguments(args);
        fragment.typeChangedListener = listener;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        int type = requireArguments().getInt("type");
        // Unlike the footprint list, a handler message loads directly, without first setting the
        // footer to 1103.
        adapter = new MyMeetFragmentAdapter(mContext, new Handler(Looper.getMainLooper(), msg -> {
            load();
            return true;
        }), type);
        RecyclerView list = new RecyclerView(mContext);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Checked on scroll-state changes rather than on every scroll step. The load
                // starts only while the footer is 1104, which switches to 1103 at once so only one
                // request runs.
                if (!view.canScrollVertically(1) && adapter.footerState == 1104) {
                    adapter.setFooterState(1103);
                    load();
                }
            }
        });
        return list;
    }

    @Override
    public void init() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        mLoadingView.showLoading();
        load();
    }

    public void setFilterType(int type) {
        filterType = type;
        // Restarts at page 1 so the new filter replaces the list. Before createContentView the
        // adapter is null, so only the values are stored, and the first load in init uses them.
        page = 1;
        if (adapter != null) {
            load();
        }
    }

    private void load() {
        RetrofitManager.getInstance().create(MeetApi.class).getMyMeet(requireArguments().getInt("type"), page, filterType)
                .enqueue(new DatingLoadCallback<BaseEntity<JSONObject>>(mLoadingView, this::load) {
                    @Override
                    public void onSuc(BaseEntity<JSONObject> entity) {
                        // The data is a JSON object: its "list" array is converted to rows, and
                        // is_vip is read as an int, which fastjson's getIntValue returns as 0 when
                        // the key is absent.
                        List<MeetRecordListUserEntity> rows = entity.getData().getJSONArray("list").toJavaList(MeetRecordListUserEntity.class);
                        if (page == 1) {
                            adapter.resetData(rows, entity.getData().getIntValue("is_vip"));
                        } else {
                            adapter.addData(rows);
                        }
                        // For example, 10 rows keeps the footer at 1104 so another page can load,
                        // while 9 rows sets 1105 and ends paging.
                        adapter.setFooterState(rows.size() < 10 ? 1105 : 1104);
                        page++;
                        // Checks the adapter's whole list after the merge, not only the rows just
                        // received.
                        if (adapter.meetList.isEmpty()) {
                            mLoadingView.showEmpty(false);
                        } else {
                            mLoadingView.dismissLoadingView();
                        }
                        // Reports the filter type, not the tab type, after every successful page.
                        if (typeChangedListener != null) {
                            typeChangedListener.onTypeChanged(filterType);
                        }
                    }
                });
    }

    public void onEvent(PaiGreetEvent event) {
        if ("MyMeetActivity".equals(event.getTag()) && getUserVisibleHint()) {
            DatingHiUtil.INSTANCE.sayHiDating(event.getUid(), event.getNotifytext_id());
        }
    }

    public void onEvent(RefreshEvent event) {
        // The type 1 tab keeps its rows; every other tab restarts from page 1, which replaces its
        // list.
        if (event.getType() == 2 && requireArguments().getInt("type") != 1) {
            page = 1;
            load();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
