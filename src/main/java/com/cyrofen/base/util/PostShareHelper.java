package com.cyrofen.base.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app73284.entity.WxParams;

/**
 * Shares a post to one platform picked by the page's JS (WeChat, Moments, QQ, QZone, Weibo). The
 * platform SDKs are not in this build: the post's title and link go to the platform's app through
 * the system share intent, or to the share sheet when that app is not installed.
 */
public class PostShareHelper {
    private final Context context;
    private final String tid, title, link, content, imageUrl, tag;
    private Bitmap screenshot;

    public PostShareHelper(Context context, FragmentManager fragmentManager, String tid, String title, String link, String content,
                           String imageUrl, int from, int shareType, WxParams wxParams, String tag) {
        this.context = context;
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.tag = tag;
    }

    public void setScreenshot(Bitmap screenshot) {
        this.screenshot = screenshot;
    }

    public void shareToWechat() {
        share("com.tencent.mm");
    }

    public void shareToWechatMoments() {
        share("com.tencent.mm");
    }

    public void shareToQQ() {
        share("com.tencent.mobileqq");
    }

    public void shareToQZone() {
        share("com.qzone");
    }

    public void shareToWeibo() {
        share("com.sina.weibo");
    }

    private void share(String platformPackage) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + " " + link)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(new Intent(send).setPackage(platformPackage));
        } catch (ActivityNotFoundException e) {
            context.startActivity(Intent.createChooser(send, "分享到").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
