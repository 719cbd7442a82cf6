/*
 * Shows banner pages in a ViewPager and can advance them on a timer posted to a main-thread
 * handler. bindData builds the adapter, passes the page count to an optional NormalIndicator and
 * adds a lifecycle observer. The page-change listener moves the indicator's dot to whatever page
 * gets selected, whether by hand or by the timer. looping records that the loop was asked for and
 * paused that the lifecycle is paused, and a tick is posted only when the loop is wanted and not
 * paused.
 */
package com.qfui.banner.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qfui.banner.indicator.NormalIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of banner pages made from one item layout and a binder. startLoop turns to the next
 * page every LOOP_INTERVAL ms (back to the first after the last) until stopLoop; the loop also
 * stops while the bound lifecycle is paused and for good when it is destroyed.
 */
public class BannerViewPager extends ViewPager {

    public interface ItemBinder<T> {
        void bind(View view, T itemData, int position);
    }

    public static final long LOOP_INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run moves one page forward with animation and wraps modulo the count, e.g. from page 2
     * of 3 to page 0. With 0 or 1 pages it only reposts itself, so the timer keeps ticking until
     * its callbacks are removed.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, LOOP_INTERVAL);
        }
    };
    /**
     * Set by startLoop and cleared only by stopLoop; it survives pause and detach so the loop can
     * start again afterwards.
     */
    private boolean looping;
    private boolean paused;
    private NormalIndicator indicator;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setCurrentPage(position);
                }
            }
        });
    }

    /** Shows one page per item of data, each inflated from layoutId and filled by binder. */
    public <T> BannerViewPager bindData(Lifecycle lifecycle, List<T> data, int layoutId, ItemBinder<T> binder) {
        // Copies the list so later changes to the caller's list don't change the count the adapter
        // reports.
        final List<T> items = new ArrayList<>(data);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is its own inflated view, so identity decides the match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                binder.bind(view, items.get(position), position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (indicator != null) {
            indicator.setPageCount(items.size());
        }
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            // Pause drops any pending tick but leaves looping set, so resume can restart the timer
            // with a full interval.
            if (event == Lifecycle.Event.ON_PAUSE) {
                paused = true;
                handler.removeCallbacks(nextPage);
            } else if (event == Lifecycle.Event.ON_RESUME) {
                paused = false;
                if (looping) {
                    schedule();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager setIndicator(NormalIndicator indicator) {
        this.indicator = indicator;
        if (getAdapter() != null) {
            indicator.setPageCount(getAdapter().getCount());
            indicator.setCurrentPage(getCurrentItem());
        }
        return this;
    }

    public void startLoop() {
        looping = true;
        if (!paused) {
            schedule();
        }
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(nextPage);
    }

    public boolean isLooping() {
        return looping;
    }

    private void schedule() {
        // Removing first keeps at most one tick pending, so repeated startLoop, resume or attach
        // calls don't make the pages turn faster.
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, LOOP_INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (looping && !paused) {
            schedule();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending tick so a detached view stops posting; looping stays set so
        // onAttachedToWindow can restart it.
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
