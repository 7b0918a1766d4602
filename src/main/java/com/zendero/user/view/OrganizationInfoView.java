package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.OrganizationEntity;

public interface OrganizationInfoView extends BaseView {
    /**
     * Call clearOrganization before showing a new one, so stale data is not left behind.
     */
    void clearOrganization();
    void showOrganization(OrganizationEntity organizationEntity);
}
