/*
 * Sends analytics events through MobclickAgent. The two error reporters log, collect key/value
 * pairs in a HashMap and pass it to reportEvent, which forwards only when both the name and the
 * map are non-null. sendEvent then flattens the whole map into one "message" string, so each event
 * carries a single attribute rather than one attribute per key.
 */
package com.zendero.user.util;

import android.text.TextUtils;

import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.utils.UrlHelper;
import com.zendero.user.MyApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class DataEmbeddingUtil {

    /**
     * 统计网络错误日志
     */
    public static void reportNetworkError(String errorMsg, int code, UrlCallback urlCallback) {
        //打印错误信息
        Logger.e(errorMsg);

        //埋点记录
        HashMap<String,String> keyMaps = new HashMap<>();
        if (urlCallback != null){

            // Only reached when a callback is given; the URL is the callback's message after
            // UrlHelper.format.
            String requestUrl = UrlHelper.format(urlCallback.getMessage());

            keyMaps.put("requestUrl", requestUrl);

            if (urlCallback.getParams() != null){

            }
        }

        // Nothing is sent when errorMsg is null or empty, even if a URL was already collected.
        if (!TextUtils.isEmpty(errorMsg)){
            keyMaps.put("errorCode", "" + code);
            keyMaps.put("errorMsg", errorMsg);
            DataEmbeddingUtil.reportEvent(EventKeys.KEY_EVENT_NETWORK,keyMaps);
        }
    }

    public static void reportUpdateError(String errorMsg) {
        //埋点记录
        HashMap<String,String> keyMaps = new HashMap<>();

        if (!TextUtils.isEmpty(errorMsg)){
            keyMaps.put("errorMsg", errorMsg);
        }
        // Sent regardless of errorMsg, so an empty message still yields an update event whose
        // message attribute is an empty string.
        DataEmbeddingUtil.reportEvent(EventKeys.KEY_EVENT_UPDATE,keyMaps);
    }

    /**
     * 埋点事件 这种方式可发送所有key到event
     */
    public static void  reportEvent(String eventName, HashMap<String, String> keyMap) {

        //埋点统计
        if (keyMap != null && eventName != null){
           sendEvent(eventName, keyMap);
        }
    }



    public static void sendEvent(String eventName, HashMap<String, String> keyMap) {
        StringBuilder sb = new StringBuilder();

        //key=value&key=value
        if (eventName != null && keyMap != null) {
            int id = 0;
            Set<String> keySet = keyMap.keySet();
            Iterator i = keySet.iterator();
            // Joins entries as key=value, with & before every entry after the first. The order
            // follows HashMap iteration, and a null value prints as "null". For example,
            // {errorCode=500, errorMsg=timeout} gives "errorCode=500&errorMsg=timeout" or the
            // reverse.
            while (i.hasNext()) {
                String key = (String) i.next();
                if (id > 0) {

                    sb.append("&");
                }

                sb.append(String.format("%s=%s", key, keyMap.get(key)));
                id++;
            }
            HashMap<String, String> newkeyMap = new HashMap<>();
            newkeyMap.put("message", sb.toString());

            Logger.e(sb);

            MobclickAgent.onEvent(MyApplication.getContext(), eventName, newkeyMap);
        }
    }


    public static class EventKeys{
        public static final String KEY_EVENT_NETWORK = "dataEmbeddingNetwork";
        public static final String KEY_EVENT_UPDATE = "dataEmbeddingUpdate";

    }
}
