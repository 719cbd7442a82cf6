/*
 * Connects the activity_set_private_info layout to typed view references so callers avoid repeated
 * findViewById calls. Either inflate overload builds the view tree and hands its root to bind;
 * bind can also be called directly on a tree that already exists. bind looks up each required
 * child by id in a fixed order, stops at the first one that is absent, and throws an exception
 * naming that id. When every lookup succeeds it passes all views to the constructor, which stores
 * them in public final fields. The binding keeps no other state, and getRoot returns the same
 * LinearLayout that bind received.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.ToggleButton;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.cyrofen.qfui.rlayout.RTextView;

/**
 * Holds one reference per required child view plus the root. The fields are final, so a binding
 * always points at the single view tree it was built from; inflating again gives a new,
 * independent binding.
 */
public final class ActivitySetPrivateInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot, which satisfies the ViewBinding contract; callers typically pass it to
   * setContentView or return it from a fragment's view creation.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageView imvCheckExit;

  @NonNull
  public final ImageView imvCheckFriend;

  @NonNull
  public final ImageView imvCheckOpen;

  @NonNull
  public final ImageView imvCheckPrivate;

  @NonNull
  public final RLinearLayout llBlackList;

  @NonNull
  public final RLinearLayout llFriend;

  @NonNull
  public final RLinearLayout llHomePage;

  @NonNull
  public final RLinearLayout llMeetblackList;

  @NonNull
  public final LinearLayout llPrivate;

  @NonNull
  public final RLinearLayout llTimeRange;

  @NonNull
  public final RLinearLayout llVideoDownload;

  /**
   * Refers to the same LinearLayout instance as rootView, because bind passes its cast root into
   * both constructor slots. No separate id lookup fills this field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final RRelativeLayout rlFriendExit;

  @NonNull
  public final RRelativeLayout rlFriendOnly;

  @NonNull
  public final RRelativeLayout rlFriendOpen;

  @NonNull
  public final RRelativeLayout rlFriendPrivate;

  @NonNull
  public final RelativeLayout rlPrivateMsgTips;

  @NonNull
  public final RelativeLayout rlProtect;

  /**
   * This is the app's own com.pelmevex.app73284.wedgit.ToggleButton, not
   * android.widget.ToggleButton. The layout must use this class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ToggleButton tbProtect;

  /**
   * This is the androidx.appcompat Toolbar, so the layout's toolbar element must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView tvAccountLogout;

  @NonNull
  public final RTextView tvAllUser;

  @NonNull
  public final RTextView tvAllowDown;

  @NonNull
  public final RTextView tvBlackList;

  @NonNull
  public final RTextView tvChatAll;

  @NonNull
  public final RTextView tvChatFollow;

  @NonNull
  public final RTextView tvChatFollowFans;

  @NonNull
  public final RTextView tvChatNone;

  @NonNull
  public final TextView tvDesFriendOnly;

  @NonNull
  public final TextView tvDesFriendOpen;

  @NonNull
  public final TextView tvDesFriendPrivate;

  @NonNull
  public final TextView tvDesMeetblackList;

  @NonNull
  public final RTextView tvFollow;

  @NonNull
  public final RTextView tvFollowFans;

  @NonNull
  public final RTextView tvForbidDown;

  @NonNull
  public final TextView tvFriendExit;

  @NonNull
  public final TextView tvFriendOnly;

  @NonNull
  public final TextView tvFriendOpen;

  @NonNull
  public final TextView tvFriendPrivate;

  @NonNull
  public final RTextView tvHalfYear;

  @NonNull
  public final RTextView tvLogin;

  @NonNull
  public final RTextView tvMeetblackList;

  @NonNull
  public final RTextView tvOneMonth;

  @NonNull
  public final TextView tvOpenVipForPrivateMsg;

  @NonNull
  public final TextView tvPrivateMsgTips;

  @NonNull
  public final RTextView tvSelf;

  @NonNull
  public final RTextView tvTenDay;

  @NonNull
  public final RTextView tvTimeAll;

  public ActivitySetPrivateInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout btnBack, @NonNull ImageView imvCheckExit,
      @NonNull ImageView imvCheckFriend, @NonNull ImageView imvCheckOpen,
      @NonNull ImageView imvCheckPrivate, @NonNull RLinearLayout llBlackList,
      @NonNull RLinearLayout llFriend, @NonNull RLinearLayout llHomePage,
      @NonNull RLinearLayout llMeetblackList, @NonNull LinearLayout llPrivate,
      @NonNull RLinearLayout llTimeRange, @NonNull RLinearLayout llVideoDownload,
      @NonNull TextView paiParticipateTitle,
      @NonNull RRelativeLayout rlFriendExit, @NonNull RRelativeLayout rlFriendOnly,
      @NonNull RRelativeLayout rlFriendOpen, @NonNull RRelativeLayout rlFriendPrivate,
      @NonNull RelativeLayout rlPrivateMsgTips, @NonNull RelativeLayout rlProtect,
      @NonNull ToggleButton tbProtect, @NonNull Toolbar toolbar,
      @NonNull RTextView tvAccountLogout, @NonNull RTextView tvAllUser,
      @NonNull RTextView tvAllowDown, @NonNull RTextView tvBlackList, @NonNull RTextView tvChatAll,
      @NonNull RTextView tvChatFollow, @NonNull RTextView tvChatFollowFans,
      @NonNull RTextView tvChatNone, @NonNull TextView tvDesFriendOnly,
      @NonNull TextView tvDesFriendOpen, @NonNull TextView tvDesFriendPrivate,
      @NonNull TextView tvDesMeetblackList, @NonNull RTextView tvFollow,
      @NonNull RTextView tvFollowFans, @NonNull RTextView tvForbidDown,
      @NonNull TextView tvFriendExit, @NonNull TextView tvFriendOnly, @NonNull TextView tvFriendOpen,
      @NonNull TextView tvFriendPrivate, @NonNull RTextView tvHalfYear, @NonNull RTextView tvLogin,
      @NonNull RTextView tvMeetblackList, @NonNull RTextView tvOneMonth,
      @NonNull TextView tvOpenVipForPrivateMsg, @NonNull TextView tvPrivateMsgTips,
      @NonNull RTextView tvSelf, @NonNull RTextView tvTenDay, @NonNull RTextView tvTimeAll) {
    // The order of assignments does not matter, since each one only copies a parameter into its
    // own final field.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imvCheckExit = imvCheckExit;
    this.imvCheckFriend = imvCheckFriend;
    this.imvCheckOpen = imvCheckOpen;
    this.imvCheckPrivate = imvCheckPrivate;
    this.llBlackList = llBlackList;
    this.llFriend = llFriend;
    this.llHomePage = llHomePage;
    this.llMeetblackList = llMeetblackList;
    this.llPrivate = llPrivate;
    this.llTimeRange = llTimeRange;
    this.llVideoDownload = llVideoDownload;
    // Assigned from the second constructor parameter, which bind fills with the same object as
    // rootView.
    this.rootLayout = rootLayout;
    this.paiParticipateTitle = paiParticipateTitle;
    this.rlFriendExit = rlFriendExit;
    this.rlFriendOnly = rlFriendOnly;
    this.rlFriendOpen = rlFriendOpen;
    this.rlFriendPrivate = rlFriendPrivate;
    this.rlPrivateMsgTips = rlPrivateMsgTips;
    this.rlProtect = rlProtect;
    this.tbProtect = tbProtect;
    this.toolbar = toolbar;
    this.tvAccountLogout = tvAccountLogout;
    this.tvAllUser = tvAllUser;
    this.tvAllowDown = tvAllowDown;
    this.tvBlackList = tvBlackList;
    this.tvChatAll = tvChatAll;
    this.tvChatFollow = tvChatFollow;
    this.tvChatFollowFans = tvChatFollowFans;
    this.tvChatNone = tvChatNone;
    this.tvDesFriendOnly = tvDesFriendOnly;
    this.tvDesFriendOpen = tvDesFriendOpen;
    this.tvDesFriendPrivate = tvDesFriendPrivate;
    this.tvDesMeetblackList = tvDesMeetblackList;
    this.tvFollow = tvFollow;
    this.tvFollowFans = tvFollowFans;
    this.tvForbidDown = tvForbidDown;
    this.tvFriendExit = tvFriendExit;
    this.tvFriendOnly = tvFriendOnly;
    this.tvFriendOpen = tvFriendOpen;
    this.tvFriendPrivate = tvFriendPrivate;
    this.tvHalfYear = tvHalfYear;
    this.tvLogin = tvLogin;
    this.tvMeetblackList = tvMeetblackList;
    this.tvOneMonth = tvOneMonth;
    this.tvOpenVipForPrivateMsg = tvOpenVipForPrivateMsg;
    this.tvPrivateMsgTips = tvPrivateMsgTips;
    this.tvSelf = tvSelf;
    this.tvTenDay = tvTenDay;
    this.tvTimeAll = tvTimeAll;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use LinearLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_* attributes get no
   * parent to build LayoutParams from, and the caller must attach the returned root to a
   * hierarchy.
   */
  @NonNull
  public static ActivitySetPrivateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the addView call dereferences it.
   * Passing a parent while leaving attachToParent false still lets the inflater create
   * LayoutParams for the root from that parent, without adding the root to it.
   */
  @NonNull
  public static ActivitySetPrivateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is done by hand afterwards so that root
    // stays the inflated layout's top view rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_set_private_info, parent, false);
    if (attachToParent) {
      // Runs only after a successful inflate, and before bind checks the children. If bind then
      // throws, the incomplete tree stays attached to parent.
      parent.addView(root);
    }
    // Any missing or wrongly typed child makes this throw, so inflate never returns a partly
    // filled binding.
    return bind(root);
  }

  /**
   * Expects rootView to be the top view of this layout, either freshly inflated or obtained
   * elsewhere. It fails with ClassCastException if that view is not a LinearLayout, and with
   * NullPointerException if any required child id is absent.
   */
  @NonNull
  public static ActivitySetPrivateInfoBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up, so it has no id check. Any view that is not a
    // LinearLayout fails here before a single child is searched.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // Always holds the id of the most recent lookup. After a break, it therefore names exactly the
    // view that was not found, and the error message below uses it.
    int id;
    // The labeled block acts as a single exit for every failed lookup. Any break skips the
    // constructor call and falls through to the exception, while reaching the end of the block
    // returns a complete binding.
    missingId: {
      id = R.id.btn_back;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the id. The result type is inferred from the variable, so a view of an
      // incompatible class throws ClassCastException at this assignment rather than returning
      // null.
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      // Each null check stops at the first absent view. For example, if btn_back is present but
      // imv_check_exit is not, the lookup at imv_check_exit returns null, id still equals
      // R.id.imv_check_exit, and no later id is examined.
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imv_check_exit;
      ImageView imvCheckExit = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckExit == null) {
        break missingId;
      }

      id = R.id.imv_check_friend;
      ImageView imvCheckFriend = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckFriend == null) {
        break missingId;
      }

      id = R.id.imv_check_open;
      ImageView imvCheckOpen = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckOpen == null) {
        break missingId;
      }

      id = R.id.imv_check_private;
      ImageView imvCheckPrivate = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckPrivate == null) {
        break missingId;
      }

      id = R.id.ll_black_list;
      RLinearLayout llBlackList = ViewBindings.findChildViewById(rootView, id);
      if (llBlackList == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      RLinearLayout llFriend = ViewBindings.findChildViewById(rootView, id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.ll_home_page;
      RLinearLayout llHomePage = ViewBindings.findChildViewById(rootView, id);
      if (llHomePage == null) {
        break missingId;
      }

      id = R.id.ll_meetblack_list;
      RLinearLayout llMeetblackList = ViewBindings.findChildViewById(rootView, id);
      if (llMeetblackList == null) {
        break missingId;
      }

      // Unlike its neighbours, this view is typed as a plain LinearLayout, so the layout may use
      // LinearLayout or any subclass of it for ll_private.
      id = R.id.ll_private;
      LinearLayout llPrivate = ViewBindings.findChildViewById(rootView, id);
      if (llPrivate == null) {
        break missingId;
      }

      id = R.id.ll_time_range;
      RLinearLayout llTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRange == null) {
        break missingId;
      }

      id = R.id.ll_video_download;
      RLinearLayout llVideoDownload = ViewBindings.findChildViewById(rootView, id);
      if (llVideoDownload == null) {
        break missingId;
      }

      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = ViewBindings.findChildViewById(rootView, id);
      if (paiParticipateTitle == null) {
        break missingId;
      }

      id = R.id.rl_friend_exit;
      RRelativeLayout rlFriendExit = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendExit == null) {
        break missingId;
      }

      id = R.id.rl_friend_only;
      RRelativeLayout rlFriendOnly = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendOnly == null) {
        break missingId;
      }

      id = R.id.rl_friend_open;
      RRelativeLayout rlFriendOpen = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendOpen == null) {
        break missingId;
      }

      id = R.id.rl_friend_private;
      RRelativeLayout rlFriendPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendPrivate == null) {
        break missingId;
      }

      id = R.id.rl_private_msg_tips;
      RelativeLayout rlPrivateMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivateMsgTips == null) {
        break missingId;
      }

      id = R.id.rl_protect;
      RelativeLayout rlProtect = ViewBindings.findChildViewById(rootView, id);
      if (rlProtect == null) {
        break missingId;
      }

      // A view with this id whose class is not the app's ToggleButton causes a ClassCastException
      // at this assignment, not a trip to the missing-id path.
      id = R.id.tb_protect;
      ToggleButton tbProtect = ViewBindings.findChildViewById(rootView, id);
      if (tbProtect == null) {
        break missingId;
      }

      // Only checks that a toolbar view exists. Installing it as the action bar is left to the
      // caller.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_account_logout;
      RTextView tvAccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLogout == null) {
        break missingId;
      }

      id = R.id.tv_all_user;
      RTextView tvAllUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAllUser == null) {
        break missingId;
      }

      id = R.id.tv_allow_down;
      RTextView tvAllowDown = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowDown == null) {
        break missingId;
      }

      id = R.id.tv_black_list;
      RTextView tvBlackList = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackList == null) {
        break missingId;
      }

      id = R.id.tv_chat_all;
      RTextView tvChatAll = ViewBindings.findChildViewById(rootView, id);
      if (tvChatAll == null) {
        break missingId;
      }

      id = R.id.tv_chat_follow;
      RTextView tvChatFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFollow == null) {
        break missingId;
      }

      id = R.id.tv_chat_follow_fans;
      RTextView tvChatFollowFans = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFollowFans == null) {
        break missingId;
      }

      id = R.id.tv_chat_none;
      RTextView tvChatNone = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNone == null) {
        break missingId;
      }

      id = R.id.tv_des_friend_only;
      TextView tvDesFriendOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvDesFriendOnly == null) {
        break missingId;
      }

      id = R.id.tv_des_friend_open;
      TextView tvDesFriendOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvDesFriendOpen == null) {
        break missingId;
      }

      id = R.id.tv_des_friend_private;
      TextView tvDesFriendPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvDesFriendPrivate == null) {
        break missingId;
      }

      id = R.id.tv_des_meetblack_list;
      TextView tvDesMeetblackList = ViewBindings.findChildViewById(rootView, id);
      if (tvDesMeetblackList == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      RTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_fans;
      RTextView tvFollowFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowFans == null) {
        break missingId;
      }

      id = R.id.tv_forbid_down;
      RTextView tvForbidDown = ViewBindings.findChildViewById(rootView, id);
      if (tvForbidDown == null) {
        break missingId;
      }

      id = R.id.tv_friend_exit;
      TextView tvFriendExit = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendExit == null) {
        break missingId;
      }

      id = R.id.tv_friend_only;
      TextView tvFriendOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendOnly == null) {
        break missingId;
      }

      id = R.id.tv_friend_open;
      TextView tvFriendOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendOpen == null) {
        break missingId;
      }

      id = R.id.tv_friend_private;
      TextView tvFriendPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendPrivate == null) {
        break missingId;
      }

      id = R.id.tv_half_year;
      RTextView tvHalfYear = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfYear == null) {
        break missingId;
      }

      id = R.id.tv_login;
      RTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_meetblack_list;
      RTextView tvMeetblackList = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetblackList == null) {
        break missingId;
      }

      id = R.id.tv_one_month;
      RTextView tvOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMonth == null) {
        break missingId;
      }

      // Like every other lookup here, this view is required. The layout must declare it even if
      // the screen later hides it, or bind throws.
      id = R.id.tv_open_vip_for_private_msg;
      TextView tvOpenVipForPrivateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipForPrivateMsg == null) {
        break missingId;
      }

      id = R.id.tv_private_msg_tips;
      TextView tvPrivateMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateMsgTips == null) {
        break missingId;
      }

      id = R.id.tv_self;
      RTextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.tv_ten_day;
      RTextView tvTenDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTenDay == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required view was found
      // with a compatible type.
      id = R.id.tv_time_all;
      RTextView tvTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAll == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout parameters. The remaining arguments must
      // stay in the constructor's parameter order, because adjacent views share types (several
      // RTextView, TextView and RLinearLayout in a row), and swapping two of them still compiles
      // while silently wiring fields to the wrong views.
      return new ActivitySetPrivateInfoBinding(rootLayout, rootLayout, btnBack, imvCheckExit,
          imvCheckFriend, imvCheckOpen, imvCheckPrivate, llBlackList, llFriend, llHomePage,
          llMeetblackList, llPrivate, llTimeRange, llVideoDownload, paiParticipateTitle,
          rlFriendExit, rlFriendOnly, rlFriendOpen, rlFriendPrivate, rlPrivateMsgTips, rlProtect,
          tbProtect, toolbar, tvAccountLogout, tvAllUser, tvAllowDown, tvBlackList, tvChatAll,
          tvChatFollow, tvChatFollowFans, tvChatNone, tvDesFriendOnly, tvDesFriendOpen,
          tvDesFriendPrivate, tvDesMeetblackList, tvFollow, tvFollowFans, tvForbidDown,
          tvFriendExit, tvFriendOnly, tvFriendOpen, tvFriendPrivate, tvHalfYear, tvLogin,
          tvMeetblackList, tvOneMonth, tvOpenVipForPrivateMsg, tvPrivateMsgTips, tvSelf, tvTenDay,
          tvTimeAll);
    }
    // Reached only through a break, so id is the first absent view's id. getResourceName turns it
    // into a name of the form package:id/entry, for example ending in id/tv_chat_all when that
    // view is absent, so the message points at a layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with empty fields. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
