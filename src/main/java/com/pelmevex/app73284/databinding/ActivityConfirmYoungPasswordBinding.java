/*
 * Inflates or binds the confirm-password layout. It checks that its four required child views
 * exist before building the binding, so code using the fields never sees null for them.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.PasswordGroupView;

/** Holds the views of activity_confirm_young_password. */
public final class ActivityConfirmYoungPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PasswordGroupView passwordView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWrong;

  /**
   * The constructor is public and does no checks. Only bind guarantees that the views are
   * non-null.
   */
  public ActivityConfirmYoungPasswordBinding(@NonNull LinearLayout root, @NonNull ImageView ivBack, @NonNull PasswordGroupView passwordView, @NonNull Toolbar toolbar, @NonNull TextView tvWrong) {
    this.root = root;
    this.ivBack = ivBack;
    this.passwordView = passwordView;
    this.toolbar = toolbar;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityConfirmYoungPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmYoungPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_confirm_young_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmYoungPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup fails and the block is left, id still
    // names the missing view for the message.
    missingId: {
      // Checks run in the order iv_back, password_view, toolbar, tv_wrong. Only the first missing
      // one is reported, even if several are absent.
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

      id = R.id.tv_wrong;
      TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a LinearLayout for this
      // cast.
      return new ActivityConfirmYoungPasswordBinding((LinearLayout) rootView, ivBack, passwordView, toolbar, tvWrong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
