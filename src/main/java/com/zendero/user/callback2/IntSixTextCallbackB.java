/*
 * Callback receiving an int code then five strings; same shape as IntSixTextCallback.
 */
package com.zendero.user.callback2;

public interface IntSixTextCallbackB {

    void onIntSixTexts(int code, String first, String second, String third, String fourth, String fifth);
}
