/*
 * Gives a screen typed access to the views of the activity_guardian_info layout: two text inputs,
 * a back image, a submit text, a toolbar and an error text. Both inflate overloads build the
 * layout and pass its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * looks up the six children in a fixed order and either returns a binding holding all of them or
 * throws, so no field of a returned object is null.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app73284.R;

/** Holds the views of activity_guardian_info. */
public final class ActivityGuardianInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView slSubmit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvError;

  public ActivityGuardianInfoBinding(@NonNull LinearLayout root, @NonNull EditText etIdCard, @NonNull EditText etName, @NonNull ImageView ivBack, @NonNull TextView slSubmit, @NonNull Toolbar toolbar, @NonNull TextView tvError) {
    this.root = root;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.ivBack = ivBack;
    this.slSubmit = slSubmit;
    this.toolbar = toolbar;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGuardianInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuardianInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params suit that container. Attach is always false
    // here, and the view is added below instead. Passing attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_guardian_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuardianInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so after a break, id still holds the view that was
    // not found. Since the steps stop at the first miss, only that view is reported even when
    // several are absent.
    missingId: {
      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sl_submit;
      TextView slSubmit = ViewBindings.findChildViewById(rootView, id);
      if (slSubmit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the layout's root is not a LinearLayout.
      return new ActivityGuardianInfoBinding((LinearLayout) rootView, etIdCard, etName, ivBack, slSubmit, toolbar, tvError);
    }
    // getResourceName gives the full name, for example com.pelmevex.app73284:id/tv_error when the
    // error text is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
