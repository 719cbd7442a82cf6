package com.cyrofen.base.wedgit;

import android.content.Context;

import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.SystemShareUtil;

/**
 * The quick share of a post (share mode 1): hands the post's title and link straight to the system
 * share sheet. type names the content (1 forum thread).
 */
public class BottomDialog {
    private final Context context;
    private final int type;
    private PaiPublishZhuanFaEntity forward;

    public BottomDialog(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void showShare(ShareEntity shareEntity, PaiPublishZhuanFaEntity forwardEntity) {
        forward = forwardEntity;
        SystemShareUtil.share(context, shareEntity);
    }

    public int getType() {
        return type;
    }
}
