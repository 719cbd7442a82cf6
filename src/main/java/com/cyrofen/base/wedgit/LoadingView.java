/*
 * A FrameLayout that covers a screen with one state at a time and is GONE while the content shows.
 * Every show method ends in the private show(), which sets the state, progress bar, message,
 * action text, share icon, top padding and backgrounds. It then makes the overlay visible and
 * brings it to the front. Taps on the overlay go to the failed or empty listener, depending on the
 * state. Taps on the action text go to the blacklist-back or back listener. dismissLoadingView is
 * the single way to hide it, and the many alias methods all forward to a few core ones.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Page state overlay that covers a screen's content: loading, failed (tap to retry), empty, or
 * blacklisted. It is hidden (GONE) while the content shows. BaseActivity and BaseFragment lay one
 * over their content as mLoadingView.
 *
 * The boolean taken by the show methods says whether the overlay leaves the title bar free
 * (true: it starts below the top bar height, so the screen's toolbar with its back button stays
 * usable).
 */
public class LoadingView extends FrameLayout {
    /**
     * Values kept in state and returned by getState.
     */
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_EMPTY = 3;
    public static final int STATE_BLACKLIST = 4;

    /**
     * Read by the click handlers to choose a listener; only show() and dismissLoadingView change
     * it.
     */
    private int state = STATE_HIDDEN;
    private final LinearLayout body;
    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final TextView messageView;
    private final TextView actionView;
    private final ImageView shareIv;
    /**
     * Kept across shows; only resetView clears all four.
     */
    private OnClickListener failedClickListener;
    private OnClickListener emptyClickListener;
    private OnClickListener blacklistBackClickListener;
    private OnClickListener backClickListener;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable so touches on the overlay are consumed and do not reach the content
        // underneath.
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(Color.parseColor("#999999"));
        actionView = new TextView(context);
        actionView.setGravity(Gravity.CENTER);
        actionView.setTextColor(Color.parseColor("#4C9EE8"));
        body.addView(progressBar);
        body.addView(imageView);
        body.addView(messageView);
        body.addView(actionView);
        // body fills the overlay and centres the progress bar, image, message and action in one
        // column.
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shareIv = new ImageView(context);
        // Share icon pinned to the top-end corner over the body.
        addView(shareIv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(v -> {
            // In the failed state a tap retries through failedClickListener, and in the empty
            // state it goes to emptyClickListener. Taps while loading or blacklisted do nothing.
            OnClickListener listener = state == STATE_FAILED ? failedClickListener
                    : state == STATE_EMPTY ? emptyClickListener : null;
            if (listener != null) {
                listener.onClick(v);
            }
        });
        actionView.setOnClickListener(v -> {
            // In the blacklist state the action uses the blacklist listener, and in every other
            // state the back listener.
            OnClickListener listener = state == STATE_BLACKLIST ? blacklistBackClickListener : backClickListener;
            if (listener != null) {
                listener.onClick(v);
            } else {
                // With no listener, the tap falls back to the overlay's own click, which in the
                // failed state runs the retry.
                performClick();
            }
        });
        // Starts hidden until a show method is called.
        setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch that starts in the top padding is refused. The parent then offers it to the
        // views beneath, so with belowTitleBar the title bar underneath stays usable.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getY() < getPaddingTop()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void show(int newState, boolean belowTitleBar, String message, String action) {
        state = newState;
        progressBar.setVisibility(newState == STATE_LOADING ? VISIBLE : GONE);
        // The image is hidden on every show; the showEmpty forms that take an image turn it back
        // on afterwards.
        imageView.setVisibility(GONE);
        messageView.setText(message == null ? "" : message);
        // A null message hides the text view; an empty string keeps it visible but blank.
        messageView.setVisibility(message == null ? GONE : VISIBLE);
        actionView.setText(action == null ? "" : action);
        actionView.setVisibility(action == null ? GONE : VISIBLE);
        // The share icon shows only in the blacklist state; showBlacklist then sets it from its
        // own flag.
        shareIv.setVisibility(newState == STATE_BLACKLIST ? VISIBLE : GONE);
        // 48 dp in pixels. Example: at density 3.0 the top padding is 144 px.
        int top = belowTitleBar ? (int) (48 * getResources().getDisplayMetrics().density) : 0;
        setPadding(0, top, 0, 0);
        // The outer view turns transparent so the title bar shows through the padding, while the
        // body stays white. Otherwise the whole overlay is white.
        if (belowTitleBar) {
            setBackgroundColor(Color.TRANSPARENT);
            body.setBackgroundColor(Color.WHITE);
        } else {
            setBackgroundColor(Color.WHITE);
            body.setBackgroundColor(Color.TRANSPARENT);
        }
        setVisibility(VISIBLE);
        // Raised above its siblings so it covers content that was added after it.
        bringToFront();
    }

    // ---- loading ----

    public void showLoading() {
        showLoading(false);
    }

    public void showLoading(boolean belowTitleBar) {
        show(STATE_LOADING, belowTitleBar, null, null);
    }

    public void showLoadingView() {
        showLoading(false);
    }

    public void showLoadingView(boolean belowTitleBar) {
        showLoading(belowTitleBar);
    }

    public void showLoadingPage(boolean belowTitleBar) {
        showLoading(belowTitleBar);
    }

    public void startLoading() {
        showLoading(false);
    }

    // ---- hide ----

    public void dismissLoadingView() {
        // The listeners are kept, so the next show uses them again.
        state = STATE_HIDDEN;
        setVisibility(GONE);
    }

