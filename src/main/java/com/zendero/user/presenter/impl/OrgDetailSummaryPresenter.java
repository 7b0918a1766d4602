/*
 * Loads meal summaries for an organization order. onValue saves the detail entity in a field and
 * forwards it to an OrganizationDishDetailRequest, whose results arrive in ResultCallback as a
 * list. Each callback method checks the saved field. When it is non-null, the loading indicator is
 * hidden and an API error goes to the view. When it is null, no indicator is hidden and an API
 * error becomes a toast. This class never shows a loading indicator itself.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.user.bean.OrderOrganizationDetailEntity;
import com.zendero.user.bean.OrderOrganizationMealSummaryReqEntity;
import com.zendero.user.request.OrganizationDishDetailRequest;
import com.zendero.user.callback2.GenericCallbackA;
import com.zendero.user.view.OrderSummaryView;

import java.util.List;

public class OrgDetailSummaryPresenter implements GenericCallbackA<OrderOrganizationDetailEntity> {

    private Context context;
    private OrderSummaryView view;
    private GenericCallbackA request;
    /**
     * Holds the last value passed to onValue and is read by every callback. Example: a non-null
     * detail followed by onFailure hides loading and then calls showError.
     */
    private OrderOrganizationDetailEntity detail;

    public OrgDetailSummaryPresenter(Context context, OrderSummaryView view) {
        this.context = context;
        this.view = view;

        request = new OrganizationDishDetailRequest(new ResultCallback());
    }

    @Override
    public void onValue(OrderOrganizationDetailEntity details) {
        this.detail = details;
        request.onValue(details);
    }

    private class ResultCallback implements com.zendero.user.callback3.ResultCallback<List<OrderOrganizationMealSummaryReqEntity>> {

        @Override
        public void onSuccess(int code, List<OrderOrganizationMealSummaryReqEntity> data) {
            if (null != detail) {
                view.hideLoading();
            }
            // The summaries are shown whether or not a detail was saved.
            view.showOrderSummaries(data);
        }

        @Override
        public void onSuccessMessage(String message) {
            if (null != detail) {
                view.hideLoading();
            }
            view.showMessage(message);
        }

        @Override
        public void onFailure(String what) {
            if (null != detail) {
                view.hideLoading();
            }
            view.showError(what);
        }

        @Override
        public void onError(com.zendero.framework.library.error.ApiError apiError) {
            if (null != detail) {
                view.hideLoading();
            }

            // The same null test decides the route again: with a saved detail the error goes to
            // showApiError, otherwise its message is toasted.
            if (null != detail) {
                view.showApiError(apiError);
            } else {
                com.zendero.framework.library.common.ToastUtil.show(context, apiError.getErrorMessage(), false);
            }
        }
    }
}
