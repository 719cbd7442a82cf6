/*
 * Shows a picture-above-text module as the single row that InfoFlowModuleAdapter builds, with row
 * type 2041. A flag set at construction decides whether that row carries the module title.
 * Binding, layout and taps all come from the base class; this class supplies only the holder and
 * the title switch.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.AbovePictureEntiy;

/**
 * Info-flow module: entries with their picture above the text (modules 2041 and 319).
 */
public class AbovePictureAdapter extends InfoFlowModuleAdapter<AbovePictureEntiy, AbovePictureAdapter.ViewHolder> {
    /**
     * Fixed for the adapter's life and read on each bind through title().
     */
    private final boolean showTitle;

    public AbovePictureAdapter(Context context, AbovePictureEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this(context, entity, recycledViewPool, true);
    }

    /**
     * @param showTitle false for module 319, which shows its entries without the module title
     */
    public AbovePictureAdapter(Context context, AbovePictureEntiy entity, RecyclerView.RecycledViewPool recycledViewPool, boolean showTitle) {
        super(context, entity, 2041);
        this.showTitle = showTitle;
    }

    @Override
    protected String title() {
        // With showTitle false the row gets a null title, so modules 319 and 2041 differ only
        // here; both keep row type 2041 and the same holder.
        return showTitle ? super.title() : null;
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends BaseView {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
