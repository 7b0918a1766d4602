/*
 * Single-method contract passing three strings and a boolean flag together through onSave.
 */
package com.zendero.user.callback2;

public interface SaveCallback {
    void onSave(String first, String second, String third, boolean flag);
}
