/*
 * Builds spinner progress dialogs that do not close on an outside touch. All three alias methods
 * go through create, which also remembers the newest dialog weakly so isShowing can check it.
 */
package dialog;

import android.app.ProgressDialog;
import android.content.Context;

import java.lang.ref.WeakReference;

/** Makes the app's spinner progress dialogs ("加载中..."), not yet shown. */
public class LoadingDialogUtil {
    /**
     * Weak, so the remembered dialog, and the Context it holds, can still be collected. Once it
     * is, get() returns null and isShowing answers false.
     */
    private static WeakReference<ProgressDialog> last = new WeakReference<>(null);

    public static ProgressDialog create(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        last = new WeakReference<>(dialog);
        return dialog;
    }

    public static ProgressDialog createDialog(Context context) {
        return create(context);
    }

    public static ProgressDialog createLoadingDialog(Context context) {
        return create(context);
    }

    public static ProgressDialog createProgressDialog(Context context) {
        return create(context);
    }

    /** Whether the most recently created dialog is on screen. */
    public static boolean isShowing() {
        ProgressDialog dialog = last.get();
        return dialog != null && dialog.isShowing();
    }
}
