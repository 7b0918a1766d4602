/*
 * Maps ClassificationEntity objects to rows of the CLASSIFICATION_ENTITY SQLite table for
 * greenDAO, keyed by the entity's String id. createTable and dropTable issue the DDL, bindValues
 * copies fields into a statement for writes, and readEntity builds or refills an entity from a
 * cursor for reads. All five columns are nullable TEXT apart from the key, and their order is
 * repeated in Properties, the CREATE TABLE text, the bind indexes and the cursor offsets, which
 * must all change together.
 */
package com.zendero.user.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendero.user.bean.ClassificationEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "CLASSIFICATION_ENTITY".
*/
public class ClassificationEntityDao extends AbstractDao<ClassificationEntity, String> {

    public static final String TABLENAME = "CLASSIFICATION_ENTITY";

    /**
     * Properties of entity ClassificationEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Here the key is ordinal 0, so readKey reads offset + 0, and bindValues puts id at index
         * 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        public final static Property Classify_id = new Property(3, String.class, "classify_id", false, "CLASSIFY_ID");
        public final static Property City_id = new Property(4, String.class, "city_id", false, "CITY_ID");
    }


    public ClassificationEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public ClassificationEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table name and column names are written out as literal text, so they must match
        // TABLENAME and the Property column names by hand.
        db.execSQL("CREATE TABLE " + constraint + "\"CLASSIFICATION_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ICON\" TEXT," + // 2: icon
                "\"CLASSIFY_ID\" TEXT," + // 3: classify_id
                "\"CITY_ID\" TEXT);"); // 4: city_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASSIFICATION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClassificationEntity entity) {
        // Clearing first makes skipped null fields go in as NULL instead of keeping a value left
        // from the previous entity. A null id, however, leaves the NOT NULL key unbound.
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
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClassificationEntity entity) {
        // Mirrors the DatabaseStatement overload with Android's SQLiteStatement, so both must keep
        // the same bindings.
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
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin, which lets greenDAO read it from a
        // cursor that also holds other columns before it.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ClassificationEntity readEntity(Cursor cursor, int offset) {
        // Argument order must match the ClassificationEntity constructor: id, name, icon,
        // classify_id, city_id. All are Strings, so a swap would compile silently.
        ClassificationEntity entity = new ClassificationEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // classify_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // city_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClassificationEntity entity, int offset) {
        // Refills an existing entity in place, setting every field, including null for NULL
        // columns, so no stale value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClassify_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCity_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ClassificationEntity entity, long rowId) {
        // The TEXT id is the key, so the SQLite rowId is not used.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ClassificationEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClassificationEntity entity) {
        // Requires a non-null entity, whereas getKey returns null for a null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO update operations on these rows.
        return true;
    }
    
}
