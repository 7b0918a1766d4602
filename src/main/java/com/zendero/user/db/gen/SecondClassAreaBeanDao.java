/*
 * Maps SecondClassAreaBean objects to the SECOND_CLASS_AREA_BEAN table. The key is the string
 * BUSINESS_AREA_ID in column 2, not the nullable numeric ID in column 0. bindValues, readKey and
 * readEntity follow the usual greenDAO column order, with the boolean isSelected stored as 1 or 0.
 * The class also serves a one-to-many lookup: _queryFirstClassAreaBean_Business_areas returns
 * every row whose AREA_ID_FIRST equals a given parent id, using a query that is built once and
 * cached in a field.
 */
package com.zendero.user.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendero.user.bean.SecondClassAreaBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "SECOND_CLASS_AREA_BEAN".
 */
public class SecondClassAreaBeanDao extends AbstractDao<SecondClassAreaBean, String> {

    public static final String TABLENAME = "SECOND_CLASS_AREA_BEAN";

    /**
     * Properties of entity SecondClassAreaBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is not the key. Business_area_id is the only property flagged true, which is why
         * readKey and getKey work with ordinal 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property Area_id_first = new Property(1, String.class, "area_id_first", false, "AREA_ID_FIRST");
        public final static Property Business_area_id = new Property(2, String.class, "business_area_id", true, "BUSINESS_AREA_ID");
        public final static Property Business_area_name = new Property(3, String.class, "business_area_name", false, "BUSINESS_AREA_NAME");
        /**
         * Declared as a primitive boolean, matching the INTEGER NOT NULL column.
         */
        public final static Property IsSelected = new Property(4, boolean.class, "isSelected", false, "IS_SELECTED");
    }

    /**
     * Built on the first call to _queryFirstClassAreaBean_Business_areas and reused afterwards. It
     * is null until then.
     */
    private Query<SecondClassAreaBean> firstClassAreaBean_Business_areasQuery;

    public SecondClassAreaBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public SecondClassAreaBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is a plain nullable INTEGER rather than INTEGER PRIMARY KEY, so it is not an alias
        // for the rowid and is not filled in by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"SECOND_CLASS_AREA_BEAN\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"AREA_ID_FIRST\" TEXT," + // 1: area_id_first
                "\"BUSINESS_AREA_ID\" TEXT PRIMARY KEY NOT NULL ," + // 2: business_area_id
                "\"BUSINESS_AREA_NAME\" TEXT," + // 3: business_area_name
                "\"IS_SELECTED\" INTEGER NOT NULL );"); // 4: isSelected
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECOND_CLASS_AREA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SecondClassAreaBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
 
        String area_id_first = entity.getArea_id_first();
        if (area_id_first != null) {
            stmt.bindString(2, area_id_first);
        }
 
        String business_area_id = entity.getBusiness_area_id();
        if (business_area_id != null) {
            stmt.bindString(3, business_area_id);
        }
 
        String business_area_name = entity.getBusiness_area_name();
        if (business_area_name != null) {
            stmt.bindString(4, business_area_name);
        }
        // The boolean is stored as 1L for true and 0L for false. It is always bound because the
        // column is NOT NULL.
        stmt.bindLong(5, entity.getIsSelected() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SecondClassAreaBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The Long is auto-unboxed here, which matches the explicit longValue call in the
            // other overload.
            stmt.bindLong(1, id);
        }
 
        String area_id_first = entity.getArea_id_first();
        if (area_id_first != null) {
            stmt.bindString(2, area_id_first);
        }
 
        String business_area_id = entity.getBusiness_area_id();
        if (business_area_id != null) {
            stmt.bindString(3, business_area_id);
        }
 
        String business_area_name = entity.getBusiness_area_name();
        if (business_area_name != null) {
            stmt.bindString(4, business_area_name);
        }
        stmt.bindLong(5, entity.getIsSelected() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read at offset + 2 because BUSINESS_AREA_ID is the third column. With offset
        // 10, the key comes from column 12.
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }    

    @Override
    public SecondClassAreaBean readEntity(Cursor cursor, int offset) {
        // isSelected is read as getShort != 0, so a stored 1 gives true and a stored 0 gives
        // false. Any other nonzero value also reads as true.
        SecondClassAreaBean entity = new SecondClassAreaBean( //
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // area_id_first
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // business_area_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // business_area_name
            cursor.getShort(offset + 4) != 0 // isSelected
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SecondClassAreaBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setArea_id_first(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBusiness_area_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBusiness_area_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsSelected(cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(SecondClassAreaBean entity, long rowId) {
        // The key is the business area id string, so the insert's rowId is not used.
        return entity.getBusiness_area_id();
    }
    
    @Override
    public String getKey(SecondClassAreaBean entity) {
        if(entity != null) {
            return entity.getBusiness_area_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SecondClassAreaBean entity) {
        return entity.getBusiness_area_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query for the business areas of a FirstClassAreaBean, matched by area_id_first. */
    public List<SecondClassAreaBean> _queryFirstClassAreaBean_Business_areas(String area_id_first) {
        // Synchronizing on the DAO means that concurrent first calls build the shared query only
        // once.
        synchronized (this) {
            if (firstClassAreaBean_Business_areasQuery == null) {
                QueryBuilder<SecondClassAreaBean> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0. The actual parent id is supplied on
                // each call through setParameter.
                queryBuilder.where(Properties.Area_id_first.eq(null));
                // T is the alias greenDAO gives the main table. Because the column is TEXT, the
                // descending order compares strings, so ids "10", "9" and "2" come back as "9",
                // "2", "10".
                queryBuilder.orderRaw("T.'BUSINESS_AREA_ID' DESC");
                firstClassAreaBean_Business_areasQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy tied to the calling thread, so setting the parameter
        // does not disturb another thread that is using the cached query.
        Query<SecondClassAreaBean> query = firstClassAreaBean_Business_areasQuery.forCurrentThread();
        query.setParameter(0, area_id_first);
        // Returns the matching rows, or an empty list when no row has this area_id_first.
        return query.list();
    }
    
}
