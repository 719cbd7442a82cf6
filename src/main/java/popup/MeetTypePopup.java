/*
 * Shows a full-width white menu of two text rows, types 0 and 1. It rebuilds every row whenever
 * the mode or the selected type changes. A tap marks its row selected, which rebuilds the menu,
 * then passes the row's text and type to onSelect.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app73284.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Filter menu of the "my meet" lists: type 0 everyone (ordered by like time in mode 3), 1 online only. A tap reports
 * (text, type); the selected type is drawn in the accent colour.
 */
public class MeetTypePopup extends PopupWindow {
    private final LinearLayout menu;
    private final Function2<String, Integer, Unit> onSelect;
    private int mode, selectedType;

    public MeetTypePopup(Context context, Function2<String, Integer, Unit> onSelect) {
        // The content is a new LinearLayout that the constructor casts back to keep as menu, and
        // true makes the window focusable.
        super(new LinearLayout(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.onSelect = onSelect;
        menu = (LinearLayout) getContentView();
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        build();
    }

    public void setMode(int mode) {
        this.mode = mode;
        build();
    }

    public void setSelectedType(int type) {
        selectedType = type;
        build();
    }

    private void build() {
        menu.removeAllViews();
        Context context = menu.getContext();
        // Only mode 3 changes the first row's text, to the like_time string; the second row's text
        // never changes.
        String[] texts = {mode == 3 ? context.getString(R.string.like_time) : "全部", "只看在线"};
        for (int type = 0; type < texts.length; type++) {
            TextView item = new TextView(context);
            item.setText(texts[type]);
            item.setPadding(40, 30, 40, 30);
            // Only the row whose index equals selectedType gets the accent colour, so a
            // selectedType other than 0 or 1 leaves both rows dark.
            item.setTextColor(type == selectedType ? 0xFF757BF7 : 0xFF222222);
            final int chosen = type;
            item.setOnClickListener(v -> {
                // Selecting first rebuilds the rows, so the new colour is set before onSelect
                // runs.
                setSelectedType(chosen);
                onSelect.invoke(texts[chosen], chosen);
            });
            menu.addView(item);
        }
    }
}
