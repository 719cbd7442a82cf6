/*
 * Binds the views of the activity_edit_person_info layout to public final fields, so callers can
 * reach each profile-editing widget without repeated id lookups. Control enters through one of the
 * inflate overloads, which inflate the layout and hand its root to bind, or through bind directly
 * when the view tree already exists. bind looks up each required id in a fixed order inside a
 * labeled block and stops at the first id it cannot find. When every lookup succeeds, bind passes
 * the found views to the constructor, which only stores the references. A missing view ends in a
 * NullPointerException that names the resource, so a returned binding never holds a null looked-up
 * field.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app73284.R;

/**
 * A view binding class for the layout activity_edit_person_info.xml
 */
public final class ActivityEditPersonInfoBinding implements ViewBinding {
    /**
     * The top-level view of the bound tree, exactly the rootView object handed to bind. getRoot
     * returns it, so callers that need to install the whole screen use this one reference.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Bound to R.id.activity_edit_person_info, which has the same name as the layout file. bind
     * finds it with a child lookup under the root, so it is a view inside the tree, separate from
     * root.
     */
    @NonNull
    public final LinearLayout editPersonInfoLayout;

    /**
     * Bound to R.id.fl_sync_avatar. bind requires a FrameLayout here, so the layout must declare
     * this id on a FrameLayout or a subclass.
     */
    @NonNull
    public final FrameLayout syncAvatarLayout;

    /**
     * Bound to R.id.img_head. Like every ImageView field, it is only set when bind finds the id;
     * the binding keeps no fallback image view.
     */
    @NonNull
    public final ImageView headImage;

    @NonNull
    public final ImageView decStatusImage;

    /**
     * Bound to R.id.iv_forward, the only forward image whose id carries no number. Its numbered
     * siblings map one to one to iv_forward2 through iv_forward11 by the digits in their names.
     */
    @NonNull
    public final ImageView forwardImage;

    /**
     * The forward ImageView fields all share one type, so the constructor cannot tell them apart
     * by type. If two of them are swapped in the call in bind, for example forward10Image and
     * forward11Image, the code still compiles, but each field then holds the other view.
     */
    @NonNull
    public final ImageView forward10Image;

    @NonNull
    public final ImageView forward11Image;

    @NonNull
    public final ImageView forward2Image;

    @NonNull
    public final ImageView forward3Image;

    @NonNull
    public final ImageView forward4Image;

    @NonNull
    public final ImageView forward5Image;

    @NonNull
    public final ImageView forward6Image;

    @NonNull
    public final ImageView forward7Image;

    @NonNull
    public final ImageView forward8Image;

    @NonNull
    public final ImageView forward9Image;

    /**
     * Bound to R.id.iv_forward_gender. It is one of the forward images with a word suffix instead
     * of a number, alongside forwardHopeImage.
     */
    @NonNull
    public final ImageView forwardGenderImage;

    @NonNull
    public final ImageView forwardHopeImage;

    @NonNull
    public final ImageView friendsAgeImage;

    @NonNull
    public final ImageView friendsHeightImage;

    @NonNull
    public final ImageView incomeFriendsImage;

    @NonNull
    public final ImageView settlementsImage;

    /**
     * Bound to R.id.iv_sync_select. bind requires it and syncUnselectImage together, so a layout
     * that declares only one of the two fails to bind.
     */
    @NonNull
    public final ImageView syncSelectImage;

    @NonNull
    public final ImageView syncUnselectImage;

    @NonNull
    public final ImageView videoStatusImage;

    /**
     * Bound to R.id.lab_tags. bind declares this local as a RecyclerView, so the view under that
     * id must be a RecyclerView or a subclass, or the assignment throws ClassCastException.
     */
    @NonNull
    public final RecyclerView tagsRecycler;

    /**
     * Bound to R.id.ll_audio but typed as RelativeLayout. The type in bind wins over the id
     * prefix, so the layout must declare this id on a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout audioLayout;

    /**
     * Bound to R.id.ll_save; bind types it as a LinearLayout, matching its id prefix.
     */
    @NonNull
    public final LinearLayout saveLayout;

    @NonNull
    public final LinearLayout setHeaderLayout;

    @NonNull
    public final RelativeLayout addrLayout;

    @NonNull
    public final RelativeLayout bakFriendsLayout;

    @NonNull
    public final RelativeLayout birthdayLayout;

    @NonNull
    public final RelativeLayout carLayout;

    @NonNull
    public final RelativeLayout declarationLayout;

    @NonNull
    public final RelativeLayout educationLayout;

    @NonNull
    public final RelativeLayout feelingLayout;

    @NonNull
    public final RelativeLayout finishLayout;

    @NonNull
    public final RelativeLayout friendsAgeLayout;

    @NonNull
    public final RelativeLayout friendsHeightLayout;

    @NonNull
    public final RelativeLayout genderLayout;

    /**
     * Bound to R.id.rl_head but typed as LinearLayout. The type in bind decides what the layout
     * must declare, not the rl_ prefix, so this id must sit on a LinearLayout.
     */
    @NonNull
    public final LinearLayout headLayout;

