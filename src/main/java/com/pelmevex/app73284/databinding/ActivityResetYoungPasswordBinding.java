/*
 * Binds activity_reset_young_password to its back image, PasswordGroupView and toolbar. Each
 * inflate overload creates the layout, optionally adds it to a parent, and passes the root to
 * bind. bind searches the three ids in order and returns a binding only when all are found;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.PasswordGroupView;

/** Holds the views of activity_reset_young_password. */
public final class ActivityResetYoungPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PasswordGroupView passwordView;

  @NonNull
  public final Toolbar toolbar;

  public ActivityResetYoungPasswordBinding(@NonNull LinearLayout root, @NonNull ImageView ivBack, @NonNull PasswordGroupView passwordView, @NonNull Toolbar toolbar) {
    this.root = root;
    this.ivBack = ivBack;
    this.passwordView = passwordView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityResetYoungPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetYoungPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching is done by the addView below, and only
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_reset_young_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetYoungPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being searched, so a break leaves it set to the
    // view that failed. For example, if toolbar is absent, both earlier lookups succeed and id
    // ends as R.id.toolbar.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.password_view;
      PasswordGroupView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new ActivityResetYoungPasswordBinding((LinearLayout) rootView, ivBack, passwordView, toolbar);
    }
    // Only reached by a break, so id is always the id of a missing view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
