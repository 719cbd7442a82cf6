package com.pelmevex.app73284.activity.infoflowmodule.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;

/**
 * The row of the icon entrance module (layout item_info_flow_icon_entrance): its title over the grid of entries.
 */
public class InfoFlowIconEntranceViewHolder extends BaseView {
    public final TextView titleView;
    public final RecyclerView recyclerView;

    public InfoFlowIconEntranceViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_module_title);
        recyclerView = itemView.findViewById(R.id.rv_icon_entrance);
    }
}
