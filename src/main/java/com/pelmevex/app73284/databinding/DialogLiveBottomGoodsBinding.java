/*
 * Binds R.layout.dialog_live_bottom_goods, whose root is a MaxHeightLinearLayout, to fields for
 * eight children: a VariableStateButton, three TextViews, an ImageView, a LinearLayout, a
 * RelativeLayout and a RecyclerView. Either inflate overload inflates that layout and passes the
 * view to bind. bind looks up the children one by one and constructs the binding only if all of
 * them are found. The root view is stored twice, as root and as rootContainer, so both fields
 * reference one object.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.MaxHeightLinearLayout;
import com.cyrofen.base.wedgit.button.VariableStateButton;

public final class DialogLiveBottomGoodsBinding implements ViewBinding {
  @NonNull
  public final MaxHeightLinearLayout root;

  @NonNull
  public final VariableStateButton btnBottomGoods;

  @NonNull
  public final TextView closeDialogLiveBottomGoods;

  @NonNull
  public final ImageView ivBootomGoods;

  @NonNull
  public final LinearLayout llEmptyDialogLiveBottomGoods;

  @NonNull
  public final TextView nameDialogLiveBottomGoods;

  @NonNull
  public final RelativeLayout rlInfoDialogLiveBottomGoods;

  /**
   * Refers to the same object as root; bind assigns both from one rootView, so changes made
   * through either field affect the same view.
   */
  @NonNull
  public final MaxHeightLinearLayout rootContainer;

  @NonNull
  public final RecyclerView rvDialogLiveBottomGoods;

  @NonNull
  public final TextView titleDialogLiveBottomGoods;

  public DialogLiveBottomGoodsBinding(@NonNull MaxHeightLinearLayout root,
      @NonNull VariableStateButton btnBottomGoods, @NonNull TextView closeDialogLiveBottomGoods,
      @NonNull ImageView ivBootomGoods, @NonNull LinearLayout llEmptyDialogLiveBottomGoods,
      @NonNull TextView nameDialogLiveBottomGoods,
      @NonNull RelativeLayout rlInfoDialogLiveBottomGoods,
      @NonNull MaxHeightLinearLayout rootContainer, @NonNull RecyclerView rvDialogLiveBottomGoods,
      @NonNull TextView titleDialogLiveBottomGoods) {
    this.root = root;
    this.btnBottomGoods = btnBottomGoods;
    this.closeDialogLiveBottomGoods = closeDialogLiveBottomGoods;
    this.ivBootomGoods = ivBootomGoods;
    this.llEmptyDialogLiveBottomGoods = llEmptyDialogLiveBottomGoods;
    this.nameDialogLiveBottomGoods = nameDialogLiveBottomGoods;
    this.rlInfoDialogLiveBottomGoods = rlInfoDialogLiveBottomGoods;
    this.rootContainer = rootContainer;
    this.rvDialogLiveBottomGoods = rvDialogLiveBottomGoods;
    this.titleDialogLiveBottomGoods = titleDialogLiveBottomGoods;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLiveBottomGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBottomGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs inflation here; attaching is the explicit addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_bottom_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBottomGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnBottomGoods is looked up under R.id.btn_bootom_goods; id tracks each lookup, so on a
      // null result the error names that exact id.
      id = R.id.btn_bootom_goods;
      VariableStateButton btnBottomGoods = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomGoods == null) {
        break missingId;
      }

      id = R.id.close_dialog_live_bottom_goods;
      TextView closeDialogLiveBottomGoods = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogLiveBottomGoods == null) {
        break missingId;
      }

      id = R.id.iv_bootom_goods;
      ImageView ivBootomGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivBootomGoods == null) {
        break missingId;
      }

      id = R.id.ll_empty_dialog_live_bottom_goods;
      LinearLayout llEmptyDialogLiveBottomGoods = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyDialogLiveBottomGoods == null) {
        break missingId;
      }

      id = R.id.name_dialog_live_bottom_goods;
      TextView nameDialogLiveBottomGoods = ViewBindings.findChildViewById(rootView, id);
      if (nameDialogLiveBottomGoods == null) {
        break missingId;
      }

      id = R.id.rl_info_dialog_live_bottom_goods;
      RelativeLayout rlInfoDialogLiveBottomGoods = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoDialogLiveBottomGoods == null) {
        break missingId;
      }

      // rootContainer needs no lookup because it is the root itself; this cast runs only after the
      // first six children are found, so a root of another type throws ClassCastException here
      // unless an earlier lookup already failed.
      MaxHeightLinearLayout rootContainer = (MaxHeightLinearLayout) rootView;

      id = R.id.rv_dialog_live_bottom_goods;
      RecyclerView rvDialogLiveBottomGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogLiveBottomGoods == null) {
        break missingId;
      }

      id = R.id.title_dialog_live_bottom_goods;
      TextView titleDialogLiveBottomGoods = ViewBindings.findChildViewById(rootView, id);
      if (titleDialogLiveBottomGoods == null) {
        break missingId;
      }

      // The same rootView is cast again for root, matching rootContainer; the argument order must
      // follow the constructor's parameter list, with rootContainer placed after
      // rlInfoDialogLiveBottomGoods.
      return new DialogLiveBottomGoodsBinding((MaxHeightLinearLayout) rootView, btnBottomGoods,
          closeDialogLiveBottomGoods, ivBootomGoods, llEmptyDialogLiveBottomGoods,
          nameDialogLiveBottomGoods, rlInfoDialogLiveBottomGoods, rootContainer,
          rvDialogLiveBottomGoods, titleDialogLiveBottomGoods);
    }
    // For example, if the RecyclerView is missing, the first six lookups pass, id is left at
    // R.id.rv_dialog_live_bottom_goods, and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
