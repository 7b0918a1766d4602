/*
 * Declares loadCities with no arguments; CityPresenter implements it with a GET.
 */
package com.zendero.user.callback;

public interface ChooseCityCallback {
    void loadCities();
}
