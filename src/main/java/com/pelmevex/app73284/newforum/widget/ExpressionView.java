/*
 * Shows emoji strings in a seven-column grid and reports the tapped one. initView gathers the
 * entries of types 1, 2 and 3, in that order, into two parallel lists: one of entities and one of
 * display strings. A grid position indexes both lists, and the grid stays empty until initView is
 * called.
 */
package com.pelmevex.app73284.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.emoji.Emojicon;
import com.cyrofen.base.util.DisplayRulesProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel of the post editor: the app's expressions (codes of 1 to 3 digits); a tap hands
 * the expression to the listener.
 */
public class ExpressionView extends GridView {

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(7);
    }

    public void initView(FragmentManager fragmentManager, final GetDataListener<Emojicon> listener) {
        final List<Emojicon> emojis = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Type order decides grid order.
        for (int digits = 1; digits <= 3; digits++) {
            for (Emojicon emoji : DisplayRulesProxy.getAllByType(digits)) {
                emojis.add(emoji);
                names.add(emoji.getEmojiStr());
            }
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        // Positions line up because both lists get one entry per emoji in the same pass.
        setOnItemClickListener((parent, view, position, id) -> listener.getData(emojis.get(position)));
    }
}
