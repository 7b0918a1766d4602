/*
 * Same shape as TwoTextTwoFlagCallback, but a distinct, non-interchangeable type.
 */
package com.zendero.user.callback2;

public interface TwoTextTwoFlagCallbackD {
    void onTwoTextsTwoFlags(String first, String second, boolean flag1, boolean flag2);
}
