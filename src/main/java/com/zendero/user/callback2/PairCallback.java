/*
 * Single-method contract that delivers two strings together through onPair.
 */
package com.zendero.user.callback2;

public interface PairCallback {
    void onPair(String first, String second);
}
