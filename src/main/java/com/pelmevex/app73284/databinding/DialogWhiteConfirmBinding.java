/*
 * Binds the views of dialog_white_confirm in the same way as DialogCcbWhiteConfirmBinding, but
 * without imv_check and tv_agreement. inflate creates the layout and calls bind, bind calls the
 * private constructor, and the constructor resolves each id through find. A missing id throws, so
 * a built binding has no null fields.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.pelmevex.app73284.R;

/** Holds the views of dialog_white_confirm. */
public final class DialogWhiteConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final ImageView imvAvatar;
  @NonNull
  public final TextView tvNickname;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvAppInfo;
  @NonNull
  public final TextView tvH5Name;
  @NonNull
  public final TextView tvDes;
  @NonNull
  public final VariableStateButton btnCancel;
  @NonNull
  public final VariableStateButton btnOk;

  /**
   * The root must be a LinearLayout, or the cast throws ClassCastException. All eight child
   * lookups run in the constructor, so the first missing id aborts construction.
   */
  private DialogWhiteConfirmBinding(@NonNull View root) {
    this.root = (LinearLayout) root;
    imvAvatar = find(root, R.id.imv_avatar);
    tvNickname = find(root, R.id.tv_nickname);
    tvTime = find(root, R.id.tv_time);
    tvAppInfo = find(root, R.id.tv_app_info);
    tvH5Name = find(root, R.id.tv_h5_name);
    tvDes = find(root, R.id.tv_des);
    btnCancel = find(root, R.id.btn_cancel);
    btnOk = find(root, R.id.btn_ok);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root then has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by hand afterwards, and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_white_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhiteConfirmBinding bind(@NonNull View rootView) {
    return new DialogWhiteConfirmBinding(rootView);
  }

  /**
   * Uses ViewBindings to search under root and throws a NullPointerException naming the missing
   * resource instead of returning null.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
