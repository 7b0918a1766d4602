package com.zendero.user.callback;

/**
 * Searches by the given type.
 */
public interface SearchCallback {
    void search(String type);
}
