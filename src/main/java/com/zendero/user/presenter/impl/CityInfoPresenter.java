/*
 * Sends a text value to a CityInfoRequest and shows the CityInfoEntity it returns on the view. The
 * request reports back through the inner callback, which ignores success messages, failures and
 * API errors. As a result, the view changes only when a result arrives.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.CityInfoEntity;
import com.zendero.user.request.CityInfoRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackF;
import com.zendero.user.view.CityInfoView;

public class CityInfoPresenter implements TextCallbackF {
    private Context context;

    private CityInfoView view;
    private TextCallbackF loader;

    public CityInfoPresenter(Context context, CityInfoView view) {
        this.context = context;
        this.view = view;

        // The request is built around the inner callback, which is the only route by which its
        // results reach this presenter's view.
        loader = new CityInfoRequest(new CityInfoCallback());
    }

    @Override
    public void onTextError(String s) {
        loader.onTextError(s);
    }

    private class CityInfoCallback implements ResultCallback<CityInfoEntity>{
        @Override
        public void onSuccess(int msgID, CityInfoEntity result) {
            view.showCityInfo(result);
        }

        @Override
        public void onSuccessMessage(String msg) {
        }

        @Override
        public void onFailure(String suggestion) {

        }

        @Override
        public void onError(ApiError error) {

        }
    }
}
