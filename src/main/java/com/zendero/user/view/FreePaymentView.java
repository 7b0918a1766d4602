/*
 * View contract with one callback that receives the free payment info object.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.FreePaymentInfo;

public interface FreePaymentView extends BaseView{

    void showFreePaymentInfo(FreePaymentInfo info);
}
