/*
 * Runs under Robolectric to check the whole login path. A user saved through UserDataManager makes
 * UserManager report a login with that user's id and token. The row can be read back through a
 * separate greenDAO connection. clearUser then ends the login and empties the table.
 */
package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.greendao.DaoMaster;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import db.DbHelper;

/** A login is stored in the greenDAO database; logging out removes it. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    /** The users in the database, read through a new connection as after a restart. */
    private static List<UserDataEntity> storedUsers(Application app) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app, DbHelper.DB_NAME);
        try {
            // The helper is opened on DbHelper.DB_NAME, so the check reads what reached the
            // database rather than asking the managers. Closing it in finally keeps this second
            // connection from staying open.
            return new DaoMaster(helper.getReadableDb()).newSession().getUserDataEntityDao().loadAll();
        } finally {
            helper.close();
        }
    }

    @Test
    public void loginIsStoredAndLogoutClearsIt() {
        Application app = RuntimeEnvironment.getApplication();
        DbHelper.init(app);
        // Any user already stored is cleared first, so the opening assertFalse and the later count
        // of exactly one row do not depend on earlier data.
        UserManager.getInstance().clearUser();
        assertFalse(UserManager.getInstance().isLogin());

        UserDataEntity user = new UserDataEntity();
        user.setUser_id(42);
        user.setUsername("alice");
        user.setBearer_token("t-42");
        UserDataManager.getInstance().saveUser(user);

        assertTrue(UserManager.getInstance().isLogin());
        assertEquals(42, UserManager.getInstance().getUid());
        assertEquals("t-42", UserManager.getInstance().getToken());
        List<UserDataEntity> stored = storedUsers(app);
        assertEquals(1, stored.size());
        assertEquals("alice", stored.get(0).getUsername());

        UserManager.getInstance().clearUser();

        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(0, UserManager.getInstance().getUid());
        assertTrue(storedUsers(app).isEmpty());
    }
}
