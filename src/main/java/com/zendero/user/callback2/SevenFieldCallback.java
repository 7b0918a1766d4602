/*
 * Callback receiving an int code, three strings, two booleans, then a fourth string.
 */
package com.zendero.user.callback2;

public interface SevenFieldCallback {
    void onSevenFields(int code, String first, String second, String third, boolean flag1, boolean flag2, String fourth);
}
