/*
 * Same shape as TextFlagCallback but a separate type; not interchangeable.
 */
package com.zendero.user.callback2;

public interface TextFlagCallbackB {
    void onTextFlag(String text, boolean flag);
}
