/*
 * Turns the three-text showInfo into the base dialog's four-text form, passing null as the cancel
 * text, to show a one-button message.
 */
package dialog;

import android.content.Context;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

/** A one-button message dialog: showInfo(title, message, button text). */
public class TipDialog extends Custom2btnDialog {

    public TipDialog(Context context) {
        super(context);
    }

    @Override
    public void showInfo(String title, String content, String confirm) {
        showInfo(title, content, confirm, null);
    }
}
