package com.zendero.user.util;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * @Title: LocationStarter
 */
public class LocationStarter {
    /**
     * Shared by every caller: the client is created once, and the listener passed on the latest
     * call replaces the previous one.
     */
    public static AMapLocationClient locationClient = null;
    private static AMapLocationListener currentListener = null;
    /**
     * The later setLocationMode call overrides Battery_Saving, so the effective mode is
     * Hight_Accuracy.
     */
    public static AMapLocationClientOption locationOption = null;

    //启动定位
    public static void locate(Context context, AMapLocationListener listener) {
        //启动定位
        if (locationClient == null && locationOption == null) {
            //初始化定位
            locationClient = new AMapLocationClient(context);
            //初始化AMapLocationClientOption对象
            locationOption = new AMapLocationClientOption();
            //设置定位模式为低功耗模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置是否只定位一次,默认为false
            locationOption.setOnceLocation(true);
            //设置是否强制刷新WIFI，默认为false，如果设置为true,会自动变为单次定位，
            // 省电模式 设置为false
            locationOption.setOnceLocationLatest(false);
            //设置是否返回地址信息（默认返回地址信息）
            locationOption.setNeedAddress(false);
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 是否开启缓存 默认true
            locationOption.setLocationCacheEnable(false);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
        }
        //设置定位回调监听
        if (currentListener != listener) {
            if (currentListener != null) {
                locationClient.unRegisterLocationListener(currentListener);
            }
            currentListener = listener;
            locationClient.setLocationListener(listener);
        }
        //启动定位
        locationClient.startLocation();
    }

}
