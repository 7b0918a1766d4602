/*
 * Declares reload, a single hook with no arguments.
 */
package com.zendero.user.callback;

public interface ReloadCallback {
    void reload();
}
