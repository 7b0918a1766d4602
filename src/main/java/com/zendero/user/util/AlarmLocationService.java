/*
 * Runs repeating AMap location updates inside a bound service and sends each result to EventBus
 * subscribers, an optional listener and the local database. onCreate seeds a fallback location and
 * builds the client, but locating only starts after a caller binds through bindAndLocate. That
 * caller's connection callback first sets the listener and relocate flag, then calls
 * startLocating. Every client callback goes through one listener: a successful fix replaces the
 * cached location and is saved as the app's single Position row, while a failure only logs and may
 * copy its error code.
 */
package com.zendero.user.util;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.db.entity.Position;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.Random;

public class AlarmLocationService extends Service {

    private final String tag = getClass().getSimpleName();
    private final IBinder binder = new LocationBinder();
    private final Random random = new Random();
    /**
     * This is 10 × 60 × 1000 = 600000 ms, the repeat interval for continuous locating.
     */
    private final long intervalMillis = 10 * 60 * 1000;
    private Context context;

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * This starts as an empty-provider placeholder that initMockLocation fills, and only a
     * successful fix replaces it.
     */
    private AMapLocation lastLocation = new AMapLocation("");
    /**
     * When true, startLocating destroys and rebuilds the client before starting. The flag stays as
     * last set by setForceRelocate.
     */
    private boolean forceRelocate;

    @Override
    public IBinder onBind(Intent intent) {
        Logger.e(tag + "onBind");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // The fallback is seeded before the client exists, so the cache holds coordinates before
        // any callback arrives.
        initMockLocation();
        setupLocationClient();
    }

    private void initMockLocation() {
        // Error code -2 marks the placeholder as not a real fix. The fixed coordinates and city
        // stay until a successful callback replaces the whole object.
        lastLocation.setErrorCode(-2);
        lastLocation.setLatitude(39.9760060736);
        lastLocation.setLongitude(116.3175827265);
        lastLocation.setCity("北京市");
    }

    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            Logger.e("TIME", DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
            Logger.e(tag, "onLocationChanged" + DateUtil.format(System.currentTimeMillis(), "MM/dd HH:mm:ss"));
            if (amapLocation != null) {
                Logger.e(tag, "onLocationChanged" + amapLocation.toString());
                // 定位成功回调信息，设置相关消息
                if (amapLocation.getErrorCode() == 0) {
                    // Code 0 is success. The whole object replaces the cache and is persisted, so
                    // later readers see the newest fix.
                    lastLocation = amapLocation;
                    saveLocation(context, lastLocation);
                } else {
                    // Other failures leave the cached object as it is. Only code 12 is copied onto
                    // it, and the last good coordinates are kept.
                    if(amapLocation.getErrorCode() == 12){  // 缺失定位权限
                        lastLocation.setErrorCode(amapLocation.getErrorCode());
                    }
                    Logger.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
                // Every non-null result, failed or not, is posted and forwarded, so subscribers
                // must check the error code themselves.
                EventBus.getDefault().post(amapLocation);
                if (externalListener != null) {
                    externalListener.onLocationChanged(amapLocation);
                }
            } else {
                Logger.e(tag, "onLocationChanged  amapLocation == NULL");
            }
        }
    };

    /**
     * This only builds and configures a new client: continuous high-accuracy locating every
     * intervalMillis, with address lookup on and the cache off. startLocating must run before
     * anything happens.
     */
    private void setupLocationClient() {
        Logger.e("TIME", DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        locationClient = new AMapLocationClient(context);
        locationClient.setLocationListener(locationListener);
        locationOption = new AMapLocationClientOption();
        locationOption.setOnceLocation(false);
        locationOption.setOnceLocationLatest(false);
        locationOption.setNeedAddress(true);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setInterval(intervalMillis);
        locationOption.setLocationCacheEnable(false);
        locationClient.setLocationOption(locationOption);
    }

    /**
     * The old client is stopped and destroyed before a new one is built, so two clients never run
     * at once. A missing client is always rebuilt.
     */
    private void startLocating() {
        Logger.e("TIME", DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        if (forceRelocate || locationClient == null) {
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
            setupLocationClient();
        }
        locationClient.startLocation();
    }

    private void noLocationPermission() {
        Logger.e(tag, "noLocationPermission");

        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
        PermissionHelper2 permissionHelper = new PermissionHelper2((Activity) context);
        permissionHelper.requestPermissions(perms, 100);
    }

    /**
     * Upserts the single app Position. It reuses the stored row when DbQueryUtil finds one, or
     * else creates one with id 1. It then writes the app name and the fix's coordinates as
     * strings.
     */
    private void saveLocation(Context context, AMapLocation lastLocation) {
        if (lastLocation != null) {
            Position appLocation = DbQueryUtil.findAppPosition();

            if (appLocation == null) {
                appLocation = new Position();
                appLocation.setId(Long.parseLong("1"));
            }
            appLocation.setId(appLocation.getId());
            appLocation.setName(context.getString(R.string.app_name));
            appLocation.setLng(String.valueOf(lastLocation.getLongitude()));
            appLocation.setLat(String.valueOf(lastLocation.getLatitude()));

            MyApplication.initDataBase().insertOrReplace(Position.class, appLocation);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationClient.stopAssistantLocation();
        locationClient.onDestroy();
    }

    /**
     * This receives each non-null callback after the EventBus post. A later setLocationListener
     * call replaces it.
     */
    private AMapLocationListener externalListener;

    public void setLocationListener(AMapLocationListener listener) {
        this.externalListener = listener;
    }

    /**
     * 启动定位服务
     * @param context
     */
    public void startLocationService(Context context,boolean forceRelocate){
        bindAndLocate(context,null,forceRelocate,true);
    }

    /**
     * 启动定位服务
     * @param context
     * @param forceRelocate
     * @param startLocate
     */
    public void startLocationService(Context context,boolean forceRelocate,boolean startLocate){
        bindAndLocate(context,null,forceRelocate,startLocate);
    }

    public void setForceRelocate(boolean b) {
        this.forceRelocate = b;
    }

    /**
     * Binds with BIND_AUTO_CREATE, which creates the service if needed, and does the work in the
     * connection callback. The instance is only reachable through the binder. The listener is
     * registered even when needLocate is false, so a caller can subscribe without starting a
     * locate. Each call makes a new connection.
     */
    public void bindAndLocate(Context context, final AMapLocationListener listener,final boolean forceRelocate,final boolean needLocate) {
        ServiceConnection connection = new ServiceConnection() {
            private AlarmLocationService service;

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                if (listener != null) {
                    ((LocationBinder) binder).getService().setLocationListener(listener);
                }
                if(!needLocate){
                    return;
                }
                service = ((LocationBinder) binder).getService();
                service.setForceRelocate(forceRelocate);
                service.startLocating();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(context, AlarmLocationService.class);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Hands bound callers the service object itself. That direct reference is usable only by
     * callers in the same process.
     */
    public class LocationBinder extends Binder {
        AlarmLocationService getService() {
            return AlarmLocationService.this;
        }
    }
}
