/*
 * Exposes the views of R.layout.dialog_level_up: a LinearLayout root, left and right buttons, and
 * level and rank text views. The one-argument inflate delegates with null and false. The
 * three-argument form inflates and optionally attaches. Both finish in bind, which resolves the
 * four children in order before building the object.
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

public final class DialogLevelUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRank;

  public DialogLevelUpBinding(@NonNull LinearLayout root, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull TextView tvLevel, @NonNull TextView tvRank) {
    this.root = root;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.tvLevel = tvLevel;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the caller decides where the
    // root view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_level_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run btn_left, btn_right, tv_level, tv_rank; if both tv_level and tv_rank are
      // absent, the error names tv_level, since the first null stops the search.
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new DialogLevelUpBinding((LinearLayout) rootView, btnLeft, btnRight, tvLevel, tvRank);
    }
    // Reached only through a break, so id is the missing child's id; the exception is a
    // NullPointerException carrying that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
