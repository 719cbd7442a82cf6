/*
 * Shows the event-calendar module through the base InfoFlowModuleAdapter row, which inflates
 * item_info_flow_module, reports one item and binds the title and entry lines.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.EventCalendarEntiy;

/**
 * Info-flow module: event calendar (module 2105).
 */
public class EventCalendarAdapter extends InfoFlowModuleAdapter<EventCalendarEntiy, EventCalendarAdapter.ViewHolder> {
    public EventCalendarAdapter(Context context, EventCalendarEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // Row type 2105 is this module's key in the list's view-type space.
        super(context, entity, 2105);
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
