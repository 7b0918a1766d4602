/*
 * View contract for placing and paying an order: the order id, the payment success entity and the
 * pay types come through abstract callbacks. Errors and free order ids go through default methods,
 * so an implementation may omit them.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.OrderIdBean;
import com.zendero.user.bean.OrderPaySuccessEntity;
import com.zendero.user.bean.PayTypeEntity;

import java.util.List;

public interface PaymentView extends BaseView {
    void showOrderId(OrderIdBean data);

    void showPaySuccess(OrderPaySuccessEntity data);

    void showPayTypes(List<PayTypeEntity> payTypes);

    /**
     * Empty by default, so an implementation that does not override it ignores errors.
     */
    default void showError(String errString) {
    }

    /**
     * The id of a free order; by default handed on to showError(String).
     */
    default void showFreeOrderId(String orderId) {
        // With the default showError this does nothing, so a view must override one of the two
        // methods to see the id.
        showError(orderId);
    }
}
