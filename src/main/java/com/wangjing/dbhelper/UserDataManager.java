package com.wangjing.dbhelper;

import com.wangjing.dbhelper.dao.LoginUserDao;
import com.wangjing.dbhelper.model.UserDataEntity;

import db.DbHelper;

/**
 * The logged-in user, kept in the local database ({@link LoginUserDao}) so that a login lasts
 * across restarts. Before DbHelper.init nobody is logged in.
 */
public class UserDataManager {

    private static final UserDataManager INSTANCE = new UserDataManager();

    private UserDataEntity user;
    private boolean loaded;

    public static UserDataManager getInstance() {
        return INSTANCE;
    }

    /** The logged-in user, or null. */
    public synchronized UserDataEntity getUserDataEntity() {
        if (!loaded && DbHelper.isInitialized()) {
            user = LoginUserDao.getInstance().get();
            loaded = true;
        }
        return user;
    }

    /** Stores the user who just logged in, in place of any earlier one. */
    public synchronized void saveUser(UserDataEntity entity) {
        if (entity.getLogin_at() == 0) {
            entity.setLogin_at(System.currentTimeMillis() / 1000);
        }
        LoginUserDao.getInstance().deleteAll();
        entity.setId(null);
        LoginUserDao.getInstance().save(entity);
        user = entity;
        loaded = true;
    }

    /** Stores changes made to the logged-in user. */
    public synchronized void update() {
        if (getUserDataEntity() != null) {
            LoginUserDao.getInstance().save(user);
        }
    }

    /** Logs out: no user is stored any more. */
    public synchronized void clear() {
        if (DbHelper.isInitialized()) {
            LoginUserDao.getInstance().deleteAll();
        }
        user = null;
        loaded = true;
    }

    public boolean isLogin() {
        return getUserDataEntity() != null;
    }

    /** The user's id, 0 when nobody is logged in. */
    public int getUid() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? 0 : u.getUser_id();
    }

    public String getNickname() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? "" : u.getNickname();
    }

    public String getFaceurl() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? "" : u.getAvatar();
    }

    /** When the user logged in, in seconds. */
    public long getLogin_at() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? 0 : u.getLogin_at();
    }
}
