/*
 * Callback receiving a leading boolean flag followed by five strings.
 */
package com.zendero.user.callback2;

public interface SixFieldCallback {

    void onSixFields(boolean flag, String first, String second, String third, String fourth, String fifth);
}
