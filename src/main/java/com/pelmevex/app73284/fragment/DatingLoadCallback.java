/*
 * Turns both failure kinds into one failed view: transport errors pass their errType with no text,
 * and other reply codes pass the code with the reply's own text.
 */
package com.pelmevex.app73284.fragment;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.LoadingView;

import callback.HttpCallback;
import retrofit2.Call;

/** A dating list request: failures show on the page's loading view, whose tap runs [retry]. */
public abstract class DatingLoadCallback<T extends BaseEntity<?>> extends HttpCallback<T> {
    private final LoadingView loadingView;
    private final Runnable retry;

    public DatingLoadCallback(LoadingView loadingView, Runnable retry) {
        this.loadingView = loadingView;
        this.retry = retry;
    }

    @Override
    public void onFail(Call<T> call, Throwable t, int errType) {
        failed(errType, null);
    }

    @Override
    public void onOtherRet(T entity, int ret) {
        failed(ret, entity.getText());
    }

    private void failed(int code, String text) {
        loadingView.showFailed(false, code, text);
        // Set again on each failure, so a tap always runs the retry given to this callback.
        loadingView.setOnFailedClickListener(v -> retry.run());
    }
}
