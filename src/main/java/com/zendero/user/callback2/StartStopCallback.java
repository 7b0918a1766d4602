/*
 * Two-signal callback with no arguments, one for start and one for stop.
 */
package com.zendero.user.callback2;

public interface StartStopCallback {
    void onStart();

    void onStop();
}
