/*
 * Captures a WebView's content into a single bitmap for a poster. The Builder collects the view,
 * an enabled flag, a screen limit and a PosterCallback. start() sizes one bitmap to the capped
 * content height, then scrolls the view and draws it one screen at a time. Unless the capture is
 * disabled or has no callback, every run ends in exactly one callback: onLoadFail, onLoadSuccess
 * or onError.
 */
package capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.WebView;

import poster.PosterCallback;

/**
 * Captures the content of a web view, screen by screen from its top, into one bitmap for a poster.
 * At most limit screens are captured (no limit when limit is 0 or less).
 */
public class RewardEvent {

    /**
     * Codes passed to onLoadFail so that the two precondition failures can be told apart.
     */
    public static final int FAIL_NO_VIEW = 1;
    public static final int FAIL_NOT_LAID_OUT = 2;

    private final Context context;
    private final WebView webView;
    private final boolean enabled;
    private final int limit;
    private final PosterCallback callback;

    private RewardEvent(Builder builder) {
        this.context = builder.context;
        this.webView = builder.webView;
        this.enabled = builder.enabled;
        this.limit = builder.limit;
        this.callback = builder.callback;
    }

    /**
     * Captures now and reports to the callback; does nothing when disabled or without callback.
     */
    public void start() {
        if (!enabled || callback == null) {
            return;
        }
        if (webView == null) {
            callback.onLoadFail(FAIL_NO_VIEW, "no web view to capture");
            return;
        }
        int width = webView.getWidth();
        int screenHeight = webView.getHeight();
        // Width and height are 0 before the first layout pass, and createBitmap would then throw,
        // so this case is reported as FAIL_NOT_LAID_OUT instead.
        if (width <= 0 || screenHeight <= 0) {
            callback.onLoadFail(FAIL_NOT_LAID_OUT, "web view is not laid out");
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // getContentHeight is in CSS pixels, so it is scaled by density; e.g. 3000 at density 2.0
        // gives 6000 px. The view's own height is the floor for short pages.
        int contentHeight = Math.max(screenHeight, (int) (webView.getContentHeight() * density));
        // With limit 3 and a 1000 px screen the cap is 3000 px; with a limit of 0 or less the cap
        // is the content height, so nothing is cut.
        int maxHeight = limit > 0 ? screenHeight * limit : contentHeight;
        int height = Math.min(contentHeight, maxHeight);
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // For a 3000 px bitmap this takes three passes, at tops 0, 1000 and 2000. The clip
            // keeps each pass inside its own band, and the last band is clamped to the bitmap
            // height.
            for (int top = 0; top < height; top += screenHeight) {
                webView.scrollTo(0, top);
                // Saving and restoring the canvas removes this band's clip before the next band is
                // drawn.
                int save = canvas.save();
                canvas.clipRect(0, top, width, Math.min(height, top + screenHeight));
                webView.draw(canvas);
                canvas.restoreToCount(save);
            }
            // The flag is true only when the cap did not cut the content, i.e. the whole page is
            // in the bitmap.
            callback.onLoadSuccess(bitmap, contentHeight <= maxHeight);
        } catch (OutOfMemoryError | RuntimeException e) {
            e.printStackTrace();
            callback.onError();
        }
    }

    /**
     * Unset fields keep Java defaults: enabled false (start does nothing), limit 0 (whole page)
     * and a null view, which is reported as FAIL_NO_VIEW.
     */
    public static class Builder {
        private final Context context;
        private WebView webView;
        private boolean enabled;
        private int limit;
        private PosterCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /** Most screens to capture. */
        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder setCallback(PosterCallback callback) {
            this.callback = callback;
            return this;
        }

        public RewardEvent build() {
            return new RewardEvent(this);
        }
    }
}
