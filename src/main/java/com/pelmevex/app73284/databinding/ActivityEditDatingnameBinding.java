/*
 * Inflates the dating name edit layout and keeps its name field, copy and save buttons, back
 * button and list.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app73284.R;

/** Views of activity_edit_datingname that its screen uses. */
public final class ActivityEditDatingnameBinding implements ViewBinding {
    private final View rootView;
    public final TextView b;
    public final TextView c;
    public final ImageView f;
    public final RecyclerView h;
    public final TextView i;

    private ActivityEditDatingnameBinding(View root) {
        rootView = root;
        // et_name is held as a TextView. An EditText is a TextView, so the field works, but
        // EditText methods need a cast.
        b = root.findViewById(R.id.et_name);
        c = root.findViewById(R.id.tv_copy);
        f = root.findViewById(R.id.iv_back);
        h = root.findViewById(R.id.recyclerView);
        // All five lookups are unchecked, so a missing id leaves a null field rather than failing
        // at inflate.
        i = root.findViewById(R.id.tv_save);
    }

    public static ActivityEditDatingnameBinding inflate(LayoutInflater inflater) {
        return new ActivityEditDatingnameBinding(inflater.inflate(R.layout.activity_edit_datingname, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