    @NonNull
    public final RelativeLayout hopeLayout;

    @NonNull
    public final RelativeLayout incomeLayout;

    @NonNull
    public final RelativeLayout incomeFriendsLayout;

    @NonNull
    public final RelativeLayout nickLayout;

    /**
     * Bound to R.id.rl_photo_tips but typed as FrameLayout. The layout must declare this id on a
     * FrameLayout for the cast in bind to succeed.
     */
    @NonNull
    public final FrameLayout photoTipsLayout;

    @NonNull
    public final RelativeLayout professionLayout;

    /**
     * Holds the same object as root: bind casts rootView itself into this field instead of looking
     * up an id. Changing the root through either field affects the other, because they are one
     * view.
     */
    @NonNull
    public final RelativeLayout rootLayoutCopy;

    @NonNull
    public final RelativeLayout settlementsLayout;

    @NonNull
    public final RelativeLayout statureLayout;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final RelativeLayout weightLayout;

    /**
     * Bound to R.id.rv_content. It is separate from tagsRecycler; the two RecyclerView fields
     * share a type, so their order in the constructor call must match.
     */
    @NonNull
    public final RecyclerView contentRecycler;

    /**
     * Bound to R.id.sv_con. bind requires a ScrollView or subclass under this id.
     */
    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final TextView addrText;

    @NonNull
    public final TextView addrTagText;

    @NonNull
    public final TextView audioText;

    @NonNull
    public final TextView bakFriendsText;

    /**
     * Bound to R.id.tv_bakinfo and typed as EditText, not TextView like its neighbours. The layout
     * must therefore declare an EditText under this id despite its tv_ prefix.
     */
    @NonNull
    public final EditText bakInfoEdit;

    @NonNull
    public final TextView birthdayText;

    @NonNull
    public final TextView birthdayTagText;

    @NonNull
    public final TextView carText;

    @NonNull
    public final TextView carTagText;

    /**
     * Bound to R.id.tv_check_text.
     */
    @NonNull
    public final TextView checkText;

    /**
     * Bound to R.id.tv_commit; it is distinct from commit1Text, which is bound to R.id.tv_commit1.
     */
    @NonNull
    public final TextView commitText;

    @NonNull
    public final TextView commit1Text;

    @NonNull
    public final TextView constellationText;

    @NonNull
    public final TextView declarationText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView educationText;

    @NonNull
    public final TextView educationTagText;

    /**
     * Bound to R.id.tv_fage. It is a different view from friendsAgeText, which is bound to
     * R.id.tv_friends_age, even though the two names differ only by one letter.
     */
    @NonNull
    public final TextView friendAgeText;

    @NonNull
    public final TextView feelingText;

    @NonNull
    public final TextView feelingTagText;

    /**
     * Bound to R.id.tv_fheight. It is a different view from friendsHeightText, which is bound to
     * R.id.tv_friends_height.
     */
    @NonNull
    public final TextView friendHeightText;

    /**
     * Bound to R.id.tv_fincome. It is a different view from incomeFriendsText, which is bound to
     * R.id.tv_income_friends.
     */
    @NonNull
    public final TextView friendIncomeText;

    @NonNull
    public final TextView friendsAgeText;

    @NonNull
    public final TextView friendsHeightText;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final TextView genderTagText;

    @NonNull
    public final TextView hopeText;

    @NonNull
    public final TextView hopeTagText;

    @NonNull
    public final TextView incomeText;

    @NonNull
    public final TextView incomeFriendsText;

    @NonNull
    public final TextView incomeTagText;

    /**
     * Bound to R.id.tv_jieshao.
     */
    @NonNull
    public final TextView introText;

    /**
     * Bound to R.id.tv_label.
     */
    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView nameText;

    /**
     * Bound to R.id.tv_num_bak_friends. It is separate from bakFriendsText, which is bound to
     * R.id.tv_bak_friends.
     */
    @NonNull
    public final TextView bakFriendsCountText;

    /**
     * Bound to R.id.tv_preview_ablum; the field name and the id are spelled differently, so search
     * for the id as written when editing the layout.
     */
    @NonNull
    public final TextView previewAlbumText;

    @NonNull
    public final TextView professionText;

    @NonNull
    public final TextView professionTagText;

    @NonNull
    public final TextView settlementsText;

    @NonNull
    public final TextView settlementsTagText;

    @NonNull
    public final TextView signatureText;

    @NonNull
    public final TextView statureText;

    @NonNull
    public final TextView statureTagText;

    /**
     * Bound to R.id.tv_title.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Bound to R.id.tv_value_profile_percent.
     */
    @NonNull
    public final TextView profilePercentText;

    @NonNull
    public final TextView weightText;

    @NonNull
    public final TextView weightTagText;

    /**
     * Bound to R.id.view_percent and typed only as View. Any view class under this id passes bind
     * without a cast failure, so callers get only the View API here.
     */
    @NonNull
    public final View percentView;

