/*
 * Holds the fragment_coupon views that a fragment uses: the menu and coupon lists, the refresh
 * layout, and the edit bar with its select-all, cancel and delete controls. It has no inflate
 * method. bind takes a root view that is already inflated and calls the constructor, which looks
 * up each id with findViewById.
 */
package com.pelmevex.app73284.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app73284.R;

/** Views of fragment_coupon that its fragment uses. */
public final class FragmentCouponBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView rvMenu;
    public final TextView btnHistory;
    public final TextView btnManage;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView rvCoupon;
    public final LinearLayout layoutEdit;
    public final LinearLayout layoutSelectAll;
    public final ImageView ivSelectAll;
    public final TextView btnCancel;
    public final Button btnDelete;

    /**
     * findViewById returns null for an id the layout lacks, and nothing here checks the results,
     * so any field may be null. Callers must check before use if the layout can change.
     */
    private FragmentCouponBinding(View root) {
        rootView = root;
        rvMenu = root.findViewById(R.id.rv_menu);
        btnHistory = root.findViewById(R.id.btn_history);
        btnManage = root.findViewById(R.id.btn_manage);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        rvCoupon = root.findViewById(R.id.rv_coupon);
        layoutEdit = root.findViewById(R.id.layout_edit);
        layoutSelectAll = root.findViewById(R.id.layout_select_all);
        ivSelectAll = root.findViewById(R.id.iv_select_all);
        btnCancel = root.findViewById(R.id.btn_cancel);
        btnDelete = root.findViewById(R.id.btn_delete);
    }

    /**
     * Does not inflate; root must already contain the fragment_coupon views.
     */
    public static FragmentCouponBinding bind(View root) {
        return new FragmentCouponBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
