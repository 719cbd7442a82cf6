/*
 * Shows a vertical list inside a fragment built on the scrolling home-screen base class. The
 * initData, initView, initialize, refresh and scrollToTopAndRefresh methods each call
 * setupRecyclerView, which builds a new layout manager and a new adapter. onVisible does nothing.
 * The base class reaches the list through getScrollableView.
 */
package com.pelmevex.app73284.fragment.pai;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.base.BaseScrollHomeFragment;
import com.pelmevex.app73284.fragment.pai.adapter.PaiCustomFragment_Friend_Adapter;

public class PaiCustomFragment_Friend extends BaseScrollHomeFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paicustom_friend;
    }

    @Override
    public void initData() {
        setupRecyclerView();
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void initView() {
        setupRecyclerView();
    }

    @Override
    public void initialize() {
        setupRecyclerView();
    }

    @Override
    public void refresh() {
        setupRecyclerView();
    }

    @Override
    public void scrollToTopAndRefresh() {
        recyclerView.scrollToPosition(0);
        // The list is scrolled to the top and then given a new adapter, so its contents restart
        // from the adapter's initial state.
        setupRecyclerView();
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Each call replaces the previous layout manager and adapter, and nothing is kept between
     * calls. Calling it several times is harmless, but each call throws away whatever state the
     * old adapter held.
     */
    public final void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built from the context field inherited from the base class, not from
        // getActivity() as on the line above.
        PaiCustomFragment_Friend_Adapter adapter = new PaiCustomFragment_Friend_Adapter(context);
        recyclerView.setAdapter(adapter);
    }
}
