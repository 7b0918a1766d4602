/*
 * Builds one DAO per entity type for a single session, all over the same database. For each DAO
 * class it clones the master's config and gives the clone its own identity scope of the requested
 * type, so caches are not shared between sessions. It then constructs each DAO with its config and
 * this session, and registers each one under its entity class so the generic base session can
 * route calls by entity type. Only four DAOs have getters here; the rest are reached through the
 * base class's lookup by entity class.
 */
package com.zendero.user.db.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.zendero.user.bean.BannerEntity;
import com.zendero.user.bean.ClassificationEntity;
import com.zendero.user.bean.FirstClassAreaBean;
import com.zendero.user.bean.RecommandEntity;
import com.zendero.user.bean.RecommandListEntity;
import com.zendero.user.bean.RepastListEntity;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.bean.SecondClassAreaBean;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.db.entity.PageCache;
import com.zendero.user.db.entity.PersonNumBean;
import com.zendero.user.db.entity.Position;
import com.zendero.user.db.entity.QrCodeEntity;
import com.zendero.user.db.entity.SearchRecord;
import com.zendero.user.db.entity.UserEntity;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs, each holding this session's identity scope for
     * its table.
     */
    private final DaoConfig bannerEntityDaoConfig;
    private final DaoConfig classificationEntityDaoConfig;
    private final DaoConfig firstClassAreaBeanDaoConfig;
    private final DaoConfig newUserEntityDaoConfig;
    private final DaoConfig pageCacheDaoConfig;
    private final DaoConfig personNumBeanDaoConfig;
    private final DaoConfig positionDaoConfig;
    private final DaoConfig qrCodeEntityDaoConfig;
    private final DaoConfig recommandEntityDaoConfig;
    private final DaoConfig recommandListEntityDaoConfig;
    private final DaoConfig repastListEntityDaoConfig;
    private final DaoConfig restaurantListEntityDaoConfig;
    private final DaoConfig searchRecordDaoConfig;
    private final DaoConfig secondClassAreaBeanDaoConfig;
    private final DaoConfig userEntityDaoConfig;

    /**
     * One DAO per entity, each bound to this session and to the same database.
     */
    private final BannerEntityDao bannerEntityDao;
    private final ClassificationEntityDao classificationEntityDao;
    private final FirstClassAreaBeanDao firstClassAreaBeanDao;
    private final NewUserEntityDao newUserEntityDao;
    private final PageCacheDao pageCacheDao;
    private final PersonNumBeanDao personNumBeanDao;
    private final PositionDao positionDao;
    private final QrCodeEntityDao qrCodeEntityDao;
    private final RecommandEntityDao recommandEntityDao;
    private final RecommandListEntityDao recommandListEntityDao;
    private final RepastListEntityDao repastListEntityDao;
    private final RestaurantListEntityDao restaurantListEntityDao;
    private final SearchRecordDao searchRecordDao;
    private final SecondClassAreaBeanDao secondClassAreaBeanDao;
    private final UserEntityDao userEntityDao;

    /**
     * DaoMaster.newSession calls this with the master's database and config map; type sets the
     * caching for every DAO of this session alike.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps the database and the entity-to-DAO map that registerDao fills
        // below.
        super(db);

        // The clone is needed because the map belongs to the DaoMaster and is shared by every
        // session it opens, and setting a scope on the shared config would let sessions share
        // cached entities; a DAO class absent from the map makes get return null, and the clone
        // call then throws.
        bannerEntityDaoConfig = daoConfigMap.get(BannerEntityDao.class).clone();
        // With Session this creates a cache keyed by primary key; with None no cache is kept.
        bannerEntityDaoConfig.initIdentityScope(type);

        classificationEntityDaoConfig = daoConfigMap.get(ClassificationEntityDao.class).clone();
        classificationEntityDaoConfig.initIdentityScope(type);

        firstClassAreaBeanDaoConfig = daoConfigMap.get(FirstClassAreaBeanDao.class).clone();
        firstClassAreaBeanDaoConfig.initIdentityScope(type);

        newUserEntityDaoConfig = daoConfigMap.get(NewUserEntityDao.class).clone();
        newUserEntityDaoConfig.initIdentityScope(type);

        pageCacheDaoConfig = daoConfigMap.get(PageCacheDao.class).clone();
        pageCacheDaoConfig.initIdentityScope(type);

        personNumBeanDaoConfig = daoConfigMap.get(PersonNumBeanDao.class).clone();
        personNumBeanDaoConfig.initIdentityScope(type);

        positionDaoConfig = daoConfigMap.get(PositionDao.class).clone();
        positionDaoConfig.initIdentityScope(type);

        qrCodeEntityDaoConfig = daoConfigMap.get(QrCodeEntityDao.class).clone();
        qrCodeEntityDaoConfig.initIdentityScope(type);

        recommandEntityDaoConfig = daoConfigMap.get(RecommandEntityDao.class).clone();
        recommandEntityDaoConfig.initIdentityScope(type);

        recommandListEntityDaoConfig = daoConfigMap.get(RecommandListEntityDao.class).clone();
        recommandListEntityDaoConfig.initIdentityScope(type);

        repastListEntityDaoConfig = daoConfigMap.get(RepastListEntityDao.class).clone();
        repastListEntityDaoConfig.initIdentityScope(type);

        restaurantListEntityDaoConfig = daoConfigMap.get(RestaurantListEntityDao.class).clone();
        restaurantListEntityDaoConfig.initIdentityScope(type);

        searchRecordDaoConfig = daoConfigMap.get(SearchRecordDao.class).clone();
        searchRecordDaoConfig.initIdentityScope(type);

        secondClassAreaBeanDaoConfig = daoConfigMap.get(SecondClassAreaBeanDao.class).clone();
        secondClassAreaBeanDaoConfig.initIdentityScope(type);

        userEntityDaoConfig = daoConfigMap.get(UserEntityDao.class).clone();
        userEntityDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config is ready, and each also receives this
        // session, which DAOs such as FirstClassAreaBeanDao pass on to their entities.
        bannerEntityDao = new BannerEntityDao(bannerEntityDaoConfig, this);
        classificationEntityDao = new ClassificationEntityDao(classificationEntityDaoConfig, this);
        firstClassAreaBeanDao = new FirstClassAreaBeanDao(firstClassAreaBeanDaoConfig, this);
        newUserEntityDao = new NewUserEntityDao(newUserEntityDaoConfig, this);
        pageCacheDao = new PageCacheDao(pageCacheDaoConfig, this);
        personNumBeanDao = new PersonNumBeanDao(personNumBeanDaoConfig, this);
        positionDao = new PositionDao(positionDaoConfig, this);
        qrCodeEntityDao = new QrCodeEntityDao(qrCodeEntityDaoConfig, this);
        recommandEntityDao = new RecommandEntityDao(recommandEntityDaoConfig, this);
        recommandListEntityDao = new RecommandListEntityDao(recommandListEntityDaoConfig, this);
        repastListEntityDao = new RepastListEntityDao(repastListEntityDaoConfig, this);
        restaurantListEntityDao = new RestaurantListEntityDao(restaurantListEntityDaoConfig, this);
        searchRecordDao = new SearchRecordDao(searchRecordDaoConfig, this);
        secondClassAreaBeanDao = new SecondClassAreaBeanDao(secondClassAreaBeanDaoConfig, this);
        userEntityDao = new UserEntityDao(userEntityDaoConfig, this);

        // The keys are entity classes, not DAO classes, so generic session calls such as insert or
        // load pick the DAO by the class of the entity passed.
        registerDao(BannerEntity.class, bannerEntityDao);
        registerDao(ClassificationEntity.class, classificationEntityDao);
        registerDao(FirstClassAreaBean.class, firstClassAreaBeanDao);
        registerDao(NewUserEntity.class, newUserEntityDao);
        registerDao(PageCache.class, pageCacheDao);
        registerDao(PersonNumBean.class, personNumBeanDao);
        registerDao(Position.class, positionDao);
        registerDao(QrCodeEntity.class, qrCodeEntityDao);
        registerDao(RecommandEntity.class, recommandEntityDao);
        registerDao(RecommandListEntity.class, recommandListEntityDao);
        registerDao(RepastListEntity.class, repastListEntityDao);
        registerDao(RestaurantListEntity.class, restaurantListEntityDao);
        registerDao(SearchRecord.class, searchRecordDao);
        registerDao(SecondClassAreaBean.class, secondClassAreaBeanDao);
        registerDao(UserEntity.class, userEntityDao);
    }

    /**
     * Returns the same instance for the whole session, so its cache is the one the generic session
     * calls use for this entity type.
     */
    public RecommandEntityDao getRecommandEntityDao() {
        return recommandEntityDao;
    }

    public RecommandListEntityDao getRecommandListEntityDao() {
        return recommandListEntityDao;
    }

    public SearchRecordDao getSearchRecordDao() {
        return searchRecordDao;
    }

    public SecondClassAreaBeanDao getSecondClassAreaBeanDao() {
        return secondClassAreaBeanDao;
    }
}