    public void dismissLoading() {
        dismissLoadingView();
    }

    public void dismiss() {
        dismissLoadingView();
    }

    public void hideLoading(boolean animate) {
        // animate is ignored; the overlay hides at once.
        dismissLoadingView();
    }

    public void dismissFailedView() {
        // Hides only the failed state; a loading or empty overlay stays.
        if (state == STATE_FAILED) {
            dismissLoadingView();
        }
    }

    /** Back to the hidden state with no listeners kept. */
    public void resetView() {
        failedClickListener = null;
        emptyClickListener = null;
        blacklistBackClickListener = null;
        backClickListener = null;
        dismissLoadingView();
    }

    // ---- failed ----

    /** The failure text for a server ret code or HTTP/network error code. */
    public static String failedMessage(int code) {
        // Example: code 404 gives "加载失败，点击重试（404）".
        return "加载失败，点击重试（" + code + "）";
    }

    public void showFailed(int code) {
        showFailed(false, code);
    }

    public void showFailed(boolean belowTitleBar, int code) {
        // The "返回" action shows only when a back listener is set; otherwise tapping anywhere
        // retries.
        show(STATE_FAILED, belowTitleBar, failedMessage(code), backClickListener != null ? "返回" : null);
    }

    public void showFailed(boolean belowTitleBar, String message) {
        // A null or empty message falls back to the text without a code.
        show(STATE_FAILED, belowTitleBar, message == null || message.isEmpty() ? "加载失败，点击重试" : message,
                backClickListener != null ? "返回" : null);
    }

    public void showFailed(int code, String message) {
        showFailed(false, code, message);
    }

    public void showFailed(boolean belowTitleBar, int code, String message) {
        // With no message it falls back to the code-only text. Example: message "网络错误" and code
        // 500 give "网络错误（500）".
        if (message == null || message.isEmpty()) {
            showFailed(belowTitleBar, code);
        } else {
            showFailed(belowTitleBar, message + "（" + code + "）");
        }
    }

    public void showRetFailed(boolean belowTitleBar, int ret) {
        // These forms all forward to showFailed and add nothing of their own.
        showFailed(belowTitleBar, ret);
    }

    public void showFailedWithRet(boolean belowTitleBar, int ret) {
        showFailed(belowTitleBar, ret);
    }

    public void showFailedWithCode(boolean belowTitleBar, int code) {
        showFailed(belowTitleBar, code);
    }

    public void showFailedWithMessage(boolean belowTitleBar, String message) {
        showFailed(belowTitleBar, message);
    }

    public void showFailedWithMessage(boolean belowTitleBar, int code, String message) {
        showFailed(belowTitleBar, code, message);
    }

    public void showFailedMessage(boolean belowTitleBar, String message) {
        showFailed(belowTitleBar, message);
    }

    // ---- empty ----

    public void showEmpty() {
        showEmpty(false);
    }

    public void showEmpty(boolean belowTitleBar) {
        showEmpty("暂无内容", belowTitleBar);
    }

    public void showEmpty(String message, boolean belowTitleBar) {
        show(STATE_EMPTY, belowTitleBar, message, null);
    }

    public void showEmptyMessage(String message, boolean belowTitleBar) {
        showEmpty(message, belowTitleBar);
    }

    public void showNoData() {
        showEmpty(false);
    }

    public void showEmpty(int imageRes, String message) {
        showEmpty(message, false);
        // Set after showEmpty, because show() hides the image first.
        imageView.setImageResource(imageRes);
        imageView.setVisibility(VISIBLE);
    }

    public void showEmpty(Drawable image, String message, boolean belowTitleBar) {
        showEmpty(message, belowTitleBar);
        // A null image leaves the empty state without a picture.
        if (image != null) {
            imageView.setImageDrawable(image);
            imageView.setVisibility(VISIBLE);
        }
    }

    // ---- blacklist ----

    /**
     * The page of a user who blocked the viewer (or was blocked): shows [text] and a back action.
     */
    public void showBlacklist(String uid, boolean followed, boolean belowTitleBar, boolean showShare, String text) {
        // The action is always "返回". A null or empty text falls back to the default message.
        show(STATE_BLACKLIST, belowTitleBar, text == null || text.isEmpty() ? "该用户已被拉黑" : text, "返回");
        // Replaces the share visibility that show() set for this state.
        shareIv.setVisibility(showShare ? VISIBLE : GONE);
        // The uid is kept as the view's tag; followed is not used here.
        setTag(uid);
    }

    public ImageView getShareIv() {
        return shareIv;
    }

    // ---- listeners ----

    public void setOnFailedClickListener(OnClickListener listener) {
        failedClickListener = listener;
    }

    public void setOnEmptyClickListener(OnClickListener listener) {
        emptyClickListener = listener;
    }

    public void setOnBlacklistBackClickListener(OnClickListener listener) {
        blacklistBackClickListener = listener;
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backClickListener = listener;
    }

    // ---- state ----

    public int getState() {
        return state;
    }

    public String getMessage() {
        return messageView.getText().toString();
    }

    public boolean isShowing() {
        // Both checks are needed, since code outside can change the visibility without changing
        // state.
        return state != STATE_HIDDEN && getVisibility() == VISIBLE;
    }

    public boolean isLoading() {
        return isShowing() && state == STATE_LOADING;
    }

    public boolean isShowingFailed() {
        return isShowing() && state == STATE_FAILED;
    }

    public boolean isShowFailed() {
        return isShowingFailed();
    }

    public boolean isShowEmpty() {
        return isShowing() && state == STATE_EMPTY;
    }
}
