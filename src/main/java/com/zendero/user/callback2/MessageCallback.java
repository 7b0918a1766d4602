/*
 * Single-method contract that passes one message string to its implementer.
 */
package com.zendero.user.callback2;

public interface MessageCallback {
    void onMessage(String message);
}
