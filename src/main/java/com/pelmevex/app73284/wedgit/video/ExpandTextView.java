package com.pelmevex.app73284.wedgit.video;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pelmevex.app73284.R;

/**
 * A text that is folded to COLLAPSED_LINES lines, ending in "...全文", when it is longer. A tap on
 * a folded text calls ExpandListener.onExpand and, when the text expands in place, shows it whole
 * with a "收起" label; a tap on the expanded text folds it again and calls onCollapse.
 */
public class ExpandTextView extends TextView {

    public interface ExpandListener {
        void onExpand(ExpandTextView nowView);

        void onCollapse(ExpandTextView nowView);
    }

    public static final int COLLAPSED_LINES = 2;

    private CharSequence fullText = "";
    private int textWidth;
    private boolean expanded;
    private boolean expandInPlace;
    private ExpandListener expandListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> onTap());
    }

    /**
     * @param width         the width in px the text is laid out in
     * @param expanded      whether to show it expanded at first
     * @param expandInPlace true: a tap expands / folds the text here; false: a tap only reports
     *                      onExpand and the text stays folded
     */
    public void setExpandText(CharSequence text, int width, boolean expanded, boolean expandInPlace) {
        this.fullText = text == null ? "" : text;
        this.textWidth = width;
        this.expanded = expanded;
        this.expandInPlace = expandInPlace;
        show();
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    private StaticLayout layoutOf(CharSequence text) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), Math.max(textWidth, 1))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .build();
    }

    private boolean isFoldable() {
        return layoutOf(fullText).getLineCount() > COLLAPSED_LINES;
    }

    private void show() {
        if (!isFoldable()) {
            setText(fullText);
            return;
        }
        SpannableStringBuilder shown = new SpannableStringBuilder();
        if (expanded) {
            shown.append(fullText).append(' ').append(getContext().getString(R.string.expand_text_fold));
        } else {
            StaticLayout layout = layoutOf(fullText);
            String suffix = "..." + getContext().getString(R.string.expand_text_more);
            int lineStart = layout.getLineStart(COLLAPSED_LINES - 1);
            int end = layout.getLineEnd(COLLAPSED_LINES - 1);
            float room = textWidth - getPaint().measureText(suffix);
            // Drop characters from the last shown line until the suffix fits after it.
            while (end > lineStart && (fullText.charAt(end - 1) == '\n'
                    || getPaint().measureText(fullText, lineStart, end) > room)) {
                end--;
            }
            shown.append(fullText.subSequence(0, end)).append(suffix);
        }
        setText(shown);
    }

    public void onTap() {
        if (!isFoldable()) {
            return;
        }
        if (expanded) {
            expanded = false;
            show();
            if (expandListener != null) {
                expandListener.onCollapse(this);
            }
        } else {
            if (expandInPlace) {
                expanded = true;
                show();
            }
            if (expandListener != null) {
                expandListener.onExpand(this);
            }
        }
    }
}
