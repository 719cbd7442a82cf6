/*
 * Inflates the gift popup layout and keeps its back button, title, tab layout and pager, plus the
 * bottom row with its rank, avatar and name views.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.pelmevex.app73284.R;

/** Views of activity_datinggiftpopu that its screen uses. */
public final class ActivityDatinggiftpopuBinding implements ViewBinding {
    private final View rootView;
    public final ImageView back;
    public final TextView title;
    public final QFSlidingTabLayout tabLayout;
    public final ViewPager viewpager;
    public final LinearLayout bottomLayout;
    public final TextView rankBottom;
    public final ImageView ivavatarBottomDatingpopu;
    public final TextView usernameBottom;

    private ActivityDatinggiftpopuBinding(View root) {
        rootView = root;
        // None of the eight lookups is checked. A view whose id is missing from the layout stays
        // null, so whoever changes the layout must check the fields they use.
        back = root.findViewById(R.id.iv_back);
        title = root.findViewById(R.id.tv_title);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewpager = root.findViewById(R.id.viewpager);
        // The bottom row views are searched in the whole tree, so their ids must be unique in the
        // layout or the first match found is taken.
        bottomLayout = root.findViewById(R.id.ll_bottom);
        rankBottom = root.findViewById(R.id.tv_rank);
        ivavatarBottomDatingpopu = root.findViewById(R.id.iv_avatar);
        usernameBottom = root.findViewById(R.id.tv_name);
    }

    public static ActivityDatinggiftpopuBinding inflate(LayoutInflater inflater) {
        return new ActivityDatinggiftpopuBinding(inflater.inflate(R.layout.activity_datinggiftpopu, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
