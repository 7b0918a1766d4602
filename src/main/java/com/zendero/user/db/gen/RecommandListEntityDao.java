/*
 * Stores RecommandListEntity objects in a four-column SQLite table keyed by SHOP_ID, and lists the
 * rows that point to one RecommandEntity through RECOMMEND_ENTITY_ID. bindValues copies fields
 * into 1-based statement parameters, and readKey and readEntity read them back from 0-based cursor
 * columns shifted by an offset. The relationship lookup builds one parameterised query on first
 * use and shares it. Each thread then gets its own copy of that query before the parent id is
 * filled in. The column order, Property ordinals, bind indices and cursor offsets must change
 * together.
 */
package com.zendero.user.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendero.user.bean.RecommandListEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "RECOMMAND_LIST_ENTITY".
 */
public class RecommandListEntityDao extends AbstractDao<RecommandListEntity, String> {

    public static final String TABLENAME = "RECOMMAND_LIST_ENTITY";

    /**
     * Properties of entity RecommandListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is not a key. It holds the parent RecommandEntity id that
         * _queryRecommandEntity_List filters on, so many rows can share one value.
         */
        public final static Property RecommendEntityId = new Property(0, String.class, "recommendEntityId", false, "RECOMMEND_ENTITY_ID");
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
        /**
         * The primary key is at ordinal 2, so readKey reads offset + 2.
         */
        public final static Property Shop_id = new Property(2, String.class, "shop_id", true, "SHOP_ID");
        public final static Property Shop_name = new Property(3, String.class, "shop_name", false, "SHOP_NAME");
    };

    /**
     * _queryRecommandEntity_List builds this on first use and reuses it afterwards; it is guarded
     * by synchronizing on this DAO.
     */
    private Query<RecommandListEntity> recommandEntity_ListQuery;

    public RecommandListEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public RecommandListEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SHOP_ID is the only NOT NULL column. The other three accept NULL, which bindValues
        // produces by leaving their parameters unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"RECOMMAND_LIST_ENTITY\" (" + //
                "\"RECOMMEND_ENTITY_ID\" TEXT," + // 0: recommendEntityId
                "\"IMAGE\" TEXT," + // 1: image
                "\"SHOP_ID\" TEXT PRIMARY KEY NOT NULL ," + // 2: shop_id
                "\"SHOP_NAME\" TEXT);"); // 3: shop_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECOMMAND_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RecommandListEntity entity) {
        // Clearing first stops a null field from carrying over the value bound for the previous
        // entity on this reused statement.
        stmt.clearBindings();
 
        String recommendEntityId = entity.getRecommendEntityId();
        if (recommendEntityId != null) {
            stmt.bindString(1, recommendEntityId);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
 
        String shop_id = entity.getShop_id();
        if (shop_id != null) {
            // Parameter 3 is the SHOP_ID key. Leaving it unbound for a null shop_id makes the NOT
            // NULL primary key reject the insert.
            stmt.bindString(3, shop_id);
        }
 
        String shop_name = entity.getShop_name();
        if (shop_name != null) {
            stmt.bindString(4, shop_name);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RecommandListEntity entity) {
        // Uses the same indices as the DatabaseStatement overload; the two must stay identical.
        stmt.clearBindings();
 
        String recommendEntityId = entity.getRecommendEntityId();
        if (recommendEntityId != null) {
            stmt.bindString(1, recommendEntityId);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
 
        String shop_id = entity.getShop_id();
        if (shop_id != null) {
            stmt.bindString(3, shop_id);
        }
 
        String shop_name = entity.getShop_name();
        if (shop_name != null) {
            stmt.bindString(4, shop_name);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the third column: offset 0 reads column 2, and offset 5 in a joined row reads
        // column 7.
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }    

    /** @inheritdoc */
    @Override
    public RecommandListEntity readEntity(Cursor cursor, int offset) {
        RecommandListEntity entity = new RecommandListEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // recommendEntityId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // image
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // shop_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // shop_name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RecommandListEntity entity, int offset) {
        entity.setRecommendEntityId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShop_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShop_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(RecommandListEntity entity, long rowId) {
        // The key is the shop_id the caller supplied, so the SQLite row id is ignored.
        return entity.getShop_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(RecommandListEntity entity) {
        if(entity != null) {
            return entity.getShop_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RecommandListEntity entity) {
        return entity.getShop_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "recommandEntity_List" to-many relationship of RecommandEntity. */
    public List<RecommandListEntity> _queryRecommandEntity_List(String recommendEntityId) {
        // The lock ensures that only one thread builds the shared query. Later calls find the
        // field already set and skip the build.
        synchronized (this) {
            if (recommandEntity_ListQuery == null) {
                QueryBuilder<RecommandListEntity> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder as parameter 0, which each call fills in below, so
                // one built query serves every parent id.
                queryBuilder.where(Properties.RecommendEntityId.eq(null));
                recommandEntity_ListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting the
        // parameter does not race with other threads using the shared query.
        Query<RecommandListEntity> query = recommandEntity_ListQuery.forCurrentThread();
        // For example, passing "12" lists every row whose RECOMMEND_ENTITY_ID is "12". Passing
        // null compares the column with SQL NULL, which matches no row, so the result is an empty
        // list.
        query.setParameter(0, recommendEntityId);
        return query.list();
    }

}
