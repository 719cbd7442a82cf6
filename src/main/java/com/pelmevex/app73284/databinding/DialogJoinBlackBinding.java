/*
 * Binds R.layout.dialog_join_black: its root LinearLayout, title and message text views, and
 * cancel and OK buttons. Callers get an instance from either inflate overload or from bind on an
 * existing view. bind fills all five fields or throws, so no field of a built instance is null.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app73284.R;

public final class DialogJoinBlackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvTitle;

  public DialogJoinBlackBinding(@NonNull LinearLayout root, @NonNull Button btnCancel,
      @NonNull TextView tvMessage, @NonNull Button btnOk, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.tvMessage = tvMessage;
    this.btnOk = btnOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogJoinBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand rather than by the inflater; a true value with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_join_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinBlackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for failed lookups: each null result breaks out with
    // id still set to the view that was not found, checked as cancel, message, ok, title.
    missingId: {
      id = R.id.cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogJoinBlackBinding((LinearLayout) rootView, btnCancel, tvMessage, btnOk,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view, e.g. one ending in id/message when only the message view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
