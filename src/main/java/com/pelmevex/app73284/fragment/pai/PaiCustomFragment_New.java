/*
 * Shows a vertical list backed by PaiCustomFragment_New_Adapter. init, initView, initialize and
 * refresh each call initRecyclerView, which creates a new layout manager and a new adapter every
 * time and replaces the previous ones. lazyLoad, the page-selection hooks and
 * scrollToTopAndRefresh do nothing, and getScrollableView returns the bound list view.
 */
package com.pelmevex.app73284.fragment.pai;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.fragment.pai.adapter.PaiCustomFragment_New_Adapter;
import com.pelmevex.app73284.base.BaseScrollHomeFragment;

public class PaiCustomFragment_New extends BaseScrollHomeFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        PaiCustomFragment_New_Adapter mAdapter = new PaiCustomFragment_New_Adapter(mContext);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Passes an empty argument bundle; the fragment reads no arguments.
     */
    public static PaiCustomFragment_New newInstance() {
        PaiCustomFragment_New fragment = new PaiCustomFragment_New();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paicustom_new;
    }

    @Override
    public void init() {
        initRecyclerView();
    }

    @Override
    public void lazyLoad() {

    }

    public void onPageSelected() {

    }

    public void onPageUnselected() {

    }

    @Override
    public void scrollToTopAndRefresh() {

    }

    @Override
    public void initView() {
        initRecyclerView();
    }

    @Override
    public void initialize() {
        initRecyclerView();
    }

    @Override
    public void refresh() {
        initRecyclerView();
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
