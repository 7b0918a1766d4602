// Stand-in for Umeng Share (com.umeng.umsdk:share-core), which no registry reachable here serves.
package com.umeng.socialize.utils;

/**
 * The SDK's log, written to the Android log.
 */
public class Log {

    private Log() {
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
