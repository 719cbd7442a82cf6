package common.home.base.scroll;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Pages of the home tabs and columns that scroll: a tap on the current tab brings the page back to the
 * top and reloads it.
 */
public class ScrollHelper {

    public interface Scrollable {
        /** The view that scrolls, or null (the default) when the page must not be brought to the top. */
        default View getScrollableView() {
            return null;
        }

        /** Back to the top, then reload. */
        void scrollToTopAndRefresh();

        /** Height of the page's content area (0 before it is laid out). */
        default int getContentHeight() {
            View view = getScrollableView();
            return view == null ? 0 : view.getMeasuredHeight();
        }

        /** Drops the page's cached first page. */
        default void clearCache() {
        }
    }

    /** The tab page [page] was tapped again: scrolls it to the top and reloads it, if it can. */
    public static void onTabReselected(Fragment page) {
        if (page instanceof Scrollable) {
            ((Scrollable) page).scrollToTopAndRefresh();
        }
    }
}
