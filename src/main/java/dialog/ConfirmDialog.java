package dialog;

import android.content.Context;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

/**
 * The app's confirm dialog (title, message, confirm/cancel). Same dialog as
 * {@link Custom2btnDialog}, with the 4-text forms the callers of this name use.
 */
public class ConfirmDialog extends Custom2btnDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    public void show(String title, String content, String confirm, String cancel) {
        showInfo(title, content, confirm, cancel);
    }

    /** Sets the texts and shows the dialog. */
    public void setData(String title, String content, String confirm, String cancel) {
        showInfo(title, content, confirm, cancel);
    }
}
