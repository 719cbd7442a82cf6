/*
 * Each showPages call builds a new single-choice ListView of page labels inside a PopupWindow
 * shown under the anchor, and replaces the stored popup. The listener hears onShow after the popup
 * appears, onPageSelected with a 1-based page when a row is tapped, and onDismiss whenever the
 * popup closes, including after a selection. The two animation methods only build 200 ms fades;
 * nothing here applies them.
 */
package com.pelmevex.app73284.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The page list that drops down under the toolbar of a post: "第N页" for every page, the current
 * one checked; picking one reports its number (1-based).
 */
public class PageDropdownDialog {
    public interface OnPageListener {
        void onShow();

        void onDismiss();

        void onPageSelected(int position);
    }

    private final Context context;
    private OnPageListener listener;
    private PopupWindow popup;

    public PageDropdownDialog(Context context) {
        this.context = context;
    }

    public void setOnPageListener(OnPageListener listener) {
        this.listener = listener;
    }

    public void showPages(int totalPages, int currentPage, View anchor) {
        List<String> pages = new ArrayList<>();
        // Math.max means a total of zero or less still gives one row, "第1页".
        for (int i = 1; i <= Math.max(1, totalPages); i++) {
            pages.add("第" + i + "页");
        }
        ListView list = new ListView(context);
        list.setBackgroundColor(Color.WHITE);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, pages));
        // currentPage is 1-based and rows are 0-based: page 3 checks row 2.
        list.setItemChecked(currentPage - 1, true);
        // The last argument makes the popup focusable, so it takes focus and key input while
        // shown.
        popup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The popup is dismissed before the page is reported, so onDismiss also fires for a
            // selection.
            popup.dismiss();
            if (listener != null) {
                listener.onPageSelected(position + 1);
            }
        });
        popup.showAsDropDown(anchor);
        if (listener != null) {
            listener.onShow();
        }
    }

    public boolean isShowing() {
        // False before the first showPages, when no popup exists yet.
        return popup != null && popup.isShowing();
    }

    public Animation getShowAnimation(Context context) {
        Animation a = new AlphaAnimation(0f, 1f);
        a.setDuration(200);
        return a;
    }

    public Animation getDismissAnimation(Context context) {
        Animation a = new AlphaAnimation(1f, 0f);
        a.setDuration(200);
        return a;
    }
}
