/*
 * Holds what one share needs and is built through one of four constructors, each of which fills a
 * different subset of fields; the rest keep Java defaults of 0 or null until a setter runs.
 * userName, userAvatar and isUser are set by no constructor, only by their setters. There is no
 * logic beyond plain accessors, and there is no no-argument constructor.
 */
package com.cyrofen.base.entity.webview;

import com.pelmevex.app73284.entity.WxParams;

/**
 * What a share sheet shares: the target (tid, from: 0 post, 2 user, 3 column, 6 board, 8 video), its
 * title, link, text and image, and how it is shared (shareType 1 link, 2 image).
 */
public class ShareEntity {
    private String tid;
    private String title;
    private String link;
    private String content;
    private String imageUrl;
    private int from;
    private int redPacketStatus;
    private int videoAllow;
    /**
     * shareType is a plain int, so a code outside the listed ones is stored without complaint.
     */
    private int shareType;
    private String shareAppLink;
    private String webviewUrl;
    private String tag;
    /**
     * shareConfig and direct are text passed through as given; nothing here parses or checks them.
     */
    private String shareConfig;
    private String direct;
    private WxParams wxParams;
    private String userName;
    private String userAvatar;
    /**
     * isUser is an int code read through getIsUser; it stays 0 unless setIsUser runs.
     */
    private int isUser;

    /**
     * Takes ten arguments and sets redPacketStatus and videoAllow, which sit in positions seven
     * and eight ahead of shareType, plus direct. shareAppLink, webviewUrl, tag, shareConfig and
     * wxParams stay null.
     */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int redPacketStatus, int videoAllow, int shareType, String direct) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.redPacketStatus = redPacketStatus;
        this.videoAllow = videoAllow;
        this.shareType = shareType;
        this.direct = direct;
    }

    /**
     * Takes eight arguments, the smallest set, and here position seven is shareType itself. For
     * example, a call ending in 0, 1, "x" sets from to 0, shareType to 1 and shareAppLink to "x",
     * while redPacketStatus and videoAllow stay 0.
     */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int shareType, String shareAppLink) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.shareType = shareType;
        this.shareAppLink = shareAppLink;
    }

    /**
     * Takes eleven arguments: the eight-argument fields plus shareConfig, wxParams and direct.
     * redPacketStatus and videoAllow stay 0, and webviewUrl and tag stay null.
     */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int shareType, String shareAppLink, String shareConfig, WxParams wxParams, String direct) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.shareType = shareType;
        this.shareAppLink = shareAppLink;
        this.shareConfig = shareConfig;
        this.wxParams = wxParams;
        this.direct = direct;
    }

    /**
     * Takes thirteen arguments and is the only constructor that sets webviewUrl and tag. It also
     * sets redPacketStatus, videoAllow, shareAppLink and wxParams, but leaves direct and
     * shareConfig null. The four constructors all differ in argument count, so the compiler picks
     * among them by count alone.
     */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int redPacketStatus, int videoAllow, int shareType, String shareAppLink, String webviewUrl, String tag, WxParams wxParams) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.redPacketStatus = redPacketStatus;
        this.videoAllow = videoAllow;
        this.shareType = shareType;
        this.shareAppLink = shareAppLink;
        this.webviewUrl = webviewUrl;
        this.tag = tag;
        this.wxParams = wxParams;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    public int getVideoAllow() {
        return videoAllow;
    }

    public void setVideoAllow(int videoAllow) {
        this.videoAllow = videoAllow;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getShareAppLink() {
        return shareAppLink;
    }

    public void setShareAppLink(String shareAppLink) {
        this.shareAppLink = shareAppLink;
    }

    public String getWebviewUrl() {
        return webviewUrl;
    }

    public void setWebviewUrl(String webviewUrl) {
        this.webviewUrl = webviewUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getShareConfig() {
        return shareConfig;
    }

    public void setShareConfig(String shareConfig) {
        this.shareConfig = shareConfig;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public WxParams getWxParams() {
        return wxParams;
    }

    public void setWxParams(WxParams wxParams) {
        this.wxParams = wxParams;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getIsUser() {
        return isUser;
    }

    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }
}
