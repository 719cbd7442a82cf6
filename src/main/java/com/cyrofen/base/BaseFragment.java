package com.cyrofen.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyrofen.base.wedgit.LoadingView;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. onCreateView reads the arguments ({@link #readArguments()}),
 * inflates {@link #getLayoutId()} through {@link #createContentView} and, with the base layout
 * (default), lays {@link #mLoadingView} over it; {@link #init()} runs once the view exists.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected Context context;
    public LoadingView mLoadingView;
    /** Same object as {@link #mLoadingView}; some fragments replace it with their own. */
    public LoadingView loadingView;
    /** The fragment's whole view (base layout, or the content view without it). */
    protected View mRootView;
    /** The view inflated from {@link #getLayoutId()}. */
    protected View viewRoot;
    /** The layout the content comes from, read from getLayoutId() in onCreateView. */
    protected int layoutID;
    /** false: no base layout; the content view is the fragment's view (data-binding fragments). */
    protected boolean useBaseLayout = true;

    public abstract int getLayoutId();

    /** Sets the page up; called when the view has been created. */
    public abstract void init();

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        mContext = ctx;
        context = ctx;
    }

    /** Reads the fragment's arguments into fields; runs before the view is made. */
    public void readArguments() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        readArguments();
        layoutID = getLayoutId();
        if (mLoadingView == null) {
            mLoadingView = new LoadingView(mContext);
        }
        if (loadingView == null) {
            loadingView = mLoadingView;
        }
        if (mLoadingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mLoadingView.getParent()).removeView(mLoadingView);
        }
        if (useBaseLayout) {
            FrameLayout root = new FrameLayout(mContext);
            viewRoot = createContentView(inflater, root);
            if (viewRoot != null) {
                root.addView(viewRoot);
            }
            root.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mRootView = root;
        } else {
            viewRoot = createContentView(inflater, container != null ? container : new FrameLayout(mContext));
            if (viewRoot instanceof FrameLayout) {
                ((FrameLayout) viewRoot).addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            mRootView = viewRoot;
        }
        return mRootView;
    }

    /** Inflates the content layout (not attached to [container]). */
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return layoutID == 0 ? null : inflater.inflate(layoutID, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the fragment's @BindView fields from the content view (no-op without a _ViewBinding).
        if (viewRoot != null) {
            ButterKnife.bind(this, viewRoot);
        }
        init();
    }

    public View getContentView() {
        return viewRoot;
    }

    public View getViewRoot() {
        return viewRoot;
    }

    /** Runs the page set-up again. */
    public void initialize() {
        init();
    }

    /** Reloads the page. */
    public void refresh() {
        initialize();
    }

    /** Shows [title] (e.g. the pagettitle of a link) in [titleView] when it is not empty. */
    public void setPageTitle(TextView titleView, String title) {
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }
}
