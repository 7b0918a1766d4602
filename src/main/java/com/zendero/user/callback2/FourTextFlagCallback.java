/*
 * Callback receiving four strings and a boxed Boolean, so the flag may arrive null.
 */
package com.zendero.user.callback2;

public interface FourTextFlagCallback {
    void onFourTextsFlag(String first, String second, String third, String fourth, Boolean flag);
}
