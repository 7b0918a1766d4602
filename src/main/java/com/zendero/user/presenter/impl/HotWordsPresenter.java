/*
 * Requests hot search words through a HotWordsRequest and shows a loading message for every
 * request. Each of the four outcomes hides that message before the view receives the list,
 * message, failure or error.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.HotWordsEntity;
import com.zendero.user.request.HotWordsRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.view.GenericValueCallback;

import java.util.List;

public class HotWordsPresenter implements ValueCallback2<Object> {
    private GenericValueCallback view;

    /**
     * Declared with the raw ValueCallback2 type, so whatever object onValue receives is forwarded
     * without a type check.
     */
    private ValueCallback2 loader;
    private Context context;

    public HotWordsPresenter(Context context, GenericValueCallback view) {
        this.view = view;
        this.context = context;
        loader = new HotWordsRequest(new HotWordsCallback());
    }

    @Override
    public void onValue(Object hotWordsEntities) {
        // The loading text is read from the application instance, so it does not depend on the
        // Context passed to the constructor.
        view.showLoading(MyApplication.getInstance().getString(R.string.network_loading));
        loader.onValue(hotWordsEntities);
    }

    private class HotWordsCallback implements ResultCallback<List<HotWordsEntity>> {

        @Override
        public void onSuccess(int msgID, List<HotWordsEntity> result) {
            view.hideLoading();
            view.showValue(result);
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.hideLoading();
            view.showMessage(msg);
        }

        @Override
        public void onFailure(String suggestion) {
            view.hideLoading();
            view.showFailure(suggestion);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.showApiError(error);
        }
    }
}
