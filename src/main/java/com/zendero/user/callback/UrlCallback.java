package com.zendero.user.callback;

/**
 * Opens the given URL.
 */
public interface UrlCallback {
    void openUrl(String url);
}
