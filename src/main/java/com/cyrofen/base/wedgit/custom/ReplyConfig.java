package com.cyrofen.base.wedgit.custom;

import com.pelmevex.app73284.entity.forum.CheckAnonymous;

/**
 * How the reply box is set up: anonymity (hideUser 0 none, 1 always, 2 optional), the tools it
 * offers (emoticon, at, attach 1/3), titles, placeholder and the attachment options JSON.
 */
public class ReplyConfig {
    public int hideUser;
    public String page_title_pre;
    public String page_title_after;
    public String contentPlaceholder;
    public int login;
    public int content;
    public int style;
    public int emoticon;
    public int at;
    public int attach;
    public int filter_type;
    public String callBackName;
    public String attach_options;
    public int position;
    private CheckAnonymous checkAnonymous;

    public CheckAnonymous getCheckAnonymous() {
        return checkAnonymous;
    }

    public void setCheckAnonymous(CheckAnonymous checkAnonymous) {
        this.checkAnonymous = checkAnonymous;
    }
}
