/*
 * Maps BannerEntity objects to rows of the BANNER_ENTITY SQLite table for greenDAO, using the
 * entity's String id as primary key. createTable and dropTable issue the DDL. On writes the
 * framework calls bindValues to copy fields into a prepared statement, and on reads readEntity
 * builds or refills an entity from a cursor. Each of these relies on one fixed column order,
 * shared by Properties, the CREATE TABLE text, the bind indexes and the cursor offsets, so a
 * column that is added or moved must be changed in all four places.
 */
package com.zendero.user.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendero.user.bean.BannerEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "BANNER_ENTITY".
*/
public class BannerEntityDao extends AbstractDao<BannerEntity, String> {

    /**
     * Must equal the quoted table name in createTable and dropTable, which repeat it as literal
     * text rather than using this constant.
     */
    public static final String TABLENAME = "BANNER_ENTITY";

    /**
     * Properties of entity BannerEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor offset used in readEntity, and ordinal plus one is the
         * bind index, so CITY_ID (0) binds at 1.
         */
        public final static Property City_id = new Property(0, String.class, "city_id", false, "CITY_ID");
        /**
         * The primary key is the second column, not the first, which is why readKey reads offset +
         * 1.
         */
        public final static Property Id = new Property(1, String.class, "id", true, "ID");
        public final static Property Ad_site_id = new Property(2, String.class, "ad_site_id", false, "AD_SITE_ID");
        public final static Property Image = new Property(3, String.class, "image", false, "IMAGE");
        public final static Property Order_no = new Property(4, int.class, "order_no", false, "ORDER_NO");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
    }


    public BannerEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public BannerEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS" and is harmless
        // when the table already exists. With false it fails if the table is present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BANNER_ENTITY\" (" + //
                "\"CITY_ID\" TEXT," + // 0: city_id
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 1: id
                "\"AD_SITE_ID\" TEXT," + // 2: ad_site_id
                "\"IMAGE\" TEXT," + // 3: image
                "\"ORDER_NO\" INTEGER NOT NULL ," + // 4: order_no
                "\"STATUS\" INTEGER NOT NULL ," + // 5: status
                "\"TITLE\" TEXT," + // 6: title
                "\"URL\" TEXT);"); // 7: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes the SQL fail instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BANNER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BannerEntity entity) {
        // Clearing first matters because null fields are skipped below. Without it a reused
        // statement would keep the previous entity's value in that slot rather than NULL.
        stmt.clearBindings();
 
        String city_id = entity.getCity_id();
        if (city_id != null) {
            // Bind indexes are 1-based, one more than the Property ordinal. A null string is never
            // bound and so goes in as NULL.
            stmt.bindString(1, city_id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String ad_site_id = entity.getAd_site_id();
        if (ad_site_id != null) {
            stmt.bindString(3, ad_site_id);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
        // order_no and status are primitive ints and always bound, which satisfies their NOT NULL
        // columns. An unset entity writes 0.
        stmt.bindLong(5, entity.getOrder_no());
        stmt.bindLong(6, entity.getStatus());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BannerEntity entity) {
        // Same bindings as the DatabaseStatement overload, with Android's SQLiteStatement. Both
        // must stay identical or rows would differ by which statement type greenDAO uses.
        stmt.clearBindings();
 
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(1, city_id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String ad_site_id = entity.getAd_site_id();
        if (ad_site_id != null) {
            stmt.bindString(3, ad_site_id);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
        stmt.bindLong(5, entity.getOrder_no());
        stmt.bindLong(6, entity.getStatus());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so for a row starting at
        // offset 0 the key is read from column 1.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public BannerEntity readEntity(Cursor cursor, int offset) {
        // Each nullable TEXT column is checked with isNull and mapped to null, because getString
        // alone is not relied on for NULLs here.
        BannerEntity entity = new BannerEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // city_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ad_site_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // image
            cursor.getInt(offset + 4), // order_no
            cursor.getInt(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // url
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BannerEntity entity, int offset) {
        entity.setCity_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAd_site_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // ORDER_NO and STATUS are read with getInt without a null check, which relies on their NOT
        // NULL constraint.
        entity.setOrder_no(cursor.getInt(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(BannerEntity entity, long rowId) {
        // The key is the entity's own TEXT id, so the SQLite rowId is ignored, and an entity
        // inserted with a null id gets no key back.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(BannerEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BannerEntity entity) {
        // Unlike getKey, this calls getId on entity directly, so entity must be non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this entity, not only insert them.
        return true;
    }
    
}
