/*
 * Renders the grid style of a content list as one base-class row, with the module's title and
 * entry lines when its data is ModuleListData; only the row type and holder are its own.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.ContentListEntiy;

/**
 * Info-flow module: content list in grid style (module 2201, style 1).
 */
public class ContentGridAdapter extends InfoFlowModuleAdapter<ContentListEntiy, ContentGridAdapter.ViewHolder> {
    public ContentGridAdapter(Context context, ContentListEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // 22011 keeps the grid style apart from ContentListAdapter's 22012, so rows of the two
        // styles of the same ContentListEntiy data are never recycled into each other.
        super(context, entity, 22011);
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
