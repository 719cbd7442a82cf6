package com.cyrofen.base.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.cyrofen.base.util.NightModeUtil;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.slideback.SwipePanel;
import com.pelmevex.app73284.R;

import java.util.ArrayList;
import java.util.List;

import debug.DebugFunction;

/**
 * Base of the app's screens.
 * <ul>
 * <li>{@link #setAppTheme()} runs first (before the window is set up), then {@link #init(Bundle)}.</li>
 * <li>{@link #setContentView} lays {@link #mLoadingView} over the content unless
 * {@link #setIsShowLoadingView(boolean) setIsShowLoadingView(false)} was called before.</li>
 * <li>{@link #setSlideBack()} lets a swipe from the left edge close the screen.</li>
 * <li>{@link #getValueFromScheme(String)} reads a query parameter of the deep link that opened the screen.</li>
 * <li>{@link #finishAndGoToMain()} opens the main tab screen and closes this one (for screens that were
 * opened alone by a link).</li>
 * </ul>
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** Class name of the app's main tab screen, in the application package. */
    public static final String MAIN_ACTIVITY = "MainTabActivity";

    protected Context mContext;
    public LoadingView mLoadingView;
    private boolean isShowLoadingView = true;
    private boolean useAutoSize = true;
    private boolean transparencyBar = false;
    private boolean slideBack = false;
    private float slideDownX = -1;
    private float slideDownY;

    protected abstract void init(Bundle savedInstanceState);

    /** Theme and window flags; called before the window is set up. */
    protected abstract void setAppTheme();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        setAppTheme();
        super.onCreate(savedInstanceState);
        if (transparencyBar) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        mLoadingView = new LoadingView(this);
        View content = createContentView();
        if (content != null) {
            setContentView(content);
        }
        init(savedInstanceState);
    }

    /** A content view made by the base class itself (e.g. from a view binding), set before init; null: init sets it. */
    protected View createContentView() {
        return null;
    }

    // ---- content and loading view ----

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View view) {
        if (!isShowLoadingView) {
            super.setContentView(view);
            return;
        }
        FrameLayout root = new FrameLayout(this);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        root.addView(view, lp != null ? new FrameLayout.LayoutParams(lp)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mLoadingView == null) {
            mLoadingView = new LoadingView(this);
        }
        if (mLoadingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mLoadingView.getParent()).removeView(mLoadingView);
        }
        root.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(root);
    }

    /**
     * Lays the loading view over the content when the content was set without it (e.g. by a
     * subclass that sets the window content itself). Does nothing when it is already there.
     */
    public void addExtraView() {
        if (!isShowLoadingView || mLoadingView == null || mLoadingView.getParent() != null) {
            return;
        }
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null) {
            content.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Makes the views laid over the content (the loading view) for a content view set next. */
    public void initExtraViews() {
        if (mLoadingView == null) {
            mLoadingView = new LoadingView(this);
        }
    }

    public void setIsShowLoadingView(boolean show) {
        isShowLoadingView = show;
    }

    public boolean isShowLoadingView() {
        return isShowLoadingView;
    }

    /** Whether screen adaptation (AutoSize) applies to this screen. */
    public void setUseAutoSize(boolean use) {
        useAutoSize = use;
    }

    public boolean isUseAutoSize() {
        return useAutoSize;
    }

    /** true: transparent status bar with the content drawn beneath it. Call from setAppTheme. */
    public void setTransparencyBar(boolean transparent) {
        transparencyBar = transparent;
    }

    // ---- bars and titles ----

    /** Dark status bar icons (for light title bars) or light ones. */
    public void setStatusBarIconDark(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** The app-wide title style: bold, 18sp, one line. */
    public void setUniversalTitle(TextView titleView) {
        if (titleView == null) {
            return;
        }
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
    }

    /**
     * A toolbar with a back arrow that acts as the back key and [title] in its tv_toolbar_title
     * (or as the toolbar's own title when it has none).
     */
    public void setBaseBackToolbar(Toolbar toolbar, String title) {
        if (toolbar == null) {
            return;
        }
        toolbar.setContentInsetsAbsolute(0, 0);
        TextView titleView = toolbar.findViewById(R.id.tv_toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        } else {
            toolbar.setTitle(title);
        }
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /** Applies the stored dark-theme choice to this screen. */
    public void setNightFrame() {
        getDelegate().setLocalNightMode(NightModeUtil.getNightMode());
    }

    // ---- slide back ----

    /** A swipe to the right that starts at the left edge closes the screen like the back key. */
    public void setSlideBack() {
        slideBack = true;
    }

    /** Slide back that hands the full swipe to listener instead of closing. */
    public void setSlideBack(SwipePanel.OnFullSwipeListener listener) {
        slideBack = true;
        slideListener = listener;
    }

    public void setSlidrCanBack() {
        setSlideBack();
    }

    private SwipePanel.OnFullSwipeListener slideListener;

    public boolean isSlideBack() {
        return slideBack;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (slideBack) {
            float edge = 24 * getResources().getDisplayMetrics().density;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    slideDownX = ev.getX() <= edge ? ev.getX() : -1;
                    slideDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (slideDownX >= 0) {
                        float dx = ev.getX() - slideDownX;
                        float dy = Math.abs(ev.getY() - slideDownY);
                        int width = getWindow().getDecorView().getWidth();
                        slideDownX = -1;
                        if (dx > Math.max(width / 3f, ViewConfiguration.get(this).getScaledTouchSlop()) && dy < dx) {
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                            if (slideListener != null) {
                                slideListener.onFullSwipe(null, SwipePanel.LEFT);
                            } else {
                                onBackPressed();
                            }
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    slideDownX = -1;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // ---- fragments ----

    /** Shows [fragment] as the only fragment in the container, replacing what was there. */
    public void loadRootFragment(@IdRes int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    // ---- intents ----

    /**
     * A query parameter of the link (Intent data) that opened this screen, e.g. "pagettitle" of
     * app://forum?pagettitle=News; "" when there is no link or no such parameter.
     */
    public String getValueFromScheme(String key) {
        Intent intent = getIntent();
        Uri data = intent == null ? null : intent.getData();
        if (data == null || !data.isHierarchical()) {
            return "";
        }
        String value = data.getQueryParameter(key);
        return value == null ? "" : value;
    }

    /** Opens the main tab screen on top of a cleared task and closes this screen. */
    public void finishAndGoToMain() {
        Intent intent = new Intent();
        intent.setClassName(this, getPackageName() + "." + MAIN_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    // ---- small helpers ----

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private final List<DebugFunction> debugFunctions = new ArrayList<>();

    /** Adds an entry to this screen's debug menu. */
    public void addDebugFunction(DebugFunction function) {
        debugFunctions.add(function);
    }

    public List<DebugFunction> getDebugFunctions() {
        return debugFunctions;
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
