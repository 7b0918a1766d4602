/*
 * Runs a single AMap location fix and turns it into the app's stored position. init stores the
 * context and callback in static fields and starts the shared client, which is configured only on
 * the first start and reused afterwards. When a fix arrives, the listener merges its coordinates
 * with the city already saved in the database, writes the result back and hands it to the
 * callback. A failed fix or a missing saved record reports null, while a null location reports
 * nothing.
 */
package com.zendero.user.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.db.entity.Position;

/**
 * @Title: LocationHelper
 */
public class LocationHelper {

    /**
     * Both fields are set by init and read by the listener, so init must run before any fix is
     * delivered; a later init replaces the callback used by the shared client.
     */
    private static Context appContext;
    private static PositionCallback callback;

    public interface PositionCallback {
        void onPositionReceived(Position position);
    }

    //声明AMapLocationClient类对象
    public static AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    public static AMapLocationClientOption locationOption = null;

    //声明定位回调监听器
    public static AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // An error code of 0 means the fix succeeded; any other code reports null and logs
                // the code and message.
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    Position position = DbQueryUtil.findAppPosition();
                    // The new position takes its coordinates from the fix but its city name and id
                    // from the saved record, so with no saved record there is no city to carry
                    // over and null is reported.
                    if (position != null) {
                        Position newPosition = new Position();
                        // The id is always 1, so each successful fix is written under the same id.
                        newPosition.setId(Long.parseLong("1"));
                        newPosition.setName(appContext.getString(R.string.app_name));
                        newPosition.setLng(String.valueOf(amapLocation.getLongitude()));
                        newPosition.setLat(String.valueOf(amapLocation.getLatitude()));
                        newPosition.setCityName(position.getCityName());
                        newPosition.setCityId(position.getCityId());
                        MyApplication.initDataBase().insertOrReplace(Position.class, newPosition);
                        LocationHelper.callback.onPositionReceived(newPosition);
                    } else {
                        LocationHelper.callback.onPositionReceived(null);
                    }
                } else {
                    LocationHelper.callback.onPositionReceived(null);
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Logger.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    public static void init(Context context, PositionCallback _callback) {
        appContext = context;
        callback = _callback;
        startLocation();
    }

    /**
     * Configuration runs only while the client is null, but every call starts a new request; with
     * single-fix mode set, each start yields one callback.
     */
    private static void startLocation() {

        //启动定位
        if (locationClient == null) {
            //初始化定位
            locationClient = new AMapLocationClient(appContext.getApplicationContext());
            //设置定位回调监听
            locationClient.setLocationListener(locationListener);
            //初始化AMapLocationClientOption对象
            locationOption = new AMapLocationClientOption();
            //设置定位模式为低功耗模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置是否只定位一次,默认为false
            locationOption.setOnceLocation(true);
            //设置是否强制刷新WIFI，默认为false，如果设置为true,会自动变为单次定位，持续定位时不要使用
            locationOption.setOnceLocationLatest(true);
            //设置是否返回地址信息（默认返回地址信息）
            locationOption.setNeedAddress(true);
            //设置是否主动刷新WIFI
            locationOption.setWifiActiveScan(false);
            //设置定位请求超时时间，单位是毫秒
            locationOption.setHttpTimeOut(20000);
            // 是否开启缓存 默认true
            locationOption.setLocationCacheEnable(false);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
        }
        //启动定位
        locationClient.startLocation();
    }
}
