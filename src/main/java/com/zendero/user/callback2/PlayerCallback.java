/*
 * Player callback with a full playback state update, a plain text message, and a no-argument ready
 * signal.
 */
package com.zendero.user.callback2;

public interface PlayerCallback {
    void onPlayerUpdate(String title, String url, int duration, int progress, String state, boolean isPlaying);

    void onPlayerText(String message);

    void onPlayerReady();
}
