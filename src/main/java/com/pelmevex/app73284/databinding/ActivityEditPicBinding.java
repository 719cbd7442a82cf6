/*
 * Inflates or binds the picture editing layout and checks that all thirteen named child views
 * exist before building the binding. bind looks them up one at a time in a fixed order and stops
 * at the first missing one with a NullPointerException that names it. inflate always routes
 * through bind, whether or not the root is added to a parent, so every path that creates the
 * binding from a layout applies the same check.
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

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.photo.editpic.core.ColorGroup;
import com.pelmevex.app73284.activity.photo.editpic.core.EditImage;

/**
 * Holds the views of activity_edit_pic. Once bind returns, every field is non-null.
 */
public final class ActivityEditPicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditImage imgView;

  @NonNull
  public final TextView tuya;

  @NonNull
  public final TextView tvClub;

  @NonNull
  public final TextView tvMask;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final ImageView tvMskBack;

  @NonNull
  public final TextView tvMskStyleOne;

  @NonNull
  public final TextView tvMskStyleTwo;

  @NonNull
  public final ColorGroup colorGroup;

  @NonNull
  public final LinearLayout doodleLayout;

  @NonNull
  public final LinearLayout mosaicLayout;

  @NonNull
  public final LinearLayout clipLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * The constructor is public and does not check its arguments. Only instances made by bind carry
   * the non-null guarantee.
   */
  public ActivityEditPicBinding(@NonNull LinearLayout root,
      @NonNull EditImage imgView,
      @NonNull TextView tuya,
      @NonNull TextView tvClub,
      @NonNull TextView tvMask,
      @NonNull ImageView btnUndo,
      @NonNull ImageView tvMskBack,
      @NonNull TextView tvMskStyleOne,
      @NonNull TextView tvMskStyleTwo,
      @NonNull ColorGroup colorGroup,
      @NonNull LinearLayout doodleLayout,
      @NonNull LinearLayout mosaicLayout,
      @NonNull LinearLayout clipLayout,
      @NonNull LinearLayout bottomLayout) {
    this.root = root;
    this.imgView = imgView;
    this.tuya = tuya;
    this.tvClub = tvClub;
    this.tvMask = tvMask;
    this.btnUndo = btnUndo;
    this.tvMskBack = tvMskBack;
    this.tvMskStyleOne = tvMskStyleOne;
    this.tvMskStyleTwo = tvMskStyleTwo;
    this.colorGroup = colorGroup;
    this.doodleLayout = doodleLayout;
    this.mosaicLayout = mosaicLayout;
    this.clipLayout = clipLayout;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView only when asked. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_edit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPicBinding bind(@NonNull View rootView) {
    int id;
    // id holds the first id not found, for the exception message.
    missingId: {
      // Lookups run in field order, from img_view to bottom_layout. If both tv_club and
      // color_group are missing, only tv_club is reported, because the block exits at the first
      // failure.
      id = R.id.img_view;
      EditImage imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.tuya;
      TextView tuya = ViewBindings.findChildViewById(rootView, id);
      if (tuya == null) {
        break missingId;
      }

      id = R.id.tv_club;
      TextView tvClub = ViewBindings.findChildViewById(rootView, id);
      if (tvClub == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      TextView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      // tv_msk_back is looked up as an ImageView despite its tv prefix. If the layout puts another
      // view type under this id, the assignment throws ClassCastException before the null check
      // runs.
      id = R.id.tv_msk_back;
      ImageView tvMskBack = ViewBindings.findChildViewById(rootView, id);
      if (tvMskBack == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_one;
      TextView tvMskStyleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMskStyleOne == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_two;
      TextView tvMskStyleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMskStyleTwo == null) {
        break missingId;
      }

      id = R.id.color_group;
      // ColorGroup and EditImage are app view classes. The layout must declare them, or a
      // subclass, under these ids, or the assignment fails with ClassCastException.
      ColorGroup colorGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.doodle_layout;
      LinearLayout doodleLayout = ViewBindings.findChildViewById(rootView, id);
      if (doodleLayout == null) {
        break missingId;
      }

      id = R.id.mosaic_layout;
      LinearLayout mosaicLayout = ViewBindings.findChildViewById(rootView, id);
      if (mosaicLayout == null) {
        break missingId;
      }

      id = R.id.clip_layout;
      LinearLayout clipLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups are non-null. The layout's root must be a
      // LinearLayout for the cast.
      return new ActivityEditPicBinding((LinearLayout) rootView, imgView, tuya, tvClub, tvMask, btnUndo, tvMskBack, tvMskStyleOne, tvMskStyleTwo, colorGroup, doodleLayout, mosaicLayout, clipLayout, bottomLayout);
    }
    // getResourceName turns the failed id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
