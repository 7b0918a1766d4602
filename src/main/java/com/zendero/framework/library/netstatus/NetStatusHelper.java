/*
 * Answers network questions from the ConnectivityManager's active NetworkInfo. Every query goes
 * through activeNetwork, which gives null for a null context or a missing service, and a null
 * network counts as unavailable. isConnected and isNetworkConnected return the same result as
 * isNetworkAvailable.
 */
package com.zendero.framework.library.netstatus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state from the ConnectivityManager.
 */
public class NetStatusHelper {

    /**
     * Type of the connected network, handed to the network hooks of the screens.
     */
    public enum NetStatusCallback {
        WIFI, MOBILE, OTHER, NONE
    }

    private NetStatusHelper() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * True when a network is connected (or connecting).
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A connecting network counts as available, so one that is still being set up is reported
        // before it can carry data.
        return info != null && info.isConnectedOrConnecting();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Type of the connected network, {@link NetStatusCallback#NONE} without one.
     */
    public static NetStatusCallback getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Same test as isNetworkAvailable, so the type is NONE exactly when that method returns
        // false.
        if (info == null || !info.isConnectedOrConnecting()) {
            return NetStatusCallback.NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetStatusCallback.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetStatusCallback.MOBILE;
            // Any other connection type, such as ethernet or Bluetooth, maps to OTHER.
            default:
                return NetStatusCallback.OTHER;
        }
    }
}
