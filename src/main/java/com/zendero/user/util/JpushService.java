/*
 * Keeps the JPush connection alive for a logged-in user. When the service is created or started,
 * and when JpushReceiver calls it, checkLoginState refreshes the push alias if JPush reports no
 * connection. scheduleAlarm sets a repeating wake-up alarm that starts this service, so
 * onStartCommand reruns the check each time the alarm fires. The binder classes expose the
 * instance to bound callers.
 */
package com.zendero.user.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import cn.jpush.android.api.JPushInterface;

import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;

import java.util.Random;

public class JpushService extends Service {

    private final IBinder binder = new JpushBinder();
    private final Random random = new Random();
    /**
     * A fixed request code gives the same PendingIntent on every scheduleAlarm call, so
     * setRepeating replaces the earlier alarm instead of adding another.
     */
    private static final int ALARM_REQUEST_CODE = 2010001;
    private Handler handler = new Handler();
    private Context context;

    @Override
    public IBinder onBind(Intent intent) {
        Logger.e(getClass().getSimpleName()+"onBind");
        return binder;
    }

    @Override
    public void onCreate() {
        Logger.e(getClass().getSimpleName()+"onCreate");
        super.onCreate();
        context = this;
        checkLoginState(context);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.e(getClass().getSimpleName()+"onStartCommand");
        checkLoginState(context);
        return super.onStartCommand(intent, flags, startId);

    }

    /**
     * Does nothing while logged out. Otherwise only a disconnected state triggers updateAlias, so
     * a connected client is left alone. It reads only the passed context, which lets it run on an
     * instance that was never started.
     */
    public void checkLoginState(Context context) {
        if (MyApplication.isLogin) {
            boolean available = NetStatusHelper.isNetworkAvailable(context);
            boolean connectionState = JPushInterface.getConnectionState(context);
            boolean pushStopped1 = JPushInterface.isPushStopped(context);
            Logger.e(getClass().getSimpleName()+"onReceive   isNetworkAvailable "+available+" JPushInterface.getConnectionState "+connectionState+" isPushStopped "+pushStopped1);
            if (!connectionState) {
                Logger.e("JPushInterface.isPushStopped");
                JPushAliasManager.getInstance().updateAlias();
            }
        }
    }

    public static void scheduleAlarm(Context context) {
        MyApplication.getContext();
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        // An explicit Intent with flags 0. Each firing starts the service through onStartCommand.
        PendingIntent alarmIntent = PendingIntent.getService(context,
                ALARM_REQUEST_CODE, new Intent(context,
                        JpushService.class), 0);

        // 设置周期定时提醒; 以当前系统时间为基准, 每隔1秒进行重复定时

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, // 定时器类型
                System.currentTimeMillis(), // 当前时间戳
                1 * 1000, // 重复定时的间隔
                alarmIntent);  // 定时器发送的消息

    }


    public static class JpushConnection implements ServiceConnection {
        private JpushService service;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            this.service = ((JpushBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }


    public class JpushBinder extends Binder {
        JpushService getService() {
            return JpushService.this;
        }
    }
}
