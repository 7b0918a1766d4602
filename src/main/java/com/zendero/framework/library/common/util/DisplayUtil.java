package com.zendero.framework.library.common.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen size, density conversions, status bar and window brightness.
 * The dp/sp conversions under their several names delegate to one body each.
 */
public class DisplayUtil {

    private DisplayUtil() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return dp2px(context, 25);
    }

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * dp to pixels for sizes such as divider lines: never less than one pixel for a positive value.
     */
    public static int dipToPixelSize(Context context, float dp) {
        int px = (int) (dp * metrics(context).density);
        return (px == 0 && dp > 0) ? 1 : px;
    }

    public static int dpToLinePx(Context context, float dp) {
        return dipToPixelSize(context, dp);
    }

    /**
     * sp to pixels, rounded to the nearest pixel.
     */
    public static int sp2px(Context context, float sp) {
        return (int) (sp * metrics(context).scaledDensity + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return sp2px(context, sp);
    }

    /**
     * Brightness of the screen set in the system settings, 0..255.
     */
    public static int getSystemBrightness(Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return 125;
        }
    }

    /**
     * Brightness the screen goes back to, 0..255: the one set in the system settings (the payment-code tab
     * sets its window to full brightness and puts this back when left).
     */
    public static int getBrightness(Context context) {
        return getSystemBrightness(context);
    }

    /**
     * Sets the brightness (0..255) of the activity's window only; the system setting is unchanged.
     */
    public static void setBrightness(int brightness, Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = Math.max(0, Math.min(255, brightness)) / 255f;
        window.setAttributes(params);
    }

    /**
     * Sets the opacity (0..255) of the status bar, keeping its color.
     */
    public static void setStatusBarAlpha(int alpha, Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = window.getStatusBarColor() & 0x00FFFFFF;
        window.setStatusBarColor((Math.max(0, Math.min(255, alpha)) << 24) | color);
    }
}
