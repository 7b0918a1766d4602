/*
 * Callback receiving five strings followed by a primitive boolean flag.
 */
package com.zendero.user.callback2;

public interface FiveTextFlagCallback {
    void onFiveTextsFlag(String first, String second, String third, String fourth, String fifth, boolean flag);
}
