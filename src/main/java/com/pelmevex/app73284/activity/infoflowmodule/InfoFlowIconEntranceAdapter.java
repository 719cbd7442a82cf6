/*
 * Replaces the base row with its own. onCreateViewHolder inflates item_info_flow_icon_entrance
 * and, once per holder, gives the inner list the shared pool and a five-column grid. bindData
 * fills in the title and hands the entity's items to a new quick adapter of cells. Because
 * bindData does not call the base, the base title and line rendering and the row-level tap are
 * unused here; only cell taps navigate.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.infoflowmodule.viewholder.InfoFlowIconEntranceViewHolder;
import com.pelmevex.app73284.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app73284.entity.infoflowmodule.base.ModuleListData;
import com.pelmevex.app73284.util.NavigationUtils;

import image.ImageLoader;

/**
 * Info-flow module: icon entrances (module 201), its title over a grid of cells (layout
 * item_info_flow_icon_entrance_cell): each entry's icon and title; a tap on a cell opens the entry's link.
 */
public class InfoFlowIconEntranceAdapter extends InfoFlowModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowIconEntranceViewHolder> {
    /** Cells a row: the data names no count; BaseQfDelegateAdapter pools 30 cells (six rows) for this module. */
    private static final int COLUMNS = 5;
    /** The inner cells' type, whose pool BaseQfDelegateAdapter sizes. */
    private static final int CELL_TYPE = 1000;
    /**
     * A pool supplied by the caller, from which cells of type 1000 are reused across icon-entrance
     * rows.
     */
    private final RecyclerView.RecycledViewPool recycledViewPool;

    public InfoFlowIconEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, 201);
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    protected InfoFlowIconEntranceViewHolder createHolder(View itemView) {
        return new InfoFlowIconEntranceViewHolder(itemView);
    }

    @NonNull
    @Override
    public InfoFlowIconEntranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overrides the base to inflate a different layout; the setup here runs once per holder,
        // not once per bind.
        InfoFlowIconEntranceViewHolder holder = createHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_icon_entrance, parent, false));
        holder.recyclerView.setRecycledViewPool(recycledViewPool);
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        return holder;
    }

    @Override
    public void bindData(@NonNull InfoFlowIconEntranceViewHolder holder, int position, int offsetTotal) {
        holder.titleView.setText(entity.getTitle());
        // A null or empty title hides the title view, leaving only the grid.
        holder.titleView.setVisibility(TextUtils.isEmpty(entity.getTitle()) ? View.GONE : View.VISIBLE);
        // A new cell adapter is set on each bind, over the entity's items as they are at that
        // moment.
        holder.recyclerView.setAdapter(new BaseQuickAdapter<ModuleListData.Item>(R.layout.item_info_flow_icon_entrance_cell, entity.getItems()) {
            @Override
            public int getItemViewType(int position) {
                // Every cell reports type 1000, the type the shared pool is sized for.
                return CELL_TYPE;
            }

            @Override
            public void convert(BaseViewHolder cell, ModuleListData.Item item) {
                // an entry without an icon shows the loader's placeholder
                ImageLoader.loadImage(cell.getView(R.id.iv_icon), item.getImage());
                cell.setText(R.id.tv_title, item.getTitle());
                // Each cell captures its own item, so a tap opens that entry's direct link.
                cell.itemView.setOnClickListener(v -> NavigationUtils.openUrlWithLogin(context, item.getDirect(), false));
            }
        });
    }
}
