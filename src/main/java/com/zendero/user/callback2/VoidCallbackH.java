package com.zendero.user.callback2;

/**
 * Click notification that carries no view or data.
 */
public interface VoidCallbackH {
    void onClick();

    /** The same request as onClick. */
}
