/*
 * Declares refresh, a single hook with no arguments.
 */
package com.zendero.user.callback;

public interface RefreshCallback {
    void refresh();
}
