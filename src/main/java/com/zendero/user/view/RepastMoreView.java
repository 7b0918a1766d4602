/*
 * View contract with one callback that receives a page of repast entities as a list.
 */
package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.RepastListEntity;

import java.util.List;

/**
 * Description: 显示饭点信息
 */
public interface RepastMoreView extends BaseView {
    void showRepastPage(List<RepastListEntity> data);
}
