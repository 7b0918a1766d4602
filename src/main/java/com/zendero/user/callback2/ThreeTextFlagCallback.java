/*
 * Callback receiving three strings and a primitive boolean flag.
 */
package com.zendero.user.callback2;

public interface ThreeTextFlagCallback {
    void onThreeTextsFlag(String first, String second, String third, boolean flag);
}
