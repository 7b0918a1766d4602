// Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry reachable here serves.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * There is no push service here (PushDelivery stands in for what a push does on the device); the state the app sets (stopped or resumed,
 * alias and tags) is kept in local preferences, and setAliasAndTags
 * answers its callback on the main thread (0: success; 6012 while push is stopped). The ACTION_ and
 * EXTRA_ names are the SDK's.
 */
public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String PREFS = "jpush_standin";
    private static final String KEY_STOPPED = "push_stopped";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";

    private JPushInterface() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** There is no push service to start: the state lives in the preferences. */
    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    /** Whether the push connection is up: here, it is while push is not stopped. */
    public static boolean getConnectionState(Context context) {
        return !isPushStopped(context);
    }

    /**
     * Keeps the alias (null: leave it; "": clear it) and tags (null: leave them; empty: clear them) and
     * answers callback with 0 (success); while push is stopped nothing is kept and the answer is 6012,
     * the SDK's code for that.
     */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        // Unlike the SDK, the alias and tags are not checked for length or characters, so no
        // invalid-argument code is ever answered; only 0 or 6012 comes back.
        final int code;
        if (isPushStopped(context)) {
            code = 6012;
        } else {
            code = 0;
            SharedPreferences.Editor editor = prefs(context).edit();
            if (alias != null) {
                editor.putString(KEY_ALIAS, alias);
            }
            if (tags != null) {
                editor.putStringSet(KEY_TAGS, new HashSet<String>(tags));
            }
            editor.apply();
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(code, alias, tags);
                }
            });
        }
    }

    /** The alias last kept ("" when cleared or never set); PushDelivery delivers only to it. */
    static String getAlias(Context context) {
        return prefs(context).getString(KEY_ALIAS, "");
    }

    /** Clears the notifications the push service showed (PushDelivery's). */
    public static void clearAllNotifications(Context context) {
        PushDelivery.cancelShown(context);
    }
}
