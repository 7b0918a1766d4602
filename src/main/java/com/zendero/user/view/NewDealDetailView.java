/*
 * View contract with one callback that receives a new deal detail entity, the type
 * NewDealDetailActionView also takes.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.NewDealDetailEntity;

/**
 * Description: 新的交易详情信息查询
 */
public interface NewDealDetailView extends BaseView {

    void showNewDealDetail(NewDealDetailEntity data);
}
