// Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry reachable here serves.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stands in for the JPush server and the SDK's push service on the device: what a push sent to an alias
 * does there. Nothing in the app calls this; the sender (a test) does. A push reaches the device only
 * while push is not stopped and the alias the app set (JPushInterface.setAliasAndTags) is the one sent
 * to; it is then broadcast to the app's package, with its package as category, as the SDK does: a custom
 * message as ACTION_MESSAGE_RECEIVED (the app shows it itself); a notification is shown by the service
 * (the app's icon, the title and alert), broadcast as ACTION_NOTIFICATION_RECEIVED, and a tap on it
 * broadcasts ACTION_NOTIFICATION_OPENED with the same extras.
 */
public final class PushDelivery {

    private static int lastId;
    private static final java.util.Set<Integer> shown = new java.util.HashSet<Integer>();

    private PushDelivery() {
    }

    /** A custom message (msg_content, content_type, extras as JSON text); false when it does not reach the device. */
    public static boolean sendMessage(Context context, String alias, String message, String contentType, String extras) {
        if (!reaches(context, alias)) {
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString(JPushInterface.EXTRA_MESSAGE, message);
        bundle.putString(JPushInterface.EXTRA_CONTENT_TYPE, contentType);
        bundle.putString(JPushInterface.EXTRA_EXTRA, extras);
        context.sendBroadcast(intent(context, JPushInterface.ACTION_MESSAGE_RECEIVED, bundle));
        return true;
    }

    /** A notification (title, alert, extras as JSON text); false when it does not reach the device. */
    public static boolean sendNotification(Context context, String alias, String title, String alert, String extras) {
        if (!reaches(context, alias)) {
            return false;
        }
        int id = ++lastId;
        Bundle bundle = new Bundle();
        // The SDK's broadcast also carries the title and alert (EXTRA_NOTIFICATION_TITLE,
        // EXTRA_ALERT); this bundle holds only the id and extras.
        bundle.putInt(JPushInterface.EXTRA_NOTIFICATION_ID, id);
        bundle.putString(JPushInterface.EXTRA_EXTRA, extras);
        PendingIntent opened = PendingIntent.getBroadcast(context, id,
                intent(context, JPushInterface.ACTION_NOTIFICATION_OPENED, bundle),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(alert)
                .setContentIntent(opened)
                .setAutoCancel(true)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
        shown.add(id);
        context.sendBroadcast(intent(context, JPushInterface.ACTION_NOTIFICATION_RECEIVED, bundle));
        return true;
    }

    static void cancelShown(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int id : shown) {
            manager.cancel(id);
        }
        shown.clear();
    }

    private static boolean reaches(Context context, String alias) {
        return !JPushInterface.isPushStopped(context) && alias != null && !alias.isEmpty()
                && alias.equals(JPushInterface.getAlias(context));
    }

    private static Intent intent(Context context, String action, Bundle extras) {
        Intent intent = new Intent(action);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtras(extras);
        return intent;
    }
}
