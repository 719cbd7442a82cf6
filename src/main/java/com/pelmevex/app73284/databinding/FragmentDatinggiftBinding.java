/*
 * Holds the fragment_datinggift views that a screen uses. bind takes an already inflated root, and
 * the constructor fills each field with findViewById. A missing id leaves that field null instead
 * of throwing.
 */
package com.pelmevex.app73284.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app73284.R;

/** Views of fragment_datinggift that its screen uses. */
public final class FragmentDatinggiftBinding implements ViewBinding {
    private final View rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout layoutDatinggift;
    public final TextView tvTotalReceive;
    public final LinearLayout headerView;
    public final RecyclerView rvSendGift;
    public final RecyclerView rvGift;

    private FragmentDatinggiftBinding(View root) {
        rootView = root;
        // Several fields do not share the name of their id: layoutDatinggift comes from
        // ll_content, tvTotalReceive from tv_total, headerView from ll_header and rvSendGift from
        // rv_send.
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        layoutDatinggift = root.findViewById(R.id.ll_content);
        tvTotalReceive = root.findViewById(R.id.tv_total);
        headerView = root.findViewById(R.id.ll_header);
        rvSendGift = root.findViewById(R.id.rv_send);
        rvGift = root.findViewById(R.id.rv_gift);
    }

    public static FragmentDatinggiftBinding bind(View root) {
        return new FragmentDatinggiftBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
