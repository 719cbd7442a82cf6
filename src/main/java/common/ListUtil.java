package common;

import android.text.TextUtils;
import android.widget.Toast;

import com.cyrofen.base.entity.forum.ThumbsUpEntity;
import com.wangjing.utilslibrary.ActivityUtil;

/** Helpers for the app's post lists. */
public class ListUtil {

    /** Shows the tip of the red-packet task a like counted towards, when the answer names one. */
    public static void handleThumbsUp(ThumbsUpEntity entity) {
        if (entity != null && entity.task_info != null && !TextUtils.isEmpty(entity.task_info.text)) {
            Toast.makeText(ActivityUtil.getAppContext(), entity.task_info.text, Toast.LENGTH_SHORT).show();
        }
    }
}
