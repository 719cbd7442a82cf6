/*
 * Binds ForumPublishActivity's view fields to views in its layout and routes clicks on seven views
 * to the activity's single onClick(View). The constructor looks up every view and assigns it, and
 * unbind later nulls the same fields and removes the same listeners. Each pair of lookup and
 * cleanup must be kept in step, and unbind may run only once per binding.
 */
package com.pelmevex.app73284.activity.Forum;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.MyScrollView;
import com.cyrofen.base.wedgit.CustomRecyclerView;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;
import com.cyrofen.qfui.rlayout.RTextView;

public class ForumPublishActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  public ForumPublishActivity boundActivity;

  /**
   * Views that carry click listeners are kept here so unbind can detach those listeners after the
   * activity fields are cleared.
   */
  public View publishTitleView;

  public View funSplashView;

  public View imgAtView;

  public View imvAiView;

  public View tvAnonymousView;

  public View rlFinishView;

  public View llAddImgtxtView;

  /**
   * Binds against the window's decor view, so the layout must already be set with setContentView.
   */
  @UiThread
  public ForumPublishActivity_ViewBinding(ForumPublishActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is missing
   * from the layout, using the quoted description in the message, so a layout change that drops
   * one of these ids fails right here.
   */
  @UiThread
  public ForumPublishActivity_ViewBinding(final ForumPublishActivity activity, View source) {
    this.boundActivity = activity;

    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.publish_forum_title, "field 'publish_forum_title' and method 'onClick'");
    activity.publish_forum_title = Utils.castView(view, R.id.publish_forum_title, "field 'publish_forum_title'", TextView.class);
    publishTitleView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap reaches
    // onClick once; the activity tells the sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    activity.linFace = Utils.findRequiredViewAsType(source, R.id.lin_face, "field 'linFace'", LinearLayout.class);
    activity.edit_forumPublishTitle = Utils.findRequiredViewAsType(source, R.id.forum_publish_et_title, "field 'edit_forumPublishTitle'", EditText.class);
    activity.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    activity.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
    activity.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", ChatExpressionView.class);
    activity.tv_forum_publish = Utils.findRequiredViewAsType(source, R.id.tv_forum_publish, "field 'tv_forum_publish'", TextView.class);
    activity.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
    activity.rv_themes = Utils.findRequiredViewAsType(source, R.id.rv_themes, "field 'rv_themes'", RecyclerView.class);
    activity.ll_classify_info = Utils.findRequiredViewAsType(source, R.id.ll_classify_info, "field 'll_classify_info'", LinearLayout.class);
    activity.rv_add_content = Utils.findRequiredViewAsType(source, R.id.rv_add_content, "field 'rv_add_content'", CustomRecyclerView.class);
    activity.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", MyScrollView.class);
    activity.tv_select_theme = Utils.findRequiredViewAsType(source, R.id.tv_select_theme, "field 'tv_select_theme'", TextView.class);
    activity.ll_select_theme = Utils.findRequiredViewAsType(source, R.id.ll_select_theme, "field 'll_select_theme'", LinearLayout.class);
    // These two dividers are kept as plain View with no cast, since only visibility or layout
    // changes are needed.
    activity.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    activity.v_classify_divider = Utils.findRequiredView(source, R.id.v_classify_divider, "field 'v_classify_divider'");
    view = Utils.findRequiredView(source, R.id.iv_fun_splash, "field 'iv_fun_splash' and method 'onClick'");
    activity.iv_fun_splash = Utils.castView(view, R.id.iv_fun_splash, "field 'iv_fun_splash'", ImageView.class);
    funSplashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_at, "field 'img_at' and method 'onClick'");
    activity.img_at = Utils.castView(view, R.id.img_at, "field 'img_at'", ImageView.class);
    imgAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // The field is named imvAi, though the layout id is img_ai.
    view = Utils.findRequiredView(source, R.id.img_ai, "field 'imvAi' and method 'onClick'");
    activity.imvAi = Utils.castView(view, R.id.img_ai, "field 'imvAi'", ImageView.class);
    imvAiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.sv_input_content = Utils.findRequiredViewAsType(source, R.id.sv_input_content, "field 'sv_input_content'", MyScrollView.class);
    activity.activity_publish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activity_publish'", LinearLayout.class);
    activity.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
    activity.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    activity.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_niming, "field 'tv_niming' and method 'onClick'");
    activity.tv_niming = Utils.castView(view, R.id.tv_niming, "field 'tv_niming'", RTextView.class);
    tvAnonymousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // The close area and the add-image-text row have no activity field; they are looked up only to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_imgtxt, "method 'onClick'");
    llAddImgtxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumPublishActivity activity = this.boundActivity;
    // A second call finds the activity already null and throws rather than clearing the bindings
    // twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a listener firing during teardown can no longer be matched to this
    // binding.
    this.boundActivity = null;

    // Nulling the fields drops the activity's references to the old view tree; code touching these
    // fields after unbind will see null.
    activity.toolbar = null;
    activity.publish_forum_title = null;
    activity.linBottom = null;
    activity.linFace = null;
    activity.edit_forumPublishTitle = null;
    activity.imgPhoto = null;
    activity.imgFace = null;
    activity.emojiViewpager = null;
    activity.tv_forum_publish = null;
    activity.ll_sort = null;
    activity.rv_themes = null;
    activity.ll_classify_info = null;
    activity.rv_add_content = null;
    activity.sv_root = null;
    activity.tv_select_theme = null;
    activity.ll_select_theme = null;
    activity.v_divider = null;
    activity.v_classify_divider = null;
    activity.iv_fun_splash = null;
    activity.img_at = null;
    activity.imvAi = null;
    activity.sv_input_content = null;
    activity.activity_publish = null;
    activity.rl_tips = null;
    activity.tv_tips = null;
    activity.iv_arrow = null;
    activity.tv_niming = null;

    // Removing the listeners breaks the link from each view back to the activity held by its
    // anonymous listener.
    publishTitleView.setOnClickListener(null);
    publishTitleView = null;
    funSplashView.setOnClickListener(null);
    funSplashView = null;
    imgAtView.setOnClickListener(null);
    imgAtView = null;
    imvAiView.setOnClickListener(null);
    imvAiView = null;
    tvAnonymousView.setOnClickListener(null);
    tvAnonymousView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
    llAddImgtxtView.setOnClickListener(null);
    llAddImgtxtView = null;
  }
}
