package com.zendero.user.callback2;

/**
 * Reports a chosen index, or that the selection was cleared.
 */
public interface IntCallback {
    void onIndex(int index);
    void onCleared();

    /** The same request as onIndex. */

    /** The same request as onCleared. */
}
