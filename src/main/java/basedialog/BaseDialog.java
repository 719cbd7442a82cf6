package basedialog;

import android.app.Dialog;
import android.content.Context;

import com.pelmevex.app73284.R;

import butterknife.ButterKnife;

/**
 * Dialog built from a layout: the constructor sets the content, binds the ButterKnife fields and
 * runs the hooks, so the subclass's setters work right after create().
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initContext();
        initListeners();
        initData();
        setDialogWindow(this);
    }

    public abstract int getLayoutId();

    public abstract void initContext();

    public abstract void initListeners();

    public abstract void initData();

    public abstract void setDialogWindow(Dialog dialog);
}
