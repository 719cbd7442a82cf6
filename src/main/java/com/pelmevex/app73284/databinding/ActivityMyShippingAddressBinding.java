/*
 * Binds the activity_my_shipping_address layout to typed fields. inflate creates the layout and
 * passes its root to bind. bind looks up each required child by ID, throws a NullPointerException
 * naming the first one it cannot find, and otherwise hands all views to the constructor, which
 * only stores them.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app73284.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * View binding for activity_my_shipping_address.xml.
 */
public final class ActivityMyShippingAddressBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind passes this same LinearLayout as containerLayout too, so both
     * fields hold one object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final SwipeMenuRecyclerView addressRecyclerView;
    @NonNull
    public final RelativeLayout finishLayout;
    @NonNull
    public final RelativeLayout manageLayout;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Holds the stub as it was found at bind time. Once the stub is inflated, Android removes it
     * from the hierarchy, so this field then refers to a detached view.
     */
    @NonNull
    public final ViewStub emptyAddressStub;

    public ActivityMyShippingAddressBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout containerLayout,
            @NonNull SwipeMenuRecyclerView addressRecyclerView,
            @NonNull RelativeLayout finishLayout,
            @NonNull RelativeLayout manageLayout,
            @NonNull Toolbar toolbar,
            @NonNull ViewStub emptyAddressStub) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.addressRecyclerView = addressRecyclerView;
        this.finishLayout = finishLayout;
        this.manageLayout = manageLayout;
        this.toolbar = toolbar;
        this.emptyAddressStub = emptyAddressStub;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyShippingAddressBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself; parent only supplies layout params. Because
        // the addView below is done by hand, parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_my_shipping_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyShippingAddressBinding bind(@NonNull View rootView) {
        // The root is the container, so it is cast rather than searched for. A root of any other
        // type throws ClassCastException before any lookup runs.
        LinearLayout root = (LinearLayout) rootView;

        // Set before each lookup so that, after a break, it holds the ID of the view that was not
        // found.
        int id;
        missingId:
        {
            // Lookups run in this fixed order, so when several views are missing only the first is
            // reported. For example, if recyclerView and rl_finish are both absent, the message
            // names recyclerView.
            id = R.id.recyclerView;
            SwipeMenuRecyclerView addressRecyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (addressRecyclerView == null) {
                break missingId;
            }

            id = R.id.rl_finish;
            RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, R.id.rl_finish);
            if (finishLayout == null) {
                break missingId;
            }

            id = R.id.rl_manage;
            RelativeLayout manageLayout = ViewBindings.findChildViewById(rootView, R.id.rl_manage);
            if (manageLayout == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.tool_bar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vs_empty_address;
            ViewStub emptyAddressStub = ViewBindings.findChildViewById(rootView, R.id.vs_empty_address);
            if (emptyAddressStub == null) {
                break missingId;
            }

            return new ActivityMyShippingAddressBinding(
                    root, root, addressRecyclerView, finishLayout, manageLayout,
                    toolbar, emptyAddressStub);
        }

        // getResourceName turns the numeric ID into its package:id/name form, so the message ends
        // with text such as ":id/rl_manage".
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
