package callback;

import okhttp3.Request;

/**
 * The answer of a plain download or request: onResponse with the result, or onError with the request that failed.
 */
public interface ResponseCallback<T> {
    void onError(Request request, Exception e, int id);

    void onResponse(T result);
}
