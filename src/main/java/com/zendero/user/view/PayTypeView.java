/*
 * View contract with a callback for the pay type entity list and a separate string error callback.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.PayTypeEntity;

import java.util.List;

/**
 * Description: 支付类型
 */
public interface PayTypeView extends BaseView {

    void showPayTypes(List<PayTypeEntity> payTypeEntities);

    void showError(String errString);
}
