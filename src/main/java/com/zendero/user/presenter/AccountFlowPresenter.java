package com.zendero.user.presenter;

import com.zendero.user.bean.AccountFlowReqEntity;

/**
 * Meal allowance balance and its flow, page by page (AccountFlowPresenterImpl).
 */
public interface AccountFlowPresenter {
    /**
     * Paging fields of the request go to the server as current and size.
     */
    void query(AccountFlowReqEntity request);
}
