package com.cyrofen.base.retrofit;

/**
 * Holds the app's listener for failed API replies: {@code netErrorHandler} for a reply whose ret
 * is not 0, {@code handleFailure} for a request that got no usable reply.
 */
public final class RetrofitTemp {

    public static final RetrofitTemp INSTANCE = new RetrofitTemp();

    private volatile RetrofitTempListener listener;

    private RetrofitTemp() {
    }

    public RetrofitTempListener getListener() {
        return listener;
    }

    public void setListener(RetrofitTempListener listener) {
        this.listener = listener;
    }

    public interface RetrofitTempListener {
        void netErrorHandler(int ret, String status, String api);

        void handleFailure(String api, String error);
    }
}
