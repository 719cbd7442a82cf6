/*
 * Exposes the ImageView and TextView of activity_person_info_guide as fields c and f. Both inflate
 * overloads end in bind, which resolves the children through the private find helper. find throws
 * a NullPointerException naming the first absent id, so a returned binding always holds both
 * views.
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
 * Holds the views of activity_person_info_guide.
 */
public final class ActivityPersonInfoGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView f;

  public ActivityPersonInfoGuideBinding(@NonNull LinearLayout root, @NonNull ImageView c, @NonNull TextView f) {
    this.root = root;
    this.c = c;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_person_info_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding bind(@NonNull View rootView) {
    // c is the view under iv_close and f the view under tv_guide. iv_close is checked first, so it
    // is the one reported if both are missing.
    ImageView c = find(rootView, R.id.iv_close);
    TextView f = find(rootView, R.id.tv_guide);
    return new ActivityPersonInfoGuideBinding((LinearLayout) rootView, c, f);
  }

  /**
   * T is inferred from the caller's variable, so a view of an unexpected class throws a
   * ClassCastException in bind rather than here.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
