package com.cyrofen.base.util;

import android.content.Context;
import android.widget.Toast;

import com.pelmevex.app73284.R;
import com.wangjing.utilslibrary.ActivityUtil;

/**
 * WeChat mini programs. They open through the WeChat OpenSDK, which this build does not have: a launch tells the
 * user that mini programs can't be opened and reports false.
 */
public class MiniProgramUtils {

    /** Opens mini program pid at path; false when it can't be opened. */
    public static boolean launchMiniProgram(String pid, String path) {
        Context context = ActivityUtil.getTopActivity() != null ? ActivityUtil.getTopActivity() : ActivityUtil.getAppContext();
        if (context != null) {
            Toast.makeText(context, R.string.deeplinks_miniprogram_unavailable, Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
