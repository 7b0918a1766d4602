/*
 * Handles JPush broadcasts by action. Custom messages become local notifications, received
 * notifications in certain categories are reposted on EventBus, and opened notifications are
 * forwarded to NotificationClickReceiver. parseNotifyEntity reads the extra JSON, where
 * msg_content holds the entity and content_type its category. showNotification instead parses the
 * message body and takes the category from the bundle's content type. Both paths pass the entity
 * under the "DataBean" extra, which NotificationClickReceiver reads back.
 */
package com.zendero.user.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.user.R;
import com.zendero.user.bean.NotifyEntity;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    /**
     * These are keys inside the extra JSON: the entity as JSON text, and its numeric category as
     * text.
     */
    private final String contentKey = "msg_content";
    private final String contentTypeKey = "content_type";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // bundleToString walks every extra, so the log shows all keys for any action.
        Logger.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Logger.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {     //自定义消息
            Logger.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            showNotification(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logger.e(TAG, "[MyReceiver] 接收到推送下来的通知");
            postNotifyEvent(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {  //用户点击打开通知
            Logger.e(TAG, "[MyReceiver] 用户点击打开了通知");
            forwardNotificationClick(context, bundle);

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Logger.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Logger.e(TAG, "[" + MyReceiver.class.getSimpleName() + "]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Logger.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        // Each key is read with the getter for its stored type: the notification id as an int, the
        // connection flag as a boolean, and other keys as strings. The extra JSON is expanded one
        // pair per line, so {"a":1} gives "key:<extra key>, value: [a - 1]".
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // A missing or empty extra adds nothing to the output and is not parsed.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Logger.e(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed extra JSON is logged and left out, and the loop moves on to the
                    // next key.
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }


    /**
     * Only categories 3, 7, 18 and 19 reach EventBus. A null entity is dropped, and so is any
     * other category, including 0 from a missing or non-numeric content_type.
     */
    private void postNotifyEvent(Context context, Bundle bundle) {
        NotifyEntity entity = parseNotifyEntity(bundle);
        if (entity != null) {
            switch (entity.getCategory()) {
                case 3:
                case 7:
                case 18:
                case 19:
                    EventBus.getDefault().post(entity);
                    break;
            }
        }
    }


    /**
     * The entity is null when the payload cannot be parsed, and NotificationClickReceiver then
     * opens the home screen for a logged-in user.
     */
    private void forwardNotificationClick(Context context, Bundle bundle) {
        Intent intent = new Intent(context, NotificationClickReceiver.class);
        intent.putExtra("DataBean", parseNotifyEntity(bundle));
        context.sendBroadcast(intent);
    }

    /**
     * Returns null when the extra is missing, unparseable or has no msg_content, or when fastjson
     * throws on the content. The category falls back to 0 when content_type is absent or not an
     * integer, so "18" gives 18 and "" gives 0.
     */
    private NotifyEntity parseNotifyEntity(Bundle bundle)  {
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String contentType = bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
        NotifyEntity entity = null;
        JSONObject jsonObject = null;
        try {
            if (!TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                jsonObject = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject != null) {
            String myContentType = jsonObject.optString(contentTypeKey);
            String content = jsonObject.optString(contentKey);
            if (!TextUtils.isEmpty(content)) {
                try {
                    // Throwable is caught, so any parse failure leaves the entity null instead of
                    // crashing the receiver.
                    entity = JSON.parseObject(content, NotifyEntity.class);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                if (entity != null) {
                    int myType = 0;
                    try {
                        myType = Integer.parseInt(myContentType);
                    } catch (NumberFormatException e1) {
                        e1.printStackTrace();
                    }
                    entity.setCategory(myType);
                }
                return entity;

            } else {
                return null;
            }
        }
        return null;
    }

    // 发送Notification
    private void showNotification(Context context, Bundle bundle) {
        Intent mainIntent = new Intent();

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The JPush notification id, 0 when absent, is also the notify id. A later message with
        // the same id replaces the earlier notification.
        int id = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String contentType = bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
        NotifyEntity entity = null;
        // When the message parses as a NotifyEntity, the shown text becomes its content. Otherwise
        // the raw message is shown and the entity stays null, which the click receiver treats as a
        // request to open home.
        if (!TextUtils.isEmpty(message)) {
            try {
                entity = JSON.parseObject(message, NotifyEntity.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (entity != null) {
                int myType = 0;
                try {
                    // Here the category comes from the bundle's content type, not from the extra
                    // JSON, and a non-numeric value gives 0.
                    myType = Integer.parseInt(contentType);
                } catch (NumberFormatException e1) {
                    e1.printStackTrace();
                }
                entity.setCategory(myType);
                message = entity.getContent();
            }
        }

        Intent clicked = new Intent(context, NotificationClickReceiver.class);
        clicked.putExtra("DataBean", entity);
        // The notification id is used as request code, so each notification keeps its own
        // PendingIntent and extras.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, id, clicked, PendingIntent.FLAG_UPDATE_CURRENT);
        // The title is always the app name, and a tap fires contentIntent to
        // NotificationClickReceiver.
        Notification myNotify = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();

        /**
         * 通知单击后自动取消
         */
        nm.notify(id, myNotify);
    }
}
