/*
 * Inflates activity_matchmaker and keeps its root plus three child views found by id in the
 * constructor. The lookups call findViewById with no presence check, so an id absent from the
 * layout leaves its field null instead of throwing.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app73284.R;

/** Views of activity_matchmaker that its screen uses. */
public final class ActivityMatchmakerBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivBack;
    public final TextView tvWxAccount;
    public final ImageView ivCodeMatchmaker;

    private ActivityMatchmakerBinding(View root) {
        rootView = root;
        ivBack = root.findViewById(R.id.iv_back);
        tvWxAccount = root.findViewById(R.id.tv_wx_account);
        // ivCodeMatchmaker is filled from the view with id iv_code.
        ivCodeMatchmaker = root.findViewById(R.id.iv_code);
    }

    public static ActivityMatchmakerBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so no container supplies layout params for the root.
        return new ActivityMatchmakerBinding(inflater.inflate(R.layout.activity_matchmaker, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
