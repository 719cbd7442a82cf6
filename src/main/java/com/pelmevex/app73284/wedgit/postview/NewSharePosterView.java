package com.pelmevex.app73284.wedgit.postview;

import android.app.Activity;
import android.content.Intent;

import com.cyrofen.base.entity.webview.ShareEntity;
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;

/**
 * The share poster of a post: the site renders the poster as a web page (share_poster_url); it is
 * opened in the app's web screen, from where the user saves or shares it.
 */
public class NewSharePosterView {
    private String url;
    private ShareEntity shareEntity;
    private boolean fixedAddress;

    public void setData(String url, ShareEntity shareEntity, boolean fixedAddress) {
        this.url = url;
        this.shareEntity = shareEntity;
        this.fixedAddress = fixedAddress;
    }

    public void show(Activity activity) {
        String target = url;
        if ((target == null || target.isEmpty()) && shareEntity != null) {
            target = shareEntity.getLink();
        }
        if (target == null || target.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, SystemWebviewActivity.class);
        intent.putExtra("url", target);
        activity.startActivity(intent);
    }
}
