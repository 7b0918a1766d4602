package com.zendero.user.callback;

/**
 * Switches the item with the given id to a state.
 */
public interface SwitchCallback {
    void switchState(String billId, String token);
}
