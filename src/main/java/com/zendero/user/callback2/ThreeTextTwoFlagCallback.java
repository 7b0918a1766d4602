/*
 * Callback receiving three strings followed by two primitive boolean flags.
 */
package com.zendero.user.callback2;

public interface ThreeTextTwoFlagCallback {
    void onThreeTextsTwoFlags(String first, String second, String third, boolean flag1, boolean flag2);
}
