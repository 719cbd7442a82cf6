/*
 * Holds typed references to the views of the activity_person_detail layout so callers can reach
 * them without repeated findViewById calls. An instance comes either from inflate, which inflates
 * the layout and hands its root to bind, or from calling bind directly on a view tree already
 * built from that layout. bind looks up each required id below the root in a fixed order. Only
 * when all of them are found does it pass the root and those views to the constructor, which
 * stores them in public final fields. If any id is absent, bind throws instead of returning a
 * partly filled binding, so an instance bind returns never holds a null field.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app73284.R;

/**
 * Implements ViewBinding, whose one required method, getRoot, gives callers the top view to attach
 * or display; all other access goes through the public fields below.
 */
public final class ActivityPersonDetailBinding implements ViewBinding {
  /**
   * The LinearLayout the whole layout hangs from; getRoot returns it, and when built by bind it is
   * the same object as rootLinear.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowAuth;

  /**
   * authLine, longLine, shortLine, vLongLine and vShortLine are typed as plain View, so only View
   * methods such as setVisibility are available on them without a cast.
   */
  @NonNull
  public final View authLine;

  @NonNull
  public final RelativeLayout authView;

  @NonNull
  public final RelativeLayout avatarView;

  @NonNull
  public final RelativeLayout birthdayView;

  /**
   * The only Button in the binding; every other clickable-looking row here is typed as a layout or
   * TextView, so click handling on those uses View.setOnClickListener.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout genderView;

  @NonNull
  public final ImageView icAddressForward;

  @NonNull
  public final ImageView icBirthdayForward;

  @NonNull
  public final ImageView icChatForward;

  @NonNull
  public final ImageView iconAuth;

  @NonNull
  public final ImageView iconAvatarForward;

  @NonNull
  public final ImageView iconGenderForward;

  @NonNull
  public final ImageView iconLevelForward;

  @NonNull
  public final ImageView iconPhoneForward;

  @NonNull
  public final ImageView iconSignatureForward;

  @NonNull
  public final ImageView iconUsernameForward;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView ivAuditPersonDetail;

  @NonNull
  public final RelativeLayout jinbiView;

  @NonNull
  public final RelativeLayout levelView;

  @NonNull
  public final LinearLayout llAuthList;

  @NonNull
  public final View longLine;

  /**
   * When created by bind this refers to the very same view as rootView, since bind casts the root
   * itself instead of looking up a child; a change made through one field shows through the other.
   */
  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final RelativeLayout phoneView;

  @NonNull
  public final RelativeLayout registerTime;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlItemChat;

  @NonNull
  public final RelativeLayout rlUsername;

  @NonNull
  public final View shortLine;

  @NonNull
  public final RelativeLayout signatureView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvAuthName;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGoAuth;

  @NonNull
  public final TextView tvJinbi;

  @NonNull
  public final TextView tvJinbiLabel;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvRegisterName;

  @NonNull
  public final TextView tvRegisterTime;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameStr;

  @NonNull
  public final TextView tvWeiwangLabel;

  @NonNull
  public final View vLongLine;

  @NonNull
  public final View vShortLine;

  @NonNull
  public final RelativeLayout weiwangView;

