/*
 * Flags a call made within 1000 ms of the previous call anywhere in the app; every call, rapid or
 * not, resets the timestamp.
 */
package com.zendero.user.util;

/**
 * @Description 快速点击检测类
 */
public class RapidClickChecker {
    private static long lastClickTime = 0;
    private static int interval = 1000; //快速点击间隔，毫秒

    public static boolean isRapidClick() {
        long nowTime = System.currentTimeMillis();
        boolean isRapid = nowTime - lastClickTime <= interval;
        lastClickTime = nowTime;
        return isRapid;
    }
}
