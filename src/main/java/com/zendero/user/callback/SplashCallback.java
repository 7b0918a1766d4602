package com.zendero.user.callback;

/**
 * Loads the dish styles, or the repast list.
 */
public interface SplashCallback {
    void loadDishStyles();

    void loadRepastList();
}
