/*
 * Maps FirstClassAreaBean to a table with a text primary key and two text columns. createTable and
 * dropTable issue the DDL, bindValues writes an entity's three values into a statement in column
 * order, and the readEntity methods read them back from a cursor starting at a given column
 * offset. The key is the entity's own area_id, so an insert keeps the key the caller set instead
 * of using the SQLite row id.
 */
package com.zendero.user.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendero.user.bean.FirstClassAreaBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FIRST_CLASS_AREA_BEAN".
 */
public class FirstClassAreaBeanDao extends AbstractDao<FirstClassAreaBean, String> {

    public static final String TABLENAME = "FIRST_CLASS_AREA_BEAN";

    /**
     * Properties of entity FirstClassAreaBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Indexes 0 to 2 match the column order in createTable and the offsets in readEntity; the
         * true on Area_id marks it as the primary key.
         */
        public final static Property Area_id = new Property(0, String.class, "area_id", true, "AREA_ID");
        public final static Property Area_name = new Property(1, String.class, "area_name", false, "AREA_NAME");
        public final static Property City_id = new Property(2, String.class, "city_id", false, "CITY_ID");
    }

    private DaoSession daoSession;


    public FirstClassAreaBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FIRST_CLASS_AREA_BEAN\" (" + //
                "\"AREA_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: area_id
                "\"AREA_NAME\" TEXT," + // 1: area_name
                "\"CITY_ID\" TEXT);"); // 2: city_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FIRST_CLASS_AREA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FirstClassAreaBean entity) {
        // Clearing first matters because a null field skips its bind below; without the clear,
        // that slot would keep the previous entity's value on a reused statement instead of
        // becoming NULL.
        stmt.clearBindings();
 
        String area_id = entity.getArea_id();
        if (area_id != null) {
            // Bind positions are 1-based, so area_id at property index 0 binds at position 1.
            stmt.bindString(1, area_id);
        }
 
        String area_name = entity.getArea_name();
        if (area_name != null) {
            stmt.bindString(2, area_name);
        }
 
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(3, city_id);
        }
    }

    /**
     * Same binding as above for the platform SQLiteStatement type, so both copies must change
     * together when a column is added.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FirstClassAreaBean entity) {
        stmt.clearBindings();
 
        String area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindString(1, area_id);
        }
 
        String area_name = entity.getArea_name();
        if (area_name != null) {
            stmt.bindString(2, area_name);
        }
 
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(3, city_id);
        }
    }

    @Override
    protected final void attachEntity(FirstClassAreaBean entity) {
        super.attachEntity(entity);
        // After the base class's step, hands the entity this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets the same reader work when this entity's columns start partway into a
        // wider cursor row; with offset 3, area_id is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public FirstClassAreaBean readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null field rather than an empty string, in line with the skipped
        // binds in bindValues.
        FirstClassAreaBean entity = new FirstClassAreaBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // area_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // area_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // city_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FirstClassAreaBean entity, int offset) {
        entity.setArea_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setArea_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(FirstClassAreaBean entity, long rowId) {
        // Ignores rowId and returns the existing area_id, since the key is a text value set by the
        // caller, not a generated number.
        return entity.getArea_id();
    }
    
    @Override
    public String getKey(FirstClassAreaBean entity) {
        if(entity != null) {
            return entity.getArea_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FirstClassAreaBean entity) {
        // Needs a non-null entity; getKey above is the variant that accepts null.
        return entity.getArea_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
