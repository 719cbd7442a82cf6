/*
 * Wraps one short-post entity as a single-row module of a vlayout delegate adapter, with a linear
 * layout helper. Creating the view is handed to the InfoFlowFollowAdapter built in the
 * constructor. Binding passes the holder the same context, entity, card adapter, delegate and view
 * pool, plus a listener that sends delete and blacklist actions back to the delegate.
 */
package com.qianfan.module.adapter.a_121;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.module.ProxyAdapterDelegate;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.base.wedgit.dialog.PaiItemManagerDialog;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowFollowAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowFollowViewHolder;

/**
 * Module 121 of a channel's child column: one short post, shown as the follow card. Deleting it or
 * blacklisting its author drops it (and the author's other cards) from the delegate adapter.
 */
public class InfoFlowPaiAdapter extends QfModuleAdapter<InfoFlowPaiEntity, InfoFlowFollowViewHolder> {
    private final Context context;
    private final InfoFlowPaiEntity entity;
    private final FragmentManager fragmentManager;
    private final ProxyAdapterDelegate delegate;
    /**
     * Created once per module and handed to both the card adapter and every bindData call, so all
     * of them use the same pool.
     */
    private final RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
    /** Makes the card's rows and keeps its like count. */
    private final InfoFlowFollowAdapter card;

    public InfoFlowPaiAdapter(Context context, InfoFlowPaiEntity entity, FragmentManager fragmentManager, ProxyAdapterDelegate delegate) {
        this.context = context;
        this.entity = entity;
        this.fragmentManager = fragmentManager;
        this.delegate = delegate;
        card = new InfoFlowFollowAdapter(context, entity, fragmentManager, pool, delegate);
    }

    @Override
    public InfoFlowPaiEntity getData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // The module always has exactly one row, the post itself.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is the fixed module number, the same for every instance of this module.
        return 121;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public InfoFlowFollowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder's layout comes from the card adapter, the same object that bindData later
        // passes to the holder.
        return card.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void bindData(@NonNull InfoFlowFollowViewHolder holder, int position, int offsetTotal) {
        // A new listener is made on each bind and uses only the delegate field, so the post id or
        // user id the dialog reports goes straight to deletePai or deleteUserWithId.
        holder.bindData(context, entity, fragmentManager, card, delegate, pool, new PaiItemManagerDialog.OnUpdateListListener() {
            @Override
            public void onDelete(int id) {
                delegate.deletePai(id);
            }

            @Override
            public void onAddBlackList(int uid) {
                delegate.deleteUserWithId(uid);
            }
        });
    }
}
