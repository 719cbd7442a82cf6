/*
 * Exposes the button, close image and countdown text of activity_identification_finish as fields
 * b, c and g. Both inflate overloads hand the new root to bind, which fetches each child through
 * the private find helper. find throws on the first id it cannot resolve, so bind never returns a
 * partly filled binding.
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
 * Holds the views of activity_identification_finish.
 */
public final class ActivityIdentificationFinishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView g;

  public ActivityIdentificationFinishBinding(@NonNull LinearLayout root, @NonNull Button b, @NonNull ImageView c, @NonNull TextView g) {
    this.root = root;
    this.b = b;
    this.c = c;
    this.g = g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityIdentificationFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentificationFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true needs a non-null parent, because addView is called on it; the
    // parent otherwise only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_identification_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentificationFinishBinding bind(@NonNull View rootView) {
    // b comes from btn_back_home, c from iv_close and g from tv_countdown. If several are absent,
    // btn_back_home is checked and reported first.
    Button b = find(rootView, R.id.btn_back_home);
    ImageView c = find(rootView, R.id.iv_close);
    TextView g = find(rootView, R.id.tv_countdown);
    // Throws a ClassCastException if the inflated root is not a LinearLayout.
    return new ActivityIdentificationFinishBinding((LinearLayout) rootView, b, c, g);
  }

  /**
   * T is inferred from the caller's variable, so a view of the wrong class fails with a
   * ClassCastException at the assignment in bind rather than inside this method.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
