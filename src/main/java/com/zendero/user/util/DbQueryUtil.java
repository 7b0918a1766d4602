/*
 * Looks up single database entities for the current app and user. Each finder puts one generated
 * DAO property in a list and puts the value to match in a second list. That value comes from the
 * app_name resource or a PreferenceHelper string. Both lists go, with the entity class, to the
 * helper returned by MyApplication.initDataBase(), and the result is cast to the entity type.
 */
package com.zendero.user.util;

import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.PaymentQRCodeEntity;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.db.entity.Position;
import com.zendero.user.db.entity.QrCodeEntity;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.db.gen.NewUserEntityDao;
import com.zendero.user.db.gen.PositionDao;
import com.zendero.user.db.gen.UserEntityDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库查询的工具类
 */
public class DbQueryUtil {


    /**
     * Matches Position on a name equal to this app's app_name string. Any exception, including a
     * failed cast, is printed and null is returned.
     */
    public static Position findAppPosition(){
        ArrayList properties = new ArrayList<>();
        properties.add(PositionDao.Properties.Name);
        ArrayList<Object> conditions = new ArrayList<>();
        String name = MyApplication.getInstance().getResources().getString(R.string.app_name);
        conditions.add(name);
        Position compose = null;
        try {
            compose = (Position) MyApplication.initDataBase().query(Position.class, properties, conditions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return compose;
    }

    public static void clearPaymentQrCodes(List<PaymentQRCodeEntity> entities) {
    }

    /**
     * The phone value is read from the preference key "DataBean". Exceptions from the query or the
     * cast are not caught here and reach the caller.
     */
    public static UserEntity findUserByPhone() {
        PreferenceHelper helper = new PreferenceHelper(MyApplication.getInstance());
        ArrayList properties = new ArrayList<>();
        properties.add(UserEntityDao.Properties.Phone);
        ArrayList<Object> conditions = new ArrayList<>();
        String phone = helper.getString("DataBean");
        conditions.add(phone);
        UserEntity userEntity = (UserEntity) MyApplication.initDataBase().query(UserEntity.class, properties, conditions);

        return userEntity;
    }

    public static NewUserEntity findNewUserByUserId() {
        PreferenceHelper helper = new PreferenceHelper(MyApplication.getInstance());
        ArrayList properties = new ArrayList<>();
        // Filters NewUserEntity on its own user id property, with the value stored under the
        // preference key "UserId".
        properties.add(NewUserEntityDao.Properties.User_id);
        ArrayList<Object> conditions = new ArrayList<>();

        String phone = helper.getString("UserId");
        conditions.add(phone);
        // As with findUserByPhone, failures in the query or the cast propagate to the caller.
        NewUserEntity newUserEntity = (NewUserEntity) MyApplication.initDataBase().query(NewUserEntity.class, properties, conditions);

        return newUserEntity;
    }

    public static QrCodeEntity findQrCodeEntity() {
        return null;
    }
}
