/*
 * Inflates or binds the debug info layout and verifies that its toolbar exists. If it does not, it
 * throws a NullPointerException that names the id.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app73284.R;

/**
 * Holds the views of activity_debuginfo: the toolbar (the menu rows call viewClick from the layout).
 */
public final class ActivityDebuginfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is public and unchecked. bind is the path that checks the toolbar.
   */
  public ActivityDebuginfoBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar) {
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDebuginfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebuginfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, then added by hand when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_debuginfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebuginfoBinding bind(@NonNull View rootView) {
    // Only the toolbar is required. Other views in the layout are not looked up here.
    int id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout root must be a LinearLayout for this cast to succeed.
    return new ActivityDebuginfoBinding((LinearLayout) rootView, toolbar);
  }
}
