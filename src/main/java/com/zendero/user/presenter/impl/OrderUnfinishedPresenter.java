/*
 * Sends a text value to an UnfinishedOrderRequest and shows the OrderUnfinishedEntity it returns.
 * Success messages, failures and API errors have empty handlers, so the view changes only when a
 * result arrives.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.OrderUnfinishedEntity;
import com.zendero.user.request.UnfinishedOrderRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackH;
import com.zendero.user.view.OrderUnfinishedView;

public class OrderUnfinishedPresenter implements TextCallbackH {
    private Context context;

    private OrderUnfinishedView view;
    private TextCallbackH loader;

    public OrderUnfinishedPresenter(Context context, OrderUnfinishedView view) {
        this.context = context;
        this.view = view;

        // The inner callback is the only route by which request results reach the view.
        loader = new UnfinishedOrderRequest(new OrderUnfinishedCallback());
    }

    @Override
    public void onTextUpdated(String s) {
        loader.onTextUpdated(s);
    }

    private class OrderUnfinishedCallback implements ResultCallback<OrderUnfinishedEntity>{
        @Override
        public void onSuccess(int msgID, OrderUnfinishedEntity result) {
            view.showUnfinishedOrder(result);
        }

        /**
         * These empty handlers leave the view as it was, including any order shown earlier.
         */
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
