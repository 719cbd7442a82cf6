package poster;

import android.graphics.Bitmap;

/**
 * Result of capturing a web page into a poster bitmap.
 */
public interface PosterCallback {

    /** The capture failed unexpectedly (for example it ran out of memory). */
    void onError();

    /** The capture is ready; canDo is false when the page was longer than the limit and was cut. */
    void onLoadSuccess(Bitmap bitmap, boolean canDo);

    /** The page could not be captured: code and reason. */
    void onLoadFail(int code, String msg);
}
