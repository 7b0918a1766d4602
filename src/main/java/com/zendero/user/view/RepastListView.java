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
     * First load of the list; showMoreRepasts below delivers later pages through a separate call.
     */
    void showRepasts(List<RepastListEntity> repastListDatas);
    void showMoreRepasts(List<RepastListEntity> repastListDatas);
}
