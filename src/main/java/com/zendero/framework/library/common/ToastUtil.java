package com.zendero.framework.library.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts, plus the small phone helpers (dial, clipboard) that screens use next to them.
 * A toast asked for off the main thread is posted to the main thread.
 */
public class ToastUtil {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    /**
     * @param isLong true for {@link Toast#LENGTH_LONG}, false for {@link Toast#LENGTH_SHORT}
     */
    public static void show(final Context context, final CharSequence message, final boolean isLong) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Shows the string resource.
     */
    public static void show(Context context, int resId, boolean isLong) {
        showRes(context, resId, isLong);
    }

    public static void show(Context context, CharSequence message) {
        show(context, message, false);
    }

    public static void showToast(Context context, CharSequence message, boolean isLong) {
        show(context, message, isLong);
    }

    public static void showToast(Context context, CharSequence message) {
        show(context, message, false);
    }

    public static void showTip(Context context, CharSequence message, boolean isLong) {
        show(context, message, isLong);
    }

    public static void showRes(Context context, int resId, boolean isLong) {
        if (context == null) {
            return;
        }
        show(context, context.getString(resId), isLong);
    }

    /**
     * Opens the dialer with the number filled in; the user still has to press call.
     */
    public static void dial(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void callPhone(Context context, String phone) {
        dial(context, phone);
    }

    public static void copyToClipboard(Context context, String text) {
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0 || "null".equals(text.toString());
    }
}
