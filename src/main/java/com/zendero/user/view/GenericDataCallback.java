package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

/**
 * 接口的公共数据回调接口
 */

public interface GenericDataCallback<T> extends BaseView {
    /**
     * show entity info
     * @param entityInfo T
     */
    void showData(T entityInfo);
}
