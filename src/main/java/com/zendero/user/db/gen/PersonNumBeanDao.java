/*
 * Maps PersonNumBean objects to the PERSON_NUM_BEAN table, keyed by a primitive long index stored
 * in "_id" alongside an optional name. Because the index is primitive, it is always bound and
 * always read, with no null case. After an insert, updateKeyAfterInsert writes SQLite's row id
 * back into the index.
 */
package com.zendero.user.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendero.user.db.entity.PersonNumBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "PERSON_NUM_BEAN".
*/
public class PersonNumBeanDao extends AbstractDao<PersonNumBean, Long> {

    public static final String TABLENAME = "PERSON_NUM_BEAN";

    /**
     * Properties of entity PersonNumBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key is a primitive long, so unlike the Long ids of the other tables, an
         * entity cannot use null to express that it has no id yet.
         */
        public final static Property Index = new Property(0, long.class, "index", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }


    public PersonNumBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public PersonNumBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any ever used in this table, so ids
        // of deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"PERSON_NUM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: index
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERSON_NUM_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PersonNumBean entity) {
        stmt.clearBindings();
        // The index is bound to slot 1 whatever its value, since a primitive cannot be null; the
        // name is bound only when non-null.
        stmt.bindLong(1, entity.getIndex());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PersonNumBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getIndex());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is NOT NULL, so it is read without a null check; offset is where "_id"
        // sits in the cursor row.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PersonNumBean readEntity(Cursor cursor, int offset) {
        PersonNumBean entity = new PersonNumBean( //
            cursor.getLong(offset + 0), // index
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PersonNumBean entity, int offset) {
        // Refreshes an existing instance using the same column order as the constructor-based
        // readEntity.
        entity.setIndex(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PersonNumBean entity, long rowId) {
        // Copies SQLite's assigned row id into the index, so the entity carries the key for later
        // lookups.
        entity.setIndex(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PersonNumBean entity) {
        if(entity != null) {
            // The index property is a primitive long (see Properties) boxed to Long here, so for
            // any non-null entity the key is never null.
            return entity.getIndex();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PersonNumBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
