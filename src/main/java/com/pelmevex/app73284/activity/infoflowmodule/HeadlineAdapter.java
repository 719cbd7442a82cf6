/*
 * Displays the headline module as one base-class row of type 2102; unlike most sibling modules,
 * its constructor takes no view pool.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.HeadlineBannerEntiy;

/**
 * Info-flow module: headlines (module 2102).
 */
public class HeadlineAdapter extends InfoFlowModuleAdapter<HeadlineBannerEntiy, HeadlineAdapter.ViewHolder> {
    public HeadlineAdapter(Context context, HeadlineBannerEntiy entity) {
        super(context, entity, 2102);
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        // The holder adds nothing to BaseView; all binding happens in the base bindData.
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends BaseView {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
