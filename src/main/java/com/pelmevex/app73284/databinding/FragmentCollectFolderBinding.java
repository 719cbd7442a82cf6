/*
 * Binds fragment_collect_folder, whose root is a SwipeRefreshLayout wrapping the rv_folder
 * RecyclerView. inflate creates the layout and calls bind. bind looks up only the RecyclerView and
 * passes the same root view twice to the constructor, as root and as c, so both fields refer to
 * one SwipeRefreshLayout.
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
 * Holds the views of fragment_collect_folder.
 */
public final class FragmentCollectFolderBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout root;

  @NonNull
  public final RecyclerView b;

  @NonNull
  public final SwipeRefreshLayout c;

  /**
   * Public, so a caller may pass distinct views. bind always passes the same view for root and c.
   */
  public FragmentCollectFolderBinding(@NonNull SwipeRefreshLayout root, @NonNull RecyclerView b, @NonNull SwipeRefreshLayout c) {
    this.c = c;
    this.root = root;
    this.b = b;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCollectFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches only in the next step, when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collect_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectFolderBinding bind(@NonNull View rootView) {
    // Throws through find if rv_folder is absent. The following casts throw ClassCastException if
    // the root is not a SwipeRefreshLayout.
    RecyclerView b = find(rootView, R.id.rv_folder);
    return new FragmentCollectFolderBinding((SwipeRefreshLayout) rootView, b, (SwipeRefreshLayout) rootView);
  }

  /**
   * Wraps ViewBindings.findChildViewById and turns a miss into a NullPointerException that names
   * the resource.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
