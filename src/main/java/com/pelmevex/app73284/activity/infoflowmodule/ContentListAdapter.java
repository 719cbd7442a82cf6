/*
 * Renders the list style of a content list as one base-class row, with the module's title and
 * entry lines when its data is ModuleListData; only the row type and holder are its own.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.ContentListEntiy;

/**
 * Info-flow module: content list in list style (module 2201, style 2).
 */
public class ContentListAdapter extends InfoFlowModuleAdapter<ContentListEntiy, ContentListAdapter.ViewHolder> {
    public ContentListAdapter(Context context, ContentListEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // 22012 keeps the list style apart from ContentGridAdapter's 22011, so rows of the two
        // styles of the same ContentListEntiy data are never recycled into each other.
        super(context, entity, 22012);
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends BaseView {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
