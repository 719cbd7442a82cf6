package com.pelmevex.app73284.entity.forum;

import com.pelmevex.app73284.entity.WxParams;

/**
 * Per-thread state. The int fields are 0 and the String fields null until set.
 */
public class Params {

    public int package_id;
    public String direct;
    public int tid;
    public WxParams WxMiniProgram;
    public int package_status;
    public String allow_edit_url;
    public int touid;
    public String threadTitle;
    public String shareimg;
    public int is_can_del;
    public String sharecontent;
    public int is_delete;
    public int totalpages;
    public String sharelink;

    /**
     * int here, but fid is a String in SubForumEntity and SubforumEntity. Convert one side before
     * comparing, for example 12 against "12".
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

    /**
     * Changing isping does not touch pingnum. Setting isping to 1 leaves the count as it was, so
     * the caller adjusts pingnum itself.
     */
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

    /**
     * No range check. Values other than 0 and 1 are stored as given.
     */
    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public int getReplies() {
        return replies;
    }

    /**
     * replies is kept separately from any list of replies, so the caller keeps the two in step.
     */
    public void setReplies(int replies) {
        this.replies = replies;
    }
}
