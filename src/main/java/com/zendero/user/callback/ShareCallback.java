package com.zendero.user.callback;

/**
 * Shares content of the given type.
 */
public interface ShareCallback {
    void shareContent(String type);
}
