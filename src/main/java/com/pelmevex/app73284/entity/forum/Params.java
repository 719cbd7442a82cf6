/*
 * Plain data holder of thirty-seven public fields for one thread: ids, counters, int flags, share
 * strings and three nested objects. Every method only reads or writes one field, so nothing is
 * validated or kept in step. Ints start at 0 and references at null until filled. PostData pairs
 * an instance with a raw string. The WxParams, PaiPublishZhuanFaEntity and TaskReplyInfo objects
 * are held by reference, not copied.
 */
package com.pelmevex.app73284.entity.forum;

import com.pelmevex.app73284.entity.WxParams;
import com.cyrofen.base.entity.event.forum.ForumReplySuccessEvent;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;

public class Params {

    /**
     * package_id and package_status are independent ints, and nothing here ties the status to a
     * nonzero id. package_open, declared further down, is a third separate value.
     */
    public int package_id;
    public String direct;
    public int tid;
    /**
     * The field name starts with a capital letter, and the getter and setter follow that spelling,
     * so any lookup by field name has to use WxMiniProgram exactly.
     */
    public WxParams WxMiniProgram;
    public int package_status;
    public String allow_edit_url;
    public int touid;
    public String threadTitle;
    public String shareimg;
    /**
     * is_can_del and is_delete are separate ints with separate setters, so one does not imply the
     * other.
     */
    public int is_can_del;
    public String sharecontent;
    public int is_delete;
    public int totalpages;
    public String sharelink;

    /**
     * fid is an int here, while the fid fields in SubForumEntity and in the SubforumEntity nested
     * in ResultAllForumEntity are strings. Moving a value between them needs a conversion such as
     * Integer.parseInt, which throws on non-numeric text.
     */
    public int fid;
    /**
     * 1 收藏 0 未收藏
     */
    public int isfavor;
    /**
     * 1 已点赞
     */
    public int isping;
    /**
     * 点赞数
     */
    public int pingnum;

    /**
     * 总评论数
     */
    public int replies;


    public String getAllow_edit_url() {
        return allow_edit_url;
    }

    public void setAllow_edit_url(String allow_edit_url) {
        this.allow_edit_url = allow_edit_url;
    }


    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
    public int getPackage_status() {
        return package_status;
    }

    public void setPackage_status(int package_status) {
        this.package_status = package_status;
    }

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public int getTouid() {
        return touid;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public WxParams getWxMiniProgram() {
        return WxMiniProgram;
    }

    public void setWxMiniProgram(WxParams WxMiniProgram) {
        this.WxMiniProgram = WxMiniProgram;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public String getShareimg() {
        return shareimg;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public int getIs_can_del() {
        return is_can_del;
    }

    public void setIs_can_del(int is_can_del) {
        this.is_can_del = is_can_del;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public void setSharecontent(String sharecontent) {
        this.sharecontent = sharecontent;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getTotalpages() {
        return totalpages;
    }

    public void setTotalpages(int totalpages) {
        this.totalpages = totalpages;
    }

    public int getIsping() {
        return isping;
    }

    public void setIsping(int isping) {
        this.isping = isping;
    }

    public int getPingnum() {
        return pingnum;
    }

    public void setPingnum(int pingnum) {
        this.pingnum = pingnum;
    }

    public String getSharelink() {
        return sharelink;
    }

    public void setSharelink(String sharelink) {
        this.sharelink = sharelink;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    // Bottom-bar switches and share/red-packet details of the thread page.
    public int allow_like;
    public int allow_reply;
    public int ifcheck;
    public int is_anonymous;
    /**
     * The only field in this class with no getter or setter; code reads and writes it as a public
     * field.
     */
    public int package_open;
    /**
     * Kept apart from replies above: each count has its own setter and neither updates the other,
     * so one can change while the other keeps its old value.
     */
    public int totalReplies;
    public int is_hot_pings;
    public int is_hide_poster;
    public int is_hide_poster_content;
    /**
     * An int flag stored apart from float_frame_icon and float_frame_direct; nothing here requires
     * the two strings to be set when this is nonzero.
     */
    public int show_float_frame;
    public String float_frame_icon;
    public String float_frame_direct;
    public String author;
    public String shareTitle;
    /**
     * Held as a String, not a number, so arithmetic on it needs parsing first, and null or empty
     * text has to be handled by the caller.
     */
    public String share_help_num;
    public String share_poster_url;
    /**
     * The setter stores the caller's reference, so later changes to that PaiPublishZhuanFaEntity
     * object show through getRetweet.
     */
    public PaiPublishZhuanFaEntity retweet;
    /**
     * Typed as the TaskReplyInfo nested in ForumReplySuccessEvent, so this class depends on that
     * event type even though it never raises an event.
     */
    public ForumReplySuccessEvent.TaskReplyInfo task_reply_info;

    public int getAllow_like() { return allow_like; }
    public void setAllow_like(int allow_like) { this.allow_like = allow_like; }
    public int getAllow_reply() { return allow_reply; }
    public void setAllow_reply(int allow_reply) { this.allow_reply = allow_reply; }
    public int getIfcheck() { return ifcheck; }
    public void setIfcheck(int ifcheck) { this.ifcheck = ifcheck; }
    public int getIs_anonymous() { return is_anonymous; }
    public void setIs_anonymous(int is_anonymous) { this.is_anonymous = is_anonymous; }
    public int getTotalReplies() { return totalReplies; }
    public void setTotalReplies(int totalReplies) { this.totalReplies = totalReplies; }
    public int getIs_hot_pings() { return is_hot_pings; }
    public void setIs_hot_pings(int is_hot_pings) { this.is_hot_pings = is_hot_pings; }
    public int getIs_hide_poster() { return is_hide_poster; }
    public void setIs_hide_poster(int is_hide_poster) { this.is_hide_poster = is_hide_poster; }
    public int getIs_hide_poster_content() { return is_hide_poster_content; }
    public void setIs_hide_poster_content(int v) { this.is_hide_poster_content = v; }
    public int getShow_float_frame() { return show_float_frame; }
    public void setShow_float_frame(int show_float_frame) { this.show_float_frame = show_float_frame; }
    public String getFloat_frame_icon() { return float_frame_icon; }
    public void setFloat_frame_icon(String float_frame_icon) { this.float_frame_icon = float_frame_icon; }
    public String getFloat_frame_direct() { return float_frame_direct; }
    public void setFloat_frame_direct(String float_frame_direct) { this.float_frame_direct = float_frame_direct; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getShareTitle() { return shareTitle; }
    public void setShareTitle(String shareTitle) { this.shareTitle = shareTitle; }
    public String getShare_help_num() { return share_help_num; }
    public void setShare_help_num(String share_help_num) { this.share_help_num = share_help_num; }
    public String getShare_poster_url() { return share_poster_url; }
    public void setShare_poster_url(String share_poster_url) { this.share_poster_url = share_poster_url; }
    public PaiPublishZhuanFaEntity getRetweet() { return retweet; }
    public void setRetweet(PaiPublishZhuanFaEntity retweet) { this.retweet = retweet; }
    public ForumReplySuccessEvent.TaskReplyInfo getTask_reply_info() { return task_reply_info; }
    public void setTask_reply_info(ForumReplySuccessEvent.TaskReplyInfo v) { this.task_reply_info = v; }
}
