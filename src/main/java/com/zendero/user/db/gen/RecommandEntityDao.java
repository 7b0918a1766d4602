/*
 * Stores RecommandEntity objects in a three-column SQLite table keyed by a string ID, which is the
 * middle column rather than the first. bindValues copies fields into 1-based statement parameters,
 * and readKey and readEntity read them back from 0-based cursor columns shifted by an offset. When
 * the DAO is built with a DaoSession, it keeps that session and hands it to each entity that
 * passes through attachEntity. The column order in createTable, the Property ordinals, the bind
 * indices and the cursor offsets must all change together.
 */
package com.zendero.user.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendero.user.bean.RecommandEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "RECOMMAND_ENTITY".
 */
public class RecommandEntityDao extends AbstractDao<RecommandEntity, String> {

    public static final String TABLENAME = "RECOMMAND_ENTITY";

    /**
     * Properties of entity RecommandEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property City_id = new Property(0, String.class, "city_id", false, "CITY_ID");
        /**
         * Id is the primary-key property even though its ordinal is 1, so key reads use offset +
         * 1.
         */
        public final static Property Id = new Property(1, String.class, "id", true, "ID");
        public final static Property Work_shop_count = new Property(2, int.class, "work_shop_count", false, "WORK_SHOP_COUNT");
    };

    /**
     * Only the two-argument constructor sets this. With the one-argument constructor it stays
     * null, and attachEntity then passes null to entities.
     */
    private DaoSession daoSession;


    public RecommandEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public RecommandEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECOMMAND_ENTITY\" (" + //
                "\"CITY_ID\" TEXT," + // 0: city_id
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 1: id
                "\"WORK_SHOP_COUNT\" INTEGER NOT NULL );"); // 2: work_shop_count
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECOMMAND_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RecommandEntity entity) {
        // Clearing first stops a null city_id or id from inheriting the value bound for the
        // previous entity on this reused statement.
        stmt.clearBindings();
 
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(1, city_id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        // Bound unconditionally because work_shop_count is a primitive int and its column is NOT
        // NULL.
        stmt.bindLong(3, entity.getWork_shop_count());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RecommandEntity entity) {
        stmt.clearBindings();
 
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(1, city_id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        stmt.bindLong(3, entity.getWork_shop_count());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the second column: with offset 0 this reads column 1, and with offset 4 in a
        // joined row it reads column 5.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public RecommandEntity readEntity(Cursor cursor, int offset) {
        RecommandEntity entity = new RecommandEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // city_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.getInt(offset + 2) // work_shop_count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RecommandEntity entity, int offset) {
        entity.setCity_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWork_shop_count(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(RecommandEntity entity, long rowId) {
        // The key is the entity's own id string, so the SQLite row id is ignored.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(RecommandEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RecommandEntity entity) {
        // A null id means no key. The entity itself must be non-null here, unlike in getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    protected final void attachEntity(RecommandEntity entity) {
        // After the base hook runs, the stored session is set on the entity. It is null if the
        // one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }
    
}
