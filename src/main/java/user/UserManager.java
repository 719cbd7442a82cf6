package user;

import com.greendao.UserLoginEntityDao;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import db.DbHelper;

/**
 * The session as the app sees it: whether someone is logged in and who. The user is stored by
 * {@link UserDataManager} (a login stores it there); {@link #clearUser} logs out.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private UserDataEntity user() {
        return UserDataManager.getInstance().getUserDataEntity();
    }

    public boolean isLogin() {
        return UserDataManager.getInstance().isLogin();
    }

    /** The logged-in user, or null. */
    public UserDataEntity getUserDataEntity() {
        return user();
    }

    /** The user's id, 0 when nobody is logged in. */
    public int getUid() {
        return UserDataManager.getInstance().getUid();
    }

    public String getUserName() {
        UserDataEntity u = user();
        return u == null ? "" : u.getUsername();
    }

    public String getAvatar() {
        UserDataEntity u = user();
        return u == null ? "" : u.getAvatar();
    }

    public String getPhone() {
        UserDataEntity u = user();
        return u == null ? "" : u.getPhone();
    }

    public String getImAccount() {
        UserDataEntity u = user();
        return u == null ? "" : u.getIm_account();
    }

    public String getImPassword() {
        UserDataEntity u = user();
        return u == null ? "" : u.getIm_password();
    }

    /** The session token the server gave at login, or null. */
    public String getToken() {
        UserDataEntity u = user();
        return u == null ? null : u.getBearer_token();
    }

    /** The account saved on this device for the logged-in user, or null. */
    public UserLoginEntity getUserLoginEntity() {
        if (!isLogin()) {
            return null;
        }
        return DbHelper.getDaoSession().getUserLoginEntityDao().queryBuilder()
                .where(UserLoginEntityDao.Properties.Uid.eq(getUid())).unique();
    }

    /** Takes the profile fields that info carries (non-null) into the logged-in user. */
    public void updateUserInfo(UserDataEntity info) {
        UserDataEntity u = user();
        if (u == null) {
            return;
        }
        if (info.getUsername() != null) {
            u.setUsername(info.getUsername());
        }
        if (info.getAvatar() != null) {
            u.setAvatar(info.getAvatar());
        }
        if (info.getPhone() != null) {
            u.setPhone(info.getPhone());
        }
        if (info.getSign() != null) {
            u.setSign(info.getSign());
        }
        if (info.getBirthday() != null) {
            u.setBirthday(info.getBirthday());
        }
        if (info.getEmail() != null) {
            u.setEmail(info.getEmail());
        }
        u.setGender(info.getGender());
        UserDataManager.getInstance().update();
    }

    public void updatePhone(String phone) {
        UserDataEntity u = user();
        if (u != null) {
            u.setPhone(phone);
            UserDataManager.getInstance().update();
        }
    }

    /** Logs out. */
    public void clearUser() {
        UserDataManager.getInstance().clear();
    }
}
