/*
 * Single-method callback receiving five strings in one call; usable as a lambda target.
 */
package com.zendero.user.callback2;

public interface FiveTextCallback {
    void onFiveTexts(String first, String second, String third, String fourth, String fifth);
}
