/*
 * Callback receiving two int-and-string pairs, interleaved as int, text, int, text.
 */
package com.zendero.user.callback2;

public interface IntTextIntTextCallback {
    void onIntTextIntText(int first, String firstText, int second, String secondText);
}
