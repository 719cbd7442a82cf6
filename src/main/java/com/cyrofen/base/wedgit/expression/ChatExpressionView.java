package com.cyrofen.base.wedgit.expression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;

/**
 * The emoji panel under an input: a grid of emoji; a tap inserts the emoji at the cursor of the
 * EditText given to {@link #bindEditText(EditText)}.
 */
public class ChatExpressionView extends GridView {
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE0E", "\uD83E\uDD14",
            "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDE34", "\uD83D\uDC4D", "\uD83D\uDC4F",
            "\uD83D\uDE4F", "\uD83D\uDCAA", "\u2764\uFE0F", "\uD83C\uDF39", "\uD83C\uDF89", "\uD83D\uDD25", "\uD83D\uDC4C"};
    private EditText target;

    public ChatExpressionView(Context context) {
        this(context, null);
    }

    public ChatExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(7);
        setGravity(Gravity.CENTER);
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, EMOJI));
        setOnItemClickListener((parent, view, position, id) -> {
            if (target != null) {
                int start = Math.max(target.getSelectionStart(), 0);
                int end = Math.max(target.getSelectionEnd(), 0);
                target.getText().replace(Math.min(start, end), Math.max(start, end), EMOJI[position]);
            }
        });
    }

    /** The input the emoji go into (null: none). */
    public void bindEditText(EditText editText) {
        target = editText;
    }
}
