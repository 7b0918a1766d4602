/*
 * Callback receiving a string and a primitive boolean; a valid lambda target.
 */
package com.zendero.user.callback2;

public interface TextFlagCallback {

    void onTextFlag(String text, boolean flag);
}
