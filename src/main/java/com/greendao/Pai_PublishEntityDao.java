/*
 * Maps Pai_PublishEntity objects to the PAI__PUBLISH_ENTITY table by extending greenDAO's
 * AbstractDao. The table has an autoincrement _id and a nullable integer VIDEO column. bindValues
 * writes id and video to parameters 1 and 2, and the readEntity methods read them back from cursor
 * offset + 0 and offset + 1, in the Properties ordinal order. updateKeyAfterInsert puts the
 * generated row id into the entity once an insert completes.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.Pai_PublishEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PAI__PUBLISH_ENTITY", in greenDAO's generated form.
 */
public class Pai_PublishEntityDao extends AbstractDao<Pai_PublishEntity, Long> {

    public static final String TABLENAME = "PAI__PUBLISH_ENTITY";

    /** Properties of entity Pai_PublishEntity; they can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 must stay aligned with offset + 1 in readEntity and parameter 2 in bindValues.
         */
        public final static Property Video = new Property(1, Long.class, "video", false, "VIDEO");
    }

    public Pai_PublishEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The table name must match TABLENAME, because AbstractDao builds its other statements
        // from the configuration rather than from this string.
        db.execSQL("CREATE TABLE " + constraint + "\"PAI__PUBLISH_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"VIDEO\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAI__PUBLISH_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Pai_PublishEntity entity) {
        // Clearing keeps an earlier entity's values from leaking into fields that are null on this
        // one.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so the insert stores NULL and the database assigns a fresh
        // autoincrement key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long video = entity.getVideo();
        if (video != null) {
            stmt.bindLong(2, video);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Pai_PublishEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Pai_PublishEntity readEntity(Cursor cursor, int offset) {
        // Each column is null-checked before getLong, so NULL stays null instead of turning into
        // 0.
        return new Pai_PublishEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, Pai_PublishEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Same column mapping as the constructor form above, applied to an existing entity.
        entity.setVideo(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(Pai_PublishEntity entity, long rowId) {
        // The row id returned by the insert becomes the entity's id; with it set, hasKey turns
        // true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Pai_PublishEntity entity) {
        // Gives null for a null entity; hasKey makes no such check.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Pai_PublishEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
