// Stand-in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA (Umeng share is not served):
// the platforms the app names, each with the platform name that login results carry.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("qq"), SINA("sina"), WEIXIN("wxsession"), WEIXIN_CIRCLE("wxtimeline");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
