package com.zendero.user.callback2;

/**
 * Signals completion without passing any data.
 */
public interface VoidCallbackA {
    void onDone();

    /** The same request as onDone. */
}
