package com.pelmevex.app73284.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * The list of one activity-ranking tab (24 h or total): the ranked users of {@link Pai24hActiveAdapter}.
 */
public class PaiActiveDeletgateAdapter extends Pai24hActiveAdapter {

    public PaiActiveDeletgateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }
}
