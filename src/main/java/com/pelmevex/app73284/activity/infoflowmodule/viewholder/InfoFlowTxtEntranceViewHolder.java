package com.pelmevex.app73284.activity.infoflowmodule.viewholder;

import android.view.View;

/**
 * The row of the text entrance module.
 */
public class InfoFlowTxtEntranceViewHolder extends BaseView {

    public InfoFlowTxtEntranceViewHolder(View itemView) {
        super(itemView);
    }
}
