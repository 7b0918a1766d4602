/*
 * View contract with one callback that receives the pay type entities as a list.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.PayTypeEntity;

import java.util.List;

public interface PayTypeListView extends BaseView {
    void showPayTypes(List<PayTypeEntity> payTypeEntities);
}
