package com.zendero.user;

import com.zendero.framework.library.manager.ActivityStack;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zendero.user.bean.FilterDataEntity;
import com.zendero.user.db.DbManager;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.dialog.PayReminderDialog;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.DbQueryUtil;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: opens the database, restores the login state from the stored user, keeps the
 * framework's ActivityStack of running activities, and holds a few app-wide objects (WeChat API,
 * the order reminder dialog, the old restaurant filter choices).
 */
public class MyApplication extends Application {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private static MyApplication instance;

    /** Whether a user is logged in; restored at start from the stored user. */
    public static boolean isLogin = false;

    /** Switched on by a hidden gesture in ACT_AboutUs. */
    public static boolean debugMode = false;

    private IWXAPI api;
    private PayReminderDialog diaReminderOrderFinish;
    private FilterDataEntity dateEntity;
    private FilterDataEntity timeEntity;
    private FilterDataEntity peopleEntity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered first so the ActivityStack sees every activity from the first one on;
        // finishActivity and getActivity depend on it.
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // Opens the database ahead of restoreLoginState, which queries it.
        initDataBase();
        restoreLoginState();
        JPushInterface.init(this);
        // ApkUpdater downloads through FileDownloader, which needs the application context first.
        com.liulishuo.filedownloader.FileDownloader.setup(this);
    }

    /**
     * The user stays logged in across starts while a NewUserEntity with a token is stored (login
     * stores it, logout and a failed token refresh delete it).
     */
    private void restoreLoginState() {
        NewUserEntity user = null;
        try {
            // If several users are stored, the last one returned counts.
            List<NewUserEntity> users = initDataBase().queryAll(NewUserEntity.class);
            if (users != null && !users.isEmpty()) {
                user = users.get(users.size() - 1);
            }
        } catch (Exception e) {
            // A failed query leaves user null, so the app starts logged out instead of failing at
            // start.
            e.printStackTrace();
        }
        // A stored user with an empty token counts as logged out.
        isLogin = user != null && !TextUtils.isEmpty(user.getAccess_token());
        if (isLogin) {
            // ACCESS_TOKEN is set only when logged in; otherwise it keeps its current value ("" at
            // start).
            AppConstants.ACCESS_TOKEN = user.getAccess_token();
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        // Usable only after onCreate has set instance; before that it throws a
        // NullPointerException.
        return instance.getApplicationContext();
    }

    /**
     * The greenDAO database of the app (opened on first use).
     */
    public static DbManager initDataBase() {
        return DbManager.getInstance();
    }

    public static int getMyUid() {
        // Process.myUid is the Linux uid of the app's process, not the id of the logged-in user.
        return Process.myUid();
    }

    /**
     * Finishes every running activity of the given class.
     */
    public static void finishActivity(Class<?> cls) {
        ActivityStack.getInstance().finishActivity(cls.getName());
    }

    public static void finishAllActivity() {
        ActivityStack.getInstance().finishAll();
    }

    /**
     * The most recent running activity of the given class, or null.
     */
    public Activity getActivity(Class<?> cls) {
        return ActivityStack.getInstance().getActivity(cls);
    }

    public void setTopActivity(Activity activity) {
    }

    /**
     * The WeChat API of the app, registered on first use.
     */
    public IWXAPI getApi() {
        // Created and registered once; later calls reuse the same instance.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
            api.registerApp(WECHAT_APP_ID);
        }
        return api;
    }

    /**
     * The user of the old login, found by the phone saved under "DataBean"; null if none.
     */
    public UserEntity getLoginUser() {
        try {
            // Any exception from the lookup is swallowed and read as "no user".
            return DbQueryUtil.findUserByPhone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public PayReminderDialog getDiaReminderOrderFinish() {
        return diaReminderOrderFinish;
    }

    public void setDiaReminderOrderFinish(PayReminderDialog diaReminderOrderFinish) {
        this.diaReminderOrderFinish = diaReminderOrderFinish;
    }

    public FilterDataEntity getDateEntity() {
        return dateEntity;
    }

    public void setDateEntity(FilterDataEntity dateEntity) {
        this.dateEntity = dateEntity;
    }

    public FilterDataEntity getTimeEntity() {
        return timeEntity;
    }

    public void setTimeEntity(FilterDataEntity timeEntity) {
        this.timeEntity = timeEntity;
    }

    public FilterDataEntity getPeopleEntity() {
        return peopleEntity;
    }

    public void setPeopleEntity(FilterDataEntity peopleEntity) {
        this.peopleEntity = peopleEntity;
    }

    /**
     * Keeps the framework's ActivityStack in step with the activities' lives.
     */
    private static class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Activities are added on create and removed only on destroy, so the stack holds every
            // live activity, not just the visible one.
            ActivityStack.getInstance().addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityStack.getInstance().removeActivity(activity);
        }
    }
}
