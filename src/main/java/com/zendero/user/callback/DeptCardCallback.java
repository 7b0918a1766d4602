package com.zendero.user.callback;

import com.zendero.user.bean.DeptCardInfoEntity;

import java.util.List;

/**
 * Department card info: show an entity, load by card id, or submit allowed times.
 */
public interface DeptCardCallback {
    void showCardInfo(DeptCardInfoEntity entity);

    void loadCardInfo(String cardId);

    /**
     * Submits the date range, time range, remarks and time list for one card.
     */
    void submitCardTimes(String cardId, String startDate, String endDate, String startTime, String endTime, String remarks, List<DeptCardInfoEntity.TimeListBean> timeListBeanList);
}
