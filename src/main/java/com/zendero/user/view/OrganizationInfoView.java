/*
 * View contract with two independent callbacks for an organization's name update and its entity
 * data.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.OrganizationEntity;

public interface OrganizationInfoView extends BaseView {
    /**
     * The organization name update succeeded.
     */
    void showOrganizationNameUpdated();
    /**
     * Carries the organization entity itself, unlike the argument-free update signal above.
     */
    void showOrganization(OrganizationEntity organizationEntity);
}
