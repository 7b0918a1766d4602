/*
 * Callback receiving three strings and a boolean, same shape as ThreeTextFlagCallback.
 */
package com.zendero.user.callback2;

public interface TextFlagsCallbackC {
    void onThreeTextsFlag(String first, String second, String third, boolean flag);
}
