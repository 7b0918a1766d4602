/*
 * Finds the locally stored user that matches the phone value saved in preferences under
 * "DataBean". The lookup goes through the shared database object from MyApplication, and failures
 * are logged and reported as null.
 */
package com.zendero.user.db.manager;

import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.db.gen.NewUserEntityDao;

import org.greenrobot.greendao.Property;

import java.util.ArrayList;
import java.util.List;

public class UserEntityManager {


    /**
     * 获取目前登录的用户
     */
    public static synchronized NewUserEntity getLoginUser() {
        NewUserEntity user = null;
        PreferenceHelper helper = new PreferenceHelper(MyApplication.getInstance());
        List<Property> properties = new ArrayList<Property>();
        properties.add(NewUserEntityDao.Properties.Phone);
        Logger.e("properties.size=" + properties.size());
        List<Object> objects = new ArrayList<Object>();
        // The string stored under the preference key "DataBean" becomes the match value for the
        // Phone column, placed at the same index as that column in properties.
        objects.add(helper.getString("DataBean"));
        Logger.e("objects.size =" + objects.size());

        Logger.e("第一个匹配条件为：" + objects.get(0).toString());
        try {
         // Loads every user row only so that the row count can be logged before the real query
         // runs.
         List<NewUserEntity> userEntities = MyApplication.initDataBase().queryAll(NewUserEntity.class);

         if(userEntities !=null){
             Logger.e("共有记录：" + userEntities.size());
         }else{
             Logger.e("记录为空");
         }

            // The single-row query with Phone as the condition; its result replaces the initial
            // null only when a row is found.
            NewUserEntity userEntity = (NewUserEntity) MyApplication.initDataBase()
                    .query(NewUserEntity.class, properties, objects);
            if (userEntity != null) {
                user = userEntity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return user;
    }
}
