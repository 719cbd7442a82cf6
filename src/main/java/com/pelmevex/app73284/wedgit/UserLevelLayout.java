package com.pelmevex.app73284.wedgit;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.skinlibrary.helper.ConfigHelper;

import java.util.List;

/**
 * A row of small labels after a user's or a listing's name: its tags (level, identity ...), and a red
 * "红包" label when it carries a red packet.
 */
public class UserLevelLayout extends LinearLayout {

    public UserLevelLayout(Context context) {
        this(context, null);
    }

    public UserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setTags(List<String> tags) {
        setTags(tags, false, false);
    }

    /**
     * @param hasRedPacket adds the red-packet label after the tags
     * @param firstOnly    shows only the first tag
     */
    public void setTags(List<String> tags, boolean hasRedPacket, boolean firstOnly) {
        removeAllViews();
        if (tags != null) {
            for (String tag : tags) {
                addLabel(tag, ConfigHelper.getColorMainInt(getContext()));
                if (firstOnly) {
                    break;
                }
            }
        }
        if (hasRedPacket) {
            addLabel("红包", 0xFFFF4545);
        }
    }

    private void addLabel(String text, int color) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        label.setTextColor(color);
        int dp = (int) getResources().getDisplayMetrics().density;
        label.setPadding(4 * dp, dp, 4 * dp, dp);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(2 * dp);
        background.setStroke(dp, color);
        label.setBackground(background);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(4 * dp);
        addView(label, params);
    }
}
