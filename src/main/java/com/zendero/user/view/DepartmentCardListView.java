/*
 * View contract with one callback receiving the list of department card entities.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.DepartmentCardEntity;

import java.util.List;

public interface DepartmentCardListView extends BaseView {
    void showDepartmentCards(List<DepartmentCardEntity> cardList);
}
