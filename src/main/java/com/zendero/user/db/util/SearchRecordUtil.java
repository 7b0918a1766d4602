/*
 * Stores, lists and clears the user's search history in the SearchRecord table. The list query
 * opens the "hhtdb.db" database itself with a new greenDAO session, while insert and delete go
 * through MyApplication's shared database object. Each method catches exceptions and reports
 * failure as null or false instead of throwing.
 */
package com.zendero.user.db.util;

import android.content.Context;

import com.zendero.user.MyApplication;
import com.zendero.user.db.entity.SearchRecord;
import com.zendero.user.db.gen.DaoMaster;
import com.zendero.user.db.gen.SearchRecordDao;

import java.util.List;

import org.greenrobot.greendao.Property;

public class SearchRecordUtil {
    private Context context;

    public SearchRecordUtil(Context context) {
        this.context = context;
    }

    public List<SearchRecord> getSearchRecordList() {
        List<SearchRecord> searchRecords = null;
        try {
            // Opens "hhtdb.db" directly through greenDAO's DevOpenHelper, which needs the Context
            // kept by the constructor.
            DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "hhtdb.db", null);
            DaoMaster daoMaster = new DaoMaster(devOpenHelper.getReadableDb());
            // At most ten records, newest UpdateTime first; if the query throws, the method
            // returns null, not an empty list.
            searchRecords = daoMaster.newSession().getSearchRecordDao().queryBuilder().limit(10).orderDesc(new Property[]{SearchRecordDao.Properties.UpdateTime}).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchRecords;
    }

    public boolean deleteSearchRecord() {
        boolean result = false;
        try {
            // Clears the whole table; true only means deleteAll returned without throwing.
            MyApplication.initDataBase().deleteAll(SearchRecord.class);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public boolean addSearchRecord(SearchRecord record) {
        boolean result = false;
        try {
            // insertOrReplace overwrites a row with the same key instead of adding a second one.
            // The returned Long is unboxed for the comparison with 0, so a null return raises a
            // NullPointerException, which the catch turns into false.
            Long i = MyApplication.initDataBase().insertOrReplace(SearchRecord.class, record);
            if (i != 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
