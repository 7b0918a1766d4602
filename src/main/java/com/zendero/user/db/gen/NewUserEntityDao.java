/*
 * Maps NewUserEntity objects to rows of the NEW_USER_ENTITY SQLite table and back, as a greenDAO
 * AbstractDao keyed by a Long row id. The Properties ordinals fix one column order that every
 * other method relies on. createTable declares the columns in that order, both bindValues
 * overloads fill statement slots ordinal + 1, and both readEntity overloads read cursor column
 * offset + ordinal. Absent object fields become SQL NULL, while primitive int and boolean fields
 * map to NOT NULL INTEGER columns that are always written and read without a null check. After an
 * insert, updateKeyAfterInsert copies SQLite's row id back into the entity's id.
 */
package com.zendero.user.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendero.user.db.entity.NewUserEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "NEW_USER_ENTITY".
*/
public class NewUserEntityDao extends AbstractDao<NewUserEntity, Long> {

    /**
     * Table name used by createTable and dropTable; if it changes, the quoted names in those SQL
     * strings must change with it.
     */
    public static final String TABLENAME = "NEW_USER_ENTITY";

    /**
     * Properties of entity NewUserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (true flag) stored in the column "_id"; its Long type lets
         * a new entity carry null so that SQLite assigns the id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Access_token = new Property(1, String.class, "access_token", false, "ACCESS_TOKEN");
        public final static Property Token_type = new Property(2, String.class, "token_type", false, "TOKEN_TYPE");
        public final static Property Refresh_token = new Property(3, String.class, "refresh_token", false, "REFRESH_TOKEN");
        /**
         * Each ordinal is the cursor column index relative to offset and one less than the bind
         * slot, so Expires_in (ordinal 4) is read from offset + 4 and bound to slot 5; inserting
         * or reordering a property means shifting all three places together.
         */
        public final static Property Expires_in = new Property(4, int.class, "expires_in", false, "EXPIRES_IN");
        public final static Property Scope = new Property(5, String.class, "scope", false, "SCOPE");
        public final static Property Tenant_id = new Property(6, int.class, "tenant_id", false, "TENANT_ID");
        public final static Property License = new Property(7, String.class, "license", false, "LICENSE");
        public final static Property Deptlabel = new Property(8, int.class, "deptlabel", false, "DEPTLABEL");
        public final static Property Company_id = new Property(9, String.class, "company_id", false, "COMPANY_ID");
        public final static Property User_id = new Property(10, int.class, "user_id", false, "USER_ID");
        public final static Property Phone = new Property(11, String.class, "phone", false, "PHONE");
        public final static Property Companyname = new Property(12, String.class, "companyname", false, "COMPANYNAME");
        /**
         * Active is a Java boolean kept in an INTEGER column as 1 or 0; bindValues and readEntity
         * do the conversion.
         */
        public final static Property Active = new Property(13, boolean.class, "active", false, "ACTIVE");
        public final static Property DeptType = new Property(14, int.class, "deptType", false, "DEPT_TYPE");
        public final static Property Dept_id = new Property(15, int.class, "dept_id", false, "DEPT_ID");
        public final static Property Username = new Property(16, String.class, "username", false, "USERNAME");
        public final static Property Deptname = new Property(17, String.class, "deptname", false, "DEPTNAME");
        public final static Property Avatar = new Property(18, String.class, "avatar", false, "AVATAR");
        public final static Property ActualName = new Property(19, String.class, "actualName", false, "ACTUAL_NAME");
    }


    public NewUserEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public NewUserEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on a
        // database that already has the table does nothing instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY aliases SQLite's row id, so inserting NULL there gets a fresh
        // id; the primitive-backed columns are NOT NULL because the entity can never hold null for
        // them.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_USER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACCESS_TOKEN\" TEXT," + // 1: access_token
                "\"TOKEN_TYPE\" TEXT," + // 2: token_type
                "\"REFRESH_TOKEN\" TEXT," + // 3: refresh_token
                "\"EXPIRES_IN\" INTEGER NOT NULL ," + // 4: expires_in
                "\"SCOPE\" TEXT," + // 5: scope
                "\"TENANT_ID\" INTEGER NOT NULL ," + // 6: tenant_id
                "\"LICENSE\" TEXT," + // 7: license
                "\"DEPTLABEL\" INTEGER NOT NULL ," + // 8: deptlabel
                "\"COMPANY_ID\" TEXT," + // 9: company_id
                "\"USER_ID\" INTEGER NOT NULL ," + // 10: user_id
                "\"PHONE\" TEXT," + // 11: phone
                "\"COMPANYNAME\" TEXT," + // 12: companyname
                "\"ACTIVE\" INTEGER NOT NULL ," + // 13: active
                "\"DEPT_TYPE\" INTEGER NOT NULL ," + // 14: deptType
                "\"DEPT_ID\" INTEGER NOT NULL ," + // 15: dept_id
                "\"USERNAME\" TEXT," + // 16: username
                "\"DEPTNAME\" TEXT," + // 17: deptname
                "\"AVATAR\" TEXT," + // 18: avatar
                "\"ACTUAL_NAME\" TEXT);"); // 19: actualName
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists the DROP is skipped quietly when the table is missing; without it a
        // missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_USER_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NewUserEntity entity) {
        // Clearing first matters because null fields skip their bind call; if the statement is
        // reused, a slot left from a previous entity would otherwise be written into this row
        // instead of NULL.
        stmt.clearBindings();
 
        // Bind slots are 1-based, so the id (ordinal 0) goes to slot 1; a null id leaves the slot
        // NULL and SQLite assigns the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
 
        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(2, access_token);
        }
 
        String token_type = entity.getToken_type();
        if (token_type != null) {
            stmt.bindString(3, token_type);
        }
 
        String refresh_token = entity.getRefresh_token();
        if (refresh_token != null) {
            stmt.bindString(4, refresh_token);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns; an unset
        // int simply writes 0.
        stmt.bindLong(5, entity.getExpires_in());
 
        String scope = entity.getScope();
        if (scope != null) {
            stmt.bindString(6, scope);
        }
        stmt.bindLong(7, entity.getTenant_id());
 
        String license = entity.getLicense();
        if (license != null) {
            stmt.bindString(8, license);
        }
        stmt.bindLong(9, entity.getDeptlabel());
 
        String company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindString(10, company_id);
        }
        stmt.bindLong(11, entity.getUser_id());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(12, phone);
        }
 
        String companyname = entity.getCompanyname();
        if (companyname != null) {
            stmt.bindString(13, companyname);
        }
        // The boolean becomes 1 for true and 0 for false, so an active entity stores 1 in slot 14.
        stmt.bindLong(14, entity.getActive() ? 1L: 0L);
        stmt.bindLong(15, entity.getDeptType());
        stmt.bindLong(16, entity.getDept_id());
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(17, username);
        }
 
        String deptname = entity.getDeptname();
        if (deptname != null) {
            stmt.bindString(18, deptname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(19, avatar);
        }
 
        String actualName = entity.getActualName();
        if (actualName != null) {
            stmt.bindString(20, actualName);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but against Android's SQLiteStatement
     * directly; the two must keep identical slot numbers and null handling, or rows written
     * through one path will differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewUserEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(2, access_token);
        }
 
        String token_type = entity.getToken_type();
        if (token_type != null) {
            stmt.bindString(3, token_type);
        }
 
        String refresh_token = entity.getRefresh_token();
        if (refresh_token != null) {
            stmt.bindString(4, refresh_token);
        }
        stmt.bindLong(5, entity.getExpires_in());
 
        String scope = entity.getScope();
        if (scope != null) {
            stmt.bindString(6, scope);
        }
        stmt.bindLong(7, entity.getTenant_id());
 
        String license = entity.getLicense();
        if (license != null) {
            stmt.bindString(8, license);
        }
        stmt.bindLong(9, entity.getDeptlabel());
 
        String company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindString(10, company_id);
        }
        stmt.bindLong(11, entity.getUser_id());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(12, phone);
        }
 
        String companyname = entity.getCompanyname();
        if (companyname != null) {
            stmt.bindString(13, companyname);
        }
        stmt.bindLong(14, entity.getActive() ? 1L: 0L);
        stmt.bindLong(15, entity.getDeptType());
        stmt.bindLong(16, entity.getDept_id());
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(17, username);
        }
 
        String deptname = entity.getDeptname();
        if (deptname != null) {
            stmt.bindString(18, deptname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(19, avatar);
        }
 
        String actualName = entity.getActualName();
        if (actualName != null) {
            stmt.bindString(20, actualName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's first column sits in the cursor row, so with offset 0 the
        // key is column 0; a NULL "_id" yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NewUserEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-arguments constructor in ordinal order. String and
        // id columns are null-checked, NOT NULL integer columns are read directly, and ACTIVE
        // counts any non-zero value as true, so a stored 2 reads back as true.
        NewUserEntity entity = new NewUserEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // access_token
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // token_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // refresh_token
            cursor.getInt(offset + 4), // expires_in
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // scope
            cursor.getInt(offset + 6), // tenant_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // license
            cursor.getInt(offset + 8), // deptlabel
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // company_id
            cursor.getInt(offset + 10), // user_id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // phone
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // companyname
            cursor.getShort(offset + 13) != 0, // active
            cursor.getInt(offset + 14), // deptType
            cursor.getInt(offset + 15), // dept_id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // username
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // deptname
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // avatar
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // actualName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewUserEntity entity, int offset) {
        // Refreshes an existing instance in place, without creating a new object, using the same
        // column mapping as the constructor-based readEntity; both must change together when
        // columns are added.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccess_token(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToken_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRefresh_token(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExpires_in(cursor.getInt(offset + 4));
        entity.setScope(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTenant_id(cursor.getInt(offset + 6));
        entity.setLicense(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeptlabel(cursor.getInt(offset + 8));
        entity.setCompany_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUser_id(cursor.getInt(offset + 10));
        entity.setPhone(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCompanyname(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Same boolean rule as when building a new entity: a column value of 0 gives false,
        // anything else gives true.
        entity.setActive(cursor.getShort(offset + 13) != 0);
        entity.setDeptType(cursor.getInt(offset + 14));
        entity.setDept_id(cursor.getInt(offset + 15));
        entity.setUsername(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDeptname(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAvatar(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setActualName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NewUserEntity entity, long rowId) {
        // rowId is the SQLite row id of the inserted row, which equals "_id" because that column
        // aliases it; writing it into the entity means the entity carries the id assigned on
        // insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NewUserEntity entity) {
        // A null entity yields a null key rather than an exception; otherwise the result is the
        // entity's id, which stays null until an id is set or the entity is inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NewUserEntity entity) {
        // Unlike getKey, this dereferences the entity directly, so a null argument throws
        // NullPointerException; an entity with a null id reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that existing instances can be updated in place, as
        // readEntity(cursor, entity, offset) does.
        return true;
    }
    
}
