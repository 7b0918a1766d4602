package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

import java.util.List;

/**
 * OrderOrganizeReqEntity here is a type parameter, not a bean class, so any element type can be
 * bound.
 */
public interface ListView2<OrderOrganizeReqEntity> extends BaseView {
    void showItems(List<OrderOrganizeReqEntity> orderOrganizeReqEntities);

}
