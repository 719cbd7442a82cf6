/*
 * Builds a PopupWindow in a fixed order. The subclass's initAttributes stores the layout, size and
 * focus flag through the setters. apply() then inflates that layout with the stored context,
 * creates the window and hands the content view to initViews. setContext must come before apply(),
 * and getContentView, showAsDropDown and dismiss need apply() to have created the window first.
 */
package popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up by its subclass: setContext, then apply() runs initAttributes (content layout, size,
 * focus) and inflates the content, then initViews wires it.
 *
 * @param <T> the subclass, handed back to initViews
 */
public abstract class CustomPopup<T extends CustomPopup<T>> {
    private Context context;
    private int layoutId;
    private int width;
    private int height;
    private boolean focusAndOutsideEnable;
    private PopupWindow popupWindow;

    public abstract void initAttributes();

    public abstract void initViews(View contentView, T popup);

    public T setContext(Context context) {
        this.context = context;
        return self();
    }

    /**
     * This unchecked cast holds only when the subclass names itself as T, which lets setContext
     * and apply return the subclass for chained calls.
     */
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public void setContentView(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
    }

    public T apply() {
        initAttributes();
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        // One flag makes the window focusable here and, on the next line, lets a touch outside
        // reach the window.
        popupWindow = new PopupWindow(contentView, width, height, focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        initViews(contentView, self());
        return self();
    }

    public View getContentView() {
        return popupWindow.getContentView();
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
