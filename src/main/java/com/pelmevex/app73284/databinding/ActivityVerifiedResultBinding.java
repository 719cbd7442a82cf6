/*
 * Binds activity_verified_result: an action button, a back image, a status icon with title and
 * description, and the reason label and text. Both inflate overloads create the layout and give
 * the root to bind. bind resolves the seven children in fixed order and either returns a binding
 * in which every field is set or throws a NullPointerException for the first id without a view.
 * bind can also be used on a root that was inflated elsewhere.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app73284.R;

/**
 * Holds the views of activity_verified_result: back button, status icon/title/description, the
 * rejection reason and the action button.
 */
public final class ActivityVerifiedResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView reasonLabel;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView statusDescription;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusTitle;

  public ActivityVerifiedResultBinding(@NonNull LinearLayout root, @NonNull Button actionButton,
      @NonNull ImageView backButton, @NonNull TextView reasonLabel, @NonNull TextView reasonText,
      @NonNull TextView statusDescription, @NonNull ImageView statusIcon, @NonNull TextView statusTitle) {
    this.root = root;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.reasonLabel = reasonLabel;
    this.reasonText = reasonText;
    this.statusDescription = statusDescription;
    this.statusIcon = statusIcon;
    this.statusTitle = statusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVerifiedResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the root, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifiedResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call. The parent only supplies layout params, and the root is
    // added by the addView below when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_verified_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifiedResultBinding bind(@NonNull View rootView) {
    int id;
    // The first view that is missing is named in the exception.
    missingId: {
      // The lookups follow the alphabetical order of the ids, starting with action_button and
      // ending with status_title. Each one assigns id before searching, so a break leaves id set
      // to the view that failed, and later lookups don't run.
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.reason_label;
      TextView reasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (reasonLabel == null) {
        break missingId;
      }
      id = R.id.reason_text;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }
      id = R.id.status_description;
      TextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }
      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }
      id = R.id.status_title;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }
      // Reached only after all seven lookups succeed. The cast throws a ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityVerifiedResultBinding((LinearLayout) rootView, actionButton, backButton,
          reasonLabel, reasonText, statusDescription, statusIcon, statusTitle);
    }
    // Only a break reaches this point, so id names the absent view. For example, if only
    // status_icon is missing, the first five lookups pass and the message ends with
    // id/status_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
