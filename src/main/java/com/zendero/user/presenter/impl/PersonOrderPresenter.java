/*
 * Loads one page of a user's orders and shows it on the organization order view. onSevenFields
 * saves its first flag in a field and passes type, page values, receiver id and restaurant name to
 * a PersonOrderListRequest. ResultCallback hides the loading indicator on every outcome and, on
 * success, passes the saved flag along with the data. No loading indicator is shown here.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.PersonOrderDataEntity;
import com.zendero.user.callback.OrderCallback;
import com.zendero.user.request.PersonOrderListRequest;
import com.zendero.user.callback2.SevenFieldCallback;
import com.zendero.user.view.OrganizationOrderView;

public class PersonOrderPresenter implements SevenFieldCallback {

    private OrderCallback request;
    private OrganizationOrderView view;
    /**
     * Holds the first argument of the latest onSevenFields call and is passed to showPersonOrders,
     * so a result sees the value from the latest call made before it arrived.
     */
    private boolean isShowLoading;

    public PersonOrderPresenter(Context context, OrganizationOrderView view) {
        this.view = view;
        request = new PersonOrderListRequest(new ResultCallback());
    }

    @Override
    public void onSevenFields(int type, String pageNumber, String pageCount, String receiverId, boolean first, boolean last, String restaurantName) {
        this.isShowLoading = first;
        // The two boolean arguments are not sent; only these five values go to the request.
        request.loadUserOrderList(type, pageNumber, pageCount, receiverId, restaurantName);
    }

    private class ResultCallback implements com.zendero.user.callback3.ResultCallback<PersonOrderDataEntity> {

        @Override
        public void onSuccess(int code, PersonOrderDataEntity data) {
            view.hideLoading();
            view.showPersonOrders(data, isShowLoading);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
            // A success message is routed to showError on the view.
            view.showError(message);
        }

        @Override
        public void onFailure(String what) {
            view.hideLoading();
            ApiError error=new ApiError();
            error.setErrorMessage(what);
            view.showError(what);
        }

        @Override
        public void onError(com.zendero.framework.library.error.ApiError apiError) {
            view.hideLoading();
            view.showApiError(apiError);
        }
    }
}
