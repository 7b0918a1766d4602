package com.zendero.framework.library.common.utils;

/**
 * URL text helpers.
 */
public class UrlHelper {

    private UrlHelper() {
    }

    /**
     * The URL without its query string and fragment, trimmed; "" for null.
     */
    public static String format(String url) {
        if (url == null) {
            return "";
        }
        String text = url.trim();
        int end = text.length();
        int query = text.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = text.indexOf('#');
        // Cuts at whichever of '?' and '#' comes first: "a#b?c" gives "a", and "a?b#c" gives "a".
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return text.substring(0, end);
    }
}
