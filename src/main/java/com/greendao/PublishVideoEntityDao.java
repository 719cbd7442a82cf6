/*
 * Maps PublishVideoEntity objects to PUBLISH_VIDEO_ENTITY, a table holding only an autoincrement
 * _id key, through greenDAO's AbstractDao. Inserting an entity with a null id creates a row whose
 * sole content is the newly assigned key, which updateKeyAfterInsert then stores back in the
 * entity. Reads fill only the id, from the cursor column at the given offset.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.PublishVideoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PUBLISH_VIDEO_ENTITY", in greenDAO's generated form.
 */
public class PublishVideoEntityDao extends AbstractDao<PublishVideoEntity, Long> {

    public static final String TABLENAME = "PUBLISH_VIDEO_ENTITY";

    /** Properties of entity PublishVideoEntity; they can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public PublishVideoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With no other columns, each row is just a generated _id.
        db.execSQL("CREATE TABLE " + constraint + "\"PUBLISH_VIDEO_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLISH_VIDEO_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PublishVideoEntity entity) {
        // After clearing, a null id leaves parameter 1 unbound and therefore NULL, so SQLite picks
        // the key.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PublishVideoEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset; NULL gives null rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public PublishVideoEntity readEntity(Cursor cursor, int offset) {
        // The entity is built from the single id column at offset + 0.
        return new PublishVideoEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    public void readEntity(Cursor cursor, PublishVideoEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(PublishVideoEntity entity, long rowId) {
        // Copies the insert's row id into the entity, so it now counts as stored for hasKey.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PublishVideoEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PublishVideoEntity entity) {
        // Reads the id directly, so the entity must not be null, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
