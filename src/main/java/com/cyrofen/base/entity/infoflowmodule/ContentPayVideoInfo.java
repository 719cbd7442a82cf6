/*
 * Carries one video's playback sources, pay state, counters, like state, progress and display
 * extras as a plain bean. Nothing here checks or links the fields, so the caller chooses between
 * url and video_url.
 */
package com.cyrofen.base.entity.infoflowmodule;

import com.cyrofen.base.entity.common.CommonAttachEntity;

/**
 * A paid video with its like state: url is a web player page, else video_url is played natively;
 * need_pay 1 while the viewer has not bought it.
 */
public class ContentPayVideoInfo {
    private String url;
    private String video_url;
    /**
     * 0 when the value is missing, which is not the 1 that marks an unbought video.
     */
    private int need_pay;

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getNeed_pay() {
        return need_pay;
    }

    public void setNeed_pay(int need_pay) {
        this.need_pay = need_pay;
    }
    private String title;
    private String description;
    /**
     * view_num, reply_num and like_num are text, not numbers, so they show as given; any
     * arithmetic on them, such as adding one after a like, needs parsing first.
     */
    private String view_num;
    private String reply_num;
    /**
     * A long that starts at 0 and changes only through setCurrentProgress; nothing in this class
     * resets it.
     */
    private long currentProgress;
    /**
     * The getter is named getIs_like rather than isIs_like, so bean tools see this boolean under
     * the property name is_like.
     */
    private boolean is_like;
    private String like_num;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    public boolean getIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    /** The video's id, its cover, its length as text and its tag (1: the paid tag is shown). */
    private int id;
    /**
     * A separate object that stays null when absent, so callers must check it before reading the
     * cover.
     */
    private CommonAttachEntity attach;
    private String time_out;
    /**
     * 0 when the value is missing, which is not the 1 that the paid tag needs.
     */
    private int tag_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CommonAttachEntity getAttach() {
        return attach;
    }

    public void setAttach(CommonAttachEntity attach) {
        this.attach = attach;
    }

    public String getTime_out() {
        return time_out;
    }

    public void setTime_out(String time_out) {
        this.time_out = time_out;
    }

    public int getTag_type() {
        return tag_type;
    }

    public void setTag_type(int tag_type) {
        this.tag_type = tag_type;
    }
}
