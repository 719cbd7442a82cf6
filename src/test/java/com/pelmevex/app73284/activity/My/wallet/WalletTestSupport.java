package com.pelmevex.app73284.activity.My.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app73284.CycleTestSupport;
import com.pelmevex.app73284.activity.login.LoginTestSupport;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.FastClickUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.StandInServer;
import backend.WalletSeed;

/** Shared steps of the wallet tests (jobs F1-F8): accounts with money on the stand-in, screens, views by text. */
final class WalletTestSupport {
    private WalletTestSupport() {
    }

    /** Registers a user with a verified phone and yuan fen on the balance, and logs them in. */
    static UserDataEntity loginWithCash(StandInServer server, String name, String phone, long fen) throws Exception {
        UserDataEntity user = LoginTestSupport.register(server, name, "pw123456", phone);
        if (fen > 0) {
            WalletSeed.cash(server, user.getUser_id(), fen);
        }
        UserDataManager.getInstance().saveUser(user);
        return user;
    }

    static Intent screen(Class<?> target) {
        return new Intent(RuntimeEnvironment.getApplication(), target);
    }

    /** Opens the screen an intent names, as the system does, and lets it settle. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Lets the clock run past the double-tap guard (its last tap may be from an earlier test's clock). */
    static void idle() throws Exception {
        Field last = FastClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The first visible view whose text or hint is [text], under [root]. */
    static <V extends View> V find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView) {
            TextView t = (TextView) root;
            if (text.contentEquals(t.getText()) || t.getHint() != null && text.contentEquals(t.getHint())) {
                @SuppressWarnings("unchecked") V v = (V) root;
                return v;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The visible texts under [root], one a line. */
    static String texts(View root) {
        List<String> texts = new ArrayList<>();
        CycleTestSupport.collect(root, texts);
        return String.join("\n", texts);
    }

    static <V extends View> V find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }
}
