/*
 * Maps UserDataEntity objects to the USER_DATA_ENTITY table through greenDAO's AbstractDao, using
 * 17 columns in the order of the Properties ordinals. Four fields are primitives: USER_ID, GENDER
 * and HAS_RECEIVED are ints, and LOGIN_AT is a long. They are declared NOT NULL, always bound, and
 * read without a null check. The remaining fields, apart from the autoincrement _id, are nullable
 * strings that bindValues binds only when non-null. The readEntity methods read the same positions
 * back, and updateKeyAfterInsert stores the generated _id in the entity after an insert.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.UserDataEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_DATA_ENTITY", in greenDAO's generated form.
 */
public class UserDataEntityDao extends AbstractDao<UserDataEntity, Long> {

    public static final String TABLENAME = "USER_DATA_ENTITY";

    /** Properties of entity UserDataEntity; they can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive int type: the column is NOT NULL and bindValues always binds it, even when the
         * value is 0.
         */
        public final static Property UserId = new Property(1, int.class, "user_id", false, "USER_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property Phone = new Property(5, String.class, "phone", false, "PHONE");
        public final static Property Sign = new Property(6, String.class, "sign", false, "SIGN");
        public final static Property Gender = new Property(7, int.class, "gender", false, "GENDER");
        public final static Property Birthday = new Property(8, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Email = new Property(9, String.class, "email", false, "EMAIL");
        public final static Property Country = new Property(10, String.class, "country", false, "COUNTRY");
        public final static Property Intelcode = new Property(11, String.class, "intelcode", false, "INTELCODE");
        public final static Property HasReceived = new Property(12, int.class, "has_received", false, "HAS_RECEIVED");
        /**
         * Primitive long: stored in an INTEGER column and read with getLong, so values beyond the
         * int range are kept.
         */
        public final static Property LoginAt = new Property(13, long.class, "login_at", false, "LOGIN_AT");
        public final static Property ImAccount = new Property(14, String.class, "im_account", false, "IM_ACCOUNT");
        public final static Property ImPassword = new Property(15, String.class, "im_password", false, "IM_PASSWORD");
        public final static Property BearerToken = new Property(16, String.class, "bearer_token", false, "BEARER_TOKEN");
    }

    public UserDataEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order is the contract: for example GENDER is the eighth column, bound as
        // parameter 8 and read at offset + 7.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DATA_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"USER_ID\" INTEGER NOT NULL ," +
                "\"USERNAME\" TEXT ," +
                "\"NICKNAME\" TEXT ," +
                "\"AVATAR\" TEXT ," +
                "\"PHONE\" TEXT ," +
                "\"SIGN\" TEXT ," +
                "\"GENDER\" INTEGER NOT NULL ," +
                "\"BIRTHDAY\" TEXT ," +
                "\"EMAIL\" TEXT ," +
                "\"COUNTRY\" TEXT ," +
                "\"INTELCODE\" TEXT ," +
                "\"HAS_RECEIVED\" INTEGER NOT NULL ," +
                "\"LOGIN_AT\" INTEGER NOT NULL ," +
                "\"IM_ACCOUNT\" TEXT ," +
                "\"IM_PASSWORD\" TEXT ," +
                "\"BEARER_TOKEN\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DATA_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDataEntity entity) {
        // Because bindings are cleared first, each skipped null string below is stored as NULL
        // rather than keeping a previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so the database assigns the next autoincrement key on
            // insert.
            stmt.bindLong(1, id);
        }
        // Primitive fields have no null case, so they are bound unconditionally, which satisfies
        // the NOT NULL constraints.
        stmt.bindLong(2, entity.getUser_id());
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(7, sign);
        }
        // Parameter 8 is GENDER, since parameter 7 is SIGN; every parameter number here equals its
        // Property ordinal plus one.
        stmt.bindLong(8, entity.getGender());
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(9, birthday);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(10, email);
        }
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(11, country);
        }
        String intelcode = entity.getIntelcode();
        if (intelcode != null) {
            stmt.bindString(12, intelcode);
        }
        // HAS_RECEIVED and LOGIN_AT sit at parameters 13 and 14, between the nullable INTELCODE
        // and IM_ACCOUNT strings.
        stmt.bindLong(13, entity.getHas_received());
        stmt.bindLong(14, entity.getLogin_at());
        String imAccount = entity.getIm_account();
        if (imAccount != null) {
            stmt.bindString(15, imAccount);
        }
        String imPassword = entity.getIm_password();
        if (imPassword != null) {
            stmt.bindString(16, imPassword);
        }
        String bearerToken = entity.getBearer_token();
        if (bearerToken != null) {
            // BEARER_TOKEN is the last column, parameter 17, ordinal 16.
            stmt.bindString(17, bearerToken);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDataEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, which begin at offset in the cursor.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public UserDataEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order; the four primitive columns are read without isNull,
        // which relies on the NOT NULL constraints in createTable.
        return new UserDataEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.getInt(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.getInt(offset + 12),
                cursor.getLong(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    public void readEntity(Cursor cursor, UserDataEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // USER_ID is read as an int with no null check, matching its NOT NULL column.
        entity.setUser_id(cursor.getInt(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSign(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGender(cursor.getInt(offset + 7));
        entity.setBirthday(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEmail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCountry(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIntelcode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHas_received(cursor.getInt(offset + 12));
        // LOGIN_AT uses getLong, the same width it is stored with in bindValues.
        entity.setLogin_at(cursor.getLong(offset + 13));
        entity.setIm_account(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIm_password(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBearer_token(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserDataEntity entity, long rowId) {
        // The insert's row id becomes the entity's id, so later updates through this DAO address
        // the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserDataEntity entity) {
        // Null-safe for a null entity, unlike hasKey below.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(UserDataEntity entity) {
        // Dereferences the entity, so callers must pass a non-null one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
