package com.zendero.user.view;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.view.BaseView;

/**
 * Meal allowance balance and flow: the wallet info on success, a failure message, or an error.
 */
public interface AccountFlowView extends BaseView {

    /**
     * Typed Object, so the implementer casts it to the type it expects.
     */
    void onSuccess(Object walletInfo);

    void onWalletLoadFailed(String message);

    void onError(ApiError apiError);
}
