/*
 * Holds one ad item: ids and type codes as ints, text and links as strings that start empty, and a
 * list of CommonAttachEntity attachments. The constructor fills the non-null defaults that the
 * field initializers don't cover. Each String setter refuses null through Kotlin's Intrinsics
 * check. getHasRead asks ReadStateHelper for a read state keyed by the ad's id instead of storing
 * one.
 */
package com.pelmevex.app73284.entity.cloudad;

import com.cyrofen.base.entity.common.CommonAttachEntity;

import appinfo.ReadStateHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AdContentEntity {

    public int ad_id;
    public int ad_type;
    public int ad_industry_id;
    @NotNull
    public String title = "";
    @NotNull
    public String desc = "";
    /**
     * Declared with a wildcard element type, so a list of any CommonAttachEntity subtype can be
     * stored. The constructor gives it an empty ArrayList, so it starts non-null, and setAttach
     * refuses null.
     */
    @NotNull
    public List<? extends CommonAttachEntity> attach;
    /**
     * Counts attachments only as of construction. The constructor sets it from the then-empty
     * list, giving 0. setAttach leaves it alone, so it matches attach only when a caller also
     * calls setAttachNum.
     */
    public int attachNum;
    @NotNull
    public String show_tag = "";
    @NotNull
    public String link_url = "";
    @NotNull
    public String template = "";
    public int link_type;
    public int placement_type;
    @NotNull
    public String publisher = "";
    @NotNull
    public String publisher_avatar = "";
    @NotNull
    public String publish_at = "";
    public int show_type;
    public int img_show_type;
    public int play_button;
    /**
     * Unlike the other strings, this one has no initializer here; the constructor sets it to an
     * empty string.
     */
    @NotNull
    public String video_time;


    public final int getAd_id() {
        return ad_id;
    }

    public final void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public final int getAd_type() {
        return ad_type;
    }

    public final void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public final int getAd_industry_id() {
        return ad_industry_id;
    }

    public final void setAd_industry_id(int ad_industry_id) {
        this.ad_industry_id = ad_industry_id;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    /**
     * checkNotNullParameter throws before the assignment when given null, so the field keeps its
     * old value; the other String setters here work the same way.
     */
    public final void setTitle(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }


    @NotNull
    public final String getDesc() {
        return desc;
    }

    public final void setDesc(@NotNull String desc) {
        Intrinsics.checkNotNullParameter(desc, "<set-?>");
        this.desc = desc;
    }

    /**
     * Returns the same list object that setAttach stored, not a copy, cast to
     * List<CommonAttachEntity>.
     */
    @NotNull
    public final List<CommonAttachEntity> getAttach() {
        return (List<CommonAttachEntity>) attach;
    }

    public final void setAttach(@NotNull List<? extends CommonAttachEntity> attach) {
        Intrinsics.checkNotNullParameter(attach, "<set-?>");
        this.attach = attach;
    }


    public final int getAttachNum() {
        return attachNum;
    }

    public final void setAttachNum(int attachNum) {
        this.attachNum = attachNum;
    }

    @NotNull
    public final String getShow_tag() {
        return show_tag;
    }

    public final void setShow_tag(@NotNull String show_tag) {
        Intrinsics.checkNotNullParameter(show_tag, "<set-?>");
        this.show_tag = show_tag;
    }

    @NotNull
    public final String getLink_url() {
        return link_url;
    }

    public final void setLink_url(@NotNull String link_url) {
        Intrinsics.checkNotNullParameter(link_url, "<set-?>");
        this.link_url = link_url;
    }

    @NotNull
    public final String getTemplate() {
        return template;
    }

    public final void setTemplate(@NotNull String template) {
        Intrinsics.checkNotNullParameter(template, "<set-?>");
        this.template = template;
    }

    public final int getLink_type() {
        return link_type;
    }

    public final void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public final int getPlacement_type() {
        return placement_type;
    }

    public final void setPlacement_type(int placement_type) {
        this.placement_type = placement_type;
    }

    @NotNull
    public final String getPublisher() {
        return publisher;
    }

    public final void setPublisher(@NotNull String publisher) {
        Intrinsics.checkNotNullParameter(publisher, "<set-?>");
        this.publisher = publisher;
    }

    @NotNull
    public final String getPublisher_avatar() {
        return publisher_avatar;
    }

    public final void setPublisher_avatar(@NotNull String publisher_avatar) {
        Intrinsics.checkNotNullParameter(publisher_avatar, "<set-?>");
        this.publisher_avatar = publisher_avatar;
    }

    @NotNull
    public final String getPublish_at() {
        return publish_at;
    }

    public final void setPublish_at(@NotNull String publish_at) {
        Intrinsics.checkNotNullParameter(publish_at, "<set-?>");
        this.publish_at = publish_at;
    }

    public final int getShow_type() {
        return show_type;
    }

    public final void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public final int getImg_show_type() {
        return img_show_type;
    }

    public final void setImg_show_type(int img_show_type) {
        this.img_show_type = img_show_type;
    }

    public final int getPlay_button() {
        return play_button;
    }

    public final void setPlay_button(int play_button) {
        this.play_button = play_button;
    }

    /**
     * Computed on each call rather than stored. ad_id is turned into its decimal text, so an ad_id
     * of 42 is looked up as "42", and the answer from ReadStateHelper.isRead is returned as is.
     */
    public final boolean getHasRead() {
        return ReadStateHelper.isRead("" + ad_id);
    }

    @NotNull
    public final String getVideo_time() {
        return video_time;
    }

    public final void setVideo_time(@NotNull String video_time) {
        Intrinsics.checkNotNullParameter(video_time, "<set-?>");
        this.video_time = video_time;
    }

    /**
     * Runs after the field initializers, so title, desc and the other strings are already empty
     * when attach, attachNum and video_time are set here.
     */
    public AdContentEntity() {
        List arrayList = new ArrayList();
        attach = arrayList;
        // Right after the assignment above the list is empty, so this yields 0.
        attachNum = attach == null ? 0 : attach.size();
        video_time = "";
    }
}
