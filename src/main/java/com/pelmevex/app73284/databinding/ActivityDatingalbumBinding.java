/*
 * Inflates the album layout and keeps its back button and list.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app73284.R;

/** Views of activity_datingalbum that its screen uses. */
public final class ActivityDatingalbumBinding implements ViewBinding {
    private final View rootView;
    public final ImageView b;
    public final RecyclerView c;

    private ActivityDatingalbumBinding(View root) {
        rootView = root;
        // A missing id here leaves the field null rather than throwing, since findViewById is used
        // without a check.
        b = root.findViewById(R.id.iv_back);
        c = root.findViewById(R.id.recyclerView);
    }

    public static ActivityDatingalbumBinding inflate(LayoutInflater inflater) {
        return new ActivityDatingalbumBinding(inflater.inflate(R.layout.activity_datingalbum, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