  /**
   * Stores each argument in the field of the same name without checking it; the NonNull marks are
   * annotations only, so nothing here rejects a null passed in directly. bind is the normal caller
   * and supplies the arguments in exactly this order.
   */
  public ActivityPersonDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowAuth, @NonNull View authLine, @NonNull RelativeLayout authView,
      @NonNull RelativeLayout avatarView, @NonNull RelativeLayout birthdayView,
      @NonNull Button btnNext, @NonNull RelativeLayout genderView,
      @NonNull ImageView icAddressForward, @NonNull ImageView icBirthdayForward,
      @NonNull ImageView icChatForward, @NonNull ImageView iconAuth,
      @NonNull ImageView iconAvatarForward, @NonNull ImageView iconGenderForward,
      @NonNull ImageView iconLevelForward, @NonNull ImageView iconPhoneForward,
      @NonNull ImageView iconSignatureForward, @NonNull ImageView iconUsernameForward,
      @NonNull ImageView imgHead, @NonNull ImageView ivAuditPersonDetail,
      @NonNull RelativeLayout jinbiView, @NonNull RelativeLayout levelView,
      @NonNull LinearLayout llAuthList, @NonNull View longLine, @NonNull LinearLayout rootLinear,
      @NonNull RelativeLayout phoneView, @NonNull RelativeLayout registerTime,
      @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlItemChat, @NonNull RelativeLayout rlUsername,
      @NonNull View shortLine, @NonNull RelativeLayout signatureView, @NonNull TextView tvAddress,
      @NonNull TextView tvAuth, @NonNull TextView tvAuthName, @NonNull TextView tvBirthday,
      @NonNull TextView tvChat, @NonNull TextView tvGender, @NonNull TextView tvGoAuth,
      @NonNull TextView tvJinbi, @NonNull TextView tvJinbiLabel, @NonNull TextView tvLevel,
      @NonNull TextView tvPercent, @NonNull TextView tvPhone, @NonNull TextView tvPhoneNum,
      @NonNull TextView tvRegisterName, @NonNull TextView tvRegisterTime,
      @NonNull TextView tvRename, @NonNull TextView tvSignature, @NonNull TextView tvTitle,
      @NonNull TextView tvUserLevel, @NonNull TextView tvUsername, @NonNull TextView tvUsernameStr,
      @NonNull TextView tvWeiwangLabel, @NonNull View vLongLine, @NonNull View vShortLine,
      @NonNull RelativeLayout weiwangView) {
    this.rootView = rootView;
    this.arrowAuth = arrowAuth;
    this.authLine = authLine;
    this.authView = authView;
    this.avatarView = avatarView;
    this.birthdayView = birthdayView;
    this.btnNext = btnNext;
    this.genderView = genderView;
    this.icAddressForward = icAddressForward;
    this.icBirthdayForward = icBirthdayForward;
    this.icChatForward = icChatForward;
    this.iconAuth = iconAuth;
    this.iconAvatarForward = iconAvatarForward;
    this.iconGenderForward = iconGenderForward;
    this.iconLevelForward = iconLevelForward;
    this.iconPhoneForward = iconPhoneForward;
    this.iconSignatureForward = iconSignatureForward;
    this.iconUsernameForward = iconUsernameForward;
    this.imgHead = imgHead;
    this.ivAuditPersonDetail = ivAuditPersonDetail;
    this.jinbiView = jinbiView;
    this.levelView = levelView;
    this.llAuthList = llAuthList;
    this.longLine = longLine;
    this.rootLinear = rootLinear;
    this.phoneView = phoneView;
    this.registerTime = registerTime;
    this.rlAddress = rlAddress;
    this.rlFinish = rlFinish;
    this.rlItemChat = rlItemChat;
    this.rlUsername = rlUsername;
    this.shortLine = shortLine;
    this.signatureView = signatureView;
    this.tvAddress = tvAddress;
    this.tvAuth = tvAuth;
    this.tvAuthName = tvAuthName;
    this.tvBirthday = tvBirthday;
    this.tvChat = tvChat;
    this.tvGender = tvGender;
    this.tvGoAuth = tvGoAuth;
    this.tvJinbi = tvJinbi;
    this.tvJinbiLabel = tvJinbiLabel;
    this.tvLevel = tvLevel;
    this.tvPercent = tvPercent;
    this.tvPhone = tvPhone;
    this.tvPhoneNum = tvPhoneNum;
    this.tvRegisterName = tvRegisterName;
    this.tvRegisterTime = tvRegisterTime;
    this.tvRename = tvRename;
    this.tvSignature = tvSignature;
    this.tvTitle = tvTitle;
    this.tvUserLevel = tvUserLevel;
    this.tvUsername = tvUsername;
    this.tvUsernameStr = tvUsernameStr;
    this.tvWeiwangLabel = tvWeiwangLabel;
    this.vLongLine = vLongLine;
    this.vShortLine = vShortLine;
    this.weiwangView = weiwangView;
  }

  /**
   * Returns the LinearLayout passed to the constructor; through bind that is the very view bind
   * received, merely cast, so callers attaching it attach the inflated tree itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attachToParent false, so the root gets no layout parameters from a
   * container and is left detached; the caller attaches it, for example by passing getRoot() to an
   * activity's setContentView.
   */
  @NonNull
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root's layout attributes can be resolved against it, but
   * never lets the inflater attach; attaching, when asked for, is done by hand below.
   */
  @NonNull
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, LayoutInflater returns the layout's own root rather than parent,
    // which is the view bind must receive; with true it would return parent, and bind would then
    // cast and search that container instead.
    View root = inflater.inflate(R.layout.activity_person_detail, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null, since addView is
      // called on it. The root is added after any children parent already has.
      parent.addView(root);
    }
    // Any id missing from the inflated tree makes bind throw here, after the root may already have
    // been added to parent, so a failed call can leave that view attached.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout holding all the ids below, whether it came
   * from inflate or was inflated elsewhere; it never inflates anything itself.
   */
  @NonNull
  public static ActivityPersonDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still holding the id just looked up. Lookups run in a fixed order, so if
    // both arrow_auth and tv_title were absent only arrow_auth, the earlier one, is reported.
    missingId: {
      id = R.id.arrow_auth;
      // findChildViewById returns null when the id is not found below rootView. Its result is
      // assigned to the declared type with no explicit check, so a view of a different class under
      // this id fails with ClassCastException rather than the missing-view message.
      ImageView arrowAuth = ViewBindings.findChildViewById(rootView, id);
      if (arrowAuth == null) {
        break missingId;
      }

      id = R.id.auth_line;
      View authLine = ViewBindings.findChildViewById(rootView, id);
      if (authLine == null) {
        break missingId;
      }

      id = R.id.auth_view;
      RelativeLayout authView = ViewBindings.findChildViewById(rootView, id);
      if (authView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      RelativeLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.birthday_view;
      RelativeLayout birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.gender_view;
      RelativeLayout genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.ic_address_forward;
      ImageView icAddressForward = ViewBindings.findChildViewById(rootView, id);
      if (icAddressForward == null) {
        break missingId;
      }

      id = R.id.ic_birthday_forward;
      ImageView icBirthdayForward = ViewBindings.findChildViewById(rootView, id);
      if (icBirthdayForward == null) {
        break missingId;
      }

      id = R.id.ic_chat_forward;
      ImageView icChatForward = ViewBindings.findChildViewById(rootView, id);
      if (icChatForward == null) {
        break missingId;
      }

      id = R.id.icon_auth;
      ImageView iconAuth = ViewBindings.findChildViewById(rootView, id);
      if (iconAuth == null) {
        break missingId;
      }

      id = R.id.icon_avatar_forward;
      ImageView iconAvatarForward = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatarForward == null) {
        break missingId;
      }

      id = R.id.icon_gender_forward;
      ImageView iconGenderForward = ViewBindings.findChildViewById(rootView, id);
      if (iconGenderForward == null) {
        break missingId;
      }

      id = R.id.icon_level_forward;
      ImageView iconLevelForward = ViewBindings.findChildViewById(rootView, id);
      if (iconLevelForward == null) {
        break missingId;
      }

      id = R.id.icon_phone_forward;
      ImageView iconPhoneForward = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoneForward == null) {
        break missingId;
      }

      id = R.id.icon_signature_forward;
      ImageView iconSignatureForward = ViewBindings.findChildViewById(rootView, id);
      if (iconSignatureForward == null) {
        break missingId;
      }

      id = R.id.icon_username_forward;
      ImageView iconUsernameForward = ViewBindings.findChildViewById(rootView, id);
      if (iconUsernameForward == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_audit_person_detail;
      ImageView ivAuditPersonDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivAuditPersonDetail == null) {
        break missingId;
      }

      id = R.id.jinbi_view;
      RelativeLayout jinbiView = ViewBindings.findChildViewById(rootView, id);
      if (jinbiView == null) {
        break missingId;
      }

      id = R.id.level_view;
      RelativeLayout levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.ll_auth_list;
      LinearLayout llAuthList = ViewBindings.findChildViewById(rootView, id);
      if (llAuthList == null) {
        break missingId;
      }

      id = R.id.long_line;
      View longLine = ViewBindings.findChildViewById(rootView, id);
      if (longLine == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so bind requires rootView to be a LinearLayout.
      // If it is not, this line throws ClassCastException; because it runs after long_line, a root
      // that also lacks an earlier id reports that id instead.
      LinearLayout rootLinear = (LinearLayout) rootView;

      id = R.id.phone_view;
      RelativeLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.register_time;
      RelativeLayout registerTime = ViewBindings.findChildViewById(rootView, id);
      if (registerTime == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_item_chat;
      RelativeLayout rlItemChat = ViewBindings.findChildViewById(rootView, id);
      if (rlItemChat == null) {
        break missingId;
      }

      id = R.id.rl_username;
      RelativeLayout rlUsername = ViewBindings.findChildViewById(rootView, id);
      if (rlUsername == null) {
        break missingId;
      }

      id = R.id.short_line;
      View shortLine = ViewBindings.findChildViewById(rootView, id);
      if (shortLine == null) {
        break missingId;
      }

      id = R.id.signature_view;
      RelativeLayout signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_auth_name;
      TextView tvAuthName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthName == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_go_auth;
      TextView tvGoAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAuth == null) {
        break missingId;
      }

      id = R.id.tv_jinbi;
      TextView tvJinbi = ViewBindings.findChildViewById(rootView, id);
      if (tvJinbi == null) {
        break missingId;
      }

      // This id is spelled tv_jinbi_lalbel while the field is tvJinbiLabel, so renaming the id in
      // the layout means changing this line to the same spelling.
      id = R.id.tv_jinbi_lalbel;
      TextView tvJinbiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJinbiLabel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_register_name;
      TextView tvRegisterName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterName == null) {
        break missingId;
      }

      id = R.id.tv_register_time;
      TextView tvRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTime == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username_str;
      TextView tvUsernameStr = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameStr == null) {
        break missingId;
      }

      id = R.id.tv_weiwang_label;
      TextView tvWeiwangLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeiwangLabel == null) {
        break missingId;
      }

      id = R.id.v_long_line;
      View vLongLine = ViewBindings.findChildViewById(rootView, id);
      if (vLongLine == null) {
        break missingId;
      }

      id = R.id.v_short_line;
      View vShortLine = ViewBindings.findChildViewById(rootView, id);
      if (vShortLine == null) {
        break missingId;
      }

      // The last lookup; falling through it means every required id was found, so the return below
      // is the only way out of the block without a null.
      id = R.id.weiwang_view;
      RelativeLayout weiwangView = ViewBindings.findChildViewById(rootView, id);
      if (weiwangView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments are positional and many share a type,
      // so swapping two TextViews here would still compile and silently bind the wrong views; keep
      // this list in constructor order. The root appears twice, once cast as rootView and once as
      // rootLinear.
      return new ActivityPersonDetailBinding((LinearLayout) rootView, arrowAuth, authLine, authView,
          avatarView, birthdayView, btnNext, genderView, icAddressForward, icBirthdayForward,
          icChatForward, iconAuth, iconAvatarForward, iconGenderForward, iconLevelForward,
          iconPhoneForward, iconSignatureForward, iconUsernameForward, imgHead, ivAuditPersonDetail,
          jinbiView, levelView, llAuthList, longLine, rootLinear, phoneView, registerTime, rlAddress,
          rlFinish, rlItemChat, rlUsername, shortLine, signatureView, tvAddress, tvAuth,
          tvAuthName, tvBirthday, tvChat, tvGender, tvGoAuth, tvJinbi, tvJinbiLabel, tvLevel,
          tvPercent, tvPhone, tvPhoneNum, tvRegisterName, tvRegisterTime, tvRename, tvSignature,
          tvTitle, tvUserLevel, tvUsername, tvUsernameStr, tvWeiwangLabel, vLongLine, vShortLine,
          weiwangView);
    }
    // This turns the numeric id into its full resource name, such as
    // "com.pelmevex.app73284:id/tv_title", for the message. Every id here comes from the generated
    // resources, so it should always resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, which inflate passes on unchanged to its caller; the message
    // names only the first missing id in lookup order, never all of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
