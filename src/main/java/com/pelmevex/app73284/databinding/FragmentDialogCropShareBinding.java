/*
 * Binds fragment_dialog_crop_share, which has a close image, a blank area, a screenshot image and
 * a share RecyclerView under a RelativeLayout root. inflate creates the layout and calls bind, and
 * bind calls the private constructor, which resolves each view through find. A missing id throws,
 * so every field of a built binding is non-null.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app73284.R;

/** Holds the views of fragment_dialog_crop_share. */
public final class FragmentDialogCropShareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;
  @NonNull
  public final ImageView closeView;
  @NonNull
  public final View blankView;
  @NonNull
  public final ImageView screenshotImage;
  @NonNull
  public final RecyclerView shareRecyclerView;

  /**
   * Throws ClassCastException when the root is not a RelativeLayout. blankView is typed as a plain
   * View, so any view class with blank_view fits.
   */
  private FragmentDialogCropShareBinding(@NonNull View root) {
    this.root = (RelativeLayout) root;
    closeView = find(root, R.id.close_view);
    blankView = find(root, R.id.blank_view);
    screenshotImage = find(root, R.id.screenshot_image);
    shareRecyclerView = find(root, R.id.share_recycler_view);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDialogCropShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCropShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params and attaches afterwards if asked. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_crop_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCropShareBinding bind(@NonNull View rootView) {
    return new FragmentDialogCropShareBinding(rootView);
  }

  /**
   * Searches under root through ViewBindings and throws a NullPointerException naming the missing
   * resource, such as the one for share_recycler_view.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
