/*
 * Weather module. The row's title is the city and its single line is the weather tips, and
 * getEntity lets other code read the weather data.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowWeatherEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Info-flow module: weather (module 207).
 */
public class InfoFlowWeatherAdapter extends InfoFlowModuleAdapter<InfoFlowWeatherEntity, InfoFlowWeatherAdapter.ViewHolder> {
    public InfoFlowWeatherAdapter(Context context, InfoFlowWeatherEntity entity) {
        super(context, entity, 207);
    }

    /**
     * Public getter for the entity this module binds.
     */
    public InfoFlowWeatherEntity getEntity() {
        return entity;
    }

    @Override
    protected String title() {
        // Uses the city as the title, where the post modules use a post title.
        return entity.getCity();
    }

    @Override
    protected List<String> lines() {
        List<String> lines = new ArrayList<>();
        // Always exactly one line: a null tip still adds one null entry, so the list has size 1,
        // not 0.
        lines.add(entity.getTips());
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
