package dialog;

import android.content.Context;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

/** Asks to confirm an action on a user: showInfo(name, confirm, cancel) shows "确定将 name 加入黑名单？". */
public class MenuDialog extends Custom2btnDialog {

    public MenuDialog(Context context) {
        super(context);
    }

    @Override
    public void showInfo(String userName, String confirm, String cancel) {
        showInfo(null, "确定将" + userName + "加入黑名单？", confirm, cancel);
    }
}
