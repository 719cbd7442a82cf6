/*
 * Shows a switch-failure message as a short toast in the adapter's context; AccountSwitchCallback
 * posts it through the row's view so it runs on that view's UI thread.
 */
package com.pelmevex.app73284.activity.Setting.adapter;

import android.widget.Toast;

public class FailureToastRunnable implements Runnable {

    public final AccountSwitchCallback callback;
    public final String message;

    public FailureToastRunnable(AccountSwitchCallback accountSwitchCallback, String message) {
        this.callback = accountSwitchCallback;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(AccountManagerAdapter.getContext(callback.clickListener.adapter), message, Toast.LENGTH_SHORT).show();
    }
}
