/*
 * Builds a heading row with no data behind it: a null entity and row type 1221, whose only content
 * is a fixed title from resources.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;

/**
 * The heading put once above the recommended-friends modules (module 122) of a list.
 */
public class InfoFlowFriendRecommendEmptyAdapter extends InfoFlowModuleAdapter<Object, InfoFlowFriendRecommendEmptyAdapter.ViewHolder> {

    public InfoFlowFriendRecommendEmptyAdapter(Context context) {
        // With a null entity, the base lines() returns null and open() does nothing, so the row is
        // text alone and a tap on it goes nowhere.
        super(context, null, 1221);
    }

    @Override
    protected String title() {
        // Ignores the entity; the text is the string info_flow_recommend_for_you.
        return context.getString(R.string.info_flow_recommend_for_you);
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
