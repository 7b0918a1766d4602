/*
 * Single-method callback receiving four strings in one call; usable as a lambda target.
 */
package com.zendero.user.callback2;

public interface FourTextCallback {
    void onFourTexts(String first, String second, String third, String fourth);
}
