/*
 * Binds activity_summary to its back image, confirm text, summary input and delete text. inflate
 * creates the layout without a parent and passes it to bind. bind checks that each required id has
 * a matching child before fetching the views again to build the binding, so an absent view throws
 * a NullPointerException naming it.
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
 * Holds the views of activity_summary: back button, the summary input, confirm and delete.
 */
public final class ActivitySummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText summaryInput;

  @NonNull
  public final TextView deleteButton;

  public ActivitySummaryBinding(@NonNull LinearLayout root, @NonNull ImageView backButton, @NonNull TextView confirmButton,
      @NonNull EditText summaryInput, @NonNull TextView deleteButton) {
    this.root = root;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.summaryInput = summaryInput;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_summary, null, false));
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    // The array order has to follow the constructor's parameters (back, confirm, input, delete),
    // because the views are taken from ids[0] to ids[3] positionally. A swap would give a
    // parameter the wrong view type and throw a ClassCastException.
    int[] ids = {R.id.back_button, R.id.confirm_button, R.id.summary_input, R.id.delete_button};
    for (int id : ids) {
      // The first id without a child ends the method, for example
      // com.pelmevex.app73284:id/summary_input when only the input is absent.
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
    }
    // Each view is looked up a second time with findViewById now that every id is known to exist.
    // The root must be a LinearLayout for the cast.
    return new ActivitySummaryBinding((LinearLayout) rootView, rootView.findViewById(ids[0]), rootView.findViewById(ids[1]),
        rootView.findViewById(ids[2]), rootView.findViewById(ids[3]));
  }
}
