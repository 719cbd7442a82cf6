/*
 * Maps the parent dialog's final hooks onto initView, initListener and initWindow. The parent
 * constructor therefore runs them in that order, with initData between the last two. All of them
 * run before the subclass's own field initialisers.
 */
package base;

import android.app.Dialog;
import android.content.Context;

/** basedialog.BaseDialog with the other hook names (initView, initListener, initWindow). */
public abstract class BaseDialog extends basedialog.BaseDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract void initView();

    public abstract void initListener();

    public abstract void initWindow(Dialog dialog);

    @Override
    public final void initContext() {
        initView();
    }

    @Override
    public final void initListeners() {
        initListener();
    }

    @Override
    public final void setDialogWindow(Dialog dialog) {
        initWindow(dialog);
    }
}
