/*
 * Ties the greenDAO schema together by creating or dropping every table in one pass and by
 * registering each DAO class so that sessions can be opened. A DaoMaster is built over an open
 * Database, and newSession then yields a DaoSession that shares that database and the registered
 * configs. OpenHelper creates all tables when the database is first made. DevOpenHelper answers
 * any version change by dropping and recreating every table.
 */
package com.zendero.user.db.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Both the master and the open helper receive this value; raising it makes the helper call
     * onUpgrade on existing databases, which in DevOpenHelper discards all stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, each CREATE fails if its table already exists, so that form
        // suits only a fresh database, as in onCreate below.
        BannerEntityDao.createTable(db, ifNotExists);
        ClassificationEntityDao.createTable(db, ifNotExists);
        FirstClassAreaBeanDao.createTable(db, ifNotExists);
        NewUserEntityDao.createTable(db, ifNotExists);
        PageCacheDao.createTable(db, ifNotExists);
        PersonNumBeanDao.createTable(db, ifNotExists);
        PositionDao.createTable(db, ifNotExists);
        QrCodeEntityDao.createTable(db, ifNotExists);
        RecommandEntityDao.createTable(db, ifNotExists);
        RecommandListEntityDao.createTable(db, ifNotExists);
        RepastListEntityDao.createTable(db, ifNotExists);
        RestaurantListEntityDao.createTable(db, ifNotExists);
        SearchRecordDao.createTable(db, ifNotExists);
        SecondClassAreaBeanDao.createTable(db, ifNotExists);
        UserEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, as DevOpenHelper passes it, a missing table is skipped instead of
        // raising an error.
        BannerEntityDao.dropTable(db, ifExists);
        ClassificationEntityDao.dropTable(db, ifExists);
        FirstClassAreaBeanDao.dropTable(db, ifExists);
        NewUserEntityDao.dropTable(db, ifExists);
        PageCacheDao.dropTable(db, ifExists);
        PersonNumBeanDao.dropTable(db, ifExists);
        PositionDao.dropTable(db, ifExists);
        QrCodeEntityDao.dropTable(db, ifExists);
        RecommandEntityDao.dropTable(db, ifExists);
        RecommandListEntityDao.dropTable(db, ifExists);
        RepastListEntityDao.dropTable(db, ifExists);
        RestaurantListEntityDao.dropTable(db, ifExists);
        SearchRecordDao.dropTable(db, ifExists);
        SecondClassAreaBeanDao.dropTable(db, ifExists);
        UserEntityDao.dropTable(db, ifExists);
    }

    /**
     * Each DAO used through a session must be registered here, because DaoSession looks up every
     * config by DAO class and clones it, which fails for an entry that is not present.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BannerEntityDao.class);
        registerDaoClass(ClassificationEntityDao.class);
        registerDaoClass(FirstClassAreaBeanDao.class);
        registerDaoClass(NewUserEntityDao.class);
        registerDaoClass(PageCacheDao.class);
        registerDaoClass(PersonNumBeanDao.class);
        registerDaoClass(PositionDao.class);
        registerDaoClass(QrCodeEntityDao.class);
        registerDaoClass(RecommandEntityDao.class);
        registerDaoClass(RecommandListEntityDao.class);
        registerDaoClass(RepastListEntityDao.class);
        registerDaoClass(RestaurantListEntityDao.class);
        registerDaoClass(SearchRecordDao.class);
        registerDaoClass(SecondClassAreaBeanDao.class);
        registerDaoClass(UserEntityDao.class);
    }

    /**
     * The Session scope caches entities by key, so within one session loading the same key twice
     * returns the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * IdentityScopeType.None turns that cache off, so each load builds a new object.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        /**
         * The version passed here is compared with the one stored in the database file to decide
         * whether onCreate or onUpgrade runs.
         */
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping comes first, so every row is lost on any version change; onCreate then
            // rebuilds the empty tables at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
