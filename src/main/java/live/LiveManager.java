package live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.live.StartLiveActivity;

import user.UserManager;

/**
 * The live-stream module's entry. There is no push-stream SDK in this build; it tracks the screen in front so the
 * live floating window knows where to attach.
 */
public class LiveManager {
    public static final LiveManager INSTANCE = new LiveManager();

    private Context resumedContext;
    private int resumeCount;

    /** Opens the anchor's screen to start a live; logged-out users are sent to login instead. */
    public static void createLive(Context context) {
        Intent intent = new Intent(context, UserManager.getInstance().isLogin() ? StartLiveActivity.class : LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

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
