/*
 * Wraps the views of the item_pai_detail_video_list layout in one object of typed fields, so
 * callers reach each child without doing their own lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind can also be called alone on a tree inflated elsewhere. bind
 * finds every required child by id in a fixed order and then calls the constructor. Any absent
 * child stops binding with a NullPointerException naming its id, so an instance returned by bind
 * has every field non-null. After construction the object only holds references and keeps no other
 * state.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.VideoLikeView;
import com.pelmevex.app73284.wedgit.video.ExpandTextView;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.qfui.rlayout.RTextView;

/**
 * Every field is final and set once in the constructor. Adding, removing or retyping a view in the
 * layout means changing four places together: the field, the constructor parameter, the lookup in
 * bind and the final constructor call.
 */
public final class ItemPaiDetailVideoListBinding implements ViewBinding {
    /**
     * The outermost view, returned by getRoot; when built by bind it is the same object as
     * rootContainer.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final VariableStateButton followButton;

    @NonNull
    public final VariableStateButton followBgButton;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ConstraintLayout decorLayout;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final ImageView giftImage;

    @NonNull
    public final ImageView likeImage;

    @NonNull
    public final ImageView playImage;

    @NonNull
    public final ImageView redPacketImage;

    @NonNull
    public final ImageView replyImage;

    /**
     * Held as a RelativeLayout although its id is imv_share. findChildViewById returns a generic
     * type that is cast on assignment, so the layout must keep a RelativeLayout or subclass under
     * that id, or bind fails with ClassCastException instead of reporting a missing view.
     */
    @NonNull
    public final RelativeLayout shareLayout;

    @NonNull
    public final ImageView videoLinkImage;

    @NonNull
    public final ImageView fullLookImage;

    @NonNull
    public final ImageView tinyImage;

    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final LinearLayout optionListLayout;

    @NonNull
    public final RelativeLayout bottomContainer;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * A TextView found under the id ll_say_something; the same type rule applies, so the declared
     * type, not the id prefix, must match the layout.
     */
    @NonNull
    public final TextView saySomethingText;

    @NonNull
    public final RLinearLayout speedLayout;

    @NonNull
    public final LinearLayout topicLayout;

    @NonNull
    public final LinearLayout videoLinkLayout;

    /**
     * The root view itself, obtained by a cast rather than a lookup, so it is never checked by id
     * and always aliases rootLayout when built by bind.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final LinearLayout pileLayout;

    @NonNull
    public final ProgressBar loadingProgressBar;

    @NonNull
    public final RecyclerView rewardListView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final View spaceView;

    /**
     * The three ViewStub fields keep pointing at the stub objects. ViewStub.inflate() returns the
     * new view and removes the stub from its parent, so callers must keep that returned view
     * rather than reread these fields. A second inflate() on the same stub throws because it no
     * longer has a parent.
     */
    @NonNull
    public final ViewStub interceptorStub;

    @NonNull
    public final ViewStub likeHintStub;

    @NonNull
    public final ViewStub scrollHintStub;

    @NonNull
    public final TextView aiHintText;

    @NonNull
    public final ExpandTextView contentText;

    @NonNull
    public final TextView ipAddressText;

    @NonNull
    public final TextView likeNumText;

    @NonNull
    public final RTextView locationText;

    @NonNull
    public final TextView replyNumText;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final TextView speedText;

    @NonNull
    public final TextView topicText;

    @NonNull
    public final TextView usernameText;

    @NonNull
    public final TextView videoLinkText;

    @NonNull
    public final VideoLikeView videoLikeView;

    @NonNull
    public final ExoRenderView videoView;

    public ItemPaiDetailVideoListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bodyLayout, @NonNull VariableStateButton followButton,
            @NonNull VariableStateButton followBgButton, @NonNull ImageView avatarImage,
            @NonNull ConstraintLayout decorLayout, @NonNull TextView durationText,
            @NonNull FrameLayout videoContainer, @NonNull ImageView giftImage,
            @NonNull ImageView likeImage, @NonNull ImageView playImage,
            @NonNull ImageView redPacketImage, @NonNull ImageView replyImage,
            @NonNull RelativeLayout shareLayout, @NonNull ImageView videoLinkImage,
            @NonNull ImageView fullLookImage, @NonNull ImageView tinyImage,
            @NonNull FrameLayout bottomLayout, @NonNull LinearLayout optionListLayout,
            @NonNull RelativeLayout bottomContainer, @NonNull LinearLayout infoLayout,
            @NonNull TextView saySomethingText, @NonNull RLinearLayout speedLayout,
            @NonNull LinearLayout topicLayout, @NonNull LinearLayout videoLinkLayout,
            @NonNull ConstraintLayout rootContainer, @NonNull LinearLayout pileLayout,
            @NonNull ProgressBar loadingProgressBar, @NonNull RecyclerView rewardListView,
            @NonNull ImageView coverImage, @NonNull AppCompatSeekBar seekBar,
            @NonNull View spaceView, @NonNull ViewStub interceptorStub,
            @NonNull ViewStub likeHintStub, @NonNull ViewStub scrollHintStub,
            @NonNull TextView aiHintText, @NonNull ExpandTextView contentText,
            @NonNull TextView ipAddressText, @NonNull TextView likeNumText,
            @NonNull RTextView locationText, @NonNull TextView replyNumText,
            @NonNull TextView shareText, @NonNull TextView speedText, @NonNull TextView topicText,
            @NonNull TextView usernameText, @NonNull TextView videoLinkText,
            @NonNull VideoLikeView videoLikeView, @NonNull ExoRenderView videoView) {
        this.rootLayout = rootView;
        this.bodyLayout = bodyLayout;
        this.followButton = followButton;
        this.followBgButton = followBgButton;
        this.avatarImage = avatarImage;
        this.decorLayout = decorLayout;
        this.durationText = durationText;
        this.videoContainer = videoContainer;
        this.giftImage = giftImage;
        this.likeImage = likeImage;
        this.playImage = playImage;
        this.redPacketImage = redPacketImage;
        this.replyImage = replyImage;
        this.shareLayout = shareLayout;
        this.videoLinkImage = videoLinkImage;
        this.fullLookImage = fullLookImage;
        this.tinyImage = tinyImage;
        this.bottomLayout = bottomLayout;
        this.optionListLayout = optionListLayout;
        this.bottomContainer = bottomContainer;
        this.infoLayout = infoLayout;
        this.saySomethingText = saySomethingText;
        this.speedLayout = speedLayout;
        this.topicLayout = topicLayout;
        this.videoLinkLayout = videoLinkLayout;
        this.rootContainer = rootContainer;
        this.pileLayout = pileLayout;
        this.loadingProgressBar = loadingProgressBar;
        this.rewardListView = rewardListView;
        this.coverImage = coverImage;
        this.seekBar = seekBar;
        this.spaceView = spaceView;
        this.interceptorStub = interceptorStub;
        this.likeHintStub = likeHintStub;
        this.scrollHintStub = scrollHintStub;
        this.aiHintText = aiHintText;
        this.contentText = contentText;
        this.ipAddressText = ipAddressText;
        this.likeNumText = likeNumText;
        this.locationText = locationText;
        this.replyNumText = replyNumText;
        this.shareText = shareText;
        this.speedText = speedText;
        this.topicText = topicText;
        this.usernameText = usernameText;
        this.videoLinkText = videoLinkText;
        this.videoLikeView = videoLikeView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attach. The root's layout_ size attributes then have no
     * parent from which to build LayoutParams until the caller adds the view somewhere.
     */
    @NonNull
    public static ItemPaiDetailVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because the view is then added with
     * parent.addView. With attachToParent false, parent may be null and only lets LayoutInflater
     * build the root's LayoutParams.
     */
    @NonNull
    public static ItemPaiDetailVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns this layout's own root rather
        // than parent, which is the view bind needs. Attaching is done by hand just after.
        View root = inflater.inflate(R.layout.item_pai_detail_video_list, parent, false);
        if (attachToParent) {
            // addView appends the root after the parent's existing children, keeping the
            // LayoutParams produced from parent during inflation.
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout inflated from this layout. Each child is searched
     * below rootView with ViewBindings.findChildViewById in the order written, and the first null
     * breaks out of the labelled block to the throw. Later ids are never tried, so only the first
     * missing one is reported even when several are absent. Control reaches the return inside the
     * block only when every lookup succeeds.
     */
    @NonNull
    public static ItemPaiDetailVideoListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // The label and the String local after the block share the name missingId, which Java
        // allows because labels have their own namespace. break missingId jumps to the statement
        // after the block with id still holding the failed lookup's id.
        missingId: {
            // Example: if the layout lacked R.id.body, this first check breaks at once, id still
            // equals R.id.body, and the message names body.
            id = R.id.body;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.btn_follow;
            VariableStateButton followButton = ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            id = R.id.btn_follow_bg;
            VariableStateButton followBgButton = ViewBindings.findChildViewById(rootView, id);
            if (followBgButton == null) {
                break missingId;
            }

            id = R.id.ca_avatar;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.cl_decor;
            ConstraintLayout decorLayout = ViewBindings.findChildViewById(rootView, id);
            if (decorLayout == null) {
                break missingId;
            }

            id = R.id.duration_list_player;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.fl_video_container;
            FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            id = R.id.imv_gift;
            ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
            if (giftImage == null) {
                break missingId;
            }

            id = R.id.imv_like;
            ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
            if (likeImage == null) {
                break missingId;
            }

            id = R.id.imv_play;
            ImageView playImage = ViewBindings.findChildViewById(rootView, id);
            if (playImage == null) {
                break missingId;
            }

            id = R.id.imv_red_packet;
            ImageView redPacketImage = ViewBindings.findChildViewById(rootView, id);
            if (redPacketImage == null) {
                break missingId;
            }

            id = R.id.imv_reply;
            ImageView replyImage = ViewBindings.findChildViewById(rootView, id);
            if (replyImage == null) {
                break missingId;
            }

            id = R.id.imv_share;
            RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.imv_video_link;
            ImageView videoLinkImage = ViewBindings.findChildViewById(rootView, id);
            if (videoLinkImage == null) {
                break missingId;
            }

            id = R.id.iv_full_look;
            ImageView fullLookImage = ViewBindings.findChildViewById(rootView, id);
            if (fullLookImage == null) {
                break missingId;
            }

            id = R.id.iv_tiny;
            ImageView tinyImage = ViewBindings.findChildViewById(rootView, id);
            if (tinyImage == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.layout_option_list_player;
            LinearLayout optionListLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionListLayout == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.ll_say_something;
            TextView saySomethingText = ViewBindings.findChildViewById(rootView, id);
            if (saySomethingText == null) {
                break missingId;
            }

            id = R.id.ll_speed;
            RLinearLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
            if (speedLayout == null) {
                break missingId;
            }

            id = R.id.ll_topic;
            LinearLayout topicLayout = ViewBindings.findChildViewById(rootView, id);
            if (topicLayout == null) {
                break missingId;
            }

            id = R.id.ll_video_link;
            LinearLayout videoLinkLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLinkLayout == null) {
                break missingId;
            }

            // The root is cast, not looked up, because findChildViewById searches only rootView's
            // children and their descendants. A root that is not a ConstraintLayout throws
            // ClassCastException here. A root that is not a ViewGroup at all never gets this far:
            // the first lookup returns null and is reported as a missing body.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.pileLayout;
            LinearLayout pileLayout = ViewBindings.findChildViewById(rootView, id);
            if (pileLayout == null) {
                break missingId;
            }

            id = R.id.progressBar_loading;
            ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.rv_reward_list_player;
            RecyclerView rewardListView = ViewBindings.findChildViewById(rootView, id);
            if (rewardListView == null) {
                break missingId;
            }

            id = R.id.sdv_cover;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.seek_list_player;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.space_video_list;
            View spaceView = ViewBindings.findChildViewById(rootView, id);
            if (spaceView == null) {
                break missingId;
            }

            // A ViewStub is found here only until it has been inflated, since inflate() removes it
            // from its parent. Running bind on a tree whose stub was already inflated therefore
            // cannot return that stub.
            id = R.id.stub_interceptor;
            ViewStub interceptorStub = ViewBindings.findChildViewById(rootView, id);
            if (interceptorStub == null) {
                break missingId;
            }

            id = R.id.stub_like_hint;
            ViewStub likeHintStub = ViewBindings.findChildViewById(rootView, id);
            if (likeHintStub == null) {
                break missingId;
            }

            id = R.id.stub_scroll_hint;
            ViewStub scrollHintStub = ViewBindings.findChildViewById(rootView, id);
            if (scrollHintStub == null) {
                break missingId;
            }

            id = R.id.tv_ai_hint;
            TextView aiHintText = ViewBindings.findChildViewById(rootView, id);
            if (aiHintText == null) {
                break missingId;
            }

            id = R.id.tv_content;
            ExpandTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_ip_address;
            TextView ipAddressText = ViewBindings.findChildViewById(rootView, id);
            if (ipAddressText == null) {
                break missingId;
            }

            id = R.id.tv_like_num;
            TextView likeNumText = ViewBindings.findChildViewById(rootView, id);
            if (likeNumText == null) {
                break missingId;
            }

            id = R.id.tv_location;
            RTextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.tv_reply_num;
            TextView replyNumText = ViewBindings.findChildViewById(rootView, id);
            if (replyNumText == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView speedText = ViewBindings.findChildViewById(rootView, id);
            if (speedText == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            TextView topicText = ViewBindings.findChildViewById(rootView, id);
            if (topicText == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView usernameText = ViewBindings.findChildViewById(rootView, id);
            if (usernameText == null) {
                break missingId;
            }

            id = R.id.tv_video_link;
            TextView videoLinkText = ViewBindings.findChildViewById(rootView, id);
            if (videoLinkText == null) {
                break missingId;
            }

            id = R.id.videoLikeView;
            VideoLikeView videoLikeView = ViewBindings.findChildViewById(rootView, id);
            if (videoLikeView == null) {
                break missingId;
            }

            id = R.id.videoView;
            ExoRenderView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // rootView is cast again for the rootLayout argument and is also passed as
            // rootContainer, so both fields hold one object.
            return new ItemPaiDetailVideoListBinding((ConstraintLayout) rootView, bodyLayout,
                    followButton, followBgButton, avatarImage, decorLayout, durationText,
                    videoContainer, giftImage, likeImage, playImage, redPacketImage, replyImage,
                    shareLayout, videoLinkImage, fullLookImage, tinyImage, bottomLayout,
                    optionListLayout, bottomContainer, infoLayout, saySomethingText, speedLayout,
                    topicLayout, videoLinkLayout, rootContainer, pileLayout, loadingProgressBar,
                    rewardListView, coverImage, seekBar, spaceView, interceptorStub, likeHintStub,
                    scrollHintStub, aiHintText, contentText, ipAddressText, likeNumText,
                    locationText, replyNumText, shareText, speedText, topicText, usernameText,
                    videoLinkText, videoLikeView, videoView);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/entry form, so a missing tv_speed yields a message ending in id/tv_speed
        // rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked and propagates through inflate as well; no partly filled
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
