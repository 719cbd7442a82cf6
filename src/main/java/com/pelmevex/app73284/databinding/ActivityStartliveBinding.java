/*
 * Binds activity_startlive into a tree of holders. The constructor resolves the top-level views
 * with find from ActivityLivefinishBinding and wraps the two start panels in Prepare and the live
 * panel in Live, which in turn wraps its host_info view in HostInfo. Each holder searches only
 * beneath the view it was given. Every lookup throws a NullPointerException naming an absent id,
 * so construction either completes fully or fails.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app73284.R;

import static com.pelmevex.app73284.databinding.ActivityLivefinishBinding.find;

/**
 * Holds the views of activity_startlive: the two start panels (layout_startlive_prepare, included twice), the
 * live panel with the anchor's stats and the background-music controls.
 */
public final class ActivityStartliveBinding implements ViewBinding {
  /** One included layout_startlive_prepare. */
  public static final class Prepare {
    public final View root;
    public final Button startButton;
    public final Button secondaryButton;

    /**
     * Searches only under this panel's root, so each Prepare gets the buttons of its own included
     * panel even though both panels use the same ids.
     */
    Prepare(View root) {
      this.root = root;
      startButton = find(root, R.id.start_button);
      secondaryButton = find(root, R.id.secondary_button);
    }
  }

  public static final class HostInfo {
    public final TextView tvHot;

    /**
     * Receives the host_info view rather than the Live root, so tv_hot must lie inside host_info.
     */
    HostInfo(View root) {
      tvHot = find(root, R.id.tv_hot);
    }
  }

  public static final class Live {
    public final View root;
    public final HostInfo hostInfo;
    public final TextView tvWatchNum;
    public final View closeButton;

    Live(View root) {
      this.root = root;
      // host_info is resolved first and then searched for tv_hot. tv_watch_num and btn_close_live
      // are searched under the live panel as a whole.
      hostInfo = new HostInfo(find(root, R.id.host_info));
      tvWatchNum = find(root, R.id.tv_watch_num);
      closeButton = find(root, R.id.btn_close_live);
    }
  }

  @NonNull
  public final LinearLayout root;
  public final TextView tvContent;
  public final Prepare preparePanel;
  public final Prepare preparePanelAlt;
  public final Live liveLayout;
  public final View musicLayout;
  public final View musicButton;

  private ActivityStartliveBinding(@NonNull LinearLayout root) {
    this.root = root;
    tvContent = find(root, R.id.tv_content);
    // The panels must be told apart by their own ids, prepare_panel and prepare_panel_alt. A
    // search for start_button from root would stop at the first match and reach only one panel's
    // buttons.
    preparePanel = new Prepare(find(root, R.id.prepare_panel));
    preparePanelAlt = new Prepare(find(root, R.id.prepare_panel_alt));
    liveLayout = new Live(find(root, R.id.live_layout));
    musicLayout = find(root, R.id.music_layout);
    musicButton = find(root, R.id.music_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent. The cast throws a ClassCastException if the layout's root is not
    // a LinearLayout.
    return new ActivityStartliveBinding((LinearLayout) inflater.inflate(R.layout.activity_startlive, null, false));
  }
}
