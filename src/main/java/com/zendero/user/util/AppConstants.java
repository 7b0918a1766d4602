package com.zendero.user.util;

/**
 * @Description 全局常量
 */
public class AppConstants {

    /**
     * Access token of the logged-in user; set at login and on token refresh, cleared on logout.
     */
    public static String ACCESS_TOKEN = "";

    /**
     * Token passed for the default user-info and unread-count queries of the old home.
     */
    public static String DEFAULT_TYPE = "";
}
