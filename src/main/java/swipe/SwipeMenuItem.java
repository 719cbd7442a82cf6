/*
 * A plain mutable description of one menu button. Each setter returns this so calls can be
 * chained, and no value is validated.
 */
package swipe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

/**
 * One button of a swipe menu: its background, text, text colour and size (sp), and its size in
 * px (or a ViewGroup.LayoutParams constant). The setters return the item for chaining.
 */
public class SwipeMenuItem {
    /**
     * Kept only to be handed back through getContext.
     */
    private final Context context;
    /**
     * Null until setBackground is called.
     */
    private Drawable background;
    private String text;
    /**
     * Defaults to 0, which as a colour int is fully transparent, until setTextColor is called.
     */
    private int textColor;
    /**
     * Stays 0 when never set.
     */
    private int textSize;
    /**
     * WRAP_CONTENT by default, so without setWidth the width follows the content.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * MATCH_PARENT by default, so the button takes its parent's full height unless setHeight is
     * called.
     */
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public SwipeMenuItem setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    public Drawable getBackground() {
        return background;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    public SwipeMenuItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public SwipeMenuItem setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public int getTextSize() {
        return textSize;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }
}
