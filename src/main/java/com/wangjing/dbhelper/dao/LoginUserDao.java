package com.wangjing.dbhelper.dao;

import com.greendao.UserDataEntityDao;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.List;

import db.DbHelper;

/**
 * The table of the logged-in user: it holds that one user, or no row when nobody is logged in.
 */
public class LoginUserDao {

    private static final LoginUserDao INSTANCE = new LoginUserDao();

    public static LoginUserDao getInstance() {
        return INSTANCE;
    }

    private UserDataEntityDao dao() {
        return DbHelper.getDaoSession().getUserDataEntityDao();
    }

    /** The stored user, or null. */
    public UserDataEntity get() {
        List<UserDataEntity> users = dao().queryBuilder().limit(1).list();
        return users.isEmpty() ? null : users.get(0);
    }

    public void save(UserDataEntity user) {
        dao().insertOrReplace(user);
    }

    public void deleteAll() {
        dao().deleteAll();
    }
}
