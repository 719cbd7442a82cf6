/*
 * A dialog whose whole view is built in the constructor: a transparent window holding a frame,
 * with a 280dp white rounded card centred in it for the title, message and button row. Both
 * buttons are a private subclass that dismisses the dialog after normal click handling. Any
 * listener a caller sets, through setOperationListener or directly on a button from a getter,
 * therefore runs before the dismiss. showInfo fills the texts and visibilities and then shows the
 * dialog. The several getters return the same two buttons and the same message view under
 * different names.
 */
package com.cyrofen.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's message dialog: optional title, a message and up to two buttons (confirm on the right,
 * cancel on the left). The views are built in code. A button tap dismisses the dialog after the
 * caller's listener ran, unless {@link #setAutoDismiss(boolean) setAutoDismiss(false)}.
 * showInfo sets the texts and shows the dialog; a null/empty button text hides that button.
 */
public class Custom2btnDialog extends Dialog {
    private final FrameLayout root;
    private final LinearLayout body;
    private final TextView titleView;
    private final TextView messageView;
    private final Button confirmButton;
    private final Button cancelButton;
    /**
     * Read at click time, so changing it while the dialog is open affects the next tap.
     */
    private boolean autoDismiss = true;

    public interface OperationLisenter {
        void onConfirm();

        void onCancel();
    }

    public Custom2btnDialog(Context context) {
        // Theme 0 makes Dialog use the context's default dialog theme.
        this(context, 0);
    }

    public Custom2btnDialog(Context context, int theme) {
        super(context, theme);
        // This has to come before setContentView, which the constructor calls further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Pixel sizes are dp times density, cast to int, which truncates. For example, at density
        // 2.625, 16dp is 42.0 → 42 px and 18dp is 47.25 → 47 px.
        float dp = context.getResources().getDisplayMetrics().density;
        root = new FrameLayout(context);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * dp);
        body.setBackground(bg);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setPadding((int) (16 * dp), (int) (18 * dp), (int) (16 * dp), 0);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(Color.parseColor("#333333"));
        messageView.setPadding((int) (16 * dp), (int) (18 * dp), (int) (16 * dp), (int) (18 * dp));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = new DialogButton(context);
        cancelButton.setTextColor(Color.parseColor("#999999"));
        confirmButton = new DialogButton(context);
        confirmButton.setTextColor(Color.parseColor("#4C9EE8"));
        // Cancel is added first so it sits on the left. Width 0 with weight 1 splits the row
        // evenly, and when one button is GONE the other fills the row.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, (int) (48 * dp), 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, (int) (48 * dp), 1));
        body.addView(titleView);
        body.addView(messageView);
        body.addView(buttons);
        // The card is fixed at 280dp wide and centred; its height wraps whichever of the title,
        // message and buttons are visible.
        root.addView(body, new FrameLayout.LayoutParams((int) (280 * dp), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background lets the card's rounded corners show instead of the
            // theme's window background.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private class DialogButton extends Button {
        DialogButton(Context context) {
            super(context);
            setBackgroundColor(Color.TRANSPARENT);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            setAllCaps(false);
        }

        @Override
        public boolean performClick() {
            // super.performClick runs the listener first. Dismiss follows only if auto-dismiss is
            // on and the dialog is still showing, so a listener that already dismissed it causes
            // no second dismiss.
            boolean handled = super.performClick();
            if (autoDismiss && isShowing()) {
                dismiss();
            }
            return handled;
        }
    }

    /** Title (hidden when empty), message and the two button texts; shows the dialog. */
    public void showInfo(String title, CharSequence content, String confirm, String cancel) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageView.setText(content);
        // LinkMovementMethod makes clickable spans in a CharSequence message respond to taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        setButton(confirmButton, confirm);
        setButton(cancelButton, cancel);
        show();
    }

    /** Message with a confirm and a cancel button, no title. */
    public void showInfo(String content, String confirm, String cancel) {
        // A null title hides the title view, leaving only the message and buttons in the card.
        showInfo(null, content, confirm, cancel);
    }

    /** Message with only the confirm button. */
    public void showInfo(String content, String confirm) {
        // A null cancel text hides the cancel button, so the confirm button takes the full row.
        showInfo(null, content, confirm, null);
    }

    /**
     * Null or empty text makes the button GONE, so it also takes no space in the row.
     */
    private static void setButton(Button button, String text) {
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Calls [listener] for the button tapped (and dismisses as usual). */
    public void setOperationListener(final OperationLisenter listener) {
        // These replace any click listeners set earlier on either button; the dismiss in
        // performClick still follows each tap.
        confirmButton.setOnClickListener(v -> listener.onConfirm());
        cancelButton.setOnClickListener(v -> listener.onCancel());
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public Button getOkButton() {
        return confirmButton;
    }

    public Button getPositiveButton() {
        return confirmButton;
    }

    public Button getConfirmView() {
        return confirmButton;
    }

    public Button getOkView() {
        return confirmButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getNegativeButton() {
        return cancelButton;
    }

    public Button getCancelView() {
        return cancelButton;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /** The message text view. */
    public TextView getContentView() {
        return messageView;
    }

    public TextView getContentTextView() {
        return messageView;
    }

    public TextView getMessageView() {
        return messageView;
    }

    /** The white card holding title, message and buttons (its layout params are FrameLayout ones). */
    public View getContentLayout() {
        return body;
    }
}
