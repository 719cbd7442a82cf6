/*
 * Ad carousel in the small style, shown as a single row. The entity is the list of ads; the row
 * lists their titles, has at least the given height, and a tap opens the first ad's direct link.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowViewPagerAdEntity;

import lib.app.module.util.DirectJumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Info-flow module: an ad carousel in the small (Pai) style (module 101, types 2 and 3): a row of the given
 * height listing the ads' titles; a tap opens the first ad's link.
 */
public class InfoFlowViewpagerAdPaiAdapter extends InfoFlowModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> {
    /**
     * Minimum row height in pixels, applied on each bind.
     */
    private final int itemHeight;

    public InfoFlowViewpagerAdPaiAdapter(Context context, InfoFlowViewPagerAdEntity entity, int itemHeight,
                                         BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> modules) {
        // Keeps only the ad list as the entity, so the other ad fields are out of reach here, and
        // passes 1010 up as the view type.
        super(context, entity.getItems(), 1010);
        this.itemHeight = itemHeight;
    }

    @Override
    protected List<String> lines() {
        List<String> lines = new ArrayList<>();
        // Keeps list order, so the ads A and B give the lines ["A", "B"].
        for (InfoFlowViewPagerAdEntity.Item item : entity) {
            lines.add(item.getTitle());
        }
        return lines;
    }

    @Override
    public void bindData(@NonNull BaseViewHolder holder, int position, int offsetTotal) {
        // Runs the base binding first, so the height and the tap set below are applied over
        // whatever it set.
        super.bindData(holder, position, offsetTotal);
        // A minimum, not a fixed height: content taller than itemHeight still grows the row.
        holder.itemView.setMinimumHeight(itemHeight);
        holder.itemView.setOnClickListener(v -> {
            // Always opens the first ad, whichever title is tapped, and hands its link and login
            // flag to DirectJumpUtils.
            InfoFlowViewPagerAdEntity.Item first = entity.get(0);
            DirectJumpUtils.jumpToDirect(context, first.getDirect(), first.getNeed_login());
        });
    }

    @Override
    protected BaseViewHolder createHolder(View itemView) {
        return new BaseViewHolder(itemView);
    }
}
