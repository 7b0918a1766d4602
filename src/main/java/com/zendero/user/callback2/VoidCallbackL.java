/*
 * No-argument signal callback; a valid lambda or method reference target.
 */
package com.zendero.user.callback2;

public interface VoidCallbackL {
    void onCancel();
}
