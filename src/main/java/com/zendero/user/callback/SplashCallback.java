package com.zendero.user.callback;

/**
 * Loads the splash screen or skips it.
 */
public interface SplashCallback {
    void loadSplash();

    void skipSplash();
}
