/*
 * Recommended boards module. Its text lines are the titles it reads from the raw JSON items, and
 * each row gets its own nested holder.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowSectionRecommendEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Info-flow module: recommended boards (module 214).
 */
public class InfoFlowSectionRecommendAdapter extends InfoFlowModuleAdapter<InfoFlowSectionRecommendEntity, InfoFlowSectionRecommendAdapter.ViewHolder> {
    public InfoFlowSectionRecommendAdapter(Context context, InfoFlowSectionRecommendEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, 214);
    }

    @Override
    protected List<String> lines() {
        // Always returns a list, never null, so a missing item list gives a row with no lines.
        List<String> lines = new ArrayList<>();
        if (entity.getItems() != null) {
            for (Object item : entity.getItems()) {
                // Skips any item that is not a JSONObject. For the items [{"title":"Cars"}, "x",
                // {"title":"Food"}] the result is ["Cars", "Food"].
                if (item instanceof JSONObject) {
                    // fastjson's getString returns null when the key is missing, so an object
                    // without a "title" adds a null line.
                    lines.add(((JSONObject) item).getString("title"));
                }
            }
        }
        return lines;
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
