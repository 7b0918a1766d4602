package com.zendero.user.callback2;

/**
 * Sends an int code first, then five strings.
 */
public interface IntSixTextCallback {

    void onIntSixTexts(int code, String first, String second, String third, String fourth, String fifth);

    /** The same request as onIntSixTexts. */
}
