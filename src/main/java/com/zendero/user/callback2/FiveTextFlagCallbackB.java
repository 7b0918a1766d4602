/*
 * Same signature as FiveTextFlagCallback but a distinct type, so implementations are not
 * interchangeable.
 */
package com.zendero.user.callback2;

public interface FiveTextFlagCallbackB {
    void onFiveTextsFlag(String first, String second, String third, String fourth, String fifth, boolean flag);
}
