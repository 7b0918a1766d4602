/*
 * Declares retry, a single hook with no arguments.
 */
package com.zendero.user.callback;

public interface RetryCallback {
    void retry();
}
