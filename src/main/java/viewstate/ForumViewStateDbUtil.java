package viewstate;

import android.database.Cursor;

import com.wangjing.dbhelper.model.ForumViewStateEntity;

import db.ViewHistoryManager;

/**
 * Where the reader left each post (scroll position by thread id), kept in the app database; later
 * changes go through {@link ViewHistoryManager#update}.
 */
public class ForumViewStateDbUtil {

    /** The saved state of thread tid, or null. */
    public static ForumViewStateEntity query(int tid) {
        Cursor c = ViewHistoryManager.viewStateDb().rawQuery(
                "SELECT SCROLL_Y FROM FORUM_VIEW_STATE WHERE TID = ?", new String[]{String.valueOf(tid)});
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            ForumViewStateEntity entity = new ForumViewStateEntity();
            entity.setTid(tid);
            entity.setScrollY(c.getInt(0));
            return entity;
        } finally {
            c.close();
        }
    }

    public static void insert(int tid, int scrollY, int type) {
        ViewHistoryManager.viewStateDb().execSQL(
                "INSERT OR REPLACE INTO FORUM_VIEW_STATE (TID, SCROLL_Y, TYPE) VALUES (?, ?, ?)",
                new Object[]{tid, scrollY, type});
    }
}
