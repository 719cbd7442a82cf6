package com.pelmevex.app73284.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.util.DefaultBus;
import com.greendao.UserLoginEntityDao;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.MainThreadExecutor;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.LoginApi;
import callback.HttpCallback;
import db.DbHelper;
import network.RetrofitManager;
import retrofit2.Call;
import storage.SpHelper;
import user.UserManager;

/**
 * Logging out and the accounts saved on this device (greenDAO {@link UserLoginEntity}, password
 * kept encoded), including switching to a saved account by logging in again with it.
 */
public class LogoutHelper {

    public interface LogoutCallback {
        void onStart();

        void onSuccess();

        void onFailure(String msg);
    }

    public interface SwitchCallback {
        /** The chosen account is already the logged-in one: nothing was done. */
        void onFinish();

        void onFailure(String message);

        void onSuccess();
    }

    /** A logout or an account switch is running. */
    private static volatile boolean processing;

    private static UserLoginEntityDao dao() {
        return DbHelper.getDaoSession().getUserLoginEntityDao();
    }

    /** The saved accounts: the logged-in user's first, then the most recently added first. */
    public static List<UserLoginEntity> getAccounts() {
        List<UserLoginEntity> accounts = dao().queryBuilder().orderDesc(UserLoginEntityDao.Properties.Id).list();
        int uid = UserManager.getInstance().getUid();
        for (int i = 1; i < accounts.size(); i++) {
            if (accounts.get(i).getUid() == uid) {
                accounts.add(0, accounts.remove(i));
                break;
            }
        }
        return accounts;
    }

    /** The saved account of uid, or null. */
    public static UserLoginEntity getAccount(int uid) {
        return dao().queryBuilder().where(UserLoginEntityDao.Properties.Uid.eq(uid)).unique();
    }

    /** Saves the account, replacing an earlier copy of the same uid. */
    public static void addAccount(UserLoginEntity entity) {
        UserLoginEntity old = getAccount(entity.getUid());
        entity.setId(old == null ? null : old.getId());
        dao().insertOrReplace(entity);
    }

    /** True (with a toast) while a logout or switch is still running. */
    public static boolean isProcessing(Context context) {
        if (processing) {
            Toast.makeText(context, "正在处理，请稍候", Toast.LENGTH_SHORT).show();
        }
        return processing;
    }

    /** Ends the session on this device; saved accounts stay. The callback runs on the main thread. */
    public static void logout(final LogoutCallback callback) {
        processing = true;
        MainThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
                try {
                    UserManager.getInstance().clearUser();
                    SpHelper.getInstance().putBoolean("is_logined", false);
                } catch (RuntimeException e) {
                    processing = false;
                    callback.onFailure(e.getMessage());
                    return;
                }
                processing = false;
                callback.onSuccess();
            }
        });
    }

    /** Logs the current account out to add another one (same as {@link #logout}). */
    public static void logoutAccount(LogoutCallback callback) {
        logout(callback);
    }

    /**
     * Logs in again with the saved password of entity (an account whose login type is not "password",
     * e.g. "SMS", has none to use); on success that user becomes the session,
     * the saved copy is refreshed and a {@link LoginEvent} is posted.
     */
    public static void switchAccount(Context context, final UserLoginEntity entity, final SwitchCallback callback) {
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUid() == entity.getUid()) {
            callback.onFinish();
            return;
        }
        String password = entity.getDecodeUserPassword();
        if (TextUtils.isEmpty(password) || !"password".equals(SpHelper.getInstance().getString("login_type_" + entity.getUid(), "password"))) {
            callback.onFailure("该账号需要重新登录");
            return;
        }
        processing = true;
        Map<String, Object> params = new HashMap<>();
        params.put("username", entity.getUserName());
        params.put("password", Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        params.put("encode", 1);
        RetrofitManager.getInstance().create(LoginApi.class).login(params).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> result) {
                UserDataEntity user = result.getData();
                UserDataManager.getInstance().saveUser(user);
                SpHelper.getInstance().putBoolean("is_logined", true);
                entity.setUid(user.getUser_id());
                entity.setUserName(user.getUsername());
                entity.setAvatar(user.getAvatar());
                addAccount(entity);
                processing = false;
                LoginEvent event = new LoginEvent();
                event.setUid(user.getUser_id());
                DefaultBus.post(event);
                callback.onSuccess();
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int err_type) {
                processing = false;
                callback.onFailure("网络异常，切换失败");
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> result, int ret) {
                processing = false;
                callback.onFailure(result.getText());
            }
        });
    }

    /** The server ended uid's session (e.g. a login elsewhere): its saved password is no longer used. */
    public static void clearUserData(int uid) {
        UserLoginEntity entity = getAccount(uid);
        if (entity != null) {
            entity.setUserPassword(null);
            dao().update(entity);
        }
    }

    /** A third-party account was bound, or a new avatar set: the saved account takes the session user's current name and avatar. */
    public static void refreshAfterBind() {
        UserDataEntity user = UserManager.getInstance().getUserDataEntity();
        UserLoginEntity entity = user == null ? null : getAccount(user.getUser_id());
        if (entity != null) {
            entity.setUserName(user.getUsername());
            entity.setAvatar(user.getAvatar());
            dao().update(entity);
        }
    }
    /** Saves user's account on this device with the password it logged in with (null: none kept). */
    public static void saveLoginUser(UserDataEntity user, String password) {
        UserLoginEntity entity = new UserLoginEntity(null, user.getUser_id(), user.getUsername(), user.getAvatar(), null);
        entity.setUserPassword(password);
        addAccount(entity);
    }

    /** Remembers how uid logged in: null for the password, else "SMS" or the third-party platform. */
    public static void saveLoginType(String type, int uid) {
        SpHelper.getInstance().putString("login_type_" + uid, type == null ? "password" : type);
    }

    /** user becomes the session user and a {@link LoginEvent} is posted. */
    public static void updateUserInfo(UserDataEntity user) {
        UserDataManager.getInstance().saveUser(user);
        SpHelper.getInstance().putBoolean("is_logined", true);
        LoginEvent event = new LoginEvent();
        event.setUid(user.getUser_id());
        DefaultBus.post(event);
    }

    /** A third-party login: the account is saved without password and its platform remembered. */
    public static void saveThirdLoginInfo(UserDataEntity user, String type, String openId, String unionId) {
        saveLoginUser(user, null);
        saveLoginType(type, user.getUser_id());
    }

    /** The saved account of uid can't log in again by itself (no password kept, a login type other than "password", or none saved). */
    public static boolean isAccountInvalid(int uid) {
        UserLoginEntity entity = getAccount(uid);
        return entity == null || TextUtils.isEmpty(entity.getUserPassword()) || !"password".equals(SpHelper.getInstance().getString("login_type_" + uid, "password"));
    }

    public static void deleteLoginUser(int uid) {
        UserLoginEntity entity = getAccount(uid);
        if (entity != null) {
            dao().delete(entity);
        }
    }

    /** True (with a toast) when logging in as account now must not start: a switch runs, or it is the current user. */
    public static boolean interceptLogin(Context context, String account) {
        if (isProcessing(context)) {
            return true;
        }
        UserDataEntity user = UserManager.getInstance().getUserDataEntity();
        if (user != null && UserManager.getInstance().isLogin() && !TextUtils.isEmpty(account)
                && (account.equals(user.getUsername()) || account.equals(user.getPhone()))) {
            Toast.makeText(context, "该账号已登录", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    public static boolean interceptRegister(Context context) {
        return isProcessing(context);
    }
}
