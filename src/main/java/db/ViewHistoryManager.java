package db;

import android.database.Cursor;

import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.MyDraftEntityDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.greendao.UserLoginEntityDao;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The local records kept in the app database ({@link DbHelper}): the accounts saved on this device,
 * the draft tables, the browsing history and the saved reading position of posts.
 */
public class ViewHistoryManager {

    private static final ViewHistoryManager INSTANCE = new ViewHistoryManager();

    /** Browsing history, newest first. */
    private static final HistoryDao HISTORY = new HistoryDao("VIEW_HISTORY");
    /** The history table of older versions; its rows are moved into {@link #HISTORY} once. */
    private static final HistoryDao LEGACY_HISTORY = new HistoryDao("FORUM_VIEW_HISTORY");

    static final String VIEW_STATE_TABLE = "FORUM_VIEW_STATE";

    public static ViewHistoryManager getInstance() {
        return INSTANCE;
    }

    static Database db() {
        return DbHelper.getDaoSession().getDatabase();
    }

    /** Creates the view-state table if it is not there yet. */
    public static Database viewStateDb() {
        Database db = db();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + VIEW_STATE_TABLE
                + " (TID INTEGER PRIMARY KEY, SCROLL_Y INTEGER, TYPE INTEGER)");
        return db;
    }

    // ---- saved accounts ----

    public QueryBuilder<UserLoginEntity> getUserLoginQuery() {
        return DbHelper.getDaoSession().getUserLoginEntityDao().queryBuilder();
    }

    public void updateUserLogin(UserLoginEntity entity) {
        DbHelper.getDaoSession().getUserLoginEntityDao().update(entity);
    }

    /** Removes the saved account (by its uid, so a copy read earlier is enough). */
    public void delete(UserLoginEntity entity) {
        if (entity == null) {
            return;
        }
        getUserLoginQuery().where(UserLoginEntityDao.Properties.Uid.eq(entity.getUid()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        DbHelper.getDaoSession().getUserLoginEntityDao().detachAll();
    }

    // ---- drafts ----

    public static Pai_PublishEntityDao getPaiPublishDao() {
        return DbHelper.getDaoSession().getPai_PublishEntityDao();
    }

    public static PublishVideoEntityDao getPublishVideoDao() {
        return DbHelper.getDaoSession().getPublishVideoEntityDao();
    }

    public static ImagePathEntityDao getImagePathDao() {
        return DbHelper.getDaoSession().getImagePathEntityDao();
    }

    public static MyDraftEntityDao getMyDraftDao() {
        return DbHelper.getDaoSession().getMyDraftEntityDao();
    }

    public static ImageEntityDao getImageDao() {
        return DbHelper.getDaoSession().getImageEntityDao();
    }

    // ---- history ----

    public static HistoryDao getHistoryDao() {
        return HISTORY;
    }

    public static HistoryDao getLegacyHistoryDao() {
        return LEGACY_HISTORY;
    }

    /** Records that item was viewed now; an earlier entry of the same user and content is replaced. */
    public void save(ViewHistoryItemEntity item) {
        HISTORY.insert(item, System.currentTimeMillis());
    }

    /** Stores the changed reading position of a post whose state was saved before. */
    public void update(ForumViewStateEntity entity) {
        viewStateDb().execSQL("UPDATE " + VIEW_STATE_TABLE + " SET SCROLL_Y = ? WHERE TID = ?",
                new Object[]{entity.getScrollY(), entity.getTid()});
    }

    /** One history table: one row per (user, content type, content id). */
    public static class HistoryDao {
        private final String table;

        HistoryDao(String table) {
            this.table = table;
        }

        private Database table() {
            Database db = db();
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (UID INTEGER, SIDE_ID INTEGER, TYPE INTEGER,"
                    + " CONTENT TEXT, NUM_REPLAY INTEGER, NUM_LIKE INTEGER, TIME INTEGER, PRIMARY KEY (UID, SIDE_ID, TYPE))");
            return db;
        }

        /** Every entry, newest first. */
        public List<ViewHistoryItemEntity> queryAll() {
            List<ViewHistoryItemEntity> items = new ArrayList<>();
            Cursor c = table().rawQuery("SELECT UID, SIDE_ID, TYPE, CONTENT, NUM_REPLAY, NUM_LIKE FROM " + table
                    + " ORDER BY TIME DESC", null);
            try {
                while (c.moveToNext()) {
                    ViewHistoryItemEntity item = new ViewHistoryItemEntity();
                    item.setUid(c.getInt(0));
                    item.setSide_id(c.getInt(1));
                    item.setType(c.getInt(2));
                    item.setContent(c.getString(3));
                    item.setNum_replay(c.getInt(4));
                    item.setNum_like(c.getInt(5));
                    items.add(item);
                }
            } finally {
                c.close();
            }
            return items;
        }

        public void deleteAll() {
            table().execSQL("DELETE FROM " + table);
        }

        /** Adds the items keeping their order (the first stays the newest). */
        public void insertAll(List<ViewHistoryItemEntity> items) {
            long time = System.currentTimeMillis();
            for (int i = 0; i < items.size(); i++) {
                insert(items.get(i), time - i);
            }
        }

        void insert(ViewHistoryItemEntity item, long time) {
            table().execSQL("INSERT OR REPLACE INTO " + table
                            + " (UID, SIDE_ID, TYPE, CONTENT, NUM_REPLAY, NUM_LIKE, TIME) VALUES (?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{item.getUid(), item.getSide_id(), item.getType(), item.getContent(),
                            item.getNum_replay(), item.getNum_like(), time});
        }
    }
}
