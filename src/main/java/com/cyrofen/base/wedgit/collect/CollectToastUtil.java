package com.cyrofen.base.wedgit.collect;

import android.widget.Toast;

import com.wangjing.utilslibrary.ActivityUtil;

/**
 * The toast after collecting content: favorite is the number of collections the user now has.
 */
public class CollectToastUtil {
    public static final CollectToastUtil INSTANCE = new CollectToastUtil();

    public void showCollectToast(int favorite, int id, int type) {
        if (ActivityUtil.getTopActivity() == null) {
            return;
        }
        String text = favorite > 0 ? "收藏成功，已收藏" + favorite + "条内容" : "收藏成功";
        Toast.makeText(ActivityUtil.getTopActivity(), text, Toast.LENGTH_SHORT).show();
    }
}
