/*
 * Binds activity_local_musics to its back image and its RecyclerView. inflate creates the layout
 * without a parent and passes it to bind. bind first confirms that every id in its array has a
 * matching child, and only then fetches the views a second time to build the binding.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app73284.R;

/**
 * Holds the views of activity_local_musics: back button and the list of local songs.
 */
public final class ActivityLocalMusicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityLocalMusicsBinding(@NonNull LinearLayout root, @NonNull ImageView backButton, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLocalMusicsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_local_musics, null, false));
  }

  @NonNull
  public static ActivityLocalMusicsBinding bind(@NonNull View rootView) {
    // The array order must match the constructor: ids[0] feeds backButton and ids[1] feeds
    // recyclerView. Swapping them would hand each view to the wrong parameter type and throw a
    // ClassCastException.
    int[] ids = {R.id.back_button, R.id.recycler_view};
    // Stops at the first id with no matching child. For example, when only the list is absent, the
    // message names com.pelmevex.app73284:id/recycler_view.
    for (int id : ids) {
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
    }
    // Both views are looked up again with findViewById now that their presence is confirmed. The
    // cast throws if the root is not a LinearLayout.
    return new ActivityLocalMusicsBinding((LinearLayout) rootView, rootView.findViewById(ids[0]), rootView.findViewById(ids[1]));
  }
}
