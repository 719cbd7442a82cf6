/*
 * Stores MyDraftEntity objects in MY_DRAFT_ENTITY, which has an autoincrement _id, a nullable
 * integer PID and a nullable text DATA column, through greenDAO's AbstractDao. bindValues writes
 * the fields to statement parameters 1 to 3, and the cursor is read at offset + 0 to offset + 2,
 * in the order that the Properties ordinals give. The readEntity that returns an entity creates an
 * empty one and fills it through the setter-based readEntity, so both read paths share one column
 * mapping. After an insert, updateKeyAfterInsert stores the new row id in the entity.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.MyDraftEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MY_DRAFT_ENTITY", in greenDAO's generated form.
 */
public class MyDraftEntityDao extends AbstractDao<MyDraftEntity, Long> {

    public static final String TABLENAME = "MY_DRAFT_ENTITY";

    /** Properties of entity MyDraftEntity; they can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pid = new Property(1, Long.class, "pid", false, "PID");
        /**
         * DATA holds a String, so bindValues binds it with bindString and readEntity reads it with
         * getString.
         */
        public final static Property Data = new Property(2, String.class, "data", false, "DATA");
    }

    public MyDraftEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MY_DRAFT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"PID\" INTEGER," +
                "\"DATA\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_DRAFT_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyDraftEntity entity) {
        // Any field left unbound below stays SQL NULL, because clearing removes values from the
        // previous use of the statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // When id is null, _id is inserted as NULL and SQLite picks the next autoincrement value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(2, pid);
        }
        String data = entity.getData();
        if (data != null) {
            // An empty string is bound as an empty string; only null becomes SQL NULL.
            stmt.bindString(3, data);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyDraftEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public MyDraftEntity readEntity(Cursor cursor, int offset) {
        // Because this delegates to the setter-based readEntity, a new column only has to be
        // mapped in that one method.
        MyDraftEntity entity = new MyDraftEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MyDraftEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // A NULL DATA value reads back as null rather than as an empty string.
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(MyDraftEntity entity, long rowId) {
        // Copies the generated key into the entity, so later updates and deletes through this DAO
        // can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MyDraftEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MyDraftEntity entity) {
        // Needs a non-null entity; getKey above is the variant that accepts null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
