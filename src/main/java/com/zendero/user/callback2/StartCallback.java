/*
 * No-argument start signal; ChooseCityPresenter implements it to begin loading cities.
 */
package com.zendero.user.callback2;

public interface StartCallback {
    void onStart();
}
