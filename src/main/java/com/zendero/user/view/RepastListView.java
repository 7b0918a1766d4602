package com.zendero.user.view;

import com.zendero.framework.library.listener.ResultListener;
import com.zendero.framework.library.view.BaseView;
import com.zendero.user.bean.RepastListEntity;

import java.util.List;

/**
 * Description:  获取饭点列表信息
 */
public interface RepastListView extends BaseView, ResultListener {
    /**
     * The cuisines (dish styles); showRepastTypes below delivers the repast types through a
     * separate call.
     */
    void showCuisines(List<RepastListEntity> repastListDatas);
    void showRepastTypes(List<RepastListEntity> repastListDatas);
}
