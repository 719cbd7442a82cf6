/*
 * Uses a vertical LinearLayout as the popup's content. show clears it, calls the subclass's fill,
 * which adds rows through addOption, and then drops the popup below the anchor, so the options are
 * rebuilt from current data on every show. close dismisses the popup only when it is showing.
 */
package com.pelmevex.app73284.wedgit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wangjing.utilslibrary.DensityUtil;

/**
 * A drop-down list of text options (the forum page's type and sort pickers); the chosen one is
 * shown in the accent colour.
 */
abstract class OptionPopup extends PopupWindow {
    private final Activity activity;
    private final LinearLayout list;

    OptionPopup(Activity activity) {
        // The last argument makes the popup focusable. Together with the transparent background
        // and setOutsideTouchable, a tap outside the popup dismisses it.
        super(new LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        list = (LinearLayout) getContentView();
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /** Fills the list with the current options. */
    abstract void fill();

    void addOption(String name, boolean selected, View.OnClickListener listener) {
        TextView option = new TextView(activity);
        int padding = DensityUtil.dp2px(activity, 14);
        option.setPadding(padding, padding, padding, padding);
        option.setText(name);
        option.setTextColor(selected ? 0xFF15BFFF : 0xFF333333);
        option.setOnClickListener(listener);
        list.addView(option);
    }

    public void show(View anchor) {
        // Clearing first keeps a second show from listing each option twice.
        list.removeAllViews();
        fill();
        showAsDropDown(anchor);
    }

    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }
}
