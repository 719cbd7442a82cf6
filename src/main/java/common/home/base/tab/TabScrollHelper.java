package common.home.base.tab;

import common.home.base.scroll.ScrollHelper;

/**
 * Pages shown as tabs of a pager inside a home tab; they scroll back to the top the same way.
 */
public class TabScrollHelper {

    public interface TabScrollable extends ScrollHelper.Scrollable {
    }
}
