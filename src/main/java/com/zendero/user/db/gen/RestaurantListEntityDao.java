/*
 * Maps RestaurantListEntity objects to and from the 23-column RESTAURANT_LIST_ENTITY SQLite table
 * for greenDAO, keyed by the string ID column. The static createTable and dropTable build and
 * remove the schema. The two bindValues overloads write an entity's fields into a prepared insert
 * or update statement, and readKey plus the two readEntity methods read a cursor row back. One
 * column order ties all of these together: position n in CREATE TABLE is cursor offset n, bind
 * index n + 1 and Property ordinal n. Adding, removing or reordering a field therefore means
 * changing every one of these places in step.
 */
package com.zendero.user.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendero.user.bean.RestaurantListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "RESTAURANT_LIST_ENTITY".
 */
public class RestaurantListEntityDao extends AbstractDao<RestaurantListEntity, String> {

    /**
     * Kept equal to the quoted table name used in createTable and dropTable, so both refer to the
     * same table that greenDAO addresses through this DAO.
     */
    public static final String TABLENAME = "RESTAURANT_LIST_ENTITY";

    /**
     * Config-only constructor, which gives the base class no DaoSession.
     */
    public RestaurantListEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    /**
     * Passes the owning DaoSession to AbstractDao, along with the config that holds this table's
     * metadata.
     */
    public RestaurantListEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // String fields, including distance, coordinates and average spend, are stored as nullable
        // TEXT. The five int fields are INTEGER NOT NULL because the entity holds them as
        // primitives. ID is the TEXT primary key declared NOT NULL, so an insert with a null ID is
        // rejected by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"RESTAURANT_LIST_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CITY_ID\" TEXT," + // 1: city_id
                "\"VIEW_TYPE\" INTEGER NOT NULL ," + // 2: view_type
                "\"BUSINESS_STATUS\" INTEGER NOT NULL ," + // 3: business_status
                "\"BUSINESS_TIME\" TEXT," + // 4: business_time
                "\"DISH_STYLE_NAME\" TEXT," + // 5: dish_style_name
                "\"DISTANCE\" TEXT," + // 6: distance
                "\"LONGITUDE\" TEXT," + // 7: longitude
                "\"LATITUDE\" TEXT," + // 8: latitude
                "\"LOGO\" TEXT," + // 9: logo
                "\"NAME\" TEXT," + // 10: name
                "\"PARKING\" INTEGER NOT NULL ," + // 11: parking
                "\"SEAT\" TEXT," + // 12: seat
                "\"AVERAGE_SPEND\" TEXT," + // 13: average_spend
                "\"REASON\" TEXT," + // 14: reason
                "\"DISCOUNT\" TEXT," + // 15: discount
                "\"ROOM_STATUS\" INTEGER NOT NULL ," + // 16: room_status
                "\"AREA_NAME\" TEXT," + // 17: area_name
                "\"BUSINESS_AREA\" TEXT," + // 18: business_area
                "\"ORDER_DISHES\" INTEGER NOT NULL ," + // 19: order_dishes
                "\"LOAD_URL\" TEXT," + // 20: loadURL
                "\"IS_ZSZ\" TEXT," + // 21: is_zsz
                "\"IS_VIP\" TEXT);"); // 22: is_vip
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true, IF EXISTS is added so that dropping a table that was never created
        // does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESTAURANT_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement through greenDAO's Database abstraction. It must stay field-for-field
     * identical to the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RestaurantListEntity entity) {
        // Statements are reused from one entity to the next, so the previous entity's values must
        // be cleared first. A parameter left unbound after this is written as SQL NULL, and that
        // is how each null String below ends up stored.
        stmt.clearBindings();
 
        String id = entity.getId();
        // Bind indices are 1-based, one more than the column's cursor offset and Property ordinal:
        // id is column 0 and is bound at 1.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(2, city_id);
        }
        // Primitive int fields are always bound as longs, because they cannot be null and their
        // columns are NOT NULL.
        stmt.bindLong(3, entity.getView_type());
        stmt.bindLong(4, entity.getBusiness_status());
 
        String business_time = entity.getBusiness_time();
        if (business_time != null) {
            stmt.bindString(5, business_time);
        }
 
        String dish_style_name = entity.getDish_style_name();
        if (dish_style_name != null) {
            stmt.bindString(6, dish_style_name);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(7, distance);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(8, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(9, latitude);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(10, logo);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(11, name);
        }
        // parking lies between name and seat in column order, so it takes bind index 12 (ordinal
        // 11).
        stmt.bindLong(12, entity.getParking());
 
        String seat = entity.getSeat();
        if (seat != null) {
            stmt.bindString(13, seat);
        }
 
        String average_spend = entity.getAverage_spend();
        if (average_spend != null) {
            stmt.bindString(14, average_spend);
        }
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(15, reason);
        }
 
        String discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindString(16, discount);
        }
        stmt.bindLong(17, entity.getRoom_status());
 
        String area_name = entity.getArea_name();
        if (area_name != null) {
            stmt.bindString(18, area_name);
        }
 
        String business_area = entity.getBusiness_area();
        if (business_area != null) {
            stmt.bindString(19, business_area);
        }
        // order_dishes is ordinal 19, so it is bound at 20.
        stmt.bindLong(20, entity.getOrder_dishes());
 
        String loadURL = entity.getLoadURL();
        if (loadURL != null) {
            stmt.bindString(21, loadURL);
        }
 
        String is_zsz = entity.getIs_zsz();
        if (is_zsz != null) {
            stmt.bindString(22, is_zsz);
        }
 
        // is_vip is the last column (ordinal 22), so 23 is the highest bind index. A new column
        // must come after it here, in createTable, in readEntity and in Properties.
        String is_vip = entity.getIs_vip();
        if (is_vip != null) {
            stmt.bindString(23, is_vip);
        }
    }

    /**
     * Writes the same mapping into a raw Android SQLiteStatement. greenDAO calls whichever
     * overload matches the statement it prepared, so any change to one overload has to be copied
     * to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RestaurantListEntity entity) {
        // Without this clear, a null field that is skipped below would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(2, city_id);
        }
        stmt.bindLong(3, entity.getView_type());
        stmt.bindLong(4, entity.getBusiness_status());
 
        String business_time = entity.getBusiness_time();
        if (business_time != null) {
            stmt.bindString(5, business_time);
        }
 
        String dish_style_name = entity.getDish_style_name();
        if (dish_style_name != null) {
            stmt.bindString(6, dish_style_name);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(7, distance);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(8, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(9, latitude);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(10, logo);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(11, name);
        }
        stmt.bindLong(12, entity.getParking());
 
        String seat = entity.getSeat();
        if (seat != null) {
            stmt.bindString(13, seat);
        }
 
        String average_spend = entity.getAverage_spend();
        if (average_spend != null) {
            stmt.bindString(14, average_spend);
        }
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(15, reason);
        }
 
        String discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindString(16, discount);
        }
        stmt.bindLong(17, entity.getRoom_status());
 
        String area_name = entity.getArea_name();
        if (area_name != null) {
            stmt.bindString(18, area_name);
        }
 
        String business_area = entity.getBusiness_area();
        if (business_area != null) {
            stmt.bindString(19, business_area);
        }
        stmt.bindLong(20, entity.getOrder_dishes());
 
        String loadURL = entity.getLoadURL();
        if (loadURL != null) {
            stmt.bindString(21, loadURL);
        }
 
        String is_zsz = entity.getIs_zsz();
        if (is_zsz != null) {
            stmt.bindString(22, is_zsz);
        }
 
        String is_vip = entity.getIs_vip();
        if (is_vip != null) {
            stmt.bindString(23, is_vip);
        }
    }

    /**
     * Returns the primary key from column 0 of the row that starts at offset, or null when that
     * cell is NULL. greenDAO uses it for identity-scope lookups of already loaded entities.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    
    /**
     * Builds a new entity from the 23 columns that begin at offset, so the same layout can be read
     * when these columns are not first in the cursor. For example, with offset 5, id comes from
     * column 5 and is_vip from column 27. Nullable TEXT columns become null through isNull, while
     * INTEGER columns are read directly with getInt.
     */
    @Override
    public RestaurantListEntity readEntity(Cursor cursor, int offset) {
        RestaurantListEntity entity = new RestaurantListEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // city_id
            cursor.getInt(offset + 2), // view_type
            cursor.getInt(offset + 3), // business_status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // business_time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dish_style_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // distance
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // longitude
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // latitude
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // logo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // name
            cursor.getInt(offset + 11), // parking
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // seat
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // average_spend
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // reason
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // discount
            cursor.getInt(offset + 16), // room_status
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // area_name
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // business_area
            cursor.getInt(offset + 19), // order_dishes
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // loadURL
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // is_zsz
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // is_vip
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset, the key included, so a
     * refreshed object matches the stored row. The column-to-field mapping must match the
     * constructor call above.
     */
    @Override
    public void readEntity(Cursor cursor, RestaurantListEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCity_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setView_type(cursor.getInt(offset + 2));
        entity.setBusiness_status(cursor.getInt(offset + 3));
        entity.setBusiness_time(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDish_style_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDistance(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLongitude(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLatitude(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLogo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setParking(cursor.getInt(offset + 11));
        entity.setSeat(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAverage_spend(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setReason(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDiscount(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRoom_status(cursor.getInt(offset + 16));
        entity.setArea_name(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBusiness_area(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setOrder_dishes(cursor.getInt(offset + 19));
        entity.setLoadURL(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIs_zsz(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIs_vip(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /**
     * The key is the caller-supplied ID string rather than SQLite's rowid. The rowId returned by
     * the insert is therefore ignored, and the entity's own ID is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(RestaurantListEntity entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public String getKey(RestaurantListEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True when the entity holds a non-null ID.
     */
    @Override
    public boolean hasKey(RestaurantListEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO update and refresh these entities through their ID key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity RestaurantListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property carries the ordinal, the Java type, the field name, the primary-key flag
         * and the column name. Ordinals equal the cursor offsets used in readEntity, and Id is the
         * only property flagged as primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property City_id = new Property(1, String.class, "city_id", false, "CITY_ID");
        public final static Property View_type = new Property(2, int.class, "view_type", false, "VIEW_TYPE");
        public final static Property Business_status = new Property(3, int.class, "business_status", false, "BUSINESS_STATUS");
        public final static Property Business_time = new Property(4, String.class, "business_time", false, "BUSINESS_TIME");
        public final static Property Dish_style_name = new Property(5, String.class, "dish_style_name", false, "DISH_STYLE_NAME");
        public final static Property Distance = new Property(6, String.class, "distance", false, "DISTANCE");
        public final static Property Longitude = new Property(7, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(8, String.class, "latitude", false, "LATITUDE");
        public final static Property Logo = new Property(9, String.class, "logo", false, "LOGO");
        public final static Property Name = new Property(10, String.class, "name", false, "NAME");
        /**
         * The int-typed properties (view_type, business_status, parking, room_status,
         * order_dishes) correspond to the INTEGER NOT NULL columns.
         */
        public final static Property Parking = new Property(11, int.class, "parking", false, "PARKING");
        public final static Property Seat = new Property(12, String.class, "seat", false, "SEAT");
        public final static Property Average_spend = new Property(13, String.class, "average_spend", false, "AVERAGE_SPEND");
        public final static Property Reason = new Property(14, String.class, "reason", false, "REASON");
        public final static Property Discount = new Property(15, String.class, "discount", false, "DISCOUNT");
        public final static Property Room_status = new Property(16, int.class, "room_status", false, "ROOM_STATUS");
        public final static Property Area_name = new Property(17, String.class, "area_name", false, "AREA_NAME");
        public final static Property Business_area = new Property(18, String.class, "business_area", false, "BUSINESS_AREA");
        public final static Property Order_dishes = new Property(19, int.class, "order_dishes", false, "ORDER_DISHES");
        public final static Property LoadURL = new Property(20, String.class, "loadURL", false, "LOAD_URL");
        public final static Property Is_zsz = new Property(21, String.class, "is_zsz", false, "IS_ZSZ");
        /**
         * Ordinal 22 is the last column. A new property would take ordinal 23.
         */
        public final static Property Is_vip = new Property(22, String.class, "is_vip", false, "IS_VIP");
    }

}
