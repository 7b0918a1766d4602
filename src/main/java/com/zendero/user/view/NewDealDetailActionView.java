/*
 * View contract whose one callback updates the view with a deal detail entity.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.NewDealDetailEntity;

public interface NewDealDetailActionView extends BaseView {

    void updateNewDealDetail(NewDealDetailEntity data);
}
