/*
 * Loads the list of open cities for a view. loadCities sends a GET with no parameters and forwards
 * the parsed ChooseCityEntity list with code 0.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.ChooseCityEntity;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;
import java.util.List;

public class CityPresenter implements com.zendero.user.callback.ChooseCityCallback {
    private ResultCallback view;

    public CityPresenter(ResultCallback view) {
        this.view = view;
    }

    @Override
    public void loadCities() {
        String url = ApiUrls.openCityApi;
        HashMap<String, String> paramsMap = new HashMap<>();
        ApiClient.getDefaultInstance().get(url, paramsMap, new com.zendero.user.util.ResultCallback<List<ChooseCityEntity>>() {
            @Override
            public void onSuccess(List<ChooseCityEntity> result) {
                // This presenter tags the city list with code 0, where the other presenters here
                // use 1.
                view.onSuccess(0, result);
            }

            @Override
            public void onFailure(String message) {
                // A failure message is wrapped into an ApiError and sent to onError, so the view
                // sees both failure kinds through one method and never gets onFailure from here.
                ApiError error = new ApiError();
                error.setMessage(message);
                view.onError(error);
            }

            @Override
            public void onError(ApiError error) {
                view.onError(error);
            }
        });
    }
}
