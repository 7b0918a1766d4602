/*
 * Maps QrCodeEntity objects to rows of a six-column SQLite table keyed by the phone string,
 * working through greenDAO's AbstractDao. Writes go through bindValues, which copies the fields
 * into 1-based statement parameters. Reads go through readKey and the two readEntity methods,
 * which take the same fields from 0-based cursor columns shifted by an offset. The column order in
 * createTable, the Property ordinals, the bind indices and the cursor offsets describe one layout
 * and must change together.
 */
package com.zendero.user.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendero.user.db.entity.QrCodeEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "QR_CODE_ENTITY".
 */
public class QrCodeEntityDao extends AbstractDao<QrCodeEntity, String> {

    /**
     * The create and drop statements below write this name literally, so renaming it means
     * changing them as well.
     */
    public static final String TABLENAME = "QR_CODE_ENTITY";

    /**
     * Properties of entity QrCodeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal (column position), Java type, field name, primary-key
         * flag and column name. Phone is the only one flagged as key, which matches the PRIMARY
         * KEY column in createTable.
         */
        public final static Property Phone = new Property(0, String.class, "phone", true, "PHONE");
        /**
         * A primitive long, so the column is NOT NULL and bindValues always binds it.
         */
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property QrCode = new Property(2, String.class, "qrCode", false, "QR_CODE");
        public final static Property QrCodeNo = new Property(3, String.class, "qrCodeNo", false, "QR_CODE_NO");
        public final static Property DeptCode = new Property(4, String.class, "deptCode", false, "DEPT_CODE");
        public final static Property DeptCodeNo = new Property(5, String.class, "deptCodeNo", false, "DEPT_CODE_NO");
    };


    public QrCodeEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public QrCodeEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS "QR_CODE_ENTITY"
        // (...), so calling it when the table already exists is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QR_CODE_ENTITY\" (" + //
                "\"PHONE\" TEXT PRIMARY KEY NOT NULL ," + // 0: phone
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"QR_CODE\" TEXT," + // 2: qrCode
                "\"QR_CODE_NO\" TEXT," + // 3: qrCodeNo
                "\"DEPT_CODE\" TEXT," + // 4: deptCode
                "\"DEPT_CODE_NO\" TEXT);"); // 5: deptCodeNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QR_CODE_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QrCodeEntity entity) {
        // The statement is reused across entities, so bindings are cleared first. A null field
        // then stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String phone = entity.getPhone();
        if (phone != null) {
            // Parameter 1 is the PHONE column. A null phone leaves it unbound, and the NOT NULL
            // primary key then makes the insert fail.
            stmt.bindString(1, phone);
        }
        stmt.bindLong(2, entity.getTime());
 
        String qrCode = entity.getQrCode();
        if (qrCode != null) {
            stmt.bindString(3, qrCode);
        }
 
        String qrCodeNo = entity.getQrCodeNo();
        if (qrCodeNo != null) {
            stmt.bindString(4, qrCodeNo);
        }
 
        String deptCode = entity.getDeptCode();
        if (deptCode != null) {
            stmt.bindString(5, deptCode);
        }
 
        String deptCodeNo = entity.getDeptCodeNo();
        if (deptCodeNo != null) {
            stmt.bindString(6, deptCodeNo);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QrCodeEntity entity) {
        // Same binding as the DatabaseStatement overload, here for a plain Android
        // SQLiteStatement; both overloads must keep identical indices.
        stmt.clearBindings();
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(1, phone);
        }
        stmt.bindLong(2, entity.getTime());
 
        String qrCode = entity.getQrCode();
        if (qrCode != null) {
            stmt.bindString(3, qrCode);
        }
 
        String qrCodeNo = entity.getQrCodeNo();
        if (qrCodeNo != null) {
            stmt.bindString(4, qrCodeNo);
        }
 
        String deptCode = entity.getDeptCode();
        if (deptCode != null) {
            stmt.bindString(5, deptCode);
        }
 
        String deptCodeNo = entity.getDeptCodeNo();
        if (deptCodeNo != null) {
            stmt.bindString(6, deptCodeNo);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so it is read at offset + 0; with
        // offset 3 in a joined row, column 3 holds the phone.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QrCodeEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 5. Time is read without a null check because its
        // column is NOT NULL.
        QrCodeEntity entity = new QrCodeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // phone
            cursor.getLong(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // qrCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // qrCodeNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deptCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // deptCodeNo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QrCodeEntity entity, int offset) {
        // Refills an existing entity in place from the same columns and offsets, for example when
        // it is refreshed.
        entity.setPhone(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setQrCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQrCodeNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeptCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeptCodeNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(QrCodeEntity entity, long rowId) {
        // The key is the phone string the caller supplied, so the SQLite row id is ignored and the
        // entity keeps its phone.
        return entity.getPhone();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(QrCodeEntity entity) {
        if(entity != null) {
            return entity.getPhone();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(QrCodeEntity entity) {
        // Unlike getKey, this dereferences entity, so the caller must pass a non-null one; a null
        // phone counts as having no key.
        return entity.getPhone() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
