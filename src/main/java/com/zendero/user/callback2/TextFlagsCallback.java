/*
 * Callback receiving two strings, two booleans, then a third string.
 */
package com.zendero.user.callback2;

public interface TextFlagsCallback {
    void onTextFlags(String first, String second, boolean flag1, boolean flag2, String third);
}
