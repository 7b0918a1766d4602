/*
 * Fetches the category list when onList is called and hands it to a view. The GET carries no query
 * parameters. The client parses the response into a list of CategoryEntity, which reaches
 * view.onSuccess with code 1. A failure goes to onFailure with its message, and an error goes to
 * onError with its ApiError.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.CategoryEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;
import java.util.List;

public class CategoryPresenter implements ListCallback<String> {
    private ResultCallback view;

    public CategoryPresenter(ResultCallback view) {
        this.view = view;
    }

    @Override
    public void onList(String object) {
        String url = ApiUrls.categoryListApi;
        HashMap<String, String> paramsMap = new HashMap<>();
        ApiClient.getDefaultInstance().get(url, paramsMap, new com.zendero.user.util.ResultCallback<List<CategoryEntity>>() {
            @Override
            public void onSuccess(List<CategoryEntity> result) {
                // The parsed list goes to the view as is, tagged with code 1.
                view.onSuccess(1, result);
            }

            @Override
            public void onFailure(String message) {
                ApiError error = new ApiError();
                error.setMessage(message);
                view.onFailure(message);
            }

            @Override
            public void onError(ApiError error) {
                view.onError(error);
            }
        });
    }
}
