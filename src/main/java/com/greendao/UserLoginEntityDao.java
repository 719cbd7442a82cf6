/*
 * Maps UserLoginEntity objects to USER_LOGIN_ENTITY through greenDAO's AbstractDao. The table
 * holds an autoincrement _id, a NOT NULL integer UID, and nullable USER_NAME, AVATAR and
 * USER_PASSWORD text columns. bindValues writes the entity's userPassword as it stands. The two
 * readEntity forms differ on the password: the constructor form passes the raw column, while the
 * setter form sets the value of getDecodeUserPassword taken from a second entity built from the
 * same row. updateKeyAfterInsert stores the generated _id after an insert.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.UserLoginEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_LOGIN_ENTITY", in greenDAO's generated form.
 */
public class UserLoginEntityDao extends AbstractDao<UserLoginEntity, Long> {

    public static final String TABLENAME = "USER_LOGIN_ENTITY";

    /** Properties of entity UserLoginEntity; they can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive int: always bound and read without a null check, matching its NOT NULL
         * column.
         */
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property UserPassword = new Property(4, String.class, "userPassword", false, "USER_PASSWORD");
    }

    public UserLoginEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_LOGIN_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"UID\" INTEGER NOT NULL ," +
                "\"USER_NAME\" TEXT ," +
                "\"AVATAR\" TEXT ," +
                "\"USER_PASSWORD\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_LOGIN_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserLoginEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // UID cannot be null, so it is bound unconditionally as parameter 2.
        stmt.bindLong(2, entity.getUid());
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
        String userPassword = entity.getUserPassword();
        if (userPassword != null) {
            // The password is bound exactly as the entity holds it at parameter 5; no conversion
            // happens in this method.
            stmt.bindString(5, userPassword);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserLoginEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public UserLoginEntity readEntity(Cursor cursor, int offset) {
        // This form hands the raw USER_PASSWORD column (offset + 4) straight to the constructor,
        // with no decoding step.
        return new UserLoginEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, UserLoginEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Instead of reading offset + 4 directly, this builds a second entity from the same row
        // with the constructor form above and sets that entity's getDecodeUserPassword result, so
        // the setter-based read yields the decoded value while the constructor-based read keeps
        // the raw one.
        entity.setUserPassword(readEntity(cursor, offset).getDecodeUserPassword());
    }

    @Override
    protected final Long updateKeyAfterInsert(UserLoginEntity entity, long rowId) {
        // Writes the insert's row id into the entity, so it has a key for later updates.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserLoginEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(UserLoginEntity entity) {
        // Requires a non-null entity, whereas getKey returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
