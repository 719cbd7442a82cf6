package com.pelmevex.app73284.activity.Setting;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import api.ApiUrls;
import app.api.LoginApi;
import backend.StandInServer;
import db.DbHelper;
import network.RetrofitManager;
import user.UserManager;

/** The stand-in server and a logged-in user for the settings tests. */
final class SettingsTestSupport {
    private SettingsTestSupport() {
    }

    static StandInServer start() {
        StandInServer server = StandInServer.start(0);
        System.setProperty(ApiUrls.BASE_URL_PROPERTY, server.url());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        DbHelper.init(RuntimeEnvironment.getApplication());
        UserManager.getInstance().clearUser();
        return server;
    }

    static void stop(StandInServer server) {
        System.clearProperty(ApiUrls.BASE_URL_PROPERTY);
        server.stop();
    }

    /** Registers the user at the server and keeps its session, as a login does. */
    static UserDataEntity login(String name, String password) throws Exception {
        Map<String, Object> m = new HashMap<>();
        m.put("username", name);
        m.put("password", password);
        UserDataEntity user = RetrofitManager.getInstance().create(LoginApi.class).register(m).execute().body().getData();
        UserDataManager.getInstance().saveUser(user);
        return user;
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets a request just sent reach the server and its answer run. */
    static void settle() throws InterruptedException {
        int[] n = {0};
        await(() -> n[0]++ >= 5);
    }
}
