/*
 * Looks up the seven views of the accessory selection layout by id in one loop. It fails with a
 * NullPointerException naming the first id it cannot find, so a layout change that drops one of
 * these views is caught as soon as the screen is built.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app73284.R;

/**
 * Holds the views of activity_accessory_select: b the file's new name, d pick another file, f the reward
 * row, h upload, i the picked file, j back, l the chosen reward.
 */
public final class ActivityAccessorySelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final EditText b;
  @NonNull
  public final TextView d;
  @NonNull
  public final LinearLayout f;
  @NonNull
  public final TextView h;
  @NonNull
  public final TextView i;
  @NonNull
  public final ImageView j;
  @NonNull
  public final TextView l;

  /**
   * Indices 0 to 6 follow the ids array in bind, so both must change together. For example, ids[3]
   * is tv_upload, which lands in v[3] and becomes h.
   */
  private ActivityAccessorySelectBinding(LinearLayout root, View[] v) {
    this.root = root;
    this.b = (EditText) v[0];
    this.d = (TextView) v[1];
    this.f = (LinearLayout) v[2];
    this.h = (TextView) v[3];
    this.i = (TextView) v[4];
    this.j = (ImageView) v[5];
    this.l = (TextView) v[6];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAccessorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and its layout params are not resolved against
    // a parent.
    return bind(inflater.inflate(R.layout.activity_accessory_select, null, false));
  }

  @NonNull
  public static ActivityAccessorySelectBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.et_file_name, R.id.tv_repick, R.id.ll_reward, R.id.tv_upload, R.id.tv_file, R.id.iv_back, R.id.tv_reward};
    View[] views = new View[ids.length];
    for (int k = 0; k < ids.length; k++) {
      views[k] = ViewBindings.findChildViewById(rootView, ids[k]);
      if (views[k] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[k]));
      }
    }
    // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivityAccessorySelectBinding((LinearLayout) rootView, views);
  }
}
