package com.zendero.user.callback2;

/**
 * Signals success without passing any data.
 */
public interface VoidCallbackE {
    void onSuccess();

    /** The same request as onSuccess. */

    /** The same request as onSuccess. */
}
