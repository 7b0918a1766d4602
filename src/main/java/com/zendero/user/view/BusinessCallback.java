package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.BusinessEntity;

/**
 * View for a BusinessEntity.
 */
public interface BusinessCallback extends BaseView {
    /**
     * get business information entity
     * @param businessEntity BusinessEntity
     */
    void showBusiness(BusinessEntity businessEntity);
}
