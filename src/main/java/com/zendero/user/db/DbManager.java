package com.zendero.user.db;

import android.content.Context;

import com.zendero.user.MyApplication;
import com.zendero.user.db.gen.DaoMaster;
import com.zendero.user.db.gen.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * The app's one greenDAO database ("hhtdb.db"): a session over all DAOs, and the generic
 * insert / update / delete / query calls the app makes by entity class.
 */
public class DbManager {
    /**
     * Renaming this opens a new, empty database file, and rows in the old file stay behind.
     */
    public static final String DB_NAME = "hhtdb.db";

    private static DbManager instance;

    private DaoMaster.DevOpenHelper helper;
    private DaoSession daoSession;

    private DbManager(Context context) {
        // DevOpenHelper drops and recreates every table when the schema version rises, so stored
        // rows do not survive an upgrade.
        helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        // The database is opened writable here, so the first getInstance call does disk work on
        // its calling thread.
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
    }

    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (instance == null) {
                    instance = new DbManager(MyApplication.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * The DAO of an entity class, for building own queries.
     */
    @SuppressWarnings("unchecked")
    public <T> AbstractDao<T, ?> getReadDao(Class<T> cls) {
        // getDao throws when the class has no DAO in this session.
        return (AbstractDao<T, ?>) daoSession.getDao(cls);
    }

    @SuppressWarnings("unchecked")
    private <T> AbstractDao<T, Object> dao(Class<T> cls) {
        // The key type is widened to Object so that the calls below need no key type from callers.
        return (AbstractDao<T, Object>) daoSession.getDao(cls);
    }

    public <T> long insert(Class<T> cls, T entity) {
        // Returns the new row id.
        return dao(cls).insert(entity);
    }

    public <T> long insertOrReplace(Class<T> cls, T entity) {
        return dao(cls).insertOrReplace(entity);
    }

    /**
     * Insert-or-replace on greenDAO's async session; returns at once.
     */
    public <T> void insertOrReplaceByAsy(Class<T> cls, T entity) {
        // The write runs later on greenDAO's async thread. A query right after may not see the row
        // yet, and a failure is not thrown here.
        daoSession.startAsyncSession().insertOrReplace(entity);
    }

    public <T> void insertMultObject(Class<T> cls, List<T> entities) {
        // This runs in one transaction, so the list is written in full or not at all.
        dao(cls).insertInTx(entities);
    }

    public <T> void update(Class<T> cls, T entity) {
        // Matches the row by the entity's key.
        dao(cls).update(entity);
    }

    /**
     * Deletes the entity's row; a null entity (a lookup that found nothing, as on logout in
     * ACT_AccountInfo) deletes nothing.
     */
    public <T> void delete(Class<T> cls, T entity) {
        if (entity != null) {
            dao(cls).delete(entity);
        }
    }

    public <T> void deleteAll(Class<T> cls) {
        dao(cls).deleteAll();
    }

    public <T> List<T> queryAll(Class<T> cls) {
        return dao(cls).loadAll();
    }

    /**
     * Rows whose properties equal the given values (properties.get(i) = values.get(i), all of them).
     */
    public <T> List<T> queryMultObject(Class<T> cls, List<Property> properties, List<Object> values) {
        QueryBuilder<T> builder = dao(cls).queryBuilder();
        for (int i = 0; i < properties.size(); i++) {
            // Conditions are ANDed. Properties [A, B] with values [1, "x"] select rows where A = 1
            // and B = "x". values needs at least as many entries as properties, and an empty
            // properties list returns every row.
            builder.where(properties.get(i).eq(values.get(i)));
        }
        return builder.list();
    }

    /**
     * The first row whose properties equal the given values, or null.
     */
    public <T> T query(Class<T> cls, List<Property> properties, List<Object> values) {
        List<T> list = queryMultObject(cls, properties, values);
        // With no ordering set, "first" is whichever row the query returns first.
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
