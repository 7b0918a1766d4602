/*
 * View contract for two order results, personal and organization-wide, each with its own callback
 * and load-more flag.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.OrganizationOrderEntity;
import com.zendero.user.bean.PersonOrderDataEntity;

import java.util.List;

public interface OrganizationOrderView extends BaseView {
    /**
     * Personal orders come wrapped in one data entity, while organization orders below arrive as a
     * bare list.
     */
    void showPersonOrders(PersonOrderDataEntity personOrderDataEntity, boolean isLoadMoreMode);
    void showOrganizationOrders(List<OrganizationOrderEntity> organizationOrderEntityList, boolean isLoadMoreMode);
}
