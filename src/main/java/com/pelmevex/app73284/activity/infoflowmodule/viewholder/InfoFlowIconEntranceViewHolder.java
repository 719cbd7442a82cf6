package com.pelmevex.app73284.activity.infoflowmodule.viewholder;

import android.view.View;

/**
 * The row of the icon entrance module.
 */
public class InfoFlowIconEntranceViewHolder extends BaseView {

    public InfoFlowIconEntranceViewHolder(View itemView) {
        super(itemView);
    }
}
