/*
 * Stores RepastListEntity objects in a six-column SQLite table keyed by a string id in the first
 * column, and keeps a boolean selection flag as an integer. bindValues copies fields into 1-based
 * statement parameters, and readKey and readEntity read them back from 0-based cursor columns
 * shifted by an offset. The column order in createTable, the Property ordinals, the bind indices
 * and the cursor offsets describe one layout and must change together.
 */
package com.zendero.user.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendero.user.bean.RepastListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "REPAST_LIST_ENTITY".
 */
public class RepastListEntityDao extends AbstractDao<RepastListEntity, String> {

    public static final String TABLENAME = "REPAST_LIST_ENTITY";

    /**
     * Properties of entity RepastListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key, which matches the PRIMARY KEY column in createTable.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        public final static Property Classify_id = new Property(3, String.class, "classify_id", false, "CLASSIFY_ID");
        public final static Property City_id = new Property(4, String.class, "city_id", false, "CITY_ID");
        /**
         * A Java boolean stored in an INTEGER column; bindValues and readEntity convert it to and
         * from 1 and 0.
         */
        public final static Property IsSelected = new Property(5, boolean.class, "isSelected", false, "IS_SELECTED");
    };


    public RepastListEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public RepastListEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IS_SELECTED is NOT NULL because isSelected is a primitive boolean that is always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"REPAST_LIST_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ICON\" TEXT," + // 2: icon
                "\"CLASSIFY_ID\" TEXT," + // 3: classify_id
                "\"CITY_ID\" TEXT," + // 4: city_id
                "\"IS_SELECTED\" INTEGER NOT NULL );"); // 5: isSelected
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPAST_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RepastListEntity entity) {
        // Clearing first stops a null field from inheriting the value bound for the previous
        // entity on this reused statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Parameter 1 is the ID key. A null id leaves it unbound, and the NOT NULL primary key
            // then rejects the insert.
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
 
        String classify_id = entity.getClassify_id();
        if (classify_id != null) {
            stmt.bindString(4, classify_id);
        }
 
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(5, city_id);
        }
        // Booleans are stored as integers: true binds 1 and false binds 0.
        stmt.bindLong(6, entity.getIsSelected() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RepastListEntity entity) {
        // Uses the same indices and boolean mapping as the DatabaseStatement overload; the two
        // must stay identical.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
 
        String classify_id = entity.getClassify_id();
        if (classify_id != null) {
            stmt.bindString(4, classify_id);
        }
 
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(5, city_id);
        }
        stmt.bindLong(6, entity.getIsSelected() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so offset 0 reads column 0 and
        // offset 6 in a joined row reads column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RepastListEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 5. isSelected is read without a null check because
        // its column is NOT NULL, and any non-zero value, not just 1, reads as true.
        RepastListEntity entity = new RepastListEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // classify_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // city_id
            cursor.getShort(offset + 5) != 0 // isSelected
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RepastListEntity entity, int offset) {
        // Refills an existing entity in place from the same columns. The flag is decoded as in the
        // constructor path, so a stored 2 also reads as true.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClassify_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCity_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsSelected(cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(RepastListEntity entity, long rowId) {
        // The key is the entity's own id string, so the SQLite row id is ignored.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(RepastListEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RepastListEntity entity) {
        // A null id means no key. The entity itself must be non-null here, unlike in getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
