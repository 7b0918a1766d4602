/*
 * Single-method contract handing a CollectionBean on; CollectionPresenter both implements and
 * calls it.
 */
package com.zendero.user.callback2;

import com.zendero.user.bean.CollectionBean;

public interface CollectionCallback {
    void onCollection(CollectionBean collectionBean);
}
