/*
 * Single-method contract passing three strings and a boolean flag through onUpdate.
 */
package com.zendero.user.callback2;

public interface UpdateCallback {
    void onUpdate(String first, String second, String third, boolean flag);
}
