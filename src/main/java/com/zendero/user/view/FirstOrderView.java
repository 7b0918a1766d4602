/*
 * View contract with one callback that receives a first order entity.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.FirstOrderEntity;

public interface FirstOrderView extends BaseView {

    void showFirstOrder(FirstOrderEntity data);
}
