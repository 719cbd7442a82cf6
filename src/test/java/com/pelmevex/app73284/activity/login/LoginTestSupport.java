package com.pelmevex.app73284.activity.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app73284.CycleTestSupport;
import com.pelmevex.app73284.wedgit.dialog.ConfirmDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.api.LoginApi;
import backend.StandInServer;
import db.DbHelper;
import network.RetrofitManager;
import user.UserManager;

/** Shared set-up of the login-area tests (jobs D1-D11): the stand-in server, accounts on it, waiting, the agreement dialog. */
public final class LoginTestSupport {
    private LoginTestSupport() {
    }

    public static StandInServer start() {
        StandInServer server = CycleTestSupport.startServer();
        DbHelper.init(RuntimeEnvironment.getApplication());
        UserManager.getInstance().clearUser();
        return server;
    }

    /** Runs the main looper, its clock going on, until done (or 10 s). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Has the server send a registration code to phone. */
    public static void sendCode(String phone) throws Exception {
        RetrofitManager.getInstance().create(LoginApi.class).sendVerifyCode(map("phone", phone, "type", 0)).execute();
    }

    /** An account on the server, with phone (verified by its SMS code) unless phone is null. */
    public static UserDataEntity register(StandInServer server, String name, String password, String phone) throws Exception {
        LoginApi api = RetrofitManager.getInstance().create(LoginApi.class);
        if (phone != null) {
            sendCode(phone);
            api.checkVerifyCode(map("phone", phone, "code", server.sentCode(phone))).execute();
        }
        return api.register(map("username", name, "password", password, "phone", phone == null ? "" : phone)).execute().body().getData();
    }

    /** Once the screen's frames have run, the view [id] shows, has a width and shows [word] (its text or a child's): a control a user can see. */
    public static boolean showsWord(Activity screen, int id, String word) {
        View view = screen.findViewById(id);
        List<String> texts = new ArrayList<>();
        CycleTestSupport.collect(view, texts);
        return view.isShown() && view.getWidth() > 0 && texts.contains(word);
    }

    /** Once the screen's frames have run, the field [id] shows, has a width and hints [hint]: the user sees what goes in it. */
    public static boolean showsHint(Activity screen, int id, String hint) {
        TextView field = screen.findViewById(id);
        return field.isShown() && field.getWidth() > 0 && TextUtils.equals(hint, field.getHint());
    }

    /** The privacy-agreement dialog is up: the user agrees. */
    public static void agree() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
    }

    /** The next started screen of that class (earlier other ones skipped), or null. */
    public static Intent started(Class<?> screen) {
        for (Intent next = CycleTestSupport.nextStarted(); next != null; next = CycleTestSupport.nextStarted()) {
            if (screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }
}
