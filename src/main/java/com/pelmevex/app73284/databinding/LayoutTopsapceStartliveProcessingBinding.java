package com.pelmevex.app73284.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app73284.R;

/**
 * Holds the status-bar spacer (top_space) that the live screens include at their top.
 */
public final class LayoutTopsapceStartliveProcessingBinding implements ViewBinding {
  @NonNull
  public final View topSpace;

  private LayoutTopsapceStartliveProcessingBinding(@NonNull View topSpace) {
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return topSpace;
  }

  /** Finds the spacer in a screen's root. */
  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding bind(@NonNull View rootView) {
    return new LayoutTopsapceStartliveProcessingBinding(ActivityLivefinishBinding.find(rootView, R.id.top_space));
  }
}
