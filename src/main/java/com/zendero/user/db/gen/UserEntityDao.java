/*
 * Maps UserEntity objects to and from rows of the SQLite table USER_ENTITY through greenDAO's
 * AbstractDao, keyed by the phone string. Properties gives each column an ordinal, and that
 * ordinal ties everything together: createTable declares the columns in ordinal order, both
 * bindValues overloads write field N to statement parameter N+1, and both readEntity methods read
 * field N from cursor column offset+N. AbstractDao drives the flow by calling bindValues for
 * writes, readEntity and readKey for reads, and getKey, hasKey and updateKeyAfterInsert to manage
 * the primary key. Adding, removing or reordering a column means editing all of these places in
 * step, or values land in the wrong fields.
 */
package com.zendero.user.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendero.user.db.entity.UserEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "USER_ENTITY".
 */
public class UserEntityDao extends AbstractDao<UserEntity, String> {

    /**
     * Must equal the quoted table name used in createTable and dropTable; the three are separate
     * literals and nothing keeps them in sync.
     */
    public static final String TABLENAME = "USER_ENTITY";

    /**
     * Properties of entity UserEntity.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the column position used for cursor offsets and is one less than the
         * statement parameter index. Despite its name, Id is not the key here: its flag is false
         * and its column is a plain nullable INTEGER.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        /**
         * Only this property is flagged as primary key, matching PHONE TEXT PRIMARY KEY NOT NULL
         * in createTable, so every key method in this DAO works with the phone string.
         */
        public final static Property Phone = new Property(1, String.class, "phone", true, "PHONE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Token = new Property(3, String.class, "token", false, "TOKEN");
        public final static Property Its_name = new Property(4, String.class, "its_name", false, "ITS_NAME");
        public final static Property Shop_id = new Property(5, String.class, "shop_id", false, "SHOP_ID");
        public final static Property Company_id = new Property(6, String.class, "company_id", false, "COMPANY_ID");
        public final static Property Logo = new Property(7, String.class, "logo", false, "LOGO");
        public final static Property Head_image = new Property(8, String.class, "head_image", false, "HEAD_IMAGE");
        /**
         * Primitive int properties correspond to INTEGER NOT NULL columns and are bound and read
         * without null checks, while wrapper types (Long for Id, Integer for Customer_gender) and
         * Strings use nullable columns guarded by null checks.
         */
        public final static Property Role = new Property(9, int.class, "role", false, "ROLE");
        public final static Property Work_meal = new Property(10, int.class, "work_meal", false, "WORK_MEAL");
        public final static Property Meal_pay = new Property(11, int.class, "meal_pay", false, "MEAL_PAY");
        public final static Property Cost_control = new Property(12, int.class, "cost_control", false, "COST_CONTROL");
        public final static Property User_id = new Property(13, String.class, "user_id", false, "USER_ID");
        /**
         * The only Integer-typed property, so unlike the int columns around it a missing value
         * round-trips as SQL NULL and comes back as null rather than as a number.
         */
        public final static Property Customer_gender = new Property(14, Integer.class, "customer_gender", false, "CUSTOMER_GENDER");
        public final static Property Customer_name = new Property(15, String.class, "customer_name", false, "CUSTOMER_NAME");
        public final static Property Or_plus = new Property(16, int.class, "or_plus", false, "OR_PLUS");
        public final static Property Source = new Property(17, int.class, "source", false, "SOURCE");
        public final static Property Evaluate_num = new Property(18, String.class, "evaluate_num", false, "EVALUATE_NUM");
        public final static Property Integral = new Property(19, String.class, "integral", false, "INTEGRAL");
        public final static Property Use_reimburse = new Property(20, int.class, "use_reimburse", false, "USE_REIMBURSE");
        public final static Property Pay_for_zhunshop = new Property(21, int.class, "pay_for_zhunshop", false, "PAY_FOR_ZHUNSHOP");
        public final static Property Sensationl = new Property(22, int.class, "sensationl", false, "SENSATIONL");
        public final static Property Ybz_is_reimbursement = new Property(23, String.class, "ybz_is_reimbursement", false, "YBZ_IS_REIMBURSEMENT");
        public final static Property Ybz_appointee_item = new Property(24, String.class, "ybz_appointee_item", false, "YBZ_APPOINTEE_ITEM");
        public final static Property Ybz_three_item = new Property(25, String.class, "ybz_three_item", false, "YBZ_THREE_ITEM");
        public final static Property Or_enclosure = new Property(26, int.class, "or_enclosure", false, "OR_ENCLOSURE");
        public final static Property Or_zsz = new Property(27, int.class, "or_zsz", false, "OR_ZSZ");
        public final static Property Zsz_type = new Property(28, int.class, "zsz_type", false, "ZSZ_TYPE");
        public final static Property Is_estimate = new Property(29, int.class, "is_estimate", false, "IS_ESTIMATE");
        public final static Property Budget_type = new Property(30, int.class, "budget_type", false, "BUDGET_TYPE");
        public final static Property Dept_card = new Property(31, int.class, "dept_card", false, "DEPT_CARD");
        public final static Property Or_dept_qrcode = new Property(32, int.class, "or_dept_qrcode", false, "OR_DEPT_QRCODE");
    }


