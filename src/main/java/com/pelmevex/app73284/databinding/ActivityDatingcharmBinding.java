/*
 * Inflates the shared dating tabs layout and keeps its back button, tab layout and pager.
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
public final class ActivityDatingcharmBinding implements ViewBinding {
    private final View rootView;
    public final ImageView back;
    public final QFSlidingTabLayout tabLayout;
    public final ViewPager viewpager;

    private ActivityDatingcharmBinding(View root) {
        rootView = root;
        back = root.findViewById(R.id.iv_back);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewpager = root.findViewById(R.id.viewpager);
    }

    public static ActivityDatingcharmBinding inflate(LayoutInflater inflater) {
        // The footprint and gift bindings inflate this same layout. Each call builds its own view
        // tree, so the bindings never share views.
        return new ActivityDatingcharmBinding(inflater.inflate(R.layout.activity_dating_tabs, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
