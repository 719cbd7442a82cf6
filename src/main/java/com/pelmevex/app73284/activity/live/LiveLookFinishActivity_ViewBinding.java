/*
 * Wires five views of a LiveLookFinishActivity layout to the activity's one onClick handler, and
 * undoes that wiring on request. The constructor finds each view by id under the source view,
 * keeps it in a field and attaches a debouncing listener that forwards the click. unbind clears
 * each listener and field. It can run only once.
 */
package com.pelmevex.app73284.activity.live;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;

public final class LiveLookFinishActivity_ViewBinding implements Unbinder {
  public LiveLookFinishActivity target;

  public View backIconView;

  public View backButtonView;

  public View userButtonView;

  public View followButtonView;

  public View reserveListButtonView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set.
   */
  @UiThread
  public LiveLookFinishActivity_ViewBinding(LiveLookFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveLookFinishActivity_ViewBinding(final LiveLookFinishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, so every field is
    // non-null once the constructor returns. The quoted text only names the binding in that error.
    view = Utils.findRequiredView(source, R.id.iv_back_livelookfinish, "method 'onClick'");
    backIconView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a double tap reaches onClick once. Each listener passes the clicked view, so the
    // shared handler can tell the five apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_livelookfinish, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_livelookfinish, "method 'onClick'");
    userButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow_livelookfinish, "method 'onClick'");
    followButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_reservetlist, "method 'onClick'");
    reserveListButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks bindings already cleared, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is dropped, so the view no longer holds a listener
    // that captures target.
    backIconView.setOnClickListener(null);
    backIconView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    userButtonView.setOnClickListener(null);
    userButtonView = null;
    followButtonView.setOnClickListener(null);
    followButtonView = null;
    reserveListButtonView.setOnClickListener(null);
    reserveListButtonView = null;
  }
}
