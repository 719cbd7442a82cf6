/*
 * Title row in the classic look, built on BaseModuleTopView with fixed padding, text sizes and
 * colours.
 */
package com.pelmevex.app73284.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * The classic module title row: a bold 16sp title, a grey 13sp description.
 */
public class ClassicModuleTopView extends BaseModuleTopView {

    public ClassicModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 12dp to pixels and drops the fraction: a density of 2.0 gives 24px, and 1.5
        // gives 18px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // setTextSize with a plain float takes scaled pixels (sp), so the title follows the user's
        // font size setting.
        titleView.setTextSize(16);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        descView.setTextSize(13);
        // Opaque mid grey, written as ARGB with the alpha first.
        descView.setTextColor(0xFF999999);
    }
}
