/*
 * Binds activity_livefinish eagerly: the private constructor resolves all eight child views
 * through find as soon as inflate passes it the root, so an instance exists only when every id is
 * present. find is static and package-visible. ActivityLivelookfinishBinding and
 * ActivityStartliveBinding import it statically for their own lookups.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app73284.R;

/**
 * Holds the views of activity_livefinish: the anchor's avatar, the stats of the ended live, the count line and
 * the two back controls.
 */
public final class ActivityLivefinishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  public final ImageView ivAvatarLivefinish;
  public final TextView tvDurationLivefinish;
  public final TextView tvHotLivefinish;
  public final TextView tvLookLivefinish;
  public final TextView tvGiftLivefinish;
  public final TextView tvCountLivefinish;
  public final ImageView ivBackLivefinish;
  public final TextView btnBackLivefinish;

  private ActivityLivefinishBinding(@NonNull LinearLayout root) {
    this.root = root;
    // Lookups run in field order, and the first missing id aborts the constructor with that id's
    // name.
    ivAvatarLivefinish = find(root, R.id.iv_avatar_livefinish);
    tvDurationLivefinish = find(root, R.id.tv_duration_livefinish);
    tvHotLivefinish = find(root, R.id.tv_hot_livefinish);
    tvLookLivefinish = find(root, R.id.tv_look_livefinish);
    tvGiftLivefinish = find(root, R.id.tv_gift_livefinish);
    tvCountLivefinish = find(root, R.id.tv_count_livefinish);
    ivBackLivefinish = find(root, R.id.iv_back_livefinish);
    btnBackLivefinish = find(root, R.id.btn_back_livefinish);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent. The cast throws a ClassCastException if the layout's
    // root isn't a LinearLayout.
    return new ActivityLivefinishBinding((LinearLayout) inflater.inflate(R.layout.activity_livefinish, null, false));
  }

  /** The view with this id under root; a missing one is named in the exception. */
  @NonNull
  static <T extends View> T find(@NonNull View root, int id) {
    // T is inferred from the caller's field type, so a view of another class fails at that
    // assignment with a ClassCastException.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
