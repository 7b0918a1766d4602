/*
 * Callback receiving two ints, a text, an int code and a nullable boxed Boolean.
 */
package com.zendero.user.callback2;

public interface IntPairTextCallback {
    void onIntPairText(int first, int second, String text, int code, Boolean flag);
}
