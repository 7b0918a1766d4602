package com.zendero.user.newui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.db.manager.UserEntityManager;
import com.zendero.user.newui.home.ACT_Home;
import com.zendero.user.service.QrCodeService;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.JPushAliasManager;
import com.zendero.user.util.UserPrivilege;

/**
 * 登录（验证码登录）：the same screen as ui.login.ACT_Login (layout, checks, SMS code and privacy
 * consent through MobileAuthRequest), but the token it gets is kept as the NewUserEntity the new
 * screens read, and login goes on to the new ACT_Home.
 */
public class ACT_Login extends com.zendero.user.ui.login.ACT_Login {

    /**
     * The stored user whose phone equals the "DataBean" preference (written by every login and by
     * the token refresh); null if none is stored or the query fails.
     */
    public static NewUserEntity getLocalUserEntity() {
        return UserEntityManager.getLoginUser();
    }

    @Override
    protected void initViews() {
        // super sets up the shared screen and its listeners first; this only adds the way to the
        // password login.
        super.initViews();
        // 密码登录: the way to the account and password login, whose tv_auth_code_login comes back here.
        findViewById(R.id.tv_password_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(ACT_PasswordLogin.class);
            }
        });
    }

    @Override
    public void showNewUser(NewUserEntity user) {
        if (user != null) {
            PreferenceHelper prefs = new PreferenceHelper(mContext);
            prefs.put("DataBooleanBean", false);
            MyApplication.isLogin = true;
            // saveNewUser writes the token and the "DataBean" phone first; getLocalUserEntity
            // finds the user by that phone.
            saveNewUser(user, prefs);
            // the old (ui.*) screens read the UserEntity this stores
            UserPrivilege.refreshUserInfo();
            // Runs after the user is saved, so the alias update and the QR service start with the
            // new login in place.
            JPushAliasManager.getInstance().updateAlias();
            startService(new Intent(mContext, QrCodeService.class));
            Intent intent = new Intent(mContext, ACT_Home.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // 1003 closes the other login screens that listen for it; this one closes itself.
            sendActivityEvent(1003);
            finish();
        }
    }

    private void saveNewUser(NewUserEntity user, PreferenceHelper prefs) {
        // The in-memory token is set before anything else, so requests made right after login
        // carry it.
        AppConstants.ACCESS_TOKEN = user.getAccess_token();
        // Only the user logged in now is kept.
        MyApplication.initDataBase().deleteAll(NewUserEntity.class);
        MyApplication.initDataBase().insertOrReplace(NewUserEntity.class, user);
        // "UserName" is the phone as typed in the field; "DataBean" is the phone of the user the
        // server returned.
        String phone = ((EditText) findViewById(R.id.login_et_phone)).getText().toString();
        prefs.put("UserName", StringUtils.encode(phone));
        prefs.put("DataBean", StringUtils.encode(user.getPhone()));
        prefs.put("DataTitle", StringUtils.encode(user.getAccess_token()));
        prefs.put("UserId", StringUtils.encode(user.getUser_id()));
        // login_time is in milliseconds since the epoch.
        prefs.put("login_time", System.currentTimeMillis());
    }
}
