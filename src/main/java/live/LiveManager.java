package live;

import android.app.Activity;
import android.content.Context;

/**
 * The live-stream module's entry. There is no push-stream SDK in this build; it tracks the screen in front so the
 * live floating window knows where to attach.
 */
public class LiveManager {
    public static final LiveManager INSTANCE = new LiveManager();

    private Context resumedContext;
    private int resumeCount;

    public synchronized void onActivityResumed(Context context) {
        Activity top = com.wangjing.utilslibrary.ActivityUtil.getTopActivity();
        resumedContext = top != null ? top : context;
        resumeCount++;
    }

    public synchronized Context getResumedContext() {
        return resumedContext;
    }

    public synchronized int getResumeCount() {
        return resumeCount;
    }
}
