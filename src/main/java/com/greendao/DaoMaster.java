/*
 * Schema master for the greenDAO database with seven entity tables. The constructor registers each
 * DAO class, and that registration fills daoConfigMap. newSession then passes daoConfigMap to
 * DaoSession, which builds the DAOs. DevOpenHelper creates or rebuilds the tables through
 * createAllTables and dropAllTables. Adding an entity means adding its DAO to both table lists and
 * to the constructor.
 */
package com.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's greenDAO schema (version 1), in greenDAO's generated form.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this value makes DevOpenHelper.onUpgrade run on existing databases, and that deletes
     * all stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Each DAO creates its own table. There are no foreign keys between them, so the order does
     * not matter to SQLite.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UserDataEntityDao.createTable(db, ifNotExists);
        UserLoginEntityDao.createTable(db, ifNotExists);
        MyDraftEntityDao.createTable(db, ifNotExists);
        Pai_PublishEntityDao.createTable(db, ifNotExists);
        PublishVideoEntityDao.createTable(db, ifNotExists);
        ImageEntityDao.createTable(db, ifNotExists);
        ImagePathEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        UserDataEntityDao.dropTable(db, ifExists);
        UserLoginEntityDao.dropTable(db, ifExists);
        MyDraftEntityDao.dropTable(db, ifExists);
        Pai_PublishEntityDao.dropTable(db, ifExists);
        PublishVideoEntityDao.dropTable(db, ifExists);
        ImageEntityDao.dropTable(db, ifExists);
        ImagePathEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // registerDaoClass builds a DaoConfig from the DAO's Properties and stores it in
        // daoConfigMap; a DAO missing here makes DaoSession fail when it looks up its config.
        registerDaoClass(UserDataEntityDao.class);
        registerDaoClass(UserLoginEntityDao.class);
        registerDaoClass(MyDraftEntityDao.class);
        registerDaoClass(Pai_PublishEntityDao.class);
        registerDaoClass(PublishVideoEntityDao.class);
        registerDaoClass(ImageEntityDao.class);
        registerDaoClass(ImagePathEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Uses a Session identity scope, so within one session loading the same key twice gives
        // the same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first use; an older schema is dropped and created again. */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because onCreate runs only on an empty database; here an existing table
            // would make the CREATE fail rather than be skipped.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops every table regardless of the old and new version numbers, so drafts, login
            // data and images are all lost. The true flag keeps the drop from failing on a table
            // that was never created.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
