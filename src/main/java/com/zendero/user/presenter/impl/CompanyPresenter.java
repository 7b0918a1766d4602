/*
 * Saves a company's invoice details and reports the outcome to a NoticeView2. onTripleTexts shows
 * a loading message and passes the three strings, in order, to a CompanyRequestInteractor. Results
 * return through CompanyCallback. Each branch hides the loading indicator first, then shows a
 * notice, a failure or an API error; a message-only success shows nothing more.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.callback.RefundCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TripleTextCallbackH;
import com.zendero.user.view.NoticeView2;

/**
 * 公司添加/修改
 */
public class CompanyPresenter implements TripleTextCallbackH {

    private Context context;
    private NoticeView2 view;
    private RefundCallback request;

    public CompanyPresenter(Context context, NoticeView2 view) {
        this.context = context;
        this.view = view;
        request = new CompanyRequestInteractor(new CompanyCallback());
    }

    @Override
    public void onTripleTexts(String name, String taxNum, String fax) {
        view.showLoading(context.getResources().getString(R.string.common_loading_message));
        // The arguments map to the interactor's invoiceHead, invoicePass and invoiceId by
        // position, so name becomes a form key, taxNum its value, and fax the company_id.
        request.saveInvoiceInfo(name, taxNum, fax);
    }

    private class CompanyCallback implements ResultCallback<String> {

        @Override
        public void onSuccess(int requestCode, String value) {
            view.hideLoading();
            view.showNotice(value);
        }

        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
        }

        @Override
        public void onFailure(String message) {
            view.hideLoading();
            view.showFailure(message);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.showApiError(error);
        }

    }

}