    /**
     * Stores each argument in the field of the same name and does nothing else: no lookups and no
     * checks. Its parameters must follow the same order as the call in bind. Many neighbours share
     * a type, such as the ImageView, RelativeLayout and TextView runs, so a reordering compiles
     * but silently binds the wrong views.
     */
    public ActivityEditPersonInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout editPersonInfoLayout, @NonNull FrameLayout syncAvatarLayout,
            @NonNull ImageView headImage, @NonNull ImageView decStatusImage,
            @NonNull ImageView forwardImage, @NonNull ImageView forward10Image,
            @NonNull ImageView forward11Image, @NonNull ImageView forward2Image,
            @NonNull ImageView forward3Image, @NonNull ImageView forward4Image,
            @NonNull ImageView forward5Image, @NonNull ImageView forward6Image,
            @NonNull ImageView forward7Image, @NonNull ImageView forward8Image,
            @NonNull ImageView forward9Image, @NonNull ImageView forwardGenderImage,
            @NonNull ImageView forwardHopeImage, @NonNull ImageView friendsAgeImage,
            @NonNull ImageView friendsHeightImage, @NonNull ImageView incomeFriendsImage,
            @NonNull ImageView settlementsImage, @NonNull ImageView syncSelectImage,
            @NonNull ImageView syncUnselectImage, @NonNull ImageView videoStatusImage,
            @NonNull RecyclerView tagsRecycler, @NonNull RelativeLayout audioLayout,
            @NonNull LinearLayout saveLayout, @NonNull LinearLayout setHeaderLayout,
            @NonNull RelativeLayout addrLayout, @NonNull RelativeLayout bakFriendsLayout,
            @NonNull RelativeLayout birthdayLayout, @NonNull RelativeLayout carLayout,
            @NonNull RelativeLayout declarationLayout, @NonNull RelativeLayout educationLayout,
            @NonNull RelativeLayout feelingLayout, @NonNull RelativeLayout finishLayout,
            @NonNull RelativeLayout friendsAgeLayout, @NonNull RelativeLayout friendsHeightLayout,
            @NonNull RelativeLayout genderLayout, @NonNull LinearLayout headLayout,
            @NonNull RelativeLayout hopeLayout, @NonNull RelativeLayout incomeLayout,
            @NonNull RelativeLayout incomeFriendsLayout, @NonNull RelativeLayout nickLayout,
            @NonNull FrameLayout photoTipsLayout, @NonNull RelativeLayout professionLayout,
            @NonNull RelativeLayout rootLayoutCopy, @NonNull RelativeLayout settlementsLayout,
            @NonNull RelativeLayout statureLayout, @NonNull RelativeLayout topLayout,
            @NonNull RelativeLayout weightLayout, @NonNull RecyclerView contentRecycler,
            @NonNull ScrollView contentScroll, @NonNull TextView addrText,
            @NonNull TextView addrTagText, @NonNull TextView audioText,
            @NonNull TextView bakFriendsText, @NonNull EditText bakInfoEdit,
            @NonNull TextView birthdayText, @NonNull TextView birthdayTagText,
            @NonNull TextView carText, @NonNull TextView carTagText, @NonNull TextView checkText,
            @NonNull TextView commitText, @NonNull TextView commit1Text,
            @NonNull TextView constellationText, @NonNull TextView declarationText,
            @NonNull TextView descriptionText, @NonNull TextView educationText,
            @NonNull TextView educationTagText, @NonNull TextView friendAgeText,
            @NonNull TextView feelingText, @NonNull TextView feelingTagText,
            @NonNull TextView friendHeightText, @NonNull TextView friendIncomeText,
            @NonNull TextView friendsAgeText, @NonNull TextView friendsHeightText,
            @NonNull TextView genderText, @NonNull TextView genderTagText,
            @NonNull TextView hopeText, @NonNull TextView hopeTagText,
            @NonNull TextView incomeText, @NonNull TextView incomeFriendsText,
            @NonNull TextView incomeTagText, @NonNull TextView introText,
            @NonNull TextView labelText, @NonNull TextView nameText,
            @NonNull TextView bakFriendsCountText, @NonNull TextView previewAlbumText,
            @NonNull TextView professionText, @NonNull TextView professionTagText,
            @NonNull TextView settlementsText, @NonNull TextView settlementsTagText,
            @NonNull TextView signatureText, @NonNull TextView statureText,
            @NonNull TextView statureTagText, @NonNull TextView titleText,
            @NonNull TextView profilePercentText, @NonNull TextView weightText,
            @NonNull TextView weightTagText, @NonNull View percentView) {
        // The parameter is named rootView, but the field is root; getRoot returns this reference.
        this.root = rootView;
        this.editPersonInfoLayout = editPersonInfoLayout;
        this.syncAvatarLayout = syncAvatarLayout;
        this.headImage = headImage;
        this.decStatusImage = decStatusImage;
        this.forwardImage = forwardImage;
        this.forward10Image = forward10Image;
        this.forward11Image = forward11Image;
        this.forward2Image = forward2Image;
        this.forward3Image = forward3Image;
        this.forward4Image = forward4Image;
        this.forward5Image = forward5Image;
        this.forward6Image = forward6Image;
        this.forward7Image = forward7Image;
        this.forward8Image = forward8Image;
        this.forward9Image = forward9Image;
        this.forwardGenderImage = forwardGenderImage;
        this.forwardHopeImage = forwardHopeImage;
        this.friendsAgeImage = friendsAgeImage;
        this.friendsHeightImage = friendsHeightImage;
        this.incomeFriendsImage = incomeFriendsImage;
        this.settlementsImage = settlementsImage;
        this.syncSelectImage = syncSelectImage;
        this.syncUnselectImage = syncUnselectImage;
        this.videoStatusImage = videoStatusImage;
        this.tagsRecycler = tagsRecycler;
        this.audioLayout = audioLayout;
        this.saveLayout = saveLayout;
        this.setHeaderLayout = setHeaderLayout;
        this.addrLayout = addrLayout;
        this.bakFriendsLayout = bakFriendsLayout;
        this.birthdayLayout = birthdayLayout;
        this.carLayout = carLayout;
        this.declarationLayout = declarationLayout;
        this.educationLayout = educationLayout;
        this.feelingLayout = feelingLayout;
        this.finishLayout = finishLayout;
        this.friendsAgeLayout = friendsAgeLayout;
        this.friendsHeightLayout = friendsHeightLayout;
        this.genderLayout = genderLayout;
        this.headLayout = headLayout;
        this.hopeLayout = hopeLayout;
        this.incomeLayout = incomeLayout;
        this.incomeFriendsLayout = incomeFriendsLayout;
        this.nickLayout = nickLayout;
        this.photoTipsLayout = photoTipsLayout;
        this.professionLayout = professionLayout;
        // Assigned the same object as root when called from bind, because bind passes the cast
        // rootView for both arguments.
        this.rootLayoutCopy = rootLayoutCopy;
        this.settlementsLayout = settlementsLayout;
        this.statureLayout = statureLayout;
        this.topLayout = topLayout;
        this.weightLayout = weightLayout;
        this.contentRecycler = contentRecycler;
        this.contentScroll = contentScroll;
        this.addrText = addrText;
        this.addrTagText = addrTagText;
        this.audioText = audioText;
        this.bakFriendsText = bakFriendsText;
        this.bakInfoEdit = bakInfoEdit;
        this.birthdayText = birthdayText;
        this.birthdayTagText = birthdayTagText;
        this.carText = carText;
        this.carTagText = carTagText;
        this.checkText = checkText;
        this.commitText = commitText;
        this.commit1Text = commit1Text;
        this.constellationText = constellationText;
        this.declarationText = declarationText;
        this.descriptionText = descriptionText;
        this.educationText = educationText;
        this.educationTagText = educationTagText;
        this.friendAgeText = friendAgeText;
        this.feelingText = feelingText;
        this.feelingTagText = feelingTagText;
        this.friendHeightText = friendHeightText;
        this.friendIncomeText = friendIncomeText;
        this.friendsAgeText = friendsAgeText;
        this.friendsHeightText = friendsHeightText;
        this.genderText = genderText;
        this.genderTagText = genderTagText;
        this.hopeText = hopeText;
        this.hopeTagText = hopeTagText;
        this.incomeText = incomeText;
        this.incomeFriendsText = incomeFriendsText;
        this.incomeTagText = incomeTagText;
        this.introText = introText;
        this.labelText = labelText;
        this.nameText = nameText;
        this.bakFriendsCountText = bakFriendsCountText;
        this.previewAlbumText = previewAlbumText;
        this.professionText = professionText;
        this.professionTagText = professionTagText;
        this.settlementsText = settlementsText;
        this.settlementsTagText = settlementsTagText;
        this.signatureText = signatureText;
        this.statureText = statureText;
        this.statureTagText = statureTagText;
        this.titleText = titleText;
        this.profilePercentText = profilePercentText;
        this.weightText = weightText;
        this.weightTagText = weightTagText;
        // Last assignment; percentView ends the parameter list, matching the last argument in the
        // call in bind.
        this.percentView = percentView;
    }

    /**
     * Returns the RelativeLayout root instead of a plain View. This is a covariant override of
     * ViewBinding.getRoot, so callers get the narrower type without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent and without attaching, by delegating to the three-argument
     * overload with null and false. The returned tree's root gets no layout params from a parent,
     * so the caller must add it somewhere itself.
     */
    @NonNull
    public static ActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step. When attachToParent is true, parent must not
     * be null: the addView call on parent would throw a NullPointerException before bind runs.
     */
    @NonNull
    public static ActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but always false for attachment. The parent lets the inflater build layout
        // params that fit that container. Attachment happens in a separate step, so the inflater
        // returns the layout root rather than the parent, and bind receives the right view.
        View root = inflater.inflate(R.layout.activity_edit_person_info, parent, false);
        // Attaches only on request, after inflation. The root is added as the parent's last child
        // with the layout params made during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the new root whether or not it was attached, so a missing id in the
        // layout throws here, after any addView has already happened.
        return bind(root);
    }

    /**
     * Looks up each required view under rootView, checks each one for null, and builds the binding
     * from them. rootView must be a RelativeLayout, because it is cast for both root and
     * rootLayoutCopy; any other view type throws ClassCastException at the first of those casts.
     */
    @NonNull
    public static ActivityEditPersonInfoBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it still names the id that failed,
        // which the error message after the block relies on.
        int id;
        // Labeled block: any failed lookup breaks out of it, and the only way to leave it normally
        // is the return at its end. Code after the block therefore runs only when some view was
        // not found.
        missingId: {
            // The id is set before each lookup rather than after it, so that a break reports this
            // id. If the assignment moved below the null check, a failure would report the
            // previous id instead.
            id = R.id.activity_edit_person_info;
            // findChildViewById is generic in its return type, so the declared local type acts as
            // a cast. If the id exists but names a view of another class, the assignment throws
            // ClassCastException instead of breaking to the missing-id path.
            LinearLayout editPersonInfoLayout = ViewBindings.findChildViewById(rootView, id);
            // A null result means the id is not present under rootView. The lookups run in a fixed
            // order, so when several ids are absent only the first one in this order is reported.
            if (editPersonInfoLayout == null) {
                break missingId;
            }

            id = R.id.fl_sync_avatar;
            FrameLayout syncAvatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (syncAvatarLayout == null) {
                break missingId;
            }

            id = R.id.img_head;
            ImageView headImage = ViewBindings.findChildViewById(rootView, id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.iv_dec_status;
            ImageView decStatusImage = ViewBindings.findChildViewById(rootView, id);
            if (decStatusImage == null) {
                break missingId;
            }

            // The forward images are looked up in the order plain, 10, 11, 2 through 9. This order
            // decides which missing id gets reported first, but not how the fields are filled.
            id = R.id.iv_forward;
            ImageView forwardImage = ViewBindings.findChildViewById(rootView, id);
            if (forwardImage == null) {
                break missingId;
            }

            id = R.id.iv_forward10;
            ImageView forward10Image = ViewBindings.findChildViewById(rootView, id);
            if (forward10Image == null) {
                break missingId;
            }

            id = R.id.iv_forward11;
            ImageView forward11Image = ViewBindings.findChildViewById(rootView, id);
            if (forward11Image == null) {
                break missingId;
            }

            id = R.id.iv_forward2;
            ImageView forward2Image = ViewBindings.findChildViewById(rootView, id);
            if (forward2Image == null) {
                break missingId;
            }

            id = R.id.iv_forward3;
            ImageView forward3Image = ViewBindings.findChildViewById(rootView, id);
            if (forward3Image == null) {
                break missingId;
            }

            id = R.id.iv_forward4;
            ImageView forward4Image = ViewBindings.findChildViewById(rootView, id);
            if (forward4Image == null) {
                break missingId;
            }

            id = R.id.iv_forward5;
            ImageView forward5Image = ViewBindings.findChildViewById(rootView, id);
            if (forward5Image == null) {
                break missingId;
            }

            id = R.id.iv_forward6;
            ImageView forward6Image = ViewBindings.findChildViewById(rootView, id);
            if (forward6Image == null) {
                break missingId;
            }

            id = R.id.iv_forward7;
            ImageView forward7Image = ViewBindings.findChildViewById(rootView, id);
            if (forward7Image == null) {
                break missingId;
            }

            id = R.id.iv_forward8;
            ImageView forward8Image = ViewBindings.findChildViewById(rootView, id);
            if (forward8Image == null) {
                break missingId;
            }

            id = R.id.iv_forward9;
            ImageView forward9Image = ViewBindings.findChildViewById(rootView, id);
            if (forward9Image == null) {
                break missingId;
            }

            id = R.id.iv_forward_gender;
            ImageView forwardGenderImage = ViewBindings.findChildViewById(rootView, id);
            if (forwardGenderImage == null) {
                break missingId;
            }

            id = R.id.iv_forward_hope;
            ImageView forwardHopeImage = ViewBindings.findChildViewById(rootView, id);
            if (forwardHopeImage == null) {
                break missingId;
            }

            id = R.id.iv_friends_age;
            ImageView friendsAgeImage = ViewBindings.findChildViewById(rootView, id);
            if (friendsAgeImage == null) {
                break missingId;
            }

            id = R.id.iv_friends_height;
            ImageView friendsHeightImage = ViewBindings.findChildViewById(rootView, id);
            if (friendsHeightImage == null) {
                break missingId;
            }

            id = R.id.iv_income_friends;
            ImageView incomeFriendsImage = ViewBindings.findChildViewById(rootView, id);
            if (incomeFriendsImage == null) {
                break missingId;
            }

            id = R.id.iv_settlements;
            ImageView settlementsImage = ViewBindings.findChildViewById(rootView, id);
            if (settlementsImage == null) {
                break missingId;
            }

            id = R.id.iv_sync_select;
            ImageView syncSelectImage = ViewBindings.findChildViewById(rootView, id);
            if (syncSelectImage == null) {
                break missingId;
            }

            id = R.id.iv_sync_unselect;
            ImageView syncUnselectImage = ViewBindings.findChildViewById(rootView, id);
            if (syncUnselectImage == null) {
                break missingId;
            }

            id = R.id.iv_video_status;
            ImageView videoStatusImage = ViewBindings.findChildViewById(rootView, id);
            if (videoStatusImage == null) {
                break missingId;
            }

            // A failed lookup here, or a wrong view class under lab_tags, stops binding before any
            // of the layout containers are looked up.
            id = R.id.lab_tags;
            RecyclerView tagsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (tagsRecycler == null) {
                break missingId;
            }

            // The local type RelativeLayout, not the ll_ prefix, sets the rule the layout must
            // meet under ll_audio.
            id = R.id.ll_audio;
            RelativeLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
            if (audioLayout == null) {
                break missingId;
            }

            id = R.id.ll_save;
            LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
            if (saveLayout == null) {
                break missingId;
            }

            id = R.id.ll_set_header;
            LinearLayout setHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (setHeaderLayout == null) {
                break missingId;
            }

            id = R.id.rl_addr;
            RelativeLayout addrLayout = ViewBindings.findChildViewById(rootView, id);
            if (addrLayout == null) {
                break missingId;
            }

            id = R.id.rl_bak_friends;
            RelativeLayout bakFriendsLayout = ViewBindings.findChildViewById(rootView, id);
            if (bakFriendsLayout == null) {
                break missingId;
            }

            id = R.id.rl_birthday;
            RelativeLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
            if (birthdayLayout == null) {
                break missingId;
            }

            id = R.id.rl_car;
            RelativeLayout carLayout = ViewBindings.findChildViewById(rootView, id);
            if (carLayout == null) {
                break missingId;
            }

            id = R.id.rl_declaration;
            RelativeLayout declarationLayout = ViewBindings.findChildViewById(rootView, id);
            if (declarationLayout == null) {
                break missingId;
            }

            id = R.id.rl_education;
            RelativeLayout educationLayout = ViewBindings.findChildViewById(rootView, id);
            if (educationLayout == null) {
                break missingId;
            }

            id = R.id.rl_feeling;
            RelativeLayout feelingLayout = ViewBindings.findChildViewById(rootView, id);
            if (feelingLayout == null) {
                break missingId;
            }

            id = R.id.rl_finish;
            RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
            if (finishLayout == null) {
                break missingId;
            }

            id = R.id.rl_friends_age;
            RelativeLayout friendsAgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (friendsAgeLayout == null) {
                break missingId;
            }

            id = R.id.rl_friends_height;
            RelativeLayout friendsHeightLayout = ViewBindings.findChildViewById(rootView, id);
            if (friendsHeightLayout == null) {
                break missingId;
            }

            id = R.id.rl_gender;
            RelativeLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
            if (genderLayout == null) {
                break missingId;
            }

            // The local type LinearLayout sets the rule for rl_head; a RelativeLayout under this
            // id would fail the implicit cast.
            id = R.id.rl_head;
            LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.rl_hope;
            RelativeLayout hopeLayout = ViewBindings.findChildViewById(rootView, id);
            if (hopeLayout == null) {
                break missingId;
            }

            id = R.id.rl_income;
            RelativeLayout incomeLayout = ViewBindings.findChildViewById(rootView, id);
            if (incomeLayout == null) {
                break missingId;
            }

            id = R.id.rl_income_friends;
            RelativeLayout incomeFriendsLayout = ViewBindings.findChildViewById(rootView, id);
            if (incomeFriendsLayout == null) {
                break missingId;
            }

            id = R.id.rl_nick;
            RelativeLayout nickLayout = ViewBindings.findChildViewById(rootView, id);
            if (nickLayout == null) {
                break missingId;
            }

            // rl_photo_tips must hold a FrameLayout for the same reason.
            id = R.id.rl_photo_tips;
            FrameLayout photoTipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (photoTipsLayout == null) {
                break missingId;
            }

            id = R.id.rl_profession;
            RelativeLayout professionLayout = ViewBindings.findChildViewById(rootView, id);
            if (professionLayout == null) {
                break missingId;
            }

            // rootLayoutCopy comes from rootView itself, not from a lookup. No id is set and no
            // null check follows, and a non-RelativeLayout root throws ClassCastException here
            // rather than taking the missing-id path.
            RelativeLayout rootLayoutCopy = (RelativeLayout) rootView;

            id = R.id.rl_settlements;
            RelativeLayout settlementsLayout = ViewBindings.findChildViewById(rootView, id);
            if (settlementsLayout == null) {
                break missingId;
            }

            id = R.id.rl_stature;
            RelativeLayout statureLayout = ViewBindings.findChildViewById(rootView, id);
            if (statureLayout == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.rl_weight;
            RelativeLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
            if (weightLayout == null) {
                break missingId;
            }

            // rv_content is looked up separately from lab_tags; each needs its own RecyclerView
            // under its own id.
            id = R.id.rv_content;
            RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
            if (contentRecycler == null) {
                break missingId;
            }

            id = R.id.sv_con;
            ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
            if (contentScroll == null) {
                break missingId;
            }

            id = R.id.tv_addr;
            TextView addrText = ViewBindings.findChildViewById(rootView, id);
            if (addrText == null) {
                break missingId;
            }

            id = R.id.tv_addr_tag;
            TextView addrTagText = ViewBindings.findChildViewById(rootView, id);
            if (addrTagText == null) {
                break missingId;
            }

            id = R.id.tv_audio;
            TextView audioText = ViewBindings.findChildViewById(rootView, id);
            if (audioText == null) {
                break missingId;
            }

            id = R.id.tv_bak_friends;
            TextView bakFriendsText = ViewBindings.findChildViewById(rootView, id);
            if (bakFriendsText == null) {
                break missingId;
            }

            // tv_bakinfo must hold an EditText. A plain TextView there would throw
            // ClassCastException at this assignment, because EditText is the narrower type.
            id = R.id.tv_bakinfo;
            EditText bakInfoEdit = ViewBindings.findChildViewById(rootView, id);
            if (bakInfoEdit == null) {
                break missingId;
            }

            id = R.id.tv_birthday;
            TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
            if (birthdayText == null) {
                break missingId;
            }

            id = R.id.tv_birthday_tag;
            TextView birthdayTagText = ViewBindings.findChildViewById(rootView, id);
            if (birthdayTagText == null) {
                break missingId;
            }

            id = R.id.tv_car;
            TextView carText = ViewBindings.findChildViewById(rootView, id);
            if (carText == null) {
                break missingId;
            }

            id = R.id.tv_car_tag;
            TextView carTagText = ViewBindings.findChildViewById(rootView, id);
            if (carTagText == null) {
                break missingId;
            }

            id = R.id.tv_check_text;
            TextView checkText = ViewBindings.findChildViewById(rootView, id);
            if (checkText == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView commitText = ViewBindings.findChildViewById(rootView, id);
            if (commitText == null) {
                break missingId;
            }

            id = R.id.tv_commit1;
            TextView commit1Text = ViewBindings.findChildViewById(rootView, id);
            if (commit1Text == null) {
                break missingId;
            }

            id = R.id.tv_constellation;
            TextView constellationText = ViewBindings.findChildViewById(rootView, id);
            if (constellationText == null) {
                break missingId;
            }

            id = R.id.tv_declaration;
            TextView declarationText = ViewBindings.findChildViewById(rootView, id);
            if (declarationText == null) {
                break missingId;
            }

            id = R.id.tv_description_content;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tv_education;
            TextView educationText = ViewBindings.findChildViewById(rootView, id);
            if (educationText == null) {
                break missingId;
            }

            id = R.id.tv_education_tag;
            TextView educationTagText = ViewBindings.findChildViewById(rootView, id);
            if (educationTagText == null) {
                break missingId;
            }

            // tv_fage, tv_fheight and tv_fincome are separate ids from tv_friends_age,
            // tv_friends_height and tv_income_friends. Each of the six must exist on its own for
            // bind to succeed.
            id = R.id.tv_fage;
            TextView friendAgeText = ViewBindings.findChildViewById(rootView, id);
            if (friendAgeText == null) {
                break missingId;
            }

            id = R.id.tv_feeling;
            TextView feelingText = ViewBindings.findChildViewById(rootView, id);
            if (feelingText == null) {
                break missingId;
            }

            id = R.id.tv_feeling_tag;
            TextView feelingTagText = ViewBindings.findChildViewById(rootView, id);
            if (feelingTagText == null) {
                break missingId;
            }

            id = R.id.tv_fheight;
            TextView friendHeightText = ViewBindings.findChildViewById(rootView, id);
            if (friendHeightText == null) {
                break missingId;
            }

            id = R.id.tv_fincome;
            TextView friendIncomeText = ViewBindings.findChildViewById(rootView, id);
            if (friendIncomeText == null) {
                break missingId;
            }

            id = R.id.tv_friends_age;
            TextView friendsAgeText = ViewBindings.findChildViewById(rootView, id);
            if (friendsAgeText == null) {
                break missingId;
            }

            id = R.id.tv_friends_height;
            TextView friendsHeightText = ViewBindings.findChildViewById(rootView, id);
            if (friendsHeightText == null) {
                break missingId;
            }

            id = R.id.tv_gender;
            TextView genderText = ViewBindings.findChildViewById(rootView, id);
            if (genderText == null) {
                break missingId;
            }

            id = R.id.tv_gender_tag;
            TextView genderTagText = ViewBindings.findChildViewById(rootView, id);
            if (genderTagText == null) {
                break missingId;
            }

            id = R.id.tv_hope;
            TextView hopeText = ViewBindings.findChildViewById(rootView, id);
            if (hopeText == null) {
                break missingId;
            }

            id = R.id.tv_hope_tag;
            TextView hopeTagText = ViewBindings.findChildViewById(rootView, id);
            if (hopeTagText == null) {
                break missingId;
            }

            id = R.id.tv_income;
            TextView incomeText = ViewBindings.findChildViewById(rootView, id);
            if (incomeText == null) {
                break missingId;
            }

            id = R.id.tv_income_friends;
            TextView incomeFriendsText = ViewBindings.findChildViewById(rootView, id);
            if (incomeFriendsText == null) {
                break missingId;
            }

            id = R.id.tv_income_tag;
            TextView incomeTagText = ViewBindings.findChildViewById(rootView, id);
            if (incomeTagText == null) {
                break missingId;
            }

            // tv_jieshao is required like the other text views; its lookup and check match theirs.
            id = R.id.tv_jieshao;
            TextView introText = ViewBindings.findChildViewById(rootView, id);
            if (introText == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_num_bak_friends;
            TextView bakFriendsCountText = ViewBindings.findChildViewById(rootView, id);
            if (bakFriendsCountText == null) {
                break missingId;
            }

            id = R.id.tv_preview_ablum;
            TextView previewAlbumText = ViewBindings.findChildViewById(rootView, id);
            if (previewAlbumText == null) {
                break missingId;
            }

            id = R.id.tv_profession;
            TextView professionText = ViewBindings.findChildViewById(rootView, id);
            if (professionText == null) {
                break missingId;
            }

            id = R.id.tv_profession_tag;
            TextView professionTagText = ViewBindings.findChildViewById(rootView, id);
            if (professionTagText == null) {
                break missingId;
            }

            id = R.id.tv_settlements;
            TextView settlementsText = ViewBindings.findChildViewById(rootView, id);
            if (settlementsText == null) {
                break missingId;
            }

            id = R.id.tv_settlements_tag;
            TextView settlementsTagText = ViewBindings.findChildViewById(rootView, id);
            if (settlementsTagText == null) {
                break missingId;
            }

            id = R.id.tv_signature;
            TextView signatureText = ViewBindings.findChildViewById(rootView, id);
            if (signatureText == null) {
                break missingId;
            }

            id = R.id.tv_stature;
            TextView statureText = ViewBindings.findChildViewById(rootView, id);
            if (statureText == null) {
                break missingId;
            }

            id = R.id.tv_stature_tag;
            TextView statureTagText = ViewBindings.findChildViewById(rootView, id);
            if (statureTagText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_value_profile_percent;
            TextView profilePercentText = ViewBindings.findChildViewById(rootView, id);
            if (profilePercentText == null) {
                break missingId;
            }

            id = R.id.tv_weight;
            TextView weightText = ViewBindings.findChildViewById(rootView, id);
            if (weightText == null) {
                break missingId;
            }

            id = R.id.tv_weight_tag;
            TextView weightTagText = ViewBindings.findChildViewById(rootView, id);
            if (weightTagText == null) {
                break missingId;
            }

            // The local type is View, so any view class under view_percent satisfies the lookup;
            // only its absence can fail here.
            id = R.id.view_percent;
            View percentView = ViewBindings.findChildViewById(rootView, id);
            if (percentView == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. rootView is cast again for the first
            // argument and rootLayoutCopy carries the earlier cast, so both root fields hold the
            // same object. The argument order must match the constructor's parameter list exactly.
            return new ActivityEditPersonInfoBinding((RelativeLayout) rootView, editPersonInfoLayout,
                    syncAvatarLayout, headImage, decStatusImage, forwardImage, forward10Image,
                    forward11Image, forward2Image, forward3Image, forward4Image, forward5Image,
                    forward6Image, forward7Image, forward8Image, forward9Image, forwardGenderImage,
                    forwardHopeImage, friendsAgeImage, friendsHeightImage, incomeFriendsImage,
                    settlementsImage, syncSelectImage, syncUnselectImage, videoStatusImage,
                    tagsRecycler, audioLayout, saveLayout, setHeaderLayout, addrLayout,
                    bakFriendsLayout, birthdayLayout, carLayout, declarationLayout, educationLayout,
                    feelingLayout, finishLayout, friendsAgeLayout, friendsHeightLayout, genderLayout,
                    headLayout, hopeLayout, incomeLayout, incomeFriendsLayout, nickLayout,
                    photoTipsLayout, professionLayout, rootLayoutCopy, settlementsLayout,
                    statureLayout, topLayout, weightLayout, contentRecycler, contentScroll, addrText,
                    addrTagText, audioText, bakFriendsText, bakInfoEdit, birthdayText, birthdayTagText,
                    carText, carTagText, checkText, commitText, commit1Text, constellationText,
                    declarationText, descriptionText, educationText, educationTagText, friendAgeText,
                    feelingText, feelingTagText, friendHeightText, friendIncomeText, friendsAgeText,
                    friendsHeightText, genderText, genderTagText, hopeText, hopeTagText, incomeText,
                    incomeFriendsText, incomeTagText, introText, labelText, nameText, bakFriendsCountText,
                    previewAlbumText, professionText, professionTagText, settlementsText, settlementsTagText,
                    signatureText, statureText, statureTagText, titleText, profilePercentText, weightText,
                    weightTagText, percentView);
        }
        // Turns the numeric id left by the failed lookup into its resource name, so the message
        // names the view. getResourceName itself throws if that id is not a known resource of
        // rootView's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Builds the message by appending the resource name to a fixed prefix. bind never returns
        // a partly filled binding: it either returns inside the block or throws here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
