package com.pelmevex.app73284.activity.infoflowmodule.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;

import java.util.List;

import image.ImageLoader;

/**
 * The row of an info-flow module (layout item_info_flow_module): the module's title over one line per entry, then
 * its pictures side by side.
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

    /**
     * Shows the pictures (urls) side by side under the lines of a module row; the picture strip is hidden without any.
     */
    public static void pictures(View itemView, List<String> images) {
        LinearLayout strip = itemView.findViewById(R.id.ll_module_images);
        strip.removeAllViews();
        strip.setVisibility(images == null || images.isEmpty() ? View.GONE : View.VISIBLE);
        for (int i = 0; images != null && i < images.size(); i++) {
            ImageView picture = new ImageView(itemView.getContext());
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            strip.addView(picture, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            ImageLoader.loadImage(picture, images.get(i));
        }
    }
}
