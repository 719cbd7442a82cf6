/*
 * Wraps the root LinearLayout of R.layout.dialog_input_custom together with its cancel button,
 * text input and OK button. The inflate overloads inflate that layout and hand the view to bind,
 * which looks up the children and either builds the binding or throws with the name of the first
 * absent one.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app73284.R;

public final class DialogInputCustomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final Button btnOk;

  public DialogInputCustomBinding(@NonNull LinearLayout root, @NonNull Button btnCancel,
      @NonNull EditText etContent, @NonNull Button btnOk) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.etContent = etContent;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogInputCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is added by the branch below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from ids here: btnCancel comes from R.id.cancel, etContent from
      // R.id.content and btnOk from R.id.ok, so renaming an id in the layout means changing these
      // lines.
      id = R.id.cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new DialogInputCustomBinding((LinearLayout) rootView, btnCancel, etContent, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
