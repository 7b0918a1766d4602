/*
 * Two-method contract: onShareStart carries no data, and onShare delivers five strings at once.
 */
package com.zendero.user.callback2;

public interface ShareCallback {
    void onShare(String first, String second, String third, String fourth, String fifth);

    void onShareStart();
}
