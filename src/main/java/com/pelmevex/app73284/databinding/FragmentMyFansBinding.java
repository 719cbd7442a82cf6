/*
 * Binds fragment_my_fans, a SwipeRefreshLayout root around the recyclerView list. inflate creates
 * the layout and calls bind. bind looks up only the RecyclerView and passes the root as both root
 * and swipeRefreshLayout, so those two fields are the same view.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app73284.R;

/**
 * Holds the views of fragment_my_fans.
 */
public final class FragmentMyFansBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Public constructor. When called from bind, root and swipeRefreshLayout are identical, so
   * refresh calls on either affect the same view.
   */
  public FragmentMyFansBinding(@NonNull SwipeRefreshLayout root, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params but is not attached to here. When attachToParent is true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_my_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFansBinding bind(@NonNull View rootView) {
    // A missing recyclerView id throws in find before the root is cast. The casts then throw
    // ClassCastException if the root is not a SwipeRefreshLayout.
    RecyclerView recyclerView = find(rootView, R.id.recyclerView);
    return new FragmentMyFansBinding((SwipeRefreshLayout) rootView, recyclerView, (SwipeRefreshLayout) rootView);
  }

  /**
   * Turns a null lookup from ViewBindings into a NullPointerException that names the resource.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
