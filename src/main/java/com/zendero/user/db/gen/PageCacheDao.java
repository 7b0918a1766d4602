/*
 * Stores cached page payloads in the PAGE_CACHE table, one row per page name, with JSON text in a
 * second column. The page name is the string primary key. Both bindValues overloads bind it to
 * slot 1, and readKey and the readEntity overloads take it from the cursor column at offset. No
 * row id is copied back after an insert.
 */
package com.zendero.user.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendero.user.db.entity.PageCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "PAGE_CACHE".
*/
public class PageCacheDao extends AbstractDao<PageCache, String> {

    public static final String TABLENAME = "PAGE_CACHE";

    /**
     * Properties of entity PageCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key and is a String rather than a row id, which is why this DAO
         * is keyed by String.
         */
        public final static Property PageName = new Property(0, String.class, "pageName", true, "PAGE_NAME");
        public final static Property JsonData = new Property(1, String.class, "jsonData", false, "JSON_DATA");
    }


    public PageCacheDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public PageCacheDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is TEXT PRIMARY KEY NOT NULL rather than an integer row id, so two rows can
        // never share a page name.
        db.execSQL("CREATE TABLE " + constraint + "\"PAGE_CACHE\" (" + //
                "\"PAGE_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: pageName
                "\"JSON_DATA\" TEXT);"); // 1: jsonData
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAGE_CACHE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PageCache entity) {
        stmt.clearBindings();
 
        // A null page name leaves slot 1 NULL, which the NOT NULL key column rejects on insert;
        // jsonData may be null freely.
        String pageName = entity.getPageName();
        if (pageName != null) {
            stmt.bindString(1, pageName);
        }
 
        String jsonData = entity.getJsonData();
        if (jsonData != null) {
            stmt.bindString(2, jsonData);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload slot for slot, on Android's SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PageCache entity) {
        stmt.clearBindings();
 
        String pageName = entity.getPageName();
        if (pageName != null) {
            stmt.bindString(1, pageName);
        }
 
        String jsonData = entity.getJsonData();
        if (jsonData != null) {
            stmt.bindString(2, jsonData);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset points at PAGE_NAME in the cursor row; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PageCache readEntity(Cursor cursor, int offset) {
        PageCache entity = new PageCache( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pageName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // jsonData
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PageCache entity, int offset) {
        entity.setPageName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setJsonData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PageCache entity, long rowId) {
        // The rowId from SQLite is ignored because the key is the page name the entity already
        // holds, and that name is returned unchanged.
        return entity.getPageName();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PageCache entity) {
        if(entity != null) {
            return entity.getPageName();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PageCache entity) {
        // A null entity throws NullPointerException here, unlike getKey.
        return entity.getPageName() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
