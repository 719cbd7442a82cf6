package com.pelmevex.app73284.net;

import okhttp3.Request;

/**
 * Answer of an {@link com.pelmevex.app73284.api.ApiClient} request, on the main thread:
 * onBefore as it goes out, then onSuccess with the reply or onError, then onAfter.
 */
public abstract class ResultCallback<T> {
    public void onBefore(Request request) {
    }

    public void onSuccess(T response) {
    }

    /** id: the HTTP status, or 0 when no reply came. */
    public void onError(Request request, Exception e, int id) {
    }

    public void onAfter() {
    }
}
