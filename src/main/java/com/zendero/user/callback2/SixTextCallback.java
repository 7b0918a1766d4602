/*
 * Single-method callback receiving six strings in one call; usable as a lambda target.
 */
package com.zendero.user.callback2;

public interface SixTextCallback {

    void onSixTexts(String first, String second, String third, String fourth, String fifth, String sixth);
}
