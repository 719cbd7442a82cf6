package com.pelmevex.app73284.activity.infoflowmodule.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;

import java.util.List;

/**
 * The row of an info-flow module (layout item_info_flow_module): the module's title over one line per entry.
 */
public class BaseView extends RecyclerView.ViewHolder {

    public BaseView(View itemView) {
        super(itemView);
    }

    /**
     * Shows title (hidden when empty) and one text line per entry in a module row.
     */
    public static void render(View itemView, String title, List<String> lines) {
        TextView titleView = itemView.findViewById(R.id.tv_module_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        LinearLayout list = itemView.findViewById(R.id.ll_module_items);
        list.removeAllViews();
        if (lines != null) {
            for (String line : lines) {
                TextView lineView = new TextView(itemView.getContext());
                lineView.setText(line);
                list.addView(lineView);
            }
        }
    }
}
