/*
 * View contract taking two separate results, a single payment code bean and a list of app data
 * beans.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.AppDataBean;
import com.zendero.user.bean.AppPaymentCodeBean;

import java.util.List;

public interface AppDataView extends BaseView {
    void showPaymentCode(AppPaymentCodeBean paymentCode);

    /**
     * Independent of showPaymentCode, so either callback can arrive without the other.
     */
    void showAppData(List<AppDataBean> dataBeanList);
}
