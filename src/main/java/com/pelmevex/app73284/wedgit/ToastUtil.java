/*
 * Lazily created shared helper that shows a centered short toast with a custom layout. It keeps
 * the latest toast so that one can be cancelled.
 */
package com.pelmevex.app73284.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app73284.R;

/**
 * @Des toast工具类
 */
public class ToastUtil {

    public Toast toast;
    /**
     * Created on first getInstance call and reused after that.
     */
    public static ToastUtil instance = null;

    public static ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    /**
     * Cancels only the most recent toast, because each showToast replaces the field.
     */
    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public void showToast(Context context, String message) {
        // The custom layout comes from the caller's context. The Toast itself uses the application
        // context.
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        TextView textView = (TextView) toastRoot.findViewById(R.id.mytoastTv);
        textView.setText(message);
        // A new Toast is created for every message and replaces the stored one.
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();
    }

}
