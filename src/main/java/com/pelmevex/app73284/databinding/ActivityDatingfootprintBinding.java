/*
 * Inflates the shared dating tabs layout for the footprint screen, keeping the back button, tab
 * layout and pager.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.pelmevex.app73284.R;

/** Views of activity_dating_tabs that its screen uses. */
public final class ActivityDatingfootprintBinding implements ViewBinding {
    private final View rootView;
    public final ImageView b;
    public final QFSlidingTabLayout c;
    public final ViewPager d;

    private ActivityDatingfootprintBinding(View root) {
        rootView = root;
        // Lookups are unchecked, so a view missing from the layout leaves its field null until
        // something uses it.
        b = root.findViewById(R.id.iv_back);
        c = root.findViewById(R.id.tabLayout);
        d = root.findViewById(R.id.viewpager);
    }

    public static ActivityDatingfootprintBinding inflate(LayoutInflater inflater) {
        return new ActivityDatingfootprintBinding(inflater.inflate(R.layout.activity_dating_tabs, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
