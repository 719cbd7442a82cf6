/*
 * Session over the seven DAOs of the schema, built by DaoMaster.newSession. For each entity the
 * constructor takes the DaoConfig that DaoMaster registered and clones it. It then gives the clone
 * this session's identity scope, creates the DAO on it and registers the DAO under its entity
 * class. Cloning keeps each session's entity cache separate while the master's configs stay
 * unchanged. Callers then reach a DAO through its getter or through AbstractDaoSession's generic
 * methods, which pick the DAO by the entity's class. A new entity needs the same four steps here,
 * plus a field and a getter, in addition to its registration in DaoMaster.
 */
package com.greendao;

import com.wangjing.dbhelper.model.ImageEntity;
import com.wangjing.dbhelper.model.ImagePathEntity;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.Pai_PublishEntity;
import com.wangjing.dbhelper.model.PublishVideoEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The app's greenDAO session: one DAO per entity, in greenDAO's generated form.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Final, set once in the constructor; each session has its own DAO instances, and these are
     * not shared with other sessions.
     */
    private final UserDataEntityDao userDataEntityDao;
    private final UserLoginEntityDao userLoginEntityDao;
    private final MyDraftEntityDao myDraftEntityDao;
    private final Pai_PublishEntityDao pai_PublishEntityDao;
    private final PublishVideoEntityDao publishVideoEntityDao;
    private final ImageEntityDao imageEntityDao;
    private final ImagePathEntityDao imagePathEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // get returns the config that DaoMaster.registerDaoClass stored. If the class was never
        // registered the result is null, and the clone call throws NullPointerException.
        DaoConfig userDataEntityConfig = daoConfigMap.get(UserDataEntityDao.class).clone();
        // With Session, entities are cached by key for this session's lifetime; with None, each
        // load creates new objects.
        userDataEntityConfig.initIdentityScope(type);
        userDataEntityDao = new UserDataEntityDao(userDataEntityConfig, this);
        // Keyed by the entity class, which lets insert, update, delete and load on the session
        // find this DAO from the object passed in.
        registerDao(UserDataEntity.class, userDataEntityDao);

        DaoConfig userLoginEntityConfig = daoConfigMap.get(UserLoginEntityDao.class).clone();
        userLoginEntityConfig.initIdentityScope(type);
        userLoginEntityDao = new UserLoginEntityDao(userLoginEntityConfig, this);
        registerDao(UserLoginEntity.class, userLoginEntityDao);

        DaoConfig myDraftEntityConfig = daoConfigMap.get(MyDraftEntityDao.class).clone();
        myDraftEntityConfig.initIdentityScope(type);
        myDraftEntityDao = new MyDraftEntityDao(myDraftEntityConfig, this);
        registerDao(MyDraftEntity.class, myDraftEntityDao);

        DaoConfig pai_PublishEntityConfig = daoConfigMap.get(Pai_PublishEntityDao.class).clone();
        pai_PublishEntityConfig.initIdentityScope(type);
        pai_PublishEntityDao = new Pai_PublishEntityDao(pai_PublishEntityConfig, this);
        registerDao(Pai_PublishEntity.class, pai_PublishEntityDao);

        DaoConfig publishVideoEntityConfig = daoConfigMap.get(PublishVideoEntityDao.class).clone();
        publishVideoEntityConfig.initIdentityScope(type);
        publishVideoEntityDao = new PublishVideoEntityDao(publishVideoEntityConfig, this);
        registerDao(PublishVideoEntity.class, publishVideoEntityDao);

        DaoConfig imageEntityConfig = daoConfigMap.get(ImageEntityDao.class).clone();
        imageEntityConfig.initIdentityScope(type);
        imageEntityDao = new ImageEntityDao(imageEntityConfig, this);
        registerDao(ImageEntity.class, imageEntityDao);

        DaoConfig imagePathEntityConfig = daoConfigMap.get(ImagePathEntityDao.class).clone();
        imagePathEntityConfig.initIdentityScope(type);
        imagePathEntityDao = new ImagePathEntityDao(imagePathEntityConfig, this);
        registerDao(ImagePathEntity.class, imagePathEntityDao);
    }

    /**
     * Returns the same DAO every time for this session.
     */
    public UserDataEntityDao getUserDataEntityDao() {
        return userDataEntityDao;
    }

    public UserLoginEntityDao getUserLoginEntityDao() {
        return userLoginEntityDao;
    }

    public MyDraftEntityDao getMyDraftEntityDao() {
        return myDraftEntityDao;
    }

    public Pai_PublishEntityDao getPai_PublishEntityDao() {
        return pai_PublishEntityDao;
    }

    public PublishVideoEntityDao getPublishVideoEntityDao() {
        return publishVideoEntityDao;
    }

    public ImageEntityDao getImageEntityDao() {
        return imageEntityDao;
    }

    public ImagePathEntityDao getImagePathEntityDao() {
        return imagePathEntityDao;
    }
}
