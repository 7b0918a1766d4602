/*
 * Loads dish details for an organization order. onValue saves the detail entity in a field and
 * forwards it to a DishDetailsLoader, whose results arrive in ResultCallback as a list. Each
 * callback method checks the saved field. When it is non-null, the loading indicator is hidden and
 * an API error goes to the view. When it is null, no indicator is hidden and an API error becomes
 * a toast. This class never shows a loading indicator itself.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.user.bean.OrderOrganizationDetailEntity;
import com.zendero.user.bean.OrderOrganizationDetailReqEntity;
import com.zendero.user.request.DishDetailsLoader;
import com.zendero.user.callback2.GenericCallbackB;
import com.zendero.user.view.OrganizationOrderDetailView;

import java.util.List;

public class OrgDetailPresenter implements GenericCallbackB<OrderOrganizationDetailEntity> {

    private Context context;
    private OrganizationOrderDetailView view;
    private GenericCallbackB request;
    /**
     * Holds the last value passed to onValue and is read by every callback to pick the view path
     * or the toast path. Example: onValue(null) followed by onError leaves the loading indicator
     * alone and only shows a toast.
     */
    private OrderOrganizationDetailEntity detail;

    public OrgDetailPresenter(Context context, OrganizationOrderDetailView view) {
        this.context = context;
        this.view = view;

        request = new DishDetailsLoader(new ResultCallback());
    }

    @Override
    public void onValue(OrderOrganizationDetailEntity detail) {
        this.detail = detail;
        request.onValue(detail);
    }

    private class ResultCallback implements com.zendero.user.callback3.ResultCallback<List<OrderOrganizationDetailReqEntity>> {

        @Override
        public void onSuccess(int code, List<OrderOrganizationDetailReqEntity> data) {
            if (null != detail) {
                view.hideLoading();
            }
            // The list is shown whether or not a detail was saved.
            view.showOrganizationOrderDetails(data);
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
            if (null != detail) {
                view.showApiError(apiError);
            } else {
                // Reached only when no detail was saved; the error text is taken from the
                // ApiError.
                com.zendero.framework.library.common.ToastUtil.show(context, apiError.getErrorMessage(), false);
            }
        }
    }
}
