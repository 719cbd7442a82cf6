package com.pelmevex.app73284.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.app.module.component.infoflow.topview.config.TopViewConfig;

/**
 * The title row over an info-flow module: the title on the left, the description (e.g. "more") on
 * the right. Gone when the config hides the title.
 */
public abstract class BaseModuleTopView extends LinearLayout {
    public final TextView titleView;
    public final TextView descView;

    public BaseModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        descView = new TextView(context);
        addView(descView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setConfig(TopViewConfig config) {
        setVisibility(config.showTitle == 1 ? VISIBLE : GONE);
        titleView.setText(config.title);
        descView.setVisibility(config.descStatus == 1 ? VISIBLE : GONE);
        descView.setText(config.descContent);
    }
}
