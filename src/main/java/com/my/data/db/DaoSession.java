/*
 * Gives one database connection its DAOs for the current-user, system-coin and wallet beans. The
 * constructor takes per-DAO configs from a shared map, gives each a copy with its own identity
 * scope, builds the DAOs over those copies and registers each DAO under its bean class. clear()
 * empties the three caches, and the getters hand out the same DAO instances for the life of the
 * session.
 */
package com.my.data.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.my.data.bean.CurrentUserBean;
import com.my.data.bean.SystemCoinDBBean;
import com.my.data.bean.WalletDBBean;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs. The identity scope that caches loaded entities lives
     * here, so clear() works on these.
     */
    private final DaoConfig currentUserBeanDaoConfig;
    private final DaoConfig systemCoinDBBeanDaoConfig;
    private final DaoConfig walletDBBeanDaoConfig;

    /**
     * Built once in the constructor and returned by the getters. Every caller of one session
     * shares the same DAO and its cache.
     */
    private final CurrentUserBeanDao currentUserBeanDao;
    private final SystemCoinDBBeanDao systemCoinDBBeanDao;
    private final WalletDBBeanDao walletDBBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // A missing map entry makes get return null and clone throw NullPointerException. Cloning
        // keeps the identity scope set up on the next line out of the shared config, so other
        // sessions keep their own caches.
        currentUserBeanDaoConfig = daoConfigMap.get(CurrentUserBeanDao.class).clone();
        currentUserBeanDaoConfig.initIdentityScope(type);

        systemCoinDBBeanDaoConfig = daoConfigMap.get(SystemCoinDBBeanDao.class).clone();
        systemCoinDBBeanDaoConfig.initIdentityScope(type);

        walletDBBeanDaoConfig = daoConfigMap.get(WalletDBBeanDao.class).clone();
        walletDBBeanDaoConfig.initIdentityScope(type);

        // The configs must have their identity scope set before the DAOs are built over them.
        // Passing this ties each DAO to this session.
        currentUserBeanDao = new CurrentUserBeanDao(currentUserBeanDaoConfig, this);
        systemCoinDBBeanDao = new SystemCoinDBBeanDao(systemCoinDBBeanDaoConfig, this);
        walletDBBeanDao = new WalletDBBeanDao(walletDBBeanDaoConfig, this);

        // Registering each entity class lets the generic AbstractDaoSession methods, such as
        // insert(entity), find the matching DAO.
        registerDao(CurrentUserBean.class, currentUserBeanDao);
        registerDao(SystemCoinDBBean.class, systemCoinDBBeanDao);
        registerDao(WalletDBBean.class, walletDBBeanDao);
    }
    
    /**
     * Drops only the cached entities in memory. Rows in the database stay, and the next load reads
     * them again.
     */
    public void clear() {
        currentUserBeanDaoConfig.clearIdentityScope();
        systemCoinDBBeanDaoConfig.clearIdentityScope();
        walletDBBeanDaoConfig.clearIdentityScope();
    }

    public CurrentUserBeanDao getCurrentUserBeanDao() {
        return currentUserBeanDao;
    }

    public SystemCoinDBBeanDao getSystemCoinDBBeanDao() {
        return systemCoinDBBeanDao;
    }

    public WalletDBBeanDao getWalletDBBeanDao() {
        return walletDBBeanDao;
    }

}
