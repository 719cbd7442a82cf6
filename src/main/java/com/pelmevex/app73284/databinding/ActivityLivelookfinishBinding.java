/*
 * Binds activity_livelookfinish by resolving its four text views in the private constructor. It
 * uses find from ActivityLivefinishBinding, so any absent id ends construction with a
 * NullPointerException that names it. inflate is the only entry point and creates the layout
 * without a parent.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app73284.R;

import static com.pelmevex.app73284.databinding.ActivityLivefinishBinding.find;

/**
 * Holds the views of activity_livelookfinish that the viewer's live-ended page writes to.
 */
public final class ActivityLivelookfinishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  public final TextView tvNameLivelookfinish;
  public final TextView tvNumLivelookfinish;
  public final TextView btnFollowLivelookfinish;
  public final TextView btnGoReservetlist;

  private ActivityLivelookfinishBinding(@NonNull LinearLayout root) {
    this.root = root;
    // Checked in field order, so tv_name_livelookfinish is reported first when several views are
    // absent.
    tvNameLivelookfinish = find(root, R.id.tv_name_livelookfinish);
    tvNumLivelookfinish = find(root, R.id.tv_num_livelookfinish);
    btnFollowLivelookfinish = find(root, R.id.btn_follow_livelookfinish);
    btnGoReservetlist = find(root, R.id.btn_go_reservetlist);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast requires the layout's root to be a LinearLayout.
    return new ActivityLivelookfinishBinding((LinearLayout) inflater.inflate(R.layout.activity_livelookfinish, null, false));
  }
}
