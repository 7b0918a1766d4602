/*
 * Loads a list of templates for a nickname and a code and shows it on a TemplateCallback view.
 * onTextPair shows a common loading message and forwards both strings to the TemplateListRequest.
 * TemplateListCallback hides the loading on every outcome, then shows the templates, the failure
 * message or the API error. A message-only success shows nothing more.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.TemplateEntity;
import com.zendero.user.callback.NicknameCallback;
import com.zendero.user.request.TemplateListRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextPairCallbackH;
import com.zendero.user.view.TemplateCallback;

import java.util.List;

public class TemplatePresenter implements TextPairCallbackH {

    private TemplateCallback view;
    private Context context;
    /**
     * Created in the constructor and bound to TemplateListCallback, so results reach this
     * presenter's view.
     */
    private NicknameCallback request;

    public TemplatePresenter(Context context, TemplateCallback view) {
        this.view = view;
        this.context = context;
        request = new TemplateListRequest(new TemplateListCallback());
    }

    @Override
    public void onTextPair(String nickName, String code) {
        view.showLoading(context.getResources().getString(R.string.common_loading_message));
        // The nickname and code are passed to a template-list request through its
        // loadTemplateList method.
        request.loadTemplateList(nickName, code);
    }

    //模板集回调接口
    private class TemplateListCallback implements ResultCallback<List<TemplateEntity>> {

        @Override
        public void onSuccess(int requestCode, List<TemplateEntity> value) {
            view.hideLoading();
            view.showTemplates(value);
        }

        /**
         * A message-only success ends the loading without changing the list on screen.
         */
        @Override
        public void onSuccessMessage(String message) {
            view.hideLoading();
        }

        @Override
        public void onFailure(String message) {
            view.hideLoading();
            ApiError apiError = new ApiError();
            apiError.setMessage(message);
            view.showFailure(message);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.showApiError(error);
        }

    }

}