    /**
     * Hands the table configuration straight to AbstractDao; this DAO keeps no state of its own.
     */
    public UserEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    /**
     * Same as the other constructor but also passes the DaoSession on to AbstractDao.
     */
    public UserEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists false the prefix is empty, so the plain CREATE TABLE statement errors
        // in SQLite if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are declared in Properties ordinal order, 33 in all; the trailing comment
        // numbers are those ordinals, and the bind and read methods below depend on this exact
        // order.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ENTITY\" (" +
                "\"ID\" INTEGER," + // 0: id
                "\"PHONE\" TEXT PRIMARY KEY NOT NULL ," + // 1: phone
                "\"NAME\" TEXT," + // 2: name
                "\"TOKEN\" TEXT," + // 3: token
                "\"ITS_NAME\" TEXT," + // 4: its_name
                "\"SHOP_ID\" TEXT," + // 5: shop_id
                "\"COMPANY_ID\" TEXT," + // 6: company_id
                "\"LOGO\" TEXT," + // 7: logo
                "\"HEAD_IMAGE\" TEXT," + // 8: head_image
                "\"ROLE\" INTEGER NOT NULL ," + // 9: role
                "\"WORK_MEAL\" INTEGER NOT NULL ," + // 10: work_meal
                "\"MEAL_PAY\" INTEGER NOT NULL ," + // 11: meal_pay
                "\"COST_CONTROL\" INTEGER NOT NULL ," + // 12: cost_control
                "\"USER_ID\" TEXT," + // 13: user_id
                "\"CUSTOMER_GENDER\" INTEGER," + // 14: customer_gender
                "\"CUSTOMER_NAME\" TEXT," + // 15: customer_name
                "\"OR_PLUS\" INTEGER NOT NULL ," + // 16: or_plus
                "\"SOURCE\" INTEGER NOT NULL ," + // 17: source
                "\"EVALUATE_NUM\" TEXT," + // 18: evaluate_num
                "\"INTEGRAL\" TEXT," + // 19: integral
                "\"USE_REIMBURSE\" INTEGER NOT NULL ," + // 20: use_reimburse
                "\"PAY_FOR_ZHUNSHOP\" INTEGER NOT NULL ," + // 21: pay_for_zhunshop
                "\"SENSATIONL\" INTEGER NOT NULL ," + // 22: sensationl
                "\"YBZ_IS_REIMBURSEMENT\" TEXT," + // 23: ybz_is_reimbursement
                "\"YBZ_APPOINTEE_ITEM\" TEXT," + // 24: ybz_appointee_item
                "\"YBZ_THREE_ITEM\" TEXT," + // 25: ybz_three_item
                "\"OR_ENCLOSURE\" INTEGER NOT NULL ," + // 26: or_enclosure
                "\"OR_ZSZ\" INTEGER NOT NULL ," + // 27: or_zsz
                "\"ZSZ_TYPE\" INTEGER NOT NULL ," + // 28: zsz_type
                "\"IS_ESTIMATE\" INTEGER NOT NULL ," + // 29: is_estimate
                "\"BUDGET_TYPE\" INTEGER NOT NULL ," + // 30: budget_type
                "\"DEPT_CARD\" INTEGER NOT NULL ," + // 31: dept_card
                "\"OR_DEPT_QRCODE\" INTEGER NOT NULL );"); // 32: or_dept_qrcode
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite reports an error when the table is missing, so callers pass
        // true when the table's presence is unknown.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserEntity entity) {
        // Statements can be reused across entities, and null fields below are skipped rather than
        // bound, so clearing first makes every skipped parameter NULL instead of leaving the
        // previous entity's value in place.
        stmt.clearBindings();

        // Statement parameters are 1-based, so each index is the Properties ordinal plus one: id
        // has ordinal 0 and binds to parameter 1.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }

        // A null phone leaves parameter 2 unbound, which SQLite reads as NULL; the PHONE column is
        // PRIMARY KEY NOT NULL, so the write then fails with a constraint error rather than
        // storing a row without a key.
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }

        String its_name = entity.getIts_name();
        if (its_name != null) {
            stmt.bindString(5, its_name);
        }

        String shop_id = entity.getShop_id();
        if (shop_id != null) {
            stmt.bindString(6, shop_id);
        }

        String company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindString(7, company_id);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(8, logo);
        }

        String head_image = entity.getHead_image();
        if (head_image != null) {
            stmt.bindString(9, head_image);
        }
        // Primitive int getters cannot return null, so these NOT NULL columns are always bound;
        // bindLong widens the int, e.g. role 3 is stored as INTEGER 3.
        stmt.bindLong(10, entity.getRole());
        stmt.bindLong(11, entity.getWork_meal());
        stmt.bindLong(12, entity.getMeal_pay());
        stmt.bindLong(13, entity.getCost_control());

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(14, user_id);
        }

        // Boxed, so the null check is needed before unboxing with intValue; a null gender leaves
        // parameter 15 as NULL.
        Integer customer_gender = entity.getCustomer_gender();
        if (customer_gender != null) {
            stmt.bindLong(15, customer_gender.intValue());
        }

        String customer_name = entity.getCustomer_name();
        if (customer_name != null) {
            stmt.bindString(16, customer_name);
        }
        // Ordinals 16 and 17, hence parameters 17 and 18.
        stmt.bindLong(17, entity.getOr_plus());
        stmt.bindLong(18, entity.getSource());

        String evaluate_num = entity.getEvaluate_num();
        if (evaluate_num != null) {
            stmt.bindString(19, evaluate_num);
        }

        String integral = entity.getIntegral();
        if (integral != null) {
            stmt.bindString(20, integral);
        }
        // Ordinals 20 to 22 map to parameters 21 to 23, continuing the ordinal-plus-one rule.
        stmt.bindLong(21, entity.getUse_reimburse());
        stmt.bindLong(22, entity.getPay_for_zhunshop());
        stmt.bindLong(23, entity.getSensationl());

        String ybz_is_reimbursement = entity.getYbz_is_reimbursement();
        if (ybz_is_reimbursement != null) {
            stmt.bindString(24, ybz_is_reimbursement);
        }

        String ybz_appointee_item = entity.getYbz_appointee_item();
        if (ybz_appointee_item != null) {
            stmt.bindString(25, ybz_appointee_item);
        }

        String ybz_three_item = entity.getYbz_three_item();
        if (ybz_three_item != null) {
            stmt.bindString(26, ybz_three_item);
        }
        // The run of primitive columns from ordinal 26 to 32 ends the row; parameter 33 is the
        // last one, matching the 33 columns in createTable.
        stmt.bindLong(27, entity.getOr_enclosure());
        stmt.bindLong(28, entity.getOr_zsz());
        stmt.bindLong(29, entity.getZsz_type());
        stmt.bindLong(30, entity.getIs_estimate());
        stmt.bindLong(31, entity.getBudget_type());
        stmt.bindLong(32, entity.getDept_card());
        stmt.bindLong(33, entity.getOr_dept_qrcode());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserEntity entity) {
        // Mirrors the DatabaseStatement overload above for Android's SQLiteStatement type with the
        // same parameter order and null handling, so any column change must be made in both
        // overloads.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Relies on auto-unboxing of the Long, which is only reached after the null check
            // above.
            stmt.bindLong(1, id);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }

        String its_name = entity.getIts_name();
        if (its_name != null) {
            stmt.bindString(5, its_name);
        }

        String shop_id = entity.getShop_id();
        if (shop_id != null) {
            stmt.bindString(6, shop_id);
        }

        String company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindString(7, company_id);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(8, logo);
        }

        String head_image = entity.getHead_image();
        if (head_image != null) {
            stmt.bindString(9, head_image);
        }
        // Same unconditional binding of the primitive columns as in the other overload, at
        // parameters 10 to 13.
        stmt.bindLong(10, entity.getRole());
        stmt.bindLong(11, entity.getWork_meal());
        stmt.bindLong(12, entity.getMeal_pay());
        stmt.bindLong(13, entity.getCost_control());

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(14, user_id);
        }

        Integer customer_gender = entity.getCustomer_gender();
        if (customer_gender != null) {
            // The Integer is auto-unboxed and widened to long; the null check above keeps the
            // unboxing from running on null.
            stmt.bindLong(15, customer_gender);
        }

        String customer_name = entity.getCustomer_name();
        if (customer_name != null) {
            stmt.bindString(16, customer_name);
        }
        stmt.bindLong(17, entity.getOr_plus());
        stmt.bindLong(18, entity.getSource());

        String evaluate_num = entity.getEvaluate_num();
        if (evaluate_num != null) {
            stmt.bindString(19, evaluate_num);
        }

        String integral = entity.getIntegral();
        if (integral != null) {
            stmt.bindString(20, integral);
        }
        stmt.bindLong(21, entity.getUse_reimburse());
        stmt.bindLong(22, entity.getPay_for_zhunshop());
        stmt.bindLong(23, entity.getSensationl());

        String ybz_is_reimbursement = entity.getYbz_is_reimbursement();
        if (ybz_is_reimbursement != null) {
            stmt.bindString(24, ybz_is_reimbursement);
        }

        String ybz_appointee_item = entity.getYbz_appointee_item();
        if (ybz_appointee_item != null) {
            stmt.bindString(25, ybz_appointee_item);
        }

        String ybz_three_item = entity.getYbz_three_item();
        if (ybz_three_item != null) {
            stmt.bindString(26, ybz_three_item);
        }
        stmt.bindLong(27, entity.getOr_enclosure());
        stmt.bindLong(28, entity.getOr_zsz());
        stmt.bindLong(29, entity.getZsz_type());
        stmt.bindLong(30, entity.getIs_estimate());
        stmt.bindLong(31, entity.getBudget_type());
        stmt.bindLong(32, entity.getDept_card());
        stmt.bindLong(33, entity.getOr_dept_qrcode());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the phone column, ordinal 1, read relative to offset, which is where this
        // entity's columns start in the cursor row; with offset 0 it reads column 1, and with
        // offset 10 it reads column 11. A NULL phone yields a null key.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    public UserEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing every column positionally, so the argument order must
        // match the UserEntity constructor's parameter order exactly. Nullable columns are tested
        // with isNull so they come back as null; NOT NULL int columns are read directly with
        // getInt.
        UserEntity entity = new UserEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // token
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // its_name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // shop_id
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // company_id
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // logo
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // head_image
                cursor.getInt(offset + 9), // role
                cursor.getInt(offset + 10), // work_meal
                cursor.getInt(offset + 11), // meal_pay
                cursor.getInt(offset + 12), // cost_control
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // user_id
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // customer_gender
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // customer_name
                cursor.getInt(offset + 16), // or_plus
                cursor.getInt(offset + 17), // source
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // evaluate_num
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // integral
                cursor.getInt(offset + 20), // use_reimburse
                cursor.getInt(offset + 21), // pay_for_zhunshop
                cursor.getInt(offset + 22), // sensationl
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ybz_is_reimbursement
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // ybz_appointee_item
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // ybz_three_item
                cursor.getInt(offset + 26), // or_enclosure
                cursor.getInt(offset + 27), // or_zsz
                cursor.getInt(offset + 28), // zsz_type
                cursor.getInt(offset + 29), // is_estimate
                cursor.getInt(offset + 30), // budget_type
                cursor.getInt(offset + 31), // dept_card
                cursor.getInt(offset + 32) // or_dept_qrcode
        );
        // The entity is returned as read; nothing here registers it in a cache or session.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserEntity entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets and null handling as the
        // constructor-based readEntity, so both must be edited together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIts_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShop_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompany_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLogo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHead_image(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Primitive setters receive getInt results directly; these columns are declared NOT NULL,
        // so they should hold a value.
        entity.setRole(cursor.getInt(offset + 9));
        entity.setWork_meal(cursor.getInt(offset + 10));
        entity.setMeal_pay(cursor.getInt(offset + 11));
        entity.setCost_control(cursor.getInt(offset + 12));
        entity.setUser_id(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Passing null to an Integer setter is allowed, so the null check keeps a NULL gender as
        // null instead of a number.
        entity.setCustomer_gender(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setCustomer_name(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOr_plus(cursor.getInt(offset + 16));
        entity.setSource(cursor.getInt(offset + 17));
        entity.setEvaluate_num(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIntegral(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUse_reimburse(cursor.getInt(offset + 20));
        entity.setPay_for_zhunshop(cursor.getInt(offset + 21));
        entity.setSensationl(cursor.getInt(offset + 22));
        entity.setYbz_is_reimbursement(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setYbz_appointee_item(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setYbz_three_item(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setOr_enclosure(cursor.getInt(offset + 26));
        entity.setOr_zsz(cursor.getInt(offset + 27));
        entity.setZsz_type(cursor.getInt(offset + 28));
        entity.setIs_estimate(cursor.getInt(offset + 29));
        entity.setBudget_type(cursor.getInt(offset + 30));
        entity.setDept_card(cursor.getInt(offset + 31));
        // Ordinal 32 is the last column; offset+32 is the final column of this entity's block in
        // the cursor row.
        entity.setOr_dept_qrcode(cursor.getInt(offset + 32));
    }

    /**
     * Called once a row has been inserted to obtain the entity's key.
     */
    @Override
    protected final String updateKeyAfterInsert(UserEntity entity, long rowId) {
        // The SQLite rowId is ignored because the key is the caller-supplied phone, not a
        // generated row number, so the entity's key after insert is simply the phone it already
        // carried.
        return entity.getPhone();
    }

    @Override
    public String getKey(UserEntity entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getPhone();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserEntity entity) {
        // Unlike getKey there is no null guard, so the entity passed in must be non-null; true
        // means a phone is set, regardless of whether id is.
        return entity.getPhone() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type may be updated in place and not only
        // inserted, deleted or read.
        return true;
    }

}
